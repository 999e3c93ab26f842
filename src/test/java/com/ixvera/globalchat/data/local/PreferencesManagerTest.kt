/*
 * Checks PreferencesManager's login rules: it counts as logged in only when a non-empty token and
 * the login flag are both set, and clearUserData removes the login but keeps the int preference.
 */
package com.ixvera.globalchat.data.local

import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PreferencesManagerTest {

    private val preferences = PreferencesManager(RuntimeEnvironment.getApplication())

    @Test
    fun keepsAndClearsALogin() = runBlocking {
        assertFalse(preferences.isLoggedIn())
        preferences.setTokenPreference("t-1")
        assertFalse("a token without the login flag is logged out", preferences.isLoggedIn())
        preferences.setLoggedIn()
        preferences.setIntPreference(1)
        assertTrue(preferences.isLoggedIn())
        // preferencesFlow emits the stored token.
        assertEquals("t-1", preferences.preferencesFlow.first())

        // Edits the DataStore directly through the manager's context, so clearUserData is tested
        // on its own, without any logout method around it.
        preferences.run { context.dataStore }.edit { it.clearUserData() }
        assertFalse(preferences.isLoggedIn())
        // flagsFlow still emits the 1 written by setIntPreference after the clear.
        assertEquals("the language is not login data", 1, preferences.flagsFlow.first())
    }

    @Test
    fun emptyTokenCountsAsLoggedOut() = runBlocking {
        preferences.setTokenPreference("")
        preferences.setLoggedIn()
        assertFalse(preferences.isLoggedIn())
    }
}
