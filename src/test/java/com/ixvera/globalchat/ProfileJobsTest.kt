/*
 * Opens other users' profiles from Home and checks what a profile shows and what its actions
 * change on the in-process server. openProfile launches the app, logs in, taps the user's nickname
 * on Home and waits for the Gift action that shows once the profile has loaded. Each test then
 * taps through a menu or panel and waits for a screen text, a toast, the image loader's memory
 * cache or a server record.
 */
package com.ixvera.globalchat

import coil.imageLoader
import com.ixvera.globalchat.start.AppDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Another user's profile opened from Home, reporting her, and sending her a gift paid
 * from the gold balance (or recharging in My gold from the gift panel).
 */
@RunWith(RobolectricTestRunner::class)
class ProfileJobsTest : AppTestBase() {

    @Test
    fun profileShowsHerNicknameAndPhotos() {
        account("13800000020", "secret123")
        val photos = server.state.systemAvatars.take(2)
        server.addUser("Hanna", 2, "1996-02-02", signature = "Coffee and books", photos = photos)
        openProfile("13800000020", "Hanna")
        assertShows("Coffee and books")
        assertShows("Hanna")
        val loader = RuntimeEnvironment.getApplication().imageLoader
        // Photos count as loaded once the app's Coil image loader holds a memory-cache entry keyed
        // by each photo URL.
        assertTrue("photos loaded", app.waitUntil { photos.all { url -> loader.memoryCache?.keys?.any { it.key == url } == true } })
    }

    @Test
    fun reportHerWithAReason() {
        val me = account("13800000021", "secret123")
        val her = server.addUser("Iris", 2, "1997-03-03")
        openProfile("13800000021", "Iris")
        app.tap("More")
        assertShows("Block")
        app.tap("Report")
        assertShows("Fake profile")
        app.tap("Fake profile")
        app.type("Describe what happened", "She asks for money")
        app.tap("Submit")
        assertTrue("report stored", app.waitUntil {
            // The "Fake profile" choice must be stored as reason id "2" for this reporter and this
            // reported user.
            synchronized(server.state) { server.state.reports.any { it.fromId == me.id && it.userId == her && it.reasonId == "2" } }
        })
    }

    @Test
    fun giftCostsGold() {
        val me = account("13800000022", "secret123").apply { gold = 100.0 }
        val her = server.addUser("Jade", 2, "1995-04-04")
        openProfile("13800000022", "Jade")
        app.tap("Gift")
        assertShows("Gold: 100")
        app.tap("Rose")
        app.tap("Send")
        // The Rose gift takes the balance from 100 to 90, both on screen and on the server.
        assertShows("Gold: 90")
        assertEquals(90.0, me.gold, 0.0)
        // Only one record is required: a sent gift from this account to her.
        assertTrue(synchronized(server.state) { server.state.sentGifts.any { it.fromId == me.id && it.toId == her } })
    }

    @Test
    fun giftBeyondTheBalanceIsRefused() {
        val me = account("13800000023", "secret123").apply { gold = 20.0 }
        server.addUser("Kira", 2, "1994-05-05")
        openProfile("13800000023", "Kira")
        app.tap("Gift")
        assertShows("Gold: 20")
        app.tap("Crown")
        app.tap("Send")
        // The Crown gift costs more than the 20 gold held, so sending it is refused with a toast.
        assertTrue("refused: ${app.toast()}", app.waitUntil { app.toast() == "Not enough gold, please recharge" })
        // The refused gift leaves the balance at 20.
        assertEquals(20.0, me.gold, 0.0)
        // The refusal offers Recharge, which opens the recharge page.
        app.tap("Recharge")
        assertShows("Recharge now")
    }

    @Test
    fun herVoicePlaysOnceAndNotAgainAfterTheReportPage() {
        account("13800000024", "secret123")
        server.addUser("Mila", 2, "1996-07-07", voice = "${server.baseUrl}/voice/mila.m4a")
        openProfile("13800000024", "Mila")
        // The voice starts on its own when the profile opens, shown by the Pause control.
        assertShows("Pause voice")
        assertTrue("played to the end", app.waitUntil(10_000) { app.hasText("Play voice") })
        app.tap("More")
        app.tap("Report")
        assertShows("Fake profile")
        app.back()
        // After coming back from the report page the control reads Play. A further simulated
        // second must pass without it switching back to Pause.
        assertShows("Play voice")
        app.advance(1_000)
        assertFalse("played again: ${app.texts()}", app.hasText("Pause voice"))
    }

    @Test
    fun blockingHerTakesHerOffHome() {
        account("13800000025", "secret123")
        server.addUser("Nora", 2, "1993-08-08")
        openProfile("13800000025", "Nora")
        app.tap("More")
        app.tap("Block")
        // Waits until Home is showing and no longer lists the blocked user.
        assertTrue("Home lists her: ${app.texts()}", app.waitUntil { app.hasText("Discover") && !app.hasText("Nora") })
    }

    private fun openProfile(phone: String, nickname: String) {
        app = AppDriver().launch()
        logIn(phone, "secret123")
        assertShows(nickname, 10_000)
        app.tap(nickname)
        // The action bar shows once her profile has loaded.
        assertShows("Gift")
    }
}
