/*
 * Supplies the WeChat open SDK handle. provideWXAPI gives one app-wide IWXAPI registered with
 * WX_APP_ID, and createWXAPIForCallback builds a separate, separately registered handle for code
 * that calls it directly. The module also creates WxpayApi from the Retrofit instance that
 * NetworkModule provides.
 */
package com.ixvera.globalchat.di

import android.content.Context
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import retrofit2.Retrofit
import retrofit2.create

/**
 * WXPay SDK 注册模块
 * 管理微信支付的实例创建
 */
@Module
@InstallIn(SingletonComponent::class)
object WxpayModule {

    // 微信开放平台配置
    const val WX_APP_ID = "YOUR_WX_APP_ID"
    const val WX_MCH_ID = "YOUR_WX_MCH_ID"

    /**
     * 创建微信 API 实例（用于回调）
     * @param context 上下文
     * @return 微信 API 实例
     */
    fun createWXAPIForCallback(context: Context): IWXAPI {
        // This is not cached: each call creates and registers a new handle, distinct from the
        // singleton.
        val api = WXAPIFactory.createWXAPI(context, WX_APP_ID, true)
        api.registerApp(WX_APP_ID)
        return api
    }

    /**
     * 提供微信 API 实例（单例）
     */
    @Provides
    @Singleton
    fun provideWXAPI(@ApplicationContext context: Context): IWXAPI {
        return WXAPIFactory.createWXAPI(context, WX_APP_ID, true)
            .apply {
                registerApp(WX_APP_ID)
            }
    }

    @Provides
    @Singleton
    fun provideWxpayApi(retrofit: Retrofit): com.ixvera.globalchat.core.network.WxpayApi {
        return retrofit.create<com.ixvera.globalchat.core.network.WxpayApi>()
    }
}
