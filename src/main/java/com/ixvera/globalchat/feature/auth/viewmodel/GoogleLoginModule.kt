/*
 * Supplies GoogleLoginProvider to the Hilt singleton component.
 */
package com.ixvera.globalchat.feature.auth.viewmodel

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Google 登录依赖注入模块
 * 绑定 EmptyGoogleLoginProvider 作为 GoogleLoginProvider
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class GoogleLoginModule {

    @Binds
    abstract fun bindProvider(impl: EmptyGoogleLoginProvider): GoogleLoginProvider
}
