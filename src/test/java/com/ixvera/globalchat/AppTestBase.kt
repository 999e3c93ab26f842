/*
 * Gives the job tests their shared setup. The server starts once per test class. Each test
 * launches its own AppDriver, and that driver is closed after the test. Helpers create server
 * accounts, log in through the login screen, find the NavHostController to reach a page by its
 * route, and wait for texts. The order matters: account() must run before the launch so the login
 * can succeed, and the launch, which sets app, must run before any helper that reads app.
 */
package com.ixvera.globalchat

import androidx.arch.core.internal.SafeIterableMap
import androidx.lifecycle.LifecycleRegistry
import androidx.navigation.NavHostController
import com.ixvera.globalchat.data.local.PreferencesManager
import com.ixvera.globalchat.start.AppDriver
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Before
import org.junit.BeforeClass
import org.robolectric.RuntimeEnvironment
import server.Account
import server.StandInServer

/**
 * Jobs through MainActivity and the real Hilt component of GlobalChatApp, against the stand-in
 * server, which starts before the first Application is created.
 */
abstract class AppTestBase {
    companion object {
        lateinit var server: StandInServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // The server lives in the companion object, so every test of a class shares it and the
            // accounts it holds.
            server = AppDriver.startServer()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.stop()
    }

    lateinit var app: AppDriver

    /** The app's own PreferencesManager (one DataStore per file: a second instance would clash). */
    val preferences: PreferencesManager
        get() = (RuntimeEnvironment.getApplication() as GlobalChatApp).preferencesManager

    /** The tests read English texts: English is stored as the app's language, as its choice does. */
    @Before
    fun chooseEnglish() = runBlocking { preferences.setIntPreference(1) }

    @After
    fun closeApp() {
        // app is set only when a test launches the app, so a test that failed before its launch
        // has nothing to close.
        if (::app.isInitialized) app.close()
    }

    /** An account on the server with a password and a finished profile. */
    fun account(phone: String, password: String): Account = synchronized(server.state) {
        server.state.newAccount().apply {
            mobile = phone
            areaCode = "86"
            this.password = password
            sex = 1
            nickName = "Ann"
            birthday = "1995-05-01"
            // The avatar's URL is built from the server's own base URL, so the app loads the image
            // from the same server.
            avatar = "${server.baseUrl}/avatar.png"
        }
    }

    /**
     * From the login screen: agree to the privacy policy (its dialog shows until it is agreed to),
     * fill in the form, tick the agreement and log in.
     */
    fun logIn(phone: String, password: String) {
        assertShows("I have read")
        // The privacy dialog may already have been agreed to, so its button is tapped only if it
        // shows within one second.
        if (app.waitUntil(1_000) { "Agree" in app.texts() }) app.tap("Agree")
        // These short advances let the screen settle after the dialog closes and again after the
        // agreement is ticked.
        app.advance(300)
        app.type("Enter your phone number", phone)
        app.type("Enter your password", password)
        app.tap("I have read")
        app.advance(300)
        app.tap("Log in")
    }

    /**
     * Goes to [route] through the app's NavHostController, for a page whose entry the driver can't
     * tap: the controller is found among the activity's lifecycle observers, where NavHost
     * registers it.
     */
    fun navigate(route: String) {
        navController().navigate(route)
        app.advance(300)
    }

    fun navController(): NavHostController {
        // LifecycleRegistry keeps its observers in its private field observerMap, which is read
        // here through reflection.
        val observers = LifecycleRegistry::class.java.getDeclaredField("observerMap").apply { isAccessible = true }
            .get(app.activity.lifecycle) as SafeIterableMap<*, *>
        // Each observer's own declared fields are searched for a NavHostController. firstNotNullOf
        // throws if no observer holds one.
        return observers.firstNotNullOf { (observer, _) ->
            observer!!.javaClass.declaredFields.firstNotNullOfOrNull { f -> f.isAccessible = true; f.get(observer) as? NavHostController }
        }
    }

    fun assertShows(text: String, timeoutMs: Long = 10_000) {
        // A failure lists every text on screen, which shows where the app actually ended up.
        if (!app.waitForText(text, timeoutMs)) throw AssertionError("\"$text\" not on screen; it shows: ${app.texts()}")
    }

    /** Launches, logs in and opens the settings page. */
    fun startOnSettings(phone: String) {
        app = AppDriver().launch()
        logIn(phone, "secret123")
        assertShows("Home", 10_000)
        // Settings is reached by its route, because its entry is on the Mine tab.
        navigate("settings")
        assertShows("Account security")
    }
}
