/*
 * Runs real-name certification through the app and checks the account's record on the server.
 * openCertification logs in and chooses a certificate type. The helpers then answer the system
 * photo picker, fill in the form, and scroll the form's lazy list through its semantics. They also
 * catch the face library's activities from the intents the app starts, so that Robolectric can
 * build and run those activities. Each result is checked twice: on screen, and in the account's
 * realNameStatus and certification map on the server, read under the lock on server.state.
 */
package com.ixvera.globalchat

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import com.ixvera.globalchat.start.AppDriver
import com.veldavan.face.ui.FaceLoadingActivity
import com.veldavan.face.ui.FaceScanActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Real-name certification from the Mine tab. An ID card goes through the face library
 * (its stand-in camera and algorithm) and the server's result for the certify id; a passport is
 * submitted for manual review.
 */
@RunWith(RobolectricTestRunner::class)
class CertificationJobsTest : AppTestBase() {

    @Test
    fun idCardWithFaceVerificationEndsCertified() {
        val me = account("13800000180", "secret123")
        openCertification("13800000180", "ID card")
        assertShows("Upload your ID card")
        // Both sides are answered with content URIs, and this test then types the details by hand.
        pickPhoto("Portrait side of the ID card", "content://media/external/images/media/1")
        pickPhoto("National emblem side of the ID card", "content://media/external/images/media/2")
        app.tap("Enter the details by hand")
        fillIn("Li Lei", "110101199003071234")
        app.tap("Confirm")

        // The face library's pages: loading (the protocol from the server), then the scan.
        val loading = Robolectric.buildActivity(FaceLoadingActivity::class.java, startedFrom(app.activity, FaceLoadingActivity::class.java)).setup().get()
        // The scan page is kept as a controller so it can be taken through pause, stop and destroy
        // once the result is in.
        val scan = Robolectric.buildActivity(FaceScanActivity::class.java, startedFrom(loading, FaceScanActivity::class.java)).setup()
        assertTrue("certified: ${app.texts()}", app.waitUntil(10_000) { app.hasText("Certified") })
        // After the face check the server must hold status 2, whereas the tests that submit for
        // review expect 1.
        assertEquals(2, synchronized(server.state) { me.realNameStatus })
        assertShows("Li Lei")
        // The scan page is ended in lifecycle order: pause, then stop, then destroy.
        scan.pause().stop().destroy()

        app.tap("Back")
        // Back leads to Mine, whose real-name row must now show the certified status.
        assertTrue("on Mine: ${app.texts()}", app.waitUntil { app.hasText("Real-name certification") && app.hasText("Certified") })
    }

    @Test
    fun idCardPhotosAreUploadedAndSubmittedForReview() {
        val me = account("13800000183", "secret123")
        openCertification("13800000183", "ID card")
        assertShows("Upload your ID card")
        // The photos are real files in the cache directory with known bytes, so the upload can be
        // compared with what the server stored.
        pickPhoto("Portrait side of the ID card", Uri.fromFile(java.io.File(app.activity.cacheDir, "front.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }).toString())
        pickPhoto("National emblem side of the ID card", Uri.fromFile(java.io.File(app.activity.cacheDir, "back.jpg").apply { writeBytes(byteArrayOf(4, 5, 6)) }).toString())
        app.tap("Confirm")
        // The review page is recognised by its privacy note. The toast is included in the message
        // so that a failed submit shows why.
        assertTrue("review: ${app.texts()} ${app.toast()}", app.waitUntil(10_000) { app.hasText("Your certificate details are used only to certify your real name and are kept private.") })
        assertEquals(1, synchronized(server.state) { me.realNameStatus })
        // Each side is stored under its own name and submitted in its own slot.
        val stored = synchronized(server.state) {
            // For each side, the submitted URL is matched to a stored object whose key, with
            // everything up to its first slash removed, ends that URL. The object's bytes are then
            // taken, and a side with no matching object gives null.
            listOf(me.certification["portraitImg"], me.certification["nationalImg"]).map { url -> server.state.objects.files.entries.firstOrNull { url!!.endsWith(it.key.substringAfter('/')) }?.value?.bytes?.toList() }
        }
        // The front's bytes 1, 2, 3 and the back's bytes 4, 5, 6 must each arrive in their own
        // slot, not swapped.
        assertEquals(listOf(listOf<Byte>(1, 2, 3), listOf<Byte>(4, 5, 6)), stored)
    }

    @Test
    fun passportAwaitsManualReview() {
        val me = account("13800000181", "secret123")
        openCertification("13800000181", "Passport")
        assertShows("Certificate details")
        fillIn("Anna Berg", "E12345678")
        app.type("Birthday", "1990-01-01")
        // The validity row is not built until the list scrolls to it, so it must be scrolled into
        // view before it can be typed into.
        scrollFormToValidity()
        app.type("Valid until", "2030-01-01")
        app.advance(200)
        app.tap("Confirm")
        // The review page must show both its status and the chosen certificate type.
        assertTrue("under review: ${app.texts()}", app.waitUntil { app.hasText("Under review") && app.hasText("Passport") })
        assertShows("E12345678")
        assertEquals(1, synchronized(server.state) { me.realNameStatus })
        assertEquals("E12345678", synchronized(server.state) { me.certification["cardNum"] })

        // Mine's real-name row opens this review page again.
        app.tap("Back")
        // The certificate number must not show on Mine; it shows only on the review page opened
        // from there.
        assertTrue("on Mine: ${app.texts()}", app.waitUntil { app.hasText("Real-name certification") && app.hasText("Under review") && !app.hasText("E12345678") })
        app.tap("Real-name certification")
        assertShows("E12345678")
        assertShows("Passport")
    }

    @Test
    fun idNumberOfTheWrongFormIsRefused() {
        val me = account("13800000182", "secret123")
        openCertification("13800000182", "ID card")
        assertShows("Upload your ID card")
        app.tap("Enter the details by hand")
        // A five-digit number does not have an ID card's form, so the app refuses it.
        fillIn("Li Lei", "12345")
        app.tap("Confirm")
        assertTrue("refused: ${app.toast()}", app.waitUntil { app.toast() == "Invalid ID number" })
        // The account's id must not appear among the values of certifyIds, so no certification was
        // started for it.
        assertTrue("no certify id", synchronized(server.state) { me.id !in server.state.certifyIds.values })
    }

    /** Logs in, opens Mine's real-name row and confirms the certificate [type]. */
    private fun openCertification(phone: String, type: String) {
        app = AppDriver().launch()
        logIn(phone, "secret123")
        assertShows("Home", 10_000)
        app.tap("Me")
        assertShows("Not certified")
        app.tap("Real-name certification")
        assertShows("Choose your certificate type")
        app.tap(type)
        // A short pause lets the chosen type register before Confirm is tapped.
        app.advance(200)
        app.tap("Confirm")
    }

    /** The form's name and number, once the form has cleared its cached details. */
    private fun fillIn(name: String, number: String) {
        assertShows("Certificate details")
        // Typing only after this pause keeps the typed values from being lost when the form resets
        // its fields.
        app.advance(500)
        app.type("Name", name)
        app.type("Number", number)
        app.advance(200)
    }

    /** Scrolls the form (a lazy list, which the driver's scrollDown leaves in place) to its validity row, the fifth. */
    private fun scrollFormToValidity() {
        // Searches the view tree depth first and returns the first view that is a Compose root.
        fun composeRoot(view: View): ViewRootForTest? = view as? ViewRootForTest
            ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { composeRoot(g.getChildAt(it)) } }
        // Searches the semantics tree depth first for the first node that offers ScrollToIndex,
        // which is the form's lazy list.
        fun find(node: SemanticsNode): SemanticsNode? = node.takeIf { SemanticsActions.ScrollToIndex in it.config }
            ?: node.children.firstNotNullOfOrNull(::find)
        val list = find(composeRoot(app.activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)!!
        // Indexes count from zero, so 4 is the fifth item, the validity row.
        list.config[SemanticsActions.ScrollToIndex].action!!(4)
        app.advance(300)
    }

    /** Taps the photo box labelled [label] and answers the picker with [uri]. */
    private fun pickPhoto(label: String, uri: String) {
        app.tap(label)
        app.advance(100)
        // Robolectric records the activity the app started for a result, and the photo picker's
        // request must be a GET_CONTENT intent.
        val request = shadowOf(app.activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
        // The result is returned for the same intent, with RESULT_OK and the URI as its data, just
        // as the picker would return it.
        shadowOf(app.activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.parse(uri)))
        app.advance(200)
    }

    /** Waits for [from] to start [page] and gives its intent. */
    private fun startedFrom(from: Activity, page: Class<*>): Intent {
        var intent: Intent? = null
        assertTrue("${page.simpleName} started", app.waitUntil(10_000) {
            // Started intents are taken off the shadow's queue until one names page; the others
            // taken along the way are dropped. generateSequence ends when nextStartedActivity
            // gives null.
            intent = generateSequence { shadowOf(from).nextStartedActivity }.firstOrNull { it.component?.className == page.name }
            intent != null
        })
        return intent!!
    }
}
