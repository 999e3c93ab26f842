/*
 * Creates the AlipayApi client from the injected Retrofit, so its calls use that Retrofit's base
 * URL, client and converters.
 */
package com.ixvera.globalchat.di

import com.ixvera.globalchat.core.network.AlipayApi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
object AlipayNetworkModule {

    @Provides
    @Singleton
    fun provideAlipayApi(retrofit: Retrofit): AlipayApi =
        retrofit.create(AlipayApi::class.java)
}
