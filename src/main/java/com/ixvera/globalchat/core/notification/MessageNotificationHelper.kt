/*
 * Singleton that, when constructed, registers the high-importance message notification channel on
 * Android 8.0 and later, with vibration and badges and the id, name and description taken from
 * MessageNotificationReceiver. Besides the app state manager and preferences, it holds a media
 * player slot that starts null and a coroutine scope bound to the main thread.
 */
package com.ixvera.globalchat.core.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.media.MediaPlayer
import android.os.Build

import com.ixvera.globalchat.core.logger.Logger
import com.ixvera.globalchat.data.local.PreferencesManager

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * 消息通知助手类
 */
@Singleton
class MessageNotificationHelper @Inject constructor(
    @ApplicationContext val context: Context,
    val appStateManager: AppStateManager,
    val preferencesManager: PreferencesManager
){
    var mediaPlayer: MediaPlayer? = null
    /**
     * Resolved on first access, which on API 26+ happens in init, so the system service is looked
     * up once per helper.
     */
    val notificationManager by lazy {
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }
    
    /**
     * SupervisorJob keeps one failing child coroutine from cancelling the others launched in this
     * scope.
     */
    val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    
    /**
     * 初始化通知渠道
     */
    init {
        // 初始化通知渠道（Android 8.0 及以上版本需要）
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                MessageNotificationReceiver.CHANNEL_ID,
                MessageNotificationReceiver.CHANNEL_NAME,
                NotificationManager.IMPORTANCE_HIGH
            ).apply {
                description = MessageNotificationReceiver.CHANNEL_DESCRIPTION
                enableVibration(true)
                setShowBadge(true)
            }
            // Registering an id that already exists is allowed, so repeated construction does not
            // fail here.
            notificationManager.createNotificationChannel(channel)
            Logger.d("MessageNotificationHelper", "Notification channel created")
        }
    }

    companion object
}
