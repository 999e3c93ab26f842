package app.notify

import android.Manifest
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.ixvera.globalchat.MainActivity
import com.ixvera.globalchat.R
import com.ixvera.globalchat.core.logger.Logger
import com.ixvera.globalchat.core.notification.MessageNotificationHelper
import app.prefs.flow.MixedPreferenceFlow
import app.prefs.flow.PrefSelectFlowA
import kotlinx.coroutines.flow.first

private const val TAG = "MessageNotificationHelper"

/**
 * Show notification and play sound for new message
 */
internal suspend fun MessageNotificationHelper.notifyNewMessageCoroutine(title: String, content: String) {
    // Check sound setting
    val soundEnabled = MixedPreferenceFlow(preferencesManager.run { context.dataStore }.data, 2).first() as Boolean
    // Check vibration setting
    val vibrateEnabled = PrefSelectFlowA<Boolean>(preferencesManager.run { context.dataStore }.data, 2).first()
    
    // Play sound if enabled
    if (soundEnabled) {
        // Any failure opening the raw resource, preparing or starting lands in the catch below,
        // and the stored player is then cleared.
        try {
            // Release previous instance if exists
            mediaPlayer?.release()
            
            // Create MediaPlayer with audio attributes
            val player = MediaPlayer().apply {
                setAudioAttributes(
                    AudioAttributes.Builder()
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                        .build()
                )
                
                // Set data source from raw resource
                context.resources.openRawResourceFd(R.raw.message)?.let { afd ->
                    setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
                    // MediaPlayer does not need the descriptor once setDataSource returns, so it
                    // is closed before prepare.
                    afd.close()
                    
                    // prepare() is synchronous and blocks this coroutine's thread until the clip
                    // is ready.
                    prepare()
                    start()
                    
                    Logger.d(TAG, "Playing notification sound")
                    
                    // Release MediaPlayer when playback completes
                    setOnCompletionListener(MediaCompletionListener(this@notifyNewMessageCoroutine, 0))
                }
            }
            
            // If openRawResourceFd gives null, the let block is skipped, so an unprepared,
            // unstarted player is still stored here.
            mediaPlayer = player
            
        } catch (e: Exception) {
            Logger.e(TAG, "Failed to play notification sound", e)
            // Clean up on error
            mediaPlayer?.release()
            mediaPlayer = null
        }
    } else {
        Logger.d(TAG, "Sound disabled by user settings")
    }
    
    // Vibrate if enabled
    if (vibrateEnabled) {
        // Vibration failures are caught separately, so they never stop the notification below.
        try {
            // From API 31 the vibrator comes from VibratorManager, and before that from the
            // deprecated service. Either lookup may give null, which skips vibration.
            val vibrator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                (context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as? VibratorManager)?.defaultVibrator
            } else {
                @Suppress("DEPRECATION")
                context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
            }
            
            if (vibrator != null) {
                // Vibrate with pattern: vibrate for 200ms, pause 100ms, vibrate 200ms
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // Timings alternate off and on in ms: 0 off, 200 on, 100 off, 200 on, about
                    // 500 ms in total.
                    vibrator.vibrate(
                        VibrationEffect.createWaveform(
                            longArrayOf(0, 200, 100, 200),
                            -1  // -1 means don't repeat
                        )
                    )
                } else {
                    // Below API 26 there is no waveform, so a single 200 ms pulse is used.
                    @Suppress("DEPRECATION")
                    vibrator.vibrate(200)
                }
                Logger.d(TAG, "Vibrating device")
            }
        } catch (e: Exception) {
            Logger.e(TAG, "Failed to vibrate", e)
            // Continue even if vibration fails
        }
    } else {
        Logger.d(TAG, "Vibration disabled by user settings")
    }

    // Skip displaying notification if user is currently foreground and on the message/chat screen
    val isForeground = appStateManager.isForeground.value
    // Sound and vibration have already run by this point, so only the visible notification is
    // suppressed. Only the exact strings below count as the message or chat screen.
    val pend = appStateManager.pendingNavigation.value
    val onMessageOrChatScreen =
        pend == "MessageScreen" || pend == "ChatScreen"
    if (isForeground && onMessageOrChatScreen) {
        Logger.d(TAG, "Notification skipped (user is on message/chat screen)")
        return
    }

    // Check if we have notification permission
    try {
        // The labelled run lets the permission check leave with return@showNotification while the
        // final log line still runs.
        run showNotification@{
            // POST_NOTIFICATIONS is a runtime permission only from API 33, so earlier versions
            // skip the check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) 
                    != android.content.pm.PackageManager.PERMISSION_GRANTED) {
                    Logger.w(TAG, "No notification permission, skipping notification")
                    return@showNotification
                }
            }
            
            // Create intent to open MessageScreen
            val intent = Intent(context, MainActivity::class.java).apply {
                action = "com.ixvera.globalchat.OPEN_MESSAGE"
                // NEW_TASK is required to start an activity from a non-activity context.
                // SINGLE_TOP reuses a MainActivity already on top instead of stacking another one.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
            }
            
            // With request code 0 and FLAG_UPDATE_CURRENT, every message reuses one PendingIntent.
            // An explicit mutability flag is required when targeting API 31 and later.
            val pendingIntent = PendingIntent.getActivity(
                context,
                0,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            
            // Build notification with heads-up support
            val notification = NotificationCompat.Builder(context, "message_notification_channel")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setContentText(content)
                // HIGH priority enables heads-up (floating) banner on most OEMs
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setCategory(NotificationCompat.CATEGORY_MESSAGE)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                // We play our own sound via MediaPlayer; keep channel silent by default
                .setDefaults(0)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                // No full-screen intent; rely on the heads-up banner
                .setFullScreenIntent(null, false)
                // Show fully-formed banner promptly and allow auto-dismiss
                .setOnlyAlertOnce(false)
                // Display heads-up style by not grouping and allowing timeout
                .setTimeoutAfter(5000)
                .build()
            
            // The fixed id 1001 makes each new message replace the previous notification instead
            // of adding another.
            @Suppress("MissingPermission")
            notificationManager.notify(1001, notification)
            
            Logger.d(TAG, "Heads-up notification shown: $title - $content")
        }
    } catch (e: Exception) {
        Logger.e(TAG, "Failed to show notification", e)
    }
    // This also logs when the permission check returned early or notify threw.
    Logger.d(TAG, "Notification shown (app in background or not on message screen)")
}
