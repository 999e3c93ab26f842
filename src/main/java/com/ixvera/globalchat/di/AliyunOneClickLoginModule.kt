/*
 * Maps the AliyunOneClickLoginProvider interface to RealAliyunOneClickLoginProvider for the whole
 * app, so callers depend only on the interface.
 */
package com.ixvera.globalchat.di

import com.ixvera.globalchat.feature.auth.viewmodel.AliyunOneClickLoginProvider
import com.ixvera.globalchat.feature.auth.viewmodel.RealAliyunOneClickLoginProvider
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class AliyunOneClickLoginModule {
    @Binds
    @Singleton
    abstract fun bindAliyunOneClickLoginProvider(
        impl: RealAliyunOneClickLoginProvider,
    ): AliyunOneClickLoginProvider
}
