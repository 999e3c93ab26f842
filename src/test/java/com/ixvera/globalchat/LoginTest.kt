/*
 * Logs in through the login screen and checks the result on three sides: the IM SDK's login flow,
 * the login flag in the app's preferences, and the texts on screen. It also checks the refusals: a
 * missing agreement, a wrong password and an empty phone, each with its own message. Finally it
 * checks that a language chosen from the wheel is both shown and stored.
 */
package com.ixvera.globalchat

import com.ixvera.globalchat.start.AppDriver
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Logging in with a phone and password, the messages of a bad login, and the language choice. */
@RunWith(RobolectricTestRunner::class)
class LoginTest : AppTestBase() {

    @Test
    fun phoneAndPasswordLogIn() {
        account("13800000003", "secret123")
        app = AppDriver().launch()
        logIn("13800000003", "secret123")

        val activity = app.activity
        // The activity is read once, and both its IM login flow and its stored login flag are
        // polled until they turn true.
        assertTrue("IM logged in", app.waitUntil { activity.imManager.loggedInFlow.value })
        assertTrue("login stored", app.waitUntil { runBlocking { activity.preferencesManager.isLoggedIn() } })
        // A finished profile goes on to Home.
        assertTrue("left the login screen: ${app.texts()}", app.waitUntil { !app.hasText("Hi, welcome") })
    }

    @Test
    fun wrongPasswordAndEmptyPhoneShowTheirMessages() {
        account("13800000004", "secret123")
        app = AppDriver().launch()
        assertShows("Agree")
        app.tap("Agree")
        app.advance(300)
        app.type("Enter your phone number", "13800000004")
        app.type("Enter your password", "wrong1234")
        // A tap on the agreement's text ticks it, a second one unticks it.
        app.tap("I have read")
        // The pause between the two taps lets the first tick register before the second tap
        // unticks it.
        app.advance(300)
        app.tap("I have read")
        app.tap("Log in")
        // With the agreement unticked, the login is refused with this toast.
        assertTrue("toast: ${app.toast()}", app.waitUntil { app.toast() == "Please agree to the user agreement and privacy policy first" })
        app.tap("I have read")
        app.tap("Log in")
        // With the agreement ticked again, the wrong password draws the server's refusal as a
        // toast, and the login is not stored.
        assertTrue("toast: ${app.toast()}", app.waitUntil { app.toast() == "Incorrect password" })
        assertFalse(runBlocking { app.activity.preferencesManager.isLoggedIn() })

        // The phone field, now without its placeholder, follows the area code.
        app.type("+86", "")
        app.tap("Log in")
        assertShows("Please enter your account")
        // The user stays on the login screen, where the greeting still shows.
        assertEquals(true, app.hasText("Hi, welcome"))
    }

    @Test
    fun languageChosenOnTheLoginScreenShowsItsTexts() {
        app = AppDriver().launch()
        assertShows("Agree")
        app.tap("Agree")
        app.advance(300)
        app.tap("Select language")
        app.advance(300)
        app.scrollDown() // the wheel's last entry, O'zbek
        app.tap("OK")
        assertShows("Salom, xush kelibsiz")
        // The choice is stored: flagsFlow must give 5 after the wheel's last entry is picked.
        assertEquals(5, runBlocking { app.activity.preferencesManager.flagsFlow.first() })
    }
}
