/*
 * Creates the DomesticAuthApi client from the injected Retrofit, so it shares that Retrofit's base
 * URL, HTTP client and converters.
 */
package com.ixvera.globalchat.di

import com.ixvera.globalchat.core.network.DomesticAuthApi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
object DomesticAuthNetworkModule {

    /**
     * Scoped once per app, so create runs only on first use.
     */
    @Provides
    @Singleton
    fun provideDomesticAuthApi(retrofit: Retrofit): DomesticAuthApi =
        retrofit.create(DomesticAuthApi::class.java)
}
