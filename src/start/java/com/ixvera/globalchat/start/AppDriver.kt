package com.ixvera.globalchat.start

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.common.CustomToast
import com.ixvera.globalchat.MainActivity
import java.io.File
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import server.StandInServer

/**
 * Drives the real MainActivity under Robolectric the way a user would: reads the texts on screen
 * from the Compose semantics of every window (the activity's and its dialogs'), taps a text, types
 * into a field found by its label or placeholder, goes back, and lets time pass. Time is real and
 * the main looper's clock follows it, so network calls, the IM stand-in and delays all move on.
 * Used by the start command (StartApp) and the tests.
 */
class AppDriver {
    companion object {
        /**
         * Starts the stand-in backend and points the app at it; call it before the Application's
         * Hilt component builds its Retrofit (e.g. in @BeforeClass).
         */
        fun startServer(): StandInServer =
            StandInServer().start(0).also { System.setProperty("globalchat.server", it.baseUrl) }
    }

    private val roots = ArrayList<ViewRootForTest>()
    lateinit var controller: ActivityController<MainActivity>
        private set
    val activity: MainActivity get() = controller.get()

    /** Each screen shown so far (its texts), in order; recorded as time passes. */
    val screens = ArrayList<List<String>>()

    fun launch(): AppDriver {
        // Animations off, as on a test device: each frame Robolectric draws moves its clock on,
        // so an endless animation (a recording's waveform) would never let the looper go idle.
        Settings.Global.putFloat(RuntimeEnvironment.getApplication().contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        ViewRootForTest.onViewCreatedCallback = { synchronized(roots) { roots += it } }
        controller = Robolectric.buildActivity(MainActivity::class.java).create()
        // Screens can change within one run of the looper: each drawn frame is recorded too.
        activity.window.decorView.viewTreeObserver.addOnDrawListener { record() }
        controller.start().postCreate(null).resume().visible()
        record()
        controller.topActivityResumed(true)
        record()
        return this
    }

    private fun record() {
        val now = texts()
        if (screens.lastOrNull() != now) screens += now
    }

    /** Destroys the activity and idles the main looper, so later Compose runs don't hang. */
    fun close() {
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
        ViewRootForTest.onViewCreatedCallback = null
    }

    /** The toast on screen (the app's own overlay, CustomToast), else the last plain Toast; or null. */
    fun toast(): String? {
        val texts = ArrayList<String>()
        fun walk(view: View) {
            if (view is TextView) texts += view.text.toString()
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        CustomToast.currentView?.let(::walk)
        return texts.joinToString(" ").ifEmpty { null } ?: ShadowToast.getTextOfLatestToast()
    }

    /** Compose roots on screen, the activity's first, dialogs after. */
    private fun liveRoots(): List<ViewRootForTest> = synchronized(roots) { roots.filter { it.view.isAttachedToWindow } }

    /** Lets [ms] of time pass, in real time, running the main looper as it goes. */
    fun advance(ms: Long) {
        var left = ms
        while (left > 0) {
            val step = minOf(left, 20L)
            Thread.sleep(step)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step))
            record()
            left -= step
        }
    }

    private var canvas: Canvas? = null

    /** Draws the window: Compose measures (and so composes a Scaffold's content) in its draw pass. */
    fun draw() {
        val decor = activity.window.decorView
        if (decor.width <= 0) return
        val c = canvas ?: Canvas(Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)).also { canvas = it }
        // Under Robolectric's legacy graphics a vector icon's cache bitmap can't be made; the
        // layout pass has run by then.
        runCatching { decor.draw(c) }
    }

    /** Scrolls every scrollable list on screen far down. */
    fun scrollDown() {
        liveRoots().flatMap { root -> nodes().filter { it.first === root }.map { it.second } }
            .mapNotNull { it.config.getOrNull(SemanticsActions.ScrollBy)?.action }
            .forEach { it(0f, 5_000f) }
        advance(300)
        draw()
    }

    /** Advances time, drawing, until [condition] holds or [timeoutMs] pass; the last value of [condition]. */
    fun waitUntil(timeoutMs: Long = 5_000, condition: () -> Boolean): Boolean {
        var waited = 0L
        while (waited < timeoutMs) {
            draw()
            if (condition()) return true
            advance(20)
            waited += 20
        }
        return condition()
    }

    /** Waits until [text] shows (whole or as part of a text); true if it did. */
    fun waitForText(text: String, timeoutMs: Long = 5_000) = waitUntil(timeoutMs) { find(text) != null }

    fun hasText(text: String) = find(text) != null

    /**
     * What the screen shows, top window last: each text, a field as `[field] value` and an image
     * by its description as `[image] description`.
     */
    fun texts(): List<String> {
        val out = ArrayList<String>()
        fun walk(node: SemanticsNode) {
            val config = node.config
            config.getOrNull(SemanticsProperties.ContentDescription)?.forEach { out += "[image] $it" }
            config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
            config.getOrNull(SemanticsProperties.EditableText)?.let { out += "[field] ${it.text}" }
            node.children.forEach(::walk)
        }
        liveRoots().forEach { walk(it.semanticsOwner.unmergedRootSemanticsNode) }
        return out
    }

    private fun nodes(): List<Pair<ViewRootForTest, SemanticsNode>> {
        val out = ArrayList<Pair<ViewRootForTest, SemanticsNode>>()
        fun walk(root: ViewRootForTest, node: SemanticsNode) {
            out += root to node
            node.children.forEach { walk(root, it) }
        }
        // Dialogs first: they are on top.
        liveRoots().reversed().forEach { walk(it, it.semanticsOwner.rootSemanticsNode) }
        return out
    }

    private fun SemanticsNode.strings(): List<String> = buildList {
        config.getOrNull(SemanticsProperties.Text)?.forEach { add(it.text) }
        config.getOrNull(SemanticsProperties.ContentDescription)?.forEach { add(it) }
    }

    /** The node showing [text]: an exact match first, else one whose text contains it. */
    private fun find(text: String): Pair<ViewRootForTest, SemanticsNode>? {
        val all = nodes()
        return all.firstOrNull { (_, n) -> n.strings().any { it == text } }
            ?: all.firstOrNull { (_, n) -> n.strings().any { it.contains(text) } }
    }

    /**
     * Taps the text: through the click action of its node or the nearest clickable one around it,
     * else with a touch near the start of the text (where a link inside it is least likely).
     */
    fun tap(text: String) {
        val (root, node) = find(text) ?: error("No text \"$text\" on screen; it shows: ${texts()}")
        var n: SemanticsNode? = node
        while (n != null) {
            n.config.getOrNull(SemanticsActions.OnClick)?.action?.let { it(); return }
            n = n.parent
        }
        val b = node.boundsInRoot
        touch(root, b.left + minOf(10f, b.width / 2), b.top + minOf(10f, b.height / 2))
    }

    private fun touch(root: ViewRootForTest, x: Float, y: Float) {
        val time = SystemClock.uptimeMillis()
        val down = MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0)
        root.view.dispatchTouchEvent(down)
        advance(40)
        val up = MotionEvent.obtain(time, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0)
        root.view.dispatchTouchEvent(up)
        down.recycle()
        up.recycle()
    }

    /**
     * Replaces the text of the field labelled [label]: the field whose own texts (label,
     * placeholder) contain it, else the first field after the text [label].
     */
    fun type(label: String, value: String) {
        val all = nodes()
        val fields = all.filter { (_, n) -> SemanticsActions.SetText in n.config }
        val field = fields.firstOrNull { (_, n) -> n.strings().any { it.contains(label) } }?.second
            ?: run {
                val at = all.indexOfFirst { (_, n) -> n.strings().any { it.contains(label) } }
                if (at < 0) null else all.drop(at).firstOrNull { (_, n) -> SemanticsActions.SetText in n.config }?.second
            }
            ?: error("No field labelled \"$label\" on screen; it shows: ${texts()}")
        field.config.getOrNull(SemanticsActions.RequestFocus)?.action?.invoke()
        field.config[SemanticsActions.SetText].action?.invoke(AnnotatedString(value))
    }

    /** Presses Back in the top window (a dialog if one shows, else the activity). */
    fun back() {
        val window = liveRoots().lastOrNull()?.view?.rootView ?: activity.window.decorView
        window.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        window.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
    }

    /**
     * Draws the activity's window with its dialogs on top into a PNG; needs Robolectric's native
     * graphics. False when nothing could be drawn.
     */
    fun screenshot(file: File): Boolean {
        val decor = activity.window.decorView
        if (decor.width <= 0 || decor.height <= 0) return false
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        decor.draw(canvas)
        for (root in liveRoots()) {
            val view = root.view.rootView
            if (view === decor) continue
            canvas.drawColor(0x66000000)
            val at = IntArray(2).also { view.getLocationOnScreen(it) }
            canvas.save()
            canvas.translate(at[0].toFloat(), at[1].toFloat())
            view.draw(canvas)
            canvas.restore()
        }
        CustomToast.currentView?.takeIf { it.isAttachedToWindow }?.let { toast ->
            val at = IntArray(2).also { toast.getLocationOnScreen(it) }
            canvas.save()
            canvas.translate(at[0].toFloat(), at[1].toFloat())
            toast.draw(canvas)
            canvas.restore()
        }
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return true
    }
}
