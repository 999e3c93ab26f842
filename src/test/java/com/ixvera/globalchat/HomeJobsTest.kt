/*
 * Checks Home and its Discover cards against the users and likes on the server. Each test creates
 * its account and the other users on the server before launching through startOnHome. Likes placed
 * on the server before the launch decide which cards show and whether a like makes a match.
 * Results are read as texts on screen and as the likes, matches and greetings on the server.
 */
package com.ixvera.globalchat

import android.Manifest
import com.ixvera.globalchat.start.AppDriver
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A user with a complete profile lands on Home; the list of other users, like, match and
 * undo on the swipe cards, a recorded voice greeting, and the gender filter.
 */
@RunWith(RobolectricTestRunner::class)
class HomeJobsTest : AppTestBase() {

    @Test
    fun homeListsTheOtherUsersButNotMe() {
        // The nickname is set on the account that account() returns, before the app has loaded
        // anything.
        account("13800000010", "secret123").nickName = "Zoe"
        server.addUser("Bella", 2, "1998-03-02")
        server.addUser("Carl", 1, "1990-07-07")
        startOnHome("13800000010")
        assertShows("Bella")
        assertShows("Carl")
        assertShows("Discover")
        // The logged-in user's own card must not be listed.
        assertFalse("my own card: ${app.texts()}", app.hasText("Zoe"))

        // Logged out and in as Yara, Home lists Zoe, not Yara.
        account("13800000013", "secret123").nickName = "Yara"
        // Logging out from settings leads to the login screen, which is where logIn starts.
        navigate("settings")
        assertShows("Account security")
        app.tap("Log out")
        assertShows("Log out of this account?")
        app.tapButton("Confirm")
        logIn("13800000013", "secret123")
        assertShows("Zoe")
        // After logging in as the second account, Zoe is listed and the new user's own card is
        // not.
        assertFalse("Yara's own card: ${app.texts()}", app.hasText("Yara"))
    }

    @Test
    fun likeMakesAMatchAndUndoTakesItBack() {
        val me = account("13800000011", "secret123")
        server.addUser("Gina", 2, "1997-01-01")
        // Everyone on the server already likes me, so whichever card comes first makes a match.
        synchronized(server.state) { server.state.accounts.keys.toList() }.filter { it != me.id }.forEach { server.like(it, me.id) }
        startOnHome("13800000011")
        app.tap("Discover")
        assertShows("Like")
        app.tap("Like")
        // The like is polled on the server because the request runs after the tap.
        assertTrue("like stored", app.waitUntil { synchronized(server.state) { server.state.likes.any { it.fromId == me.id && it.type == "1" } } })
        // The liked user is read from this account's newest like, since which card came first is
        // not fixed.
        val liked = synchronized(server.state) { server.state.likes.last { it.fromId == me.id }.toId }
        // It is a match because that user had already liked this account before the launch.
        assertTrue("match", server.isMatch(me.id, liked))

        app.tap("Undo")
        // Undo must take the match away on the server.
        assertTrue("undone", app.waitUntil { !server.isMatch(me.id, liked) })
    }

    @Test
    fun aRecordedGreetingPassesTheServersDailyCheck() {
        val me = account("13800000014", "secret123")
        server.addUser("Hana", 2, "1995-05-05")
        // The recording permission is granted before the launch.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        startOnHome("13800000014")
        app.tap("Discover")
        assertShows("Voice")
        app.tap("Voice")
        assertShows("Stop")
        // Two seconds of time pass so the recording has some length before it is stopped.
        app.advance(2_000)
        app.tap("Stop")
        assertShows("Send")
        app.tap("Send")
        // Sending must add exactly one greeting to the account on the server.
        assertTrue("counted: ${app.toast()}", app.waitUntil { synchronized(server.state) { me.greetings.size == 1 } })
    }

    @Test
    fun genderFilterNarrowsTheList() {
        account("13800000012", "secret123")
        server.addUser("Dora", 2, "1996-04-04")
        server.addUser("Evan", 1, "1993-09-09")
        startOnHome("13800000012")
        assertShows("Dora")
        assertShows("Evan")
        app.tap("Filter")
        assertShows("Female")
        app.tap("Female")
        app.advance(300)
        // The filter's Done button is below the visible part of the panel, so the panel is
        // scrolled.
        app.scrollDown()
        assertShows("Done")
        app.tap("Done")
        assertShows("Dora")
        // The list reloads after the filter is applied, so the check is polled until the male user
        // is gone and the female user remains.
        assertTrue("only women: ${app.texts()}", app.waitUntil { !app.hasText("Evan") && app.hasText("Dora") })
    }

    @Test
    fun theCardsKeepTheirPlaceWhileAProfileOrAnotherTabIsOpen() {
        val me = account("13800000015", "secret123")
        // The users already on the server are judged, so Lina's and Tom's are the only cards.
        synchronized(server.state) { server.state.accounts.keys.toList() }.filter { it != me.id }.forEach { server.like(me.id, it) }
        server.addUser("Lina", 2, "1996-06-06")
        server.addUser("Tom", 1, "1994-04-04")
        startOnHome("13800000015")
        app.tap("Discover")
        assertShows("Lina")
        app.tap("Pass")
        assertShows("Tom")
        // Tapping Tom's card opens his profile, which is recognised by its Gift button.
        app.tap("Tom")
        assertShows("Gift")
        app.back()
        // Going back must return to the same card stack, with Tom on top rather than the first
        // card again.
        assertShows("Pass")
        assertTrue("Tom's card: ${app.texts()}", app.hasText("Tom"))
        assertFalse("back to the first card: ${app.texts()}", app.hasText("Lina"))

        // Home lists both; back on Discover, Tom is still on top and Undo brings Lina back.
        app.tap("Home")
        // The Home tab lists both users again, while Discover keeps its own place.
        assertShows("Lina")
        app.tap("Discover")
        assertShows("Pass")
        assertTrue("Tom's card after a tab switch: ${app.texts()}", app.hasText("Tom") && !app.hasText("Lina"))
        app.tap("Undo")
        assertShows("Lina")
    }

    private fun startOnHome(phone: String) {
        app = AppDriver().launch()
        logIn(phone, "secret123")
        assertShows("Home", 10_000)
    }
}
