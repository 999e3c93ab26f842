/*
 * Robolectric tests that drive the face verification from a plain host activity to the callback's
 * answer, against one StandInServer that the whole class shares. Each test registers a fresh
 * certify id in the server's state and then walks the pages by hand, building each page from the
 * intent the one before it started. waitUntil advances the paused main looper in small steps while
 * background threads get real time. Results are checked both in the callback's Result and in what
 * the server stored under that id, and every touch of server.state locks on it.
 */
package com.veldavan.face

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.ixvera.globalchat.core.certification.AliyunRealPersonManager
import com.ixvera.globalchat.start.AppDriver
import com.veldavan.face.ocr.ui.OCRActivity
import com.veldavan.face.ui.FaceLoadingActivity
import com.veldavan.face.verify.R
import com.veldavan.face.ui.FaceScanActivity
import java.time.Duration
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.StandInServer

/**
 * The face library through the app's certification entry (AliyunRealPersonManager → ZIMFacade):
 * the loading page gets the protocol from the stand-in server, the face page scans with the
 * stand-in camera and algorithm, and the result comes back through ZIMCallback. With a doc config
 * in the protocol, the ID card pages come first and the server reads the card's fields.
 */
@RunWith(RobolectricTestRunner::class)
class FaceLibraryTest {
    /**
     * Every test in the class shares this server. It starts before the first test and stops after
     * the last, so earlier tests' state stays, and each test works under its own certify id to
     * keep apart.
     */
    companion object {
        lateinit var server: StandInServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = AppDriver.startServer()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.stop()
    }

    /**
     * A data class, so assertEquals compares success, code and message together.
     */
    private data class Result(val success: Boolean, val code: Int, val message: String)

    /**
     * Set by the verification callback and polled through waitUntil; null means no answer yet.
     * JUnit makes a fresh instance for each test, so it starts null every time.
     */
    private var result: Result? = null

    /** A certify id as user/userRealName/init issues it, for an account with a name and ID number. */
    private fun certifyId(): String = synchronized(server.state) {
        // The new token maps to this account in certifyIds, and the tests then use it as the key
        // into faceImages, cardImages and ocrFirst.
        val account = server.state.newAccount()
        account.certification = mapOf("realName" to "Li Lei", "cardNum" to "110101199003071234")
        server.state.randomToken().also { server.state.certifyIds[it] = account.id }
    }

    /** Runs the main looper and background work until done() or 10 s of device time. */
    private fun waitUntil(done: () -> Boolean): Boolean {
        // 200 rounds of 50 ms give 10 s of looper time, and the 10 ms sleep gives other threads,
        // such as the one posting requests, real time to answer. done() is asked once more after
        // the last idle.
        repeat(200) {
            if (done()) return true
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
        return done()
    }

    /** Starts the verification from a host page and follows it onto its first page after loading. */
    private fun startFlow(id: String): Intent {
        // Robolectric records started activities without running them, so each page is built by
        // hand from the intent the previous page started.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        AliyunRealPersonManager.startFaceVerification(host, id) { success, code, message -> result = Result(success, code, message) }
        val loading = Robolectric.buildActivity(FaceLoadingActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        // peek leaves the intent in place for the next line. A result arriving first means init
        // answered without moving on, and the assertion message then shows it.
        assertTrue("init answered: $result", waitUntil { shadowOf(loading).peekNextStartedActivity() != null || result != null })
        return shadowOf(loading).nextStartedActivity
    }

    private fun startScan(id: String): FaceScanActivity {
        val next = startFlow(id)
        assertEquals(FaceScanActivity::class.java.name, next.component?.className)
        return Robolectric.buildActivity(FaceScanActivity::class.java, next).setup().get()
    }

    /**
     * Depth-first search for the first TextView, buttons included, whose text equals the given
     * text exactly; null when none matches.
     */
    private fun View.find(text: String): View? = when {
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).find(text) }
        else -> null
    }

    @Test
    fun verificationRunsToItsResult() {
        val id = certifyId()
        val scan = startScan(id)
        assertTrue("verified", waitUntil { result != null })
        // The actual message is copied into the expected value, so only success and code 1000 are
        // really checked.
        assertEquals(Result(true, 1000, result!!.message), result)
        val face = synchronized(server.state) { server.state.faceImages[id] }
        val captured = ToygerResponse.getInstance().bitmap
        // The bytes the server stored for this id must equal the capture that ToygerResponse
        // holds.
        assertTrue("the captured face reached the server", face != null && face.isNotEmpty() && face.contentEquals(captured))
        assertTrue(scan.isFinishing)
    }

    @Test
    fun cardPhotoFillsTheNameAndNumber() {
        val id = certifyId()
        // Added before startFlow, since the protocol is read while the loading page runs.
        synchronized(server.state) { server.state.ocrFirst += id }
        // Robolectric treats permissions as denied until they are granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val next = startFlow(id)
        assertEquals(OCRActivity::class.java.name, next.component?.className)
        val ocr = Robolectric.buildActivity(OCRActivity::class.java, next).setup().get()
        ocr.findViewById<View>(R.id.ocr_take_photo_img_content)!!.performClick()
        // The results of these waits are ignored; a view that never appears fails on the !! that
        // follows.
        waitUntil { ocr.findViewById<View>(R.id.ocr_do_take_picture) != null }
        ocr.findViewById<View>(R.id.ocr_do_take_picture)!!.performClick()
        waitUntil { ocr.findViewById<View>(R.id.ocr_take_photo_button_retry_confirm)?.visibility == View.VISIBLE }
        ocr.findViewById<View>(R.id.ocr_take_photo_confirm)!!.performClick()
        val name = ocr.findViewById<EditText>(R.id.ocr_identity_info_name)!!
        // Polled, since the fields arrive only after the server answers.
        assertTrue("name read off the card", waitUntil { name.text.toString() == "Li Lei" })
        assertEquals("110101199003071234", ocr.findViewById<EditText>(R.id.ocr_identity_info_idcard)!!.text.toString())
        // The server files the card photo under the id followed by OCR_ID_FACE.
        assertTrue("the photo reached the server", synchronized(server.state) { server.state.cardImages.containsKey("$id/OCR_ID_FACE") })
    }

    @Test
    fun closingTheScanAnswersTheCancelCode() {
        val id = certifyId()
        val scan = startScan(id)
        scan.window.decorView.find("Close")!!.performClick()
        // Closing asks for confirmation, and the positive button ends the flow.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue("answered", waitUntil { result != null })
        assertEquals(1003, result!!.code)
        assertTrue(result!!.message.startsWith("Z1008"))
        assertTrue("nothing was verified", synchronized(server.state) { server.state.faceImages[id] } == null)
    }
}
