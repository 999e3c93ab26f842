/*
 * Builds the app's single HTTP stack in Hilt's singleton component and hands out typed Retrofit
 * services built from it. A service call goes through Retrofit, which encodes and decodes bodies
 * with the shared Json instance, and then into one OkHttpClient that runs CommonParamsInterceptor
 * and then ErrorInterceptor before the network. Hilt wires the chain by parameter type: Json and
 * OkHttpClient feed provideRetrofit, and every service provider here takes that one Retrofit. All
 * services therefore share the base URL, timeouts, interceptors and JSON rules. Each provider is
 * @Singleton, so each service proxy is created once and reused.
 */
package com.ixvera.globalchat.di

import com.ixvera.globalchat.core.network.interceptor.CommonParamsInterceptor
import com.ixvera.globalchat.core.network.interceptor.ErrorInterceptor
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.create

/**
 * Network Module
 *
 * Hilt module providing network-related dependencies.
 * Configures OkHttp client and Retrofit with kotlinx.serialization.
 */
@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {

    /**
     * This limit applies separately to connect, read and write, so one call can run past 30 s in
     * total; OkHttp's whole-call timeout keeps its default of none.
     */
    private const val TIMEOUT_SECONDS = 30L

    @Provides
    @Singleton
    fun provideJson(): Json {
        // Lenient and unknown-key tolerant like CommonParamsInterceptor; server nulls take model defaults; encodeDefaults stays off.
        return Json {
            ignoreUnknownKeys = true
            isLenient = true
            // This also replaces an enum string the model doesn't know with the property's
            // default, when the property declares one, instead of failing the decode.
            coerceInputValues = true
        }
    }

    @Provides
    @Singleton
    fun provideOkHttpClient(
        commonParamsInterceptor: CommonParamsInterceptor,
        errorInterceptor: ErrorInterceptor
    ): OkHttpClient {
        // Application interceptors run once per call, in the order added. CommonParamsInterceptor
        // sees the request first and ErrorInterceptor second. On the way back ErrorInterceptor
        // sees the response first, so whatever it returns or throws is what
        // CommonParamsInterceptor and Retrofit receive.
        return OkHttpClient.Builder()
            .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .addInterceptor(commonParamsInterceptor)
            .addInterceptor(errorInterceptor)
            .build()
    }

    @Provides
    @Singleton
    fun provideRetrofit(
        okHttpClient: OkHttpClient,
        json: Json
    ): Retrofit {
        // Media type the converter gives to the request bodies it serializes.
        val contentType = "application/json".toMediaType()

        // Retrofit resolves endpoint paths relative to this base and rejects a base whose path
        // doesn't end in '/'. An endpoint path that starts with '/' replaces the base path instead
        // of appending to it.
        return Retrofit.Builder()
            .baseUrl(serverUrl("https://api.chat.example/service/api/v1/"))
            .client(okHttpClient)
            .addConverterFactory(json.asConverterFactory(contentType))
            .build()
    }

    @Provides
    @Singleton
    fun provideAuthApi(retrofit: Retrofit): com.ixvera.globalchat.core.network.AuthApi {
        // The reified create<T>() is shorthand for create(T::class.java), and every provider below
        // follows the same pattern on the shared Retrofit.
        return retrofit.create<com.ixvera.globalchat.core.network.AuthApi>()
    }

    @Provides
    @Singleton
    fun provideUserApi(retrofit: Retrofit): com.ixvera.globalchat.core.network.UserApi {
        return retrofit.create<com.ixvera.globalchat.core.network.UserApi>()
    }

    @Provides
    @Singleton
    fun provideMessageApi(retrofit: Retrofit): com.ixvera.globalchat.core.network.MessageApi {
        return retrofit.create<com.ixvera.globalchat.core.network.MessageApi>()
    }

    @Provides
    @Singleton
    fun provideHomeApi(retrofit: Retrofit): com.ixvera.globalchat.core.network.HomeApi {
        return retrofit.create<com.ixvera.globalchat.core.network.HomeApi>()
    }

    @Provides
    @Singleton
    fun provideZallaTiaApi(retrofit: Retrofit): com.ixvera.globalchat.core.network.ZallaTiaApi {
        return retrofit.create<com.ixvera.globalchat.core.network.ZallaTiaApi>()
    }

    @Provides
    @Singleton
    fun provideUnmatchApi(retrofit: Retrofit): com.ixvera.globalchat.core.network.UnmatchApi {
        return retrofit.create<com.ixvera.globalchat.core.network.UnmatchApi>()
    }

    @Provides
    @Singleton
    fun provideGiftApi(retrofit: Retrofit): com.ixvera.globalchat.core.network.GiftApi {
        return retrofit.create<com.ixvera.globalchat.core.network.GiftApi>()
    }

    @Provides
    @Singleton
    fun provideWalletApi(retrofit: Retrofit): com.ixvera.globalchat.core.network.WalletApi {
        return retrofit.create<com.ixvera.globalchat.core.network.WalletApi>()
    }

    @Provides
    @Singleton
    fun provideVisitorApi(retrofit: Retrofit): com.ixvera.globalchat.core.network.VisitorApi {
        return retrofit.create<com.ixvera.globalchat.core.network.VisitorApi>()
    }

    @Provides
    @Singleton
    fun provideProfileApi(retrofit: Retrofit): com.ixvera.globalchat.core.network.ProfileApi {
        return retrofit.create<com.ixvera.globalchat.core.network.ProfileApi>()
    }

    @Provides
    @Singleton
    fun provideSettingsApi(retrofit: Retrofit): com.ixvera.globalchat.core.network.SettingsApi {
        return retrofit.create<com.ixvera.globalchat.core.network.SettingsApi>()
    }

    @Provides
    @Singleton
    fun provideCommonApi(retrofit: Retrofit): com.ixvera.globalchat.core.network.CommonApi {
        return retrofit.create<com.ixvera.globalchat.core.network.CommonApi>()
    }

    @Provides
    @Singleton
    fun provideVipApi(retrofit: Retrofit): com.ixvera.globalchat.core.network.VipApi {
        return retrofit.create<com.ixvera.globalchat.core.network.VipApi>()
    }

    @Provides
    @Singleton
    fun provideSignInApi(retrofit: Retrofit): com.ixvera.globalchat.core.network.SignInApi {
        return retrofit.create<com.ixvera.globalchat.core.network.SignInApi>()
    }

    @Provides
    @Singleton
    fun provideAccountApi(retrofit: Retrofit): com.ixvera.globalchat.core.network.AccountApi {
        return retrofit.create<com.ixvera.globalchat.core.network.AccountApi>()
    }

    @Provides
    @Singleton
    fun provideCustomerServiceApi(retrofit: Retrofit): com.ixvera.globalchat.core.network.CustomerServiceApi {
        return retrofit.create<com.ixvera.globalchat.core.network.CustomerServiceApi>()
    }

    @Provides
    @Singleton
    fun provideInteractiveMessageApi(retrofit: Retrofit): com.ixvera.globalchat.core.network.InteractiveMessageApi {
        return retrofit.create<com.ixvera.globalchat.core.network.InteractiveMessageApi>()
    }

    @Provides
    @Singleton
    fun provideWeldeLiaApi(retrofit: Retrofit): com.ixvera.globalchat.core.network.WeldeLiaApi {
        // Retrofit parses a service method's annotations on its first invocation by default, so a
        // bad declaration fails when that method is first called, not when this proxy is built.
        return retrofit.create<com.ixvera.globalchat.core.network.WeldeLiaApi>()
    }
}
