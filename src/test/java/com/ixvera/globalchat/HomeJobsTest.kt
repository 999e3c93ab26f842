package com.ixvera.globalchat

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import com.ixvera.globalchat.start.AppDriver
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * J16–J19: a user with a complete profile lands on Home; the list of other users, like, match and
 * undo on the swipe cards, and the gender filter.
 */
@RunWith(RobolectricTestRunner::class)
class HomeJobsTest : AppTestBase() {

    @Test
    fun homeListsTheOtherUsersButNotMe() {
        account("13800000010", "secret123").nickName = "Zoe"
        server.addUser("Bella", 2, "1998-03-02")
        server.addUser("Carl", 1, "1990-07-07")
        startOnHome("13800000010")
        shows("Bella")
        shows("Carl")
        assertShows("Discover")
        assertFalse("my own card: ${app.texts()}", app.hasText("Zoe"))
    }

    @Test
    fun likeMakesAMatchAndUndoTakesItBack() {
        val me = account("13800000011", "secret123")
        server.addUser("Gina", 2, "1997-01-01")
        // Everyone on the server already likes me, so whichever card comes first makes a match.
        synchronized(server.state) { server.state.accounts.keys.toList() }.filter { it != me.id }.forEach { server.like(it, me.id) }
        startOnHome("13800000011")
        app.tap("Discover")
        shows("Like")
        app.tap("Like")
        assertTrue("like stored", app.waitUntil { synchronized(server.state) { server.state.likes.any { it.fromId == me.id && it.type == "1" } } })
        val liked = synchronized(server.state) { server.state.likes.last { it.fromId == me.id }.toId }
        assertTrue("match", server.isMatch(me.id, liked))

        draw()
        app.tap("Undo")
        assertTrue("undone", app.waitUntil { !server.isMatch(me.id, liked) })
    }

    @Test
    fun genderFilterNarrowsTheList() {
        account("13800000012", "secret123")
        server.addUser("Dora", 2, "1996-04-04")
        server.addUser("Evan", 1, "1993-09-09")
        startOnHome("13800000012")
        shows("Dora")
        shows("Evan")
        app.tap("Filter")
        shows("Female")
        app.tap("Female")
        app.advance(300)
        scrollDown()
        shows("Done")
        app.tap("Done")
        shows("Dora")
        assertTrue("only women: ${app.texts()}", app.waitUntil { draw(); !app.hasText("Evan") && app.hasText("Dora") })
    }

    private fun startOnHome(phone: String) {
        app = AppDriver().launch()
        logIn(phone, "secret123")
        shows("Home", 10_000)
    }

    private var canvas: Canvas? = null

    /** Draws the window: Compose measures (and so composes a Scaffold's content) in its draw pass. */
    private fun draw() {
        val decor = app.activity.window.decorView
        if (decor.width <= 0) return
        val c = canvas ?: Canvas(Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)).also { canvas = it }
        decor.draw(c)
    }

    private fun shows(text: String, timeoutMs: Long = 5_000) {
        if (!app.waitUntil(timeoutMs) { draw(); app.hasText(text) }) throw AssertionError("\"$text\" not on screen; it shows: ${app.texts()}")
    }

    /** Scrolls every scrollable list on screen far down. */
    private fun scrollDown() {
        fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
        fun nodes(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::nodes)
        views(app.activity.window.decorView).filterIsInstance<ViewRootForTest>()
            .flatMap { nodes(it.semanticsOwner.rootSemanticsNode) }
            .mapNotNull { it.config.getOrNull(SemanticsActions.ScrollBy)?.action }
            .forEach { it(0f, 5_000f) }
        app.advance(300)
        draw()
    }
}
