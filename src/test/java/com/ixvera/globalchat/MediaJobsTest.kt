/*
 * Checks two jobs. First, a profile photo opened full screen is saved from the watermarked copy
 * the server keeps. Second, Home's update check compares the server's Android version with the
 * app's own. setServerVersion sets that version before the launch, startOnHome logs in, and
 * photoNodes finds the photos through the semantics tree, since they carry no text. The download
 * is checked through Robolectric's shadow of DownloadManager.
 */
package com.ixvera.globalchat

import android.app.DownloadManager
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import com.ixvera.globalchat.start.AppDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** A photo on a profile full-screen and saved from the server's watermarked copy, and the update check on home. */
@RunWith(RobolectricTestRunner::class)
class MediaJobsTest : AppTestBase() {

    @Test
    fun photoOpensFullScreenAndSavesTheWatermarkedCopy() {
        // The server holds the app's own version, so no update dialog covers Home.
        setServerVersion(1)
        account("13800000640", "secret123")
        // Two of the server's system avatars become Bella's photos, so the images are served by
        // the same server.
        val photos = synchronized(server.state) { server.state.systemAvatars.take(2) }
        server.addUser("Bella", 2, "1998-03-02", photos = photos)
        startOnHome("13800000640")
        assertShows("Bella")
        app.tap("Bella")
        assertShows("Gift")
        assertTrue("Bella's photos: ${app.texts()}", app.waitUntil { photoNodes().size == 2 })
        // The photos have no text, so the second one is opened through its OnClick action, and the
        // viewer then counts 2/2.
        photoNodes()[1].config[SemanticsActions.OnClick].action!!.invoke()
        assertShows("2/2")
        app.tap("Save image")
        // The key is the photo's URL without the base URL: base/a/b.png gives a/b.png.
        val key = photos[1].removePrefix("${server.baseUrl}/")
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        val downloads = shadowOf(manager)
        assertTrue("download queued", app.waitUntil { downloads.requestCount == 1 })
        // The request's id is not known in advance, so the first id from 0 to 9 that has a request
        // is taken.
        val request = shadowOf((0L..9L).firstNotNullOf { downloads.getRequest(it) })
        // The download must come from the watermark path with the same key, and the server must
        // store that copy in its bucket.
        assertEquals("${server.baseUrl}/watermark/$key", request.uri.toString())
        assertTrue("server's copy", synchronized(server.state) { "${server.state.bucket}/watermark/$key" in server.state.objects.files })
        assertTrue("toast", ShadowToast.showedToast("Saving the image…"))
    }

    @Test
    fun newerVersionOnTheServerShowsTheUpdateDialogAndOpensTheStore() {
        // Version 2 is newer than the app's 1, and setServerVersion names it 9.9.2, which the
        // dialog shows with a v in front.
        setServerVersion(2)
        account("13800000650", "secret123")
        startOnHome("13800000650")
        assertShows("New version available")
        assertShows("v9.9.2")
        app.tap("Update now")
        // Update now starts an activity whose data is the store's address, and it is read here
        // from the application's shadow.
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("https://www.store-fallback.example/", started?.data?.toString())
    }

    @Test
    fun sameVersionShowsNoUpdateDialog() {
        setServerVersion(1)
        account("13800000651", "secret123")
        startOnHome("13800000651")
        // A second and a half lets the version check run before the test checks that no dialog is
        // shown.
        app.advance(1_500)
        assertFalse("update dialog: ${app.texts()}", app.hasText("New version available"))
    }

    /** The Android version the server holds; the app's own version code is 1. */
    private fun setServerVersion(code: Int) = synchronized(server.state) {
        // Replaces the entry keyed 1 with a copy whose version is code and whose name is 9.9
        // followed by code.
        server.state.versions[1] = server.state.versions.getValue(1).copy(version = code, name = "9.9.$code")
    }

    private fun startOnHome(phone: String) {
        app = AppDriver().launch()
        logIn(phone, "secret123")
        assertShows("Home", 10_000)
    }

    /** The clickable nodes with no text, 200 dp high: the photos on the profile. */
    private fun photoNodes(): List<SemanticsNode> {
        val root = findRoot(app.activity.window.decorView) ?: return emptyList()
        val nodes = ArrayList<SemanticsNode>()
        fun walk(n: SemanticsNode) { nodes += n; n.children.forEach(::walk) }
        walk(root.semanticsOwner.unmergedRootSemanticsNode)
        // 200 dp converted to pixels at the display's density, for example 400 at a density of
        // 2.0. The value is compared exactly with each node's height.
        val height = (200 * app.activity.resources.displayMetrics.density).toInt()
        // Photos are the nodes that can be clicked, carry no text and have that exact height.
        return nodes.filter { SemanticsActions.OnClick in it.config && SemanticsProperties.Text !in it.config && it.size.height == height }
    }

    private fun findRoot(v: View): ViewRootForTest? {
        // Returns the first view that is a Compose root, searching children depth first.
        if (v is ViewRootForTest) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) findRoot(v.getChildAt(i))?.let { return it }
        return null
    }
}
