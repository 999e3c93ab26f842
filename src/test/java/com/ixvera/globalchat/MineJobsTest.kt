package com.ixvera.globalchat

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.ixvera.globalchat.start.AppDriver
import java.io.File
import java.util.Calendar
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The Mine tab with the user's counters, saving the invite card, a photo added in edit
 * profile, the nickname edited on the basic info page, and the daily check-in.
 */
@RunWith(RobolectricTestRunner::class)
class MineJobsTest : AppTestBase() {

    @Test
    fun mineShowsNicknameAndCounters() {
        val me = account("13800000020", "secret123")
        synchronized(server.state) {
            me.nickName = "Mona"
            me.gold = 120.0
            me.points = 35
        }
        server.like(server.addUser("Lena", 2, "1996-02-02"), me.id)
        startOnMine("13800000020")
        assertShows("Mona")
        assertShows("120")
        assertShows("35")
        assertShows("Liked me")
        assertShows("+1")
    }

    @Test
    fun savingTheInviteCardWritesAnImage() {
        account("13800000021", "secret123")
        startOnMine("13800000021")
        assertShows("Invite friends")
        app.scrollDown()
        app.tap("Invite friends")
        assertShows("Save image")
        // The card is captured once it is laid out; until then saving only asks to wait.
        assertTrue("saved: ${app.toast()}", app.waitUntil {
            app.tap("Save image")
            app.advance(200)
            app.toast() == "Image saved to the gallery"
        })
        val inserts = shadowOf(app.activity.contentResolver).insertStatements
            .filter { it.uri == MediaStore.Images.Media.EXTERNAL_CONTENT_URI }
        assertEquals("image/png", inserts.single().contentValues.getAsString(MediaStore.Images.Media.MIME_TYPE))
    }

    @Test
    fun nicknameChangedInEditProfileShowsOnMine() {
        account("13800000022", "secret123").nickName = "Nora"
        startOnMine("13800000022")
        openEditBasicInfo("Nora")
        app.type("Nickname", "Nadia")
        app.tap("Save")
        assertShows("Edit profile")
        assertShows("Nadia")
        assertTrue("stored nickname", app.waitUntil { runBlocking { preferences.filtersFlow.first() } == "Nadia" })
        app.back()
        assertTrue("on Mine: ${app.texts()}", app.waitUntil { app.hasText("Daily check-in") && app.hasText("Nadia") })
    }

    @Test
    fun checkInAddsPointsOnceADay() {
        val me = account("13800000023", "secret123")
        startOnMine("13800000023")
        assertShows("Daily check-in")
        app.tap("Daily check-in")
        assertShows("10 +")
        assertEquals(10, synchronized(server.state) { me.points })
        // Today's date stands under today's weekday.
        val today = Calendar.getInstance()
        val weekday = listOf("Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat")[today.get(Calendar.DAY_OF_WEEK) - 1]
        assertEquals(node(weekday).boundsInRoot.center.x, node("${today.get(Calendar.DAY_OF_MONTH)}").boundsInRoot.center.x, 1f)
        app.tap("Close")
        app.back()
        assertTrue("back on Mine", app.waitUntil { app.hasText("Daily check-in") && !app.hasText("days checked in") })
        // Taps until the page opens again: a tap during the back transition is lost.
        assertTrue("reopened", app.waitUntil { if (app.hasText("Daily check-in")) app.tap("Daily check-in"); app.waitForText("days checked in", 500) })
        assertTrue("refused: ${app.toast()}", app.waitUntil { app.toast() == "You have already checked in today" })
        assertEquals(10, synchronized(server.state) { me.points })
        // The check-in is in the points history.
        navigate("points")
        app.tap("Points mall")
        app.tap("Points details")
        assertShows("+10")
    }

    @Test
    fun aPhotoAddedInEditProfileJoinsTheSavedOnes() {
        val me = account("13800000025", "secret123")
        val saved = synchronized(server.state) { server.state.systemAvatars[0].also { me.photos = listOf(it) } }
        startOnMine("13800000025")
        assertShows("Daily check-in")
        assertShows("Ann")
        tapRightOf("Ann", dp = 16f)
        assertTrue("details: ${app.texts()}", app.waitUntil { app.hasText("Add photos") && app.hasText("Ann") && !app.hasText("Daily check-in") })
        app.tap("Add photos")
        app.advance(100)
        val photo = Uri.fromFile(File(app.activity.cacheDir, "new.jpg").apply { writeBytes(byteArrayOf(7)) })
        shadowOf(app.activity).receiveResult(shadowOf(app.activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(photo))
        app.advance(200)
        app.tap("Save")
        assertTrue("saved", app.waitUntil(10_000) { synchronized(server.state) { me.photos?.size == 2 } })
        assertEquals(saved, synchronized(server.state) { me.photos!![0] })
    }

    @Test
    fun tooShortNicknameIsRefused() {
        val me = account("13800000024", "secret123")
        startOnMine("13800000024")
        openEditBasicInfo("Ann")
        app.type("Nickname", "A")
        app.tap("Save")
        assertTrue("refused: ${app.toast()}", app.waitUntil { app.toast() == "The nickname must be at least 2 characters" })
        assertEquals("Ann", synchronized(server.state) { me.nickName })
    }

    private fun startOnMine(phone: String) {
        app = AppDriver().launch()
        logIn(phone, "secret123")
        assertShows("Home", 10_000)
        app.tap("Me")
    }

    /** Mine's nickname arrow (an image with no text) opens edit profile; its basic info row the page. */
    private fun openEditBasicInfo(nickname: String) {
        assertShows("Daily check-in")
        assertShows(nickname)
        tapRightOf(nickname, dp = 16f)
        assertShows("Edit basic info")
        app.tap("Edit basic info")
        // The form fills in from the server (the birthday that account() gives); typing before
        // that would be overwritten.
        assertTrue("loaded: ${app.texts()}", app.waitUntil { "[field] $nickname" in app.texts() && app.hasText("1995") })
    }

    /** The activity's Compose root. */
    private fun composeRoot(view: View = app.activity.window.decorView): ViewRootForTest? = view as? ViewRootForTest
        ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { composeRoot(g.getChildAt(it)) } }

    /** The first node on the Compose root showing exactly [text]. */
    private fun node(text: String): SemanticsNode {
        fun find(node: SemanticsNode): SemanticsNode? =
            node.takeIf { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
                ?: node.children.firstNotNullOfOrNull(::find)
        return find(composeRoot()!!.semanticsOwner.unmergedRootSemanticsNode) ?: error("No \"$text\": ${app.texts()}")
    }

    /** Touches [dp] to the right of the end of [text] on the activity's Compose root. */
    private fun tapRightOf(text: String, dp: Float) {
        val root = composeRoot()!!
        val bounds = node(text).boundsInRoot
        val x = bounds.right + dp * app.activity.resources.displayMetrics.density
        val y = bounds.center.y
        val time = SystemClock.uptimeMillis()
        root.view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        app.advance(40)
        root.view.dispatchTouchEvent(MotionEvent.obtain(time, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0))
    }
}
