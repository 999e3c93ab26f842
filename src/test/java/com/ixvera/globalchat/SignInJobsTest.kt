/*
 * Runs the register, password reset and third-party login flows from a freshly launched app,
 * checking the outcome in the in-process server's accounts and in the stored login flag. The first
 * screen's Agree is tapped before anything else, and each form's agreement box is ticked through
 * tickAgreement. sendCode reads the code straight from the server, so the tests type the code the
 * app was sent. A login counts as done once preferences.isLoggedIn() returns true, called through
 * runBlocking from the test thread.
 */
package com.ixvera.globalchat

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.ixvera.globalchat.start.AlipayApp
import com.ixvera.globalchat.start.AppDriver
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Registering, resetting a password, and the third-party logins on the login screen. */
@RunWith(RobolectricTestRunner::class)
class SignInJobsTest : AppTestBase() {

    /**
     * Ticks the agreement box beside "I have read and agree ..." through its click action: under
     * Robolectric a touch on that text stopped reaching it once the nav host had changed screens
     * (cause not found), while a first screen takes it.
     */
    private fun tickAgreement() {
        // Flattens the view tree in preorder, each view before its children.
        fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
        val root = views(app.activity.window.decorView).filterIsInstance<ViewRootForTest>().first()
        fun nodes(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::nodes)
        // The unmerged tree keeps the agreement text as its own node, so its parent's children
        // include the box.
        val text = nodes(root.semanticsOwner.unmergedRootSemanticsNode).first { n ->
            n.config.getOrNull(SemanticsProperties.Text)?.any { it.text.startsWith("I have read") } == true
        }
        val siblings = text.parent!!.children
        // The box is the last clickable sibling before the text. For example, with children [box,
        // text, link], take(1) leaves [box]. If there is no clickable sibling before the text,
        // last throws and the test fails.
        val box = siblings.take(siblings.indexOfFirst { it.id == text.id }).last { SemanticsActions.OnClick in it.config }
        box.config[SemanticsActions.OnClick].action!!.invoke()
        app.advance(300)
    }

    /** From the first screen: agree to the privacy policy and open the register screen. */
    private fun openRegister() {
        app = AppDriver().launch()
        assertShows("Agree")
        app.tap("Agree")
        app.advance(300)
        app.tap("Register an account")
        assertShows("Get code")
    }

    /** Asks for a code for [phone] and waits until the server has sent it. */
    private fun sendCode(phone: String): String {
        app.type("Enter your phone number", phone)
        app.tap("Get code")
        // Waits until the server has recorded a code for this phone; that code is what the form is
        // then given.
        assertTrue("code sent: ${app.toast()}", app.waitUntil { server.lastCode(phone) != null })
        return server.lastCode(phone)!!
    }

    @Test
    fun registerWithTheCodeTheServerSent() {
        openRegister()
        val code = sendCode("13800000081")
        app.type("Enter the verification code", code)
        tickAgreement()
        // A wrong invitation code is refused before the code is used, so the same code serves again.
        app.type("Invite code (optional)", "NOSUCH")
        app.type("Enter your password", "secret123")
        app.tap("Register")
        assertTrue("toast: ${app.toast()}", app.waitUntil { app.toast() == "Invalid invitation code" })
        app.type("Show password", "") // the invitation field, after the password's eye
        app.tap("Register")

        // The second Register, after the invitation field is cleared, must succeed with the same
        // code and end logged in.
        assertTrue("login stored: ${app.toast()} ${app.texts()}", app.waitUntil { runBlocking { preferences.isLoggedIn() } })
        val account = synchronized(server.state) { server.state.byMobile("13800000081") }
        // The account the server created holds the typed password.
        assertEquals("secret123", account?.password)
    }

    @Test
    fun wrongCodeAndWeakPasswordShowTheirMessages() {
        openRegister()
        val code = sendCode("13800000082")
        app.type("Enter the verification code", code)
        app.type("Enter your password", "abcdef")
        tickAgreement()
        app.tap("Register")
        // A letters-only password is refused with this message before any account is made.
        assertShows("Password must contain letters and digits")

        // A fresh register screen (its fields empty again), the same phone, a wrong code.
        app.tap("Log in")
        assertShows("Register an account")
        app.tap("Register an account")
        assertShows("Get code")
        app.type("Enter your phone number", "13800000082")
        // Types a six-digit code that is sure to differ from the one sent.
        app.type("Enter the verification code", if (code == "000000") "111111" else "000000")
        app.type("Enter your password", "secret123")
        tickAgreement()
        app.tap("Register")
        assertTrue("toast: ${app.toast()}", app.waitUntil { app.toast() == "Incorrect verification code" })
        // The wrong code leaves no account for this phone and no stored login.
        assertNull(synchronized(server.state) { server.state.byMobile("13800000082") })
        assertFalse(runBlocking { preferences.isLoggedIn() })
    }

    @Test
    fun resetPasswordThenLogInWithTheNewOne() {
        account("13800000083", "oldpass123")
        app = AppDriver().launch()
        assertShows("Agree")
        app.tap("Agree")
        app.advance(300)
        app.tap("Forgot password?")
        assertShows("Get code")
        val code = sendCode("13800000083")
        app.type("Enter the verification code", code)
        app.type("Enter your password", "newpass456")
        app.type("Please enter the password again", "newpass456")
        app.tap("Submit")

        assertTrue("password reset: ${app.toast()}", app.waitUntil {
            // The new password must reach the server before the login is tried.
            synchronized(server.state) { server.state.byMobile("13800000083")?.password } == "newpass456"
        })
        // After the reset the app is back on the login screen, which the "Forgot password?" link
        // marks.
        assertTrue("back on the login screen: ${app.texts()}", app.waitUntil { app.hasText("Forgot password?") })
        app.type("Enter your phone number", "13800000083")
        app.type("Enter your password", "newpass456")
        tickAgreement()
        app.tap("Log in")
        assertTrue("login stored: ${app.toast()} ${app.texts()}", app.waitUntil { runBlocking { preferences.isLoggedIn() } })
    }

    @Test
    fun oneClickAndWeChatSayTheyAreNotAvailable() {
        app = AppDriver().launch()
        assertShows("Agree")
        // Agreeing starts one-click login, which this device can't do.
        app.tap("Agree")
        assertTrue("toast: ${app.toast()}", app.waitUntil { app.toast() == "One-click login is not available on this device" })

        tickAgreement()
        app.tap("WeChat Login")
        assertTrue("toast: ${app.toast()}", app.waitUntil { app.toast() == "WeChat is not installed" })
        // The refusal leaves the app on the login screen and not logged in.
        assertShows("Hi, welcome")
        assertFalse(runBlocking { preferences.isLoggedIn() })
    }

    @Test
    fun alipayLoginSignsInTheAccountOfThatAlipayUser() {
        // Gives the account an openIds entry built from AlipayApp.AUTH_CODE, so the Alipay login
        // must resolve to this account and land on Home.
        account("13800000084", "secret123").openIds += "2:${AlipayApp.AUTH_CODE}"
        app = AppDriver().launch()
        assertShows("Agree")
        app.tap("Agree")
        tickAgreement()
        app.tap("Alipay Login")
        assertShows("Home")
    }
}
