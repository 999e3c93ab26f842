/*
 * Builds the app's single IMManager, handing it the application context, the message notification
 * helper and the preferences manager.
 */
package com.ixvera.globalchat.di

import android.content.Context
import com.ixvera.globalchat.core.im.IMManager
import com.ixvera.globalchat.core.notification.MessageNotificationHelper
import com.ixvera.globalchat.data.local.PreferencesManager
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object IMModule {

    /**
     * IMManager is built by hand here, so a new constructor parameter must be added to this method
     * as well.
     */
    @Provides
    @Singleton
    fun provideIMManager(
        @ApplicationContext context: Context,
        notificationHelper: MessageNotificationHelper,
        preferencesManager: PreferencesManager
    ): IMManager {
        // Passing the application context keeps the long-lived manager from holding on to any
        // Activity.
        return IMManager(context, notificationHelper, preferencesManager)
    }
}
