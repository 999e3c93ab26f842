/*
 * Binds WeChatLoginProvider to RealWeChatLoginProvider in the singleton component, so every
 * injection site gets one shared instance. Hilt builds it through RealWeChatLoginProvider's own
 * binding, which must exist, for example an @Inject constructor.
 */
package com.ixvera.globalchat.di

import com.ixvera.globalchat.feature.auth.viewmodel.RealWeChatLoginProvider
import com.ixvera.globalchat.feature.auth.viewmodel.WeChatLoginProvider
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * WeChat Login Module
 *
 * Provides WeChat login dependencies using Hilt.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class WeChatLoginModule {

    @Binds
    @Singleton
    abstract fun bindWeChatLoginProvider(
        realWeChatLoginProvider: RealWeChatLoginProvider
    ): WeChatLoginProvider
}
