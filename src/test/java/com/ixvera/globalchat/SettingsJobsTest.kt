/*
 * Covers the settings screens end to end. Each test starts from the settings hub through
 * startOnSettings and checks the result in the account's fields on the in-process server, read
 * under the server state's lock. Switches, lists and dialogs are driven by visible text, and
 * dialog confirmations go through tapButton. Picture picking for feedback is answered by returning
 * a result to the last intent the activity started for a result, so no picker app runs.
 */
package com.ixvera.globalchat

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.net.Uri
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Privacy switches, blacklist, teen mode, feedback and its records, the help center.
 * The Mine tab has no settings entry yet, so each test opens the settings hub through the app's
 * NavHostController (as AccountJobsTest does) and goes on from there by taps.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsJobsTest : AppTestBase() {

    @Test
    fun voiceCallsTurnedOffAreSavedOnTheServer() {
        val me = account("13800000200", "secret123")
        startOnSettings("13800000200")
        app.tap("Privacy settings")
        assertShows("Allow voice calls")
        app.advance(500)
        app.tap("Allow voice calls")
        // Turning voice calls off must store 0 in voiceFlag while videoFlag keeps its 1.
        assertTrue("saved", app.waitUntil { synchronized(server.state) { me.voiceFlag == 0 } })
        assertEquals("video calls untouched", 1, synchronized(server.state) { me.videoFlag })
    }

    @Test
    fun aBlockedUserShowsInTheBlacklistAndUnblockingRemovesHer() {
        val me = account("13800000201", "secret123")
        val nadia = server.addUser("Nadia", 2, "1998-03-02")
        // The block list is seeded under the lock before the app launches, so the blacklist loads
        // with her in it.
        synchronized(server.state) { me.blocked += nadia }
        startOnSettings("13800000201")
        app.tap("Blacklist")
        assertShows("Nadia")
        app.tap("Remove")
        assertShows("Remove Nadia from your blacklist?")
        app.tapButton("OK")
        // Confirming must remove her both from the server's block list and from the screen.
        assertTrue("unblocked", app.waitUntil { synchronized(server.state) { me.blocked.isEmpty() } && !app.hasText("Nadia") })
    }

    @Test
    fun teenModeTurnsOnWithAPasswordAndOffOnlyWithTheSameOne() {
        val me = account("13800000202", "secret123")
        startOnSettings("13800000202")
        app.tap("Teen mode")
        assertShows("Turn on teen mode")
        // The server's HTML description shows as its text.
        assertTrue("text: ${app.texts()}", app.waitUntil { "In teen mode greetings are limited and paid features are off." in app.texts() })
        app.tap("Turn on teen mode")
        assertShows("Set a teen mode password")
        app.type("4 digits", "1234")
        app.tapButton("OK")
        assertShows("Enter the password again")
        app.type("4 digits", "1234")
        app.tapButton("OK")
        assertShows("Turn off teen mode")
        // The password is set on the server only after it has been entered twice.
        assertEquals("1234", synchronized(server.state) { me.teenPassword })

        app.tap("Turn off teen mode")
        assertShows("Enter the teen mode password")
        app.type("4 digits", "9999")
        app.tapButton("OK")
        assertShows("Incorrect password")
        // A wrong password keeps teen mode on, so teenPassword is still set.
        assertNotNull("still on", synchronized(server.state) { me.teenPassword })
        app.type("Enter the teen mode password", "1234")
        app.tapButton("OK")
        assertShows("Turn on teen mode")
        // The right password turns teen mode off, clearing teenPassword to null.
        assertEquals(null, synchronized(server.state) { me.teenPassword })
    }

    @Test
    fun sentFeedbackShowsInTheRecords() {
        val me = account("13800000203", "secret123")
        startOnSettings("13800000203")
        openFeedback()
        app.type("Describe the problem", "Voice lags")
        // Two pictures picked together are stored as two objects.
        app.tap("+")
        // Two one-byte files holding 1 and 2 are written into the cache dir.
        val pics = listOf<Byte>(1, 2).map { Uri.fromFile(File(app.activity.cacheDir, "p$it.jpg").apply { writeBytes(byteArrayOf(it)) }) }
        // Both files come back in one result as ClipData, the form a multi-select picker returns.
        shadowOf(app.activity).receiveResult(shadowOf(app.activity).nextStartedActivityForResult.intent, Activity.RESULT_OK,
            Intent().apply { clipData = ClipData.newRawUri(null, pics[0]).apply { addItem(ClipData.Item(pics[1])) } })
        app.advance(200)
        app.tap("Submit")
        assertTrue("stored", app.waitUntil { synchronized(server.state) { me.feedbacks.size == 1 } })
        val stored = synchronized(server.state) {
            // Maps each comma-separated URL to the bytes of the stored object whose key, without
            // its bucket prefix, ends that URL, or null when none does.
            me.feedbacks[0].imgUrl.split(",").map { url -> server.state.objects.files.entries.firstOrNull { url.endsWith(it.key.substringAfter('/')) }?.value?.bytes?.toList() }
        }
        // Order is kept: the first URL holds byte 1 and the second holds byte 2.
        assertEquals(listOf(listOf<Byte>(1), listOf<Byte>(2)), stored)
        // After submitting, the app is back on the help center list.
        assertShows("How do I block someone?")
        app.tap("Feedback")
        assertShows("Records")
        app.tap("Records")
        assertShows("Voice lags")
    }

    @Test
    fun aHelpArticleOpensFromTheList() {
        account("13800000204", "secret123")
        startOnSettings("13800000204")
        app.tap("Help and feedback")
        assertShows("How do I block someone?")
        app.tap("How do I block someone?")
        assertShows("Open their profile, tap the menu and choose Block")
    }

    @Test
    fun anEmptyFeedbackIsRefusedWithItsMessage() {
        val me = account("13800000205", "secret123")
        startOnSettings("13800000205")
        openFeedback()
        app.tap("Submit")
        assertTrue("toast: ${app.toast()}", app.waitUntil { app.toast() == "Please enter your feedback" })
        // The refused submit stores no feedback on the server.
        assertTrue("nothing stored", synchronized(server.state) { me.feedbacks.isEmpty() })
    }

    /** Help and feedback, then the help center's feedback button. */
    private fun openFeedback() {
        app.tap("Help and feedback")
        assertShows("How do I block someone?")
        app.tap("Feedback")
        assertShows("Feedback type")
        assertShows("Other")
    }
}
