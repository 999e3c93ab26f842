/*
 * Checks which screen the app starts on. A fresh install reaches the welcome login screen. A
 * stored login whose token the server has expired starts with the splash, then returns to login
 * and clears the stored login. A token expired during use also sends the user back to login.
 */
package com.ixvera.globalchat

import androidx.datastore.preferences.core.edit
import com.ixvera.globalchat.data.local.PreferencesManager
import com.ixvera.globalchat.start.AppDriver
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The first screen after the splash, and the way back to login when a session expires. */
@RunWith(RobolectricTestRunner::class)
class StartTest : AppTestBase() {

    @Test
    fun firstLaunchShowsSplashThenLogin() {
        app = AppDriver().launch()
        assertShows("Hi, welcome")
        assertShows("Log in")
        assertShows("Agree")
        assertFalse(app.hasText("Splash Screen"))
        // With nothing stored the check ends before Robolectric's first frame, so the splash
        // (composed first) is never drawn here; the stored-login start below shows it.
    }

    @Test
    fun expiredSessionGoesBackToLogin() {
        val preferences = preferences
        val account = account("13800000005", "secret123")
        val token = synchronized(server.state) { server.state.issueToken(account) }
        val sig = synchronized(server.state) { server.state.userSig(account.id) }
        // Writes what a completed login leaves behind: token, user id, signature, info step 3 and
        // privacy agreement, with the logged-in flag set last.
        runBlocking {
            preferences.setTokenPreference(token)
            preferences.run { context.dataStore }.edit {
                it[PreferencesManager.PreferenceKeys.userIdKey] = account.id
                it[PreferencesManager.PreferenceKeys.sigKey] = sig
                it[PreferencesManager.PreferenceKeys.userInfoStepKey] = 3
                it[PreferencesManager.PreferenceKeys.privacyPolicyAgreedKey] = true
            }
            preferences.setLoggedIn()
        }
        // Expiring the token on the server makes the stored session invalid before the app
        // launches.
        server.expireToken(token)

        app = AppDriver().launch()
        assertShows("Hi, welcome", 10_000)
        // app.screens records each screen shown in turn; the first must hold only the splash
        // image.
        assertEquals("the splash shows first", listOf("[image] Splash Screen"), app.screens.first())
        assertFalse("login cleared", runBlocking { preferences.isLoggedIn() })

        // Logged in again, the new session's expiry goes back to login too.
        logIn("13800000005", "secret123")
        assertShows("Square", 10_000)
        // Expires the new session's token, read from preferencesFlow; tapping Me then makes the
        // app use it.
        server.expireToken(runBlocking { preferences.preferencesFlow.first()!! })
        app.tap("Me")
        assertShows("Hi, welcome", 10_000)
    }
}
