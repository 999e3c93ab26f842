/*
 * Shared harness for the feature tests. App starts a StandInServer, points globalchat.server at it
 * and builds MainActivity under Robolectric; ViewModels then come from that activity's Hilt
 * factory. A test calls viewModel for a fresh instance, signIn to place an account and its token,
 * and idle or awaitUntil to let queued main-looper work run. After each test, close tears down the
 * activity first and the server last.
 */
package com.ixvera.globalchat.feature

import android.os.Bundle
import android.os.Looper
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.MutableCreationExtras
import com.ixvera.globalchat.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import server.Account
import server.StandInServer

/**
 * The app as it runs: a stand-in server, and MainActivity built through the hand-written Hilt
 * component, whose ViewModel factory makes the ViewModels with their real dependencies.
 */
class App {
    /**
     * Property initializers run in order, so the property is set before the activity on the next
     * line is built.
     */
    val server = StandInServer().start(0).also { System.setProperty("globalchat.server", it.baseUrl) }
    private val controller: ActivityController<MainActivity> = Robolectric.buildActivity(MainActivity::class.java).setup()
    val activity: MainActivity get() = controller.get()

    /**
     * Grows with every viewModel call, so each instance gets its own key.
     */
    private var made = 0

    /** A new [T] (as when its screen is opened again) from the activity's Hilt factory; [args] become its SavedStateHandle. */
    fun <T : ViewModel> viewModel(type: Class<T>, args: Bundle? = null): T {
        val extras = MutableCreationExtras(activity.defaultViewModelCreationExtras)
        if (args != null) extras[DEFAULT_ARGS_KEY] = args
        // Keys such as "name#0", then "name#1" give every call a new key, so the store never
        // returns an earlier instance. All of them stay in the activity's store until the activity
        // is destroyed.
        return ViewModelProvider.create(activity.viewModelStore, activity.defaultViewModelProviderFactory, extras)["${type.name}#${made++}", type]
    }

    /** A new account on the server with [mobile] and [password], signed in as the app keeps a login: its token. */
    fun signIn(mobile: String, password: String? = null): Account {
        // Tests take the same lock on server.state when they read account fields back.
        val (account, token) = synchronized(server.state) {
            val account = server.state.newAccount().also { it.mobile = mobile; it.password = password }
            account to server.state.issueToken(account)
        }
        // Only the token is written; the login flag is not set here.
        runBlocking { activity.preferencesManager.setTokenPreference(token) }
        return account
    }

    fun close() {
        // The activity is taken through pause, stop and destroy, and the looper is drained, before
        // the server is stopped.
        controller.pause().stop().destroy()
        idle()
        server.stop()
        System.clearProperty("globalchat.server")
    }
}

/**
 * Runs every task queued on Robolectric's paused main looper, including results posted back from
 * other threads.
 */
fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** Runs the main looper until [done] holds (work on IO threads comes back to it), up to 5 s. */
fun awaitUntil(what: String, done: () -> Boolean) {
    // 250 tries with 20 ms sleeps is about 5 s. The looper is drained before each check because a
    // result from another thread shows up only once the main looper runs it.
    repeat(250) {
        idle()
        if (done()) return
        Thread.sleep(20)
    }
    fail("timed out waiting for $what")
}
