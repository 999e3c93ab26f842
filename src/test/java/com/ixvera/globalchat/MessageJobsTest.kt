/*
 * Runs the chat jobs through the app, the server and the IM SDK's singletons. messageFrom puts
 * another user's message into the IM SDK, while history and unreadTotal read the logged-in user's
 * state back through the SDK's callbacks. Both read back the value their callback set before the
 * call returned, and otherwise give an empty list or zero. startOnMessages logs in and opens
 * Messages. A message shows only if it was injected before the launch or while the app runs.
 */
package com.ixvera.globalchat

import android.Manifest
import android.app.NotificationManager
import android.content.ClipboardManager
import androidx.core.app.NotificationCompat
import androidx.lifecycle.ViewModelProvider
import com.ixvera.globalchat.feature.chat.viewmodel.ChatViewModel
import com.ixvera.globalchat.start.AppDriver
import com.tencent.imsdk.v2.V2TIMConversationResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMValueCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A text to a match shows in the chat, its long-press menu acts, and it tops the
 * conversation list; a voice message recorded in the chat reaches the other user with its
 * duration; a failed gift is resent as a gift, and the chat's gift panel recharges in My gold; a
 * message from the other user raises the unread count and posts a notification that opens
 * Messages; deleting a conversation; an empty message is not sent.
 */
@RunWith(RobolectricTestRunner::class)
class MessageJobsTest : AppTestBase() {

    @Test
    fun textToAMatchShowsInTheChatAndTopsTheConversationList() {
        val me = account("13800000030", "secret123")
        val bella = server.addUser("Bella", 2, "1998-03-02")
        val carl = server.addUser("Carl", 1, "1990-07-07")
        // The likes go both ways, so Bella is a match.
        server.like(me.id, bella)
        server.like(bella, me.id)
        messageFrom(bella, me.id, "Hi from Bella")
        // Carl's message is sent last, so it tops the list before any reply.
        messageFrom(carl, me.id, "Hi from Carl")
        startOnMessages("13800000030")
        assertShows("Hi from Carl")
        app.tap("Hi from Bella")
        assertShows("Type a message")
        app.type("Type a message", "See you today")
        app.advance(300)
        app.tap("Send")
        assertShows("See you today")
        // history lists the newest message first, so its first element is the reply just sent.
        assertEquals("See you today", history(bella).first().textElem.text)
        // My message shows my avatar.
        assertEquals(me.avatar, ViewModelProvider(navController().currentBackStackEntry!!)[ChatViewModel::class.java].uiState.value.myAvatar)
        // Its long-press menu opens and acts.
        app.hold("See you today")
        // Copy from the long-press menu must put the message's text on the clipboard.
        app.tap("Copy")
        app.advance(300)
        assertEquals("See you today", RuntimeEnvironment.getApplication().getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text)

        app.back()
        assertShows("Hi from Carl")
        val texts = app.texts()
        // The reply moves Bella's conversation above Carl's: its index must lie between 0 and
        // Carl's index, and a missing text's -1 falls outside that range.
        assertTrue("my text above Carl's: $texts", texts.indexOf("See you today") in 0 until texts.indexOf("Hi from Carl"))
    }

    @Test
    fun voiceMessageReachesTheOtherUserWithItsDuration() {
        val me = account("13800000034", "secret123")
        val gina = server.addUser("Gina", 2, "1997-04-04")
        messageFrom(gina, me.id, "Say something")
        startOnMessages("13800000034")
        app.tap("Say something")
        assertShows("Hold to talk")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // Holding the button for 3.7 seconds records a sound whose duration is stored in whole
        // seconds, so the test accepts either 3 or 4.
        app.hold("Hold to talk", 3_700)
        app.advance(300)

        val seconds = history(gina).first().soundElem.duration
        assertTrue("duration $seconds", seconds in 3..4)
        // The bubble shows the seconds followed by a double quote, for example 4".
        assertShows("$seconds\"")

        // On Gina's side (her login), the sound arrives with the same duration.
        V2TIMManager.getInstance().login(gina, "sig", null)
        val received = history(me.id).first()
        assertEquals(V2TIMMessage.V2TIM_ELEM_TYPE_SOUND, received.elemType)
        assertEquals(seconds, received.soundElem.duration)
    }

    @Test
    fun failedGiftIsResentAsAGiftAndRechargeOpensMyGold() {
        val me = account("13800000035", "secret123")
        val hana = server.addUser("Hana", 2, "1997-05-05")
        messageFrom(hana, me.id, "Gift me?")
        startOnMessages("13800000035")
        app.tap("Gift me?")
        assertShows("Type a message")
        app.tap("Gift")
        // The account starts with no gold, so sending the gift must fail.
        assertShows("Gold: 0")
        app.tap("Rose")
        app.tap("Send")
        // No gold: the gift fails; with gold, its "!" sends it again as a gift.
        assertShows("!")
        // The gold is given on the server before the resend.
        me.gold = 100.0
        app.tap("!")
        // A custom element type means the resend went out as a gift and not as text.
        assertTrue("sent as a gift", app.waitUntil { history(hana).first().elemType == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM })
        assertShows("[Gift] Rose x1")
        assertTrue(synchronized(server.state) { server.state.sentGifts.any { it.fromId == me.id && it.toId == hana } })

        app.tap("Gift")
        // The gold fell from 100 to 90, so one rose cost 10.
        assertShows("Gold: 90")
        app.tap("Recharge")
        assertShows("Recharge now")
    }

    @Test
    fun messageFromTheOtherUserRaisesUnreadAndItsNotificationOpensMessages() {
        val me = account("13800000031", "secret123")
        val dan = server.addUser("Dan", 1, "1992-02-02")
        startOnHome("13800000031")
        // Home asks for the notification permission, and the user allows it.
        assertTrue("asked", shadowOf(app.activity).lastRequestedPermission?.requestedPermissions?.contains(Manifest.permission.POST_NOTIFICATIONS) == true)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // The IM stand-in lives as long as the test JVM, so the count starts from what it holds.
        val badge = (unreadTotal() + 1).toString()

        messageFrom(dan, me.id, "Are you free")
        // The unread badge is matched as one of the screen's texts.
        assertTrue("unread badge $badge: ${app.texts()}", app.waitUntil { badge in app.texts() })
        val notifications = shadowOf(app.activity.getSystemService(NotificationManager::class.java))
        assertTrue("notification posted", app.waitUntil {
            notifications.allNotifications.any { it.extras.getCharSequence(NotificationCompat.EXTRA_TEXT) == "Are you free" }
        })
        val tap = notifications.allNotifications.first { it.extras.getCharSequence(NotificationCompat.EXTRA_TEXT) == "Are you free" }.contentIntent
        // The notification's saved intent is delivered to the activity as a new intent, the same
        // way a tap on it would arrive.
        app.controller.newIntent(shadowOf(tap).savedIntent)
        assertShows("Interactive messages")
        assertShows("Are you free")
    }

    @Test
    fun deleteRemovesTheConversation() {
        val me = account("13800000032", "secret123")
        val eve = server.addUser("Eve", 2, "1996-06-06")
        messageFrom(eve, me.id, "Bye for now")
        startOnMessages("13800000032")
        assertShows("Bye for now")
        app.tap("Delete")
        assertTrue("gone: ${app.texts()}", app.waitUntil { !app.hasText("Bye for now") })
        // The conversation's messages must also be gone from the IM SDK.
        assertTrue("deleted in IM", history(eve).isEmpty())
    }

    @Test
    fun emptyMessageIsNotSent() {
        val me = account("13800000033", "secret123")
        val finn = server.addUser("Finn", 1, "1991-01-01")
        messageFrom(finn, me.id, "Hello there")
        startOnMessages("13800000033")
        app.tap("Hello there")
        assertShows("Type a message")
        val before = history(finn).size
        app.tap("Send")
        app.advance(500)
        // An empty send must not add a message to the history.
        assertEquals(before, history(finn).size)
    }

    /** The other user's device sends [text] to [to] through the IM stand-in. */
    private fun messageFrom(from: String, to: String, text: String) {
        // The text message is built by the SDK and sent as if from the other user's device.
        V2TIMManager.getInstance().sendMessageFrom(from, V2TIMManager.getMessageManager().createTextMessage(text), to)
    }

    /** The logged-in user's messages with [peer], newest first. */
    private fun history(peer: String): List<V2TIMMessage> {
        var out: List<V2TIMMessage> = emptyList()
        // Reads up to 50 messages; passing null as the last message starts from the newest.
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(peer, 50, null, object : V2TIMValueCallback<List<V2TIMMessage>> {
            override fun onSuccess(result: List<V2TIMMessage>) { out = result }
            override fun onError(code: Int, desc: String?) {}
        })
        return out
    }

    /** Unread messages over the logged-in user's conversations in the IM stand-in. */
    private fun unreadTotal(): Int {
        var total = 0
        // Reads up to 1000 conversations starting from the first, and adds up their unread counts.
        V2TIMManager.getConversationManager().getConversationList(0, 1000, object : V2TIMValueCallback<V2TIMConversationResult> {
            override fun onSuccess(result: V2TIMConversationResult) { total = result.conversationList.sumOf { it.unreadCount } }
            override fun onError(code: Int, desc: String?) {}
        })
        return total
    }

    private fun startOnHome(phone: String) {
        app = AppDriver().launch()
        logIn(phone, "secret123")
        assertShows("Home", 10_000)
    }

    private fun startOnMessages(phone: String) {
        startOnHome(phone)
        app.tap("Messages")
        assertShows("Interactive messages")
    }
}
