/*
 * Tells Hilt to supply RealAlipayLoginProvider wherever AlipayLoginProvider is injected, as one
 * app-wide instance.
 */
package com.ixvera.globalchat.di

import com.ixvera.globalchat.feature.auth.viewmodel.AlipayLoginProvider
import com.ixvera.globalchat.feature.auth.viewmodel.RealAlipayLoginProvider
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class AlipayLoginModule {

    @Binds
    @Singleton
    abstract fun bindAlipayLoginProvider(realAlipayLoginProvider: RealAlipayLoginProvider): AlipayLoginProvider
}
