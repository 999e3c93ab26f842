package com.ixvera.globalchat.di

import android.content.Context
import com.ixvera.globalchat.core.auth.AuthStateManager
import com.ixvera.globalchat.core.network.HomeApi
import com.ixvera.globalchat.core.notification.AppStateManager
import com.ixvera.globalchat.data.local.PreferencesManager
import com.ixvera.globalchat.data.repository.FilterRepository
import com.ixvera.globalchat.data.repository.HomeRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher

/**
 * App-wide singletons that activities and ViewModels receive: preferences, auth and app state,
 * and the home and filter repositories.
 */
@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    @Provides
    @Singleton
    fun providePreferencesManager(@ApplicationContext context: Context): PreferencesManager =
        PreferencesManager(context)

    @Provides
    @Singleton
    fun provideAuthStateManager(): AuthStateManager = AuthStateManager()

    @Provides
    @Singleton
    fun provideAppStateManager(): AppStateManager = AppStateManager()

    @Provides
    @Singleton
    fun provideHomeRepository(
        @ApplicationContext context: Context,
        homeApi: HomeApi,
        preferencesManager: PreferencesManager,
        @IoDispatcher ioDispatcher: CoroutineDispatcher
    ): HomeRepository = HomeRepository(context, homeApi, preferencesManager, ioDispatcher)

    @Provides
    @Singleton
    fun provideFilterRepository(preferencesManager: PreferencesManager): FilterRepository =
        FilterRepository(preferencesManager)
}
