package com.ixvera.globalchat

import com.tencent.imsdk.v2.V2TIMManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Log out, the login password, the bound phone, the e-mail, the pay password and deleting
 * the account. The settings hub is opened from the Mine tab, another job's screen, so each test
 * opens it through the app's NavHostController.
 */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest : AppTestBase() {

    @Test
    fun logOutLandsOnTheLoginScreen() {
        account("13800000190", "secret123")
        startOnSettings("13800000190")
        app.tap("Log out")
        assertShows("Log out of this account?")
        app.tapButton("Confirm")
        assertShows("Log in", 10_000)
        assertFalse("still logged in", runBlocking { preferences.isLoggedIn() })
        assertNull("IM user", V2TIMManager.getInstance().loginUser)
    }

    @Test
    fun aChangedPasswordLogsInAndTheOldOneNoLonger() {
        val me = account("13800000191", "secret123")
        startOnSettings("13800000191")
        openAccountSecurity()
        app.tap("Login password")
        assertShows("With the old password")
        app.tap("With the old password")
        assertShows("Old password")
        app.type("Old password", "secret123")
        app.type("New password", "better456")
        app.type("Confirm new password", "better456")
        app.tap("Save password")
        assertTrue("saved", app.waitUntil { synchronized(server.state) { me.password == "better456" } })
        assertShows("Log in", 10_000)
        logIn("13800000191", "better456")
        assertShows("Home", 10_000)
    }

    @Test
    fun aPasswordIsChangedWithTheCodeSentToThePhone() {
        val me = account("13800000197", "secret123")
        startOnSettings("13800000197")
        openAccountSecurity()
        app.tap("Login password")
        assertShows("With a code sent to my phone")
        app.tap("With a code sent to my phone")
        assertShows("Phone code")
        app.tap("Get code")
        typeSentCode("Phone code", "13800000197")
        app.type("New password", "better456")
        app.type("Confirm new password", "better456")
        app.tap("Save password")
        assertTrue("saved", app.waitUntil { synchronized(server.state) { me.password == "better456" } })
        assertShows("Log in", 10_000)
    }

    @Test
    fun theWrongOldPasswordIsRefusedWithItsMessage() {
        val me = account("13800000192", "secret123")
        startOnSettings("13800000192")
        openAccountSecurity()
        app.tap("Login password")
        assertShows("With the old password")
        app.tap("With the old password")
        assertShows("Old password")
        app.type("Old password", "wrong999")
        app.type("New password", "better456")
        app.type("Confirm new password", "better456")
        app.tap("Save password")
        assertTrue("toast: ${app.toast()}", app.waitUntil { app.toast()?.contains("Incorrect old password") == true })
        assertEquals("secret123", synchronized(server.state) { me.password })
    }

    @Test
    fun thePhoneChangesWithTheCodesTheServerSent() {
        val me = account("13800000193", "secret123")
        startOnSettings("13800000193")
        openAccountSecurity()
        app.tap("Phone number")
        assertShows("Current phone: 138****0193")
        app.tap("Get code")
        typeSentCode("Verification code", "13800000193")
        app.tap("Next")
        assertShows("Change phone number")
        app.type("New phone number", "13900000193")
        app.tap("Get code")
        typeSentCode("Verification code", "13900000193")
        app.tap("Change phone")
        assertTrue("changed", app.waitUntil { synchronized(server.state) { me.mobile == "13900000193" } })
        assertShows("Log in", 10_000)
    }

    @Test
    fun theEmailChangesWithTheCodeTheServerSent() {
        val me = account("13800000196", "secret123")
        startOnSettings("13800000196")
        openAccountSecurity()
        app.tap("Change e-mail")
        assertShows("Save e-mail")
        app.type("New e-mail", "ann@mail.example")
        app.tap("Get code")
        typeSentCode("E-mail code", "ann@mail.example")
        app.tap("Save e-mail")
        assertTrue("changed", app.waitUntil { synchronized(server.state) { me.email == "ann@mail.example" } })
    }

    @Test
    fun aPayPasswordIsSetAndTheServerChecksIt() {
        val me = account("13800000194", "secret123")
        startOnSettings("13800000194")
        openAccountSecurity()
        app.tap("Payment password")
        assertShows("Verify phone for payment password")
        app.tap("Get code")
        typeSentCode("Verification code", "13800000194")
        app.tap("Next")
        assertShows("Set payment password")
        app.type("New payment password", "135790")
        app.type("Confirm payment password", "135790")
        app.tap("Save payment password")
        assertTrue("set", app.waitUntil { synchronized(server.state) { me.payPassword == "135790" } })
        // Back on account security, the row now offers to change it, as the server's check says.
        assertShows("Change")
    }

    @Test
    fun anApplicationToDeleteTheAccountShowsItsStatus() {
        val me = account("13800000195", "secret123")
        startOnSettings("13800000195")
        app.scrollDown()
        app.tap("Delete account")
        assertShows("Privacy concerns")
        app.tap("Privacy concerns")
        app.type("Tell us more", "Moving on")
        app.tap("Apply to delete")
        assertShows("Application under review")
        synchronized(server.state) {
            assertEquals(1, me.cancelStatus)
            assertEquals("3", me.cancelReasonId)
        }
    }

    private fun openAccountSecurity() {
        app.tap("Account security")
        assertShows("Login password")
    }

    /** Waits for the code that the server sent to [to] and types it into field [label], as a user reads it. */
    private fun typeSentCode(label: String, to: String) {
        assertTrue("code sent to $to", app.waitUntil { server.lastCode(to) != null })
        app.type(label, server.lastCode(to)!!)
    }
}
