/*
 * Exercises the IM manager built by the app's module, wired to real preferences and a notification
 * helper. Logging in and out flips loggedInFlow. A text sent by one user reaches the other user's
 * conversation list and unread counts, and shows as a posted notification. Every test logs out
 * afterwards, so the next one starts logged out.
 */
package com.ixvera.globalchat.core.im

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import com.ixvera.globalchat.core.notification.AppStateManager
import com.ixvera.globalchat.core.notification.MessageNotificationHelper
import com.ixvera.globalchat.data.local.PreferencesManager
import com.ixvera.globalchat.data.repository.IMConversationRepository
import com.ixvera.globalchat.di.IMModule
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMSendCallback
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class IMManagerTest {

    private val context = RuntimeEnvironment.getApplication()
    private val preferences = PreferencesManager(context)
    private val im = IMModule.provideIMManager(context, MessageNotificationHelper(context, AppStateManager(), preferences), preferences)

    @After
    fun logOut() = runBlocking { im.logout2(); Unit }

    @Test
    fun loginSetsLoggedInFlow() = runBlocking {
        assertFalse(im.loggedInFlow.value)
        assertTrue(im.login2("alice", "sig-a").isSuccess)
        assertTrue(im.loggedInFlow.value)
        im.logout2()
        assertFalse(im.loggedInFlow.value)
    }

    @Test
    fun sentMessageReachesTheConversationListAndTheListener() = runBlocking {
        // The notification permission is granted first, so the listener is able to post.
        shadowOf(context).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        im.login2("alice", "sig-a")
        val message = im.getMessageManager().createTextMessage("hello bob")
        im.getMessageManager().sendMessage(message, "bob", null, V2TIMMessage.V2TIM_PRIORITY_NORMAL, false, null,
            object : V2TIMSendCallback<V2TIMMessage> {
                override fun onSuccess(result: V2TIMMessage?) {}
                override fun onError(code: Int, desc: String?) = throw AssertionError(desc)
                override fun onProgress(progress: Int) {}
            })
        // The sender logs out before the receiver logs in on the same manager.
        im.logout2()

        im.login2("bob", "sig-b")
        val conversations = IMConversationRepository(im).getConversationList().getOrThrow()
        // The receiver sees one conversation from the sender, holding the text, with one unread
        // message and a total unread count of 1.
        assertEquals(1, conversations.size)
        assertEquals("alice", conversations[0].userId)
        assertEquals("hello bob", conversations[0].lastMessage)
        assertEquals(1, conversations[0].unreadCount)
        assertEquals(1L, im.totalUnreadCount.value)

        // GlobalMessageListener shows the new message as a notification from the sender.
        val notifications = shadowOf(context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        // It is posted on the main thread after the preferences are read on another.
        for (i in 0 until 100) {
            // Polls up to 100 times, idling the main looper and then sleeping 20 ms, about two
            // seconds in all, stopping once a notification appears.
            shadowOf(Looper.getMainLooper()).idle()
            if (notifications.allNotifications.isNotEmpty()) break
            Thread.sleep(20)
        }
        val posted = notifications.allNotifications
        assertEquals(1, posted.size)
        // The notification's title is the sender's id and its text is the message.
        assertEquals("alice", shadowOf(posted[0]).contentTitle)
        assertEquals("hello bob", shadowOf(posted[0]).contentText)
    }
}
