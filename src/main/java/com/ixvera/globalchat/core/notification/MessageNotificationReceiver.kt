/*
 * Holds the message notification channel's constants and nothing else.
 */
package com.ixvera.globalchat.core.notification

/**
 * 消息通知渠道常量
 * The channel ID is the one notifyNewMessageCoroutine posts its notifications on.
 */
class MessageNotificationReceiver {
    /**
     * CHANNEL_NAME and CHANNEL_DESCRIPTION are the user-visible labels for CHANNEL_ID.
     */
    companion object {
        const val CHANNEL_ID = "message_notification_channel"
        const val CHANNEL_NAME = "Messages"
        const val CHANNEL_DESCRIPTION = "New message notifications"
    }
}
