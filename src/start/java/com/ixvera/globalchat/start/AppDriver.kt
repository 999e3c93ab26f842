package com.ixvera.globalchat.start

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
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
import com.yalantis.ucrop.UCrop
import java.io.File
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import server.StandInServer

/**
 * Drives the real MainActivity under Robolectric the way a user would: reads the texts on screen
 * from the Compose semantics of every window (the activity's and its dialogs'), taps a text, types
 * into a field found by its label or placeholder, goes back, and lets time pass. Time is real and
 * the main looper's clock follows it, so network calls, the IM stand-in and delays all move on.
 * It also does the device's part: the window is laid out and drawn on every frame, every sound
 * plays, and the pages of the system and other apps (permission requests, the gallery, uCrop) are
 * answered as a user would answer them there; the microphone is [RecordingDevice].
 * Used by the start command (StartApp) and the tests.
 */
class AppDriver {
    companion object {
        /** The system's page that asks for permissions, and the extras of its request and its answer. */
        private const val REQUEST_PERMISSIONS = "android.content.pm.action.REQUEST_PERMISSIONS"
        /**
         * This extra carries the requested permission names in the request, and grant echoes them
         * back in its answer.
         */
        private const val PERMISSION_NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES"
        /**
         * One result code per name, in the same order as the names.
         */
        private const val PERMISSION_RESULTS = "android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS"

        /**
         * Starts the stand-in backend and points the app at it; call it before the Application's
         * Hilt component builds its Retrofit (e.g. in @BeforeClass).
         */
        fun startServer(): StandInServer =
            StandInServer().start(0).also { System.setProperty("globalchat.server", it.baseUrl) }
    }

    /**
     * Every Compose root created since launch, in creation order. Detached roots stay in the list
     * but liveRoots skips them. Both the hook that appends and liveRoots that reads hold the
     * list's own lock.
     */
    private val roots = ArrayList<ViewRootForTest>()
    /**
     * Set once by launch, so reading it before then throws.
     */
    lateinit var controller: ActivityController<MainActivity>
        private set
    /**
     * Read through the controller on every access rather than cached.
     */
    val activity: MainActivity get() = controller.get()

    /** Each screen shown so far (its texts), in order; recorded as time passes. */
    val screens = ArrayList<List<String>>()

    fun launch(): AppDriver {
        // Animations off, as on a test device: each frame Robolectric draws moves its clock on,
        // so an endless animation (a recording's waveform) would never let the looper go idle.
        Settings.Global.putFloat(RuntimeEnvironment.getApplication().contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        // The device's player knows every source: each plays for three seconds.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(PLAY_MS, 0) }
        // Makes the content addresses that PickedFiles.uri builds resolve to that provider, which
        // pick relies on.
        Robolectric.setupContentProvider(PickedFiles::class.java, PickedFiles.AUTHORITY)
        // Lets the Alipay SDK's service binding find AlipayApp.
        AlipayApp.install(RuntimeEnvironment.getApplication())
        // A static hook: it stays set until close clears it.
        ViewRootForTest.onViewCreatedCallback = { root ->
            synchronized(roots) { roots += root }
            // As a device does on every frame, the window is drawn once it is laid out: Compose
            // measures (and so composes a Scaffold's or a lazy list's content) in its draw pass,
            // and only a drawn view passes its next invalidation on to a new frame. Robolectric's
            // frames lay the window out but don't draw it.
            root.view.viewTreeObserver.addOnPreDrawListener { draw(root.view.rootView); true }
        }
        // Only create runs here, so the draw listener below is attached before start and resume
        // lay out and draw anything.
        controller = Robolectric.buildActivity(MainActivity::class.java).create()
        // Screens can change within one run of the looper: each drawn frame is recorded too.
        activity.window.decorView.viewTreeObserver.addOnDrawListener { record() }
        controller.start().postCreate(null).resume().visible()
        // record keeps only a change, so each of these two calls adds at most one screen.
        record()
        controller.topActivityResumed(true)
        record()
        return this
    }

    private fun record() {
        val now = texts()
        // screens holds consecutive distinct states. A repeat of the last screen is dropped, but a
        // screen can come back later, as in A, B, A.
        if (screens.lastOrNull() != now) screens += now
    }

    /** Destroys the activity and idles the main looper, so later Compose runs don't hang. */
    fun close() {
        // Runs the teardown callbacks in lifecycle order.
        controller.pause().stop().destroy()
        // Drains the tasks still posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle()
        // Unhooks so that a later driver's windows aren't added to this driver's roots.
        ViewRootForTest.onViewCreatedCallback = null
    }

    /** The toast on screen (the app's own overlay, CustomToast), else the last plain Toast; or null. */
    fun toast(): String? {
        // Collects the text of every TextView inside the overlay, depth first. An overlay holding
        // "Saved" and "OK" gives "Saved OK".
        val texts = ArrayList<String>()
        fun walk(view: View) {
            if (view is TextView) texts += view.text.toString()
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        CustomToast.currentView?.let(::walk)
        // When the overlay is absent or has no TextView, the join is empty, so the plain Toast's
        // text is used instead. That text is itself null when no Toast was shown.
        return texts.joinToString(" ").ifEmpty { null } ?: ShadowToast.getTextOfLatestToast()
    }

    /** Compose roots on screen, the activity's first, dialogs after. */
    private fun liveRoots(): List<ViewRootForTest> = synchronized(roots) { roots.filter { it.view.isAttachedToWindow } }

    /** Lets [ms] of time pass, in real time, running the main looper as it goes. */
    fun advance(ms: Long) {
        // Zero or a negative ms does nothing, and 50 ms runs as slices of 20, 20 and 10.
        var left = ms
        while (left > 0) {
            val step = minOf(left, 20L)
            // Sleeping before idling lets work on other threads move on during the same span that
            // the looper's clock then covers.
            Thread.sleep(step)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step))
            // Recording after every slice catches short-lived screens, such as a brief loading
            // state.
            record()
            left -= step
        }
    }

    /**
     * One reusable canvas for the per-frame draws, replaced only when a window is bigger than it.
     */
    private var canvas: Canvas? = null

    /** Draws the window: Compose measures (and so composes a Scaffold's content) in its draw pass. */
    fun draw() = draw(activity.window.decorView)

    private fun draw(window: View) {
        // A window that isn't laid out yet has zero size, and a bitmap can't be made with a zero
        // side, so nothing is drawn.
        if (window.width <= 0 || window.height <= 0) return
        // A 1080 by 1920 canvas also serves a 900 by 600 dialog. A window wider or taller than the
        // canvas gets a new bitmap of its own size, and that bitmap becomes the kept one.
        val c = canvas?.takeIf { it.width >= window.width && it.height >= window.height }
            ?: Canvas(Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888)).also { canvas = it }
        // Under Robolectric's legacy graphics a vector icon's cache bitmap can't be made; the
        // layout pass has run by then.
        runCatching { window.draw(c) }
    }

    /** Scrolls every scrollable list on screen far down. */
    fun scrollDown() {
        // Calls nodes once per live window to group the scrollable nodes by window, activity
        // first. It then asks each of them to scroll 5000 pixels down.
        liveRoots().flatMap { root -> nodes().filter { it.first === root }.map { it.second } }
            .mapNotNull { it.config.getOrNull(SemanticsActions.ScrollBy)?.action }
            .forEach { it(0f, 5_000f) }
        // Gives the scroll, and any loading it starts, 300 ms, then draws so the new items
        // compose.
        advance(300)
        draw()
    }

    /**
     * Scrolls the list holding [text] by [dp] (negative: back), or, without [dp], until the list's
     * next text stands where [text] stood (one item on a wheel).
     */
    fun scroll(text: String, dp: Float? = null) {
        // Waits up to five seconds for the text, then fails.
        val (_, node) = shown(text)
        // Takes the nearest scrollable ancestor; the text's own node is not checked.
        val list = generateSequence(node.parent) { it.parent }.firstOrNull { SemanticsActions.ScrollBy in it.config }
            ?: error("\"$text\" is in no list")
        // dp becomes pixels, so 40 dp at density 2 scrolls 80 pixels.
        val by = if (dp != null) dp * activity.resources.displayMetrics.density else {
            val below = ArrayList<SemanticsNode>()
            // Collects, in tree order, every node under the list that has a text or a description.
            fun walk(n: SemanticsNode) { if (n.strings().isNotEmpty()) below += n; n.children.forEach(::walk) }
            walk(list)
            // Requiring more than one pixel below skips the node itself and any items on its row.
            // With the text at top 200 and the next item at 248, the list scrolls 48 pixels.
            val next = below.firstOrNull { it.boundsInRoot.top > node.boundsInRoot.top + 1 } ?: error("nothing in the list after \"$text\"")
            next.boundsInRoot.top - node.boundsInRoot.top
        }
        // A list whose action is null is left as it is.
        list.config[SemanticsActions.ScrollBy].action?.invoke(0f, by)
        advance(300)
        draw()
    }

    /** Advances time, drawing, until [condition] holds or [timeoutMs] pass; the last value of [condition]. */
    fun waitUntil(timeoutMs: Long = 5_000, condition: () -> Boolean): Boolean {
        var waited = 0L
        // The count is nominal: waited grows by 20 per round, although each round also spends time
        // drawing and checking.
        while (waited < timeoutMs) {
            // Drawing before each check lets Compose measure and compose whatever the last slice
            // changed.
            draw()
            if (condition()) return true
            advance(20)
            waited += 20
        }
        // One last check after the timeout. A timeout of 0 checks once without drawing.
        return condition()
    }

    /** Waits until [text] shows (whole or as part of a text); true if it did. */
    fun waitForText(text: String, timeoutMs: Long = 5_000) = waitUntil(timeoutMs) { find(text) != null }

    /**
     * Checks the current screen at once, without waiting or drawing.
     */
    fun hasText(text: String) = find(text) != null

    /**
     * What the screen shows, top window last: each text, a field as `[field] value` and an image
     * by its description as `[image] description`.
     */
    fun texts(): List<String> {
        // Walks the unmerged tree, so each node's strings appear on their own. Within a node,
        // descriptions come first, then texts, then the field's value.
        val out = ArrayList<String>()
        fun walk(node: SemanticsNode) {
            val config = node.config
            config.getOrNull(SemanticsProperties.ContentDescription)?.forEach { out += "[image] $it" }
            config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
            config.getOrNull(SemanticsProperties.EditableText)?.let { out += "[field] ${it.text}" }
            node.children.forEach(::walk)
        }
        // liveRoots order puts the activity's window first and dialogs after it.
        liveRoots().forEach { walk(it.semanticsOwner.unmergedRootSemanticsNode) }
        return out
    }

    /**
     * Flattens every live window's merged tree in pre-order and pairs each node with its window.
     * The merged tree folds a clickable's child texts into it, so a button node carries its label.
     */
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

    /**
     * Gives texts, then descriptions. A field's typed value is not included, so find never matches
     * what was typed.
     */
    private fun SemanticsNode.strings(): List<String> = buildList {
        config.getOrNull(SemanticsProperties.Text)?.forEach { add(it.text) }
        config.getOrNull(SemanticsProperties.ContentDescription)?.forEach { add(it) }
    }

    /** The node showing [text], once it shows, as a user waits for a page before touching it. */
    private fun shown(text: String) = if (waitForText(text)) find(text)!! else error("No text \"$text\" on screen; it shows: ${texts()}")

    /** The node showing [text]: an exact match first, else one whose text contains it. */
    private fun find(text: String): Pair<ViewRootForTest, SemanticsNode>? {
        // Makes two passes over the same list. With "Send code" listed before "Send", looking for
        // "Send" still returns the exact match; only when there is no exact match does the first
        // containing text win.
        val all = nodes()
        return all.firstOrNull { (_, n) -> n.strings().any { it == text } }
            ?: all.firstOrNull { (_, n) -> n.strings().any { it.contains(text) } }
    }

    /**
     * Taps the text: through the click action of its node or the nearest clickable one around it,
     * else with a touch near the start of the text (where a link inside it is least likely).
     */
    fun tap(text: String) {
        val (root, node) = shown(text)
        var n: SemanticsNode? = node
        while (n != null) {
            // Climbs toward the root and fires the first click action it meets. No time passes
            // here, so callers advance afterwards.
            n.config.getOrNull(SemanticsActions.OnClick)?.action?.let { it(); return }
            n = n.parent
        }
        // Without a click action anywhere up the tree, the touch lands at most 10 pixels in from
        // the top-left corner, or at the middle of a smaller node: a node 8 pixels wide is touched
        // at left + 4.
        val b = node.boundsInRoot
        touch(root, b.left + minOf(10f, b.width / 2), b.top + minOf(10f, b.height / 2))
    }

    /**
     * Taps the clickable element showing exactly [text], e.g. a dialog's button whose title reads
     * the same (tap takes the first element with the text, there the title).
     */
    fun tapButton(text: String) {
        // Unlike tap, it doesn't wait, and it matches only a clickable node's own text exactly,
        // searching dialogs first.
        val (_, button) = nodes().firstOrNull { (_, n) ->
            SemanticsActions.OnClick in n.config && n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true
        } ?: error("No button \"$text\"; the screen shows: ${texts()}")
        button.config[SemanticsActions.OnClick].action?.invoke()
        // Gives the click's effects 300 ms to show.
        advance(300)
    }

    /** Touches the top window at [x], [y] dp from the screen's top left (half a screenshot's pixels). */
    fun touchAt(x: Float, y: Float) {
        // The last live root is the topmost window; with no live root this throws.
        val root = liveRoots().last()
        val at = IntArray(2).also { root.view.getLocationOnScreen(it) }
        val density = activity.resources.displayMetrics.density
        // Converts dp to pixels, then subtracts the window's offset on screen. At density 2, dp
        // (100, 200) with a dialog at (40, 300) becomes (160, 100) inside the dialog.
        touch(root, x * density - at[0], y * density - at[1])
    }

    /** Holds a finger on the middle of [text] for [ms]: a long press, or "hold to talk". */
    fun hold(text: String, ms: Long = 1_000) {
        val (root, node) = shown(text)
        // Bounds are in root pixels, the same space that touch expects.
        val at = node.boundsInRoot.center
        touch(root, at.x, at.y, ms)
    }

    /**
     * Coordinates are pixels relative to the root view.
     */
    private fun touch(root: ViewRootForTest, x: Float, y: Float, holdMs: Long = 40) {
        val time = SystemClock.uptimeMillis()
        // Both events share the down time, so the view sees one gesture lasting holdMs.
        val down = MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0)
        root.view.dispatchTouchEvent(down)
        // Time passes while the finger is down, so long-press timers fire during the hold.
        advance(holdMs)
        val up = MotionEvent.obtain(time, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0)
        root.view.dispatchTouchEvent(up)
        // Events are recycled only after both have been dispatched.
        down.recycle()
        up.recycle()
    }

    /**
     * Replaces the text of the field labelled [label]: the field whose own texts (label,
     * placeholder) contain it, else the first field after the text [label].
     */
    fun type(label: String, value: String) {
        // Neither lookup waits for the screen, so the field must already be showing.
        val all = nodes()
        val fields = all.filter { (_, n) -> SemanticsActions.SetText in n.config }
        // Merged nodes fold a field's label and placeholder into the field, so a field matching
        // its own texts wins.
        val field = fields.firstOrNull { (_, n) -> n.strings().any { it.contains(label) } }?.second
            ?: run {
                // Otherwise, the first node whose text holds label anchors the search. The first
                // field from that node onward, in tree order with dialogs first, is used.
                val at = all.indexOfFirst { (_, n) -> n.strings().any { it.contains(label) } }
                if (at < 0) null else all.drop(at).firstOrNull { (_, n) -> SemanticsActions.SetText in n.config }?.second
            }
            ?: error("No field labelled \"$label\" on screen; it shows: ${texts()}")
        // Requests focus first, as a user's tap would give, then replaces the whole text with
        // value.
        field.config.getOrNull(SemanticsActions.RequestFocus)?.action?.invoke()
        field.config[SemanticsActions.SetText].action?.invoke(AnnotatedString(value))
    }

    /** Presses Back in the top window (a dialog if one shows, else the activity). */
    fun back() {
        // With no live window, it falls back to the decor view.
        val window = liveRoots().lastOrNull()?.view?.rootView ?: activity.window.decorView
        // Sends a full press, down then up.
        window.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        window.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
    }

    /** The page of the system or another app that shows over the app: a permission request or a started page. */
    fun systemPage(): String? {
        // Only peeks and doesn't remove, so grant, pick or crop can still answer the page
        // afterwards.
        val intent = shadowOf(activity).peekNextStartedActivityForResult()?.intent ?: return null
        // The permission names are joined with commas.
        if (intent.action == REQUEST_PERMISSIONS) return "asks for " + intent.getStringArrayExtra(PERMISSION_NAMES)!!.joinToString()
        return "opened " + listOfNotNull(intent.action ?: intent.component?.className, intent.type).joinToString(" ")
    }

    /**
     * Looked up on every use.
     */
    private val notificationManager get() = RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)!!

    /** The notifications that the app has posted and the shade still shows, oldest first. */
    private fun posted() = notificationManager.activeNotifications.sortedBy { it.postTime }

    /** Each posted notification as the shade shows it, `TITLE: TEXT`, oldest first. */
    fun notifications(): List<String> = posted().map {
        "${it.notification.extras.getCharSequence(Notification.EXTRA_TITLE)}: ${it.notification.extras.getCharSequence(Notification.EXTRA_TEXT)}"
    }

    /**
     * Taps the newest notification, as in the shade: sends its content intent, which the system
     * hands to the page it opens, the running MainActivity, and takes it away if it cancels itself.
     */
    fun tapNotification() {
        // Takes the newest by post time; having nothing posted is an error.
        val newest = posted().lastOrNull() ?: error("no notification posted")
        newest.notification.contentIntent.send()
        // Only a notification flagged auto-cancel leaves the shade.
        if (newest.notification.flags and Notification.FLAG_AUTO_CANCEL != 0) notificationManager.cancel(newest.tag, newest.id)
        // Takes the intent from the activity's started pages, dropping any earlier ones that don't
        // match. It is delivered to the running activity as a new intent instead of starting
        // another one.
        controller.newIntent(page("page that the notification opens") { it.component?.className == MainActivity::class.java.name }.intent)
    }

    /** Allows the permissions that the app just asked for, as the system's dialog does. */
    fun grant() {
        // Fails when no permission request is open. Pages started before the request are dropped
        // from the list.
        val request = page("permission request") { it.action == REQUEST_PERMISSIONS }
        val permissions = request.intent.getStringArrayExtra(PERMISSION_NAMES)!!
        // Grants in the package manager first, so permission checks made after the answer agree
        // with it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*permissions)
        // Every permission asked for is granted, so two permissions give two GRANTED results.
        val results = IntArray(permissions.size) { PackageManager.PERMISSION_GRANTED }
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK,
            Intent().putExtra(PERMISSION_NAMES, permissions).putExtra(PERMISSION_RESULTS, results))
    }

    /** The page started for a result that [matches], taken off the list of started pages. */
    private fun page(what: String, matches: (Intent) -> Boolean): ShadowActivity.IntentForResult =
        generateSequence { shadowOf(activity).nextStartedActivityForResult }.firstOrNull { matches(it.intent) }
            ?: error("no $what open")

    /** Answers the open gallery or file picker with [file], as a gallery does: a content:// address with the file's type. */
    fun pick(file: File) {
        // Fails at once for a missing path or a directory.
        require(file.isFile) { "no file $file" }
        // Only pickers opened with one of these three actions match.
        val picker = page("gallery or file picker") { it.action in setOf(Intent.ACTION_GET_CONTENT, Intent.ACTION_PICK, Intent.ACTION_OPEN_DOCUMENT) }
        val uri = PickedFiles.uri(file)
        // The content resolver serves the file's bytes at that address; PickedFiles itself gives
        // only the type, name and size.
        shadowOf(activity.contentResolver).registerInputStreamSupplier(uri) { file.inputStream() }
        // The address travels as the result's data.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(uri))
    }

    /** Answers uCrop's page with the picked image as it is: its input, copied to its output. */
    fun crop() {
        // Matched by the uCrop package prefix of the started page's class.
        val crop = page("crop page") { it.component?.className?.startsWith("com.yalantis.ucrop.") == true }
        val output = crop.intent.getParcelableExtra<Uri>(UCrop.EXTRA_OUTPUT_URI)!!
        // Reads the input through the content resolver, so a picked content address works, and
        // writes to the output address's path as a plain file.
        activity.contentResolver.openInputStream(crop.intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI)!!)!!
            .use { input -> File(output.path!!).outputStream().use { input.copyTo(it) } }
        // Answers with the output address under uCrop's own extra.
        shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK, Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output))
    }

    /**
     * Draws the activity's window with its dialogs on top into a PNG; needs Robolectric's native
     * graphics. False when nothing could be drawn.
     */
    fun screenshot(file: File): Boolean {
        val decor = activity.window.decorView
        // An activity that isn't laid out yet gives no screenshot.
        if (decor.width <= 0 || decor.height <= 0) return false
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // Paints white underneath, so transparent areas come out white.
        canvas.drawColor(Color.WHITE)
        decor.draw(canvas)
        for (root in liveRoots()) {
            val view = root.view.rootView
            // The activity's own Compose root sits inside the decor, which is already drawn.
            if (view === decor) continue
            // Dims everything drawn so far before each dialog.
            canvas.drawColor(0x66000000)
            val at = IntArray(2).also { view.getLocationOnScreen(it) }
            canvas.save()
            // Each dialog window is placed at its offset on screen.
            canvas.translate(at[0].toFloat(), at[1].toFloat())
            view.draw(canvas)
            canvas.restore()
        }
        // The overlay toast is drawn last, on top, and only while it is attached.
        CustomToast.currentView?.takeIf { it.isAttachedToWindow }?.let { toast ->
            val at = IntArray(2).also { toast.getLocationOnScreen(it) }
            canvas.save()
            canvas.translate(at[0].toFloat(), at[1].toFloat())
            toast.draw(canvas)
            canvas.restore()
        }
        // Creates any missing parent folders.
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return true
    }
}
