/*
 * Walks a fresh account through the onboarding steps and checks each step on the in-process server
 * through the account's infoStep and stored fields. reachBasicInfo creates the bare account, logs
 * in and denies the location dialog; each test then fills the forms by visible text. Icons without
 * text are found by collecting the Compose semantics tree in preorder and invoking their click
 * action directly. The photo picker and the cropper are answered through the driver's pick and
 * crop. Uploaded files are looked up in the server's object store by the key taken from the stored
 * URL.
 */
package com.ixvera.globalchat

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.ixvera.globalchat.start.AppDriver
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import com.tencent.imsdk.v2.V2TIMValueCallback
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A fresh account fills in its basic info, uploads an avatar and a voice intro, and writes an intro. */
@RunWith(RobolectricTestRunner::class)
class OnboardingJobsTest : AppTestBase() {

    /** An account without sex, nickname and birthday (infoStep 0). */
    private fun freshAccount(phone: String) = synchronized(server.state) {
        // Built under the server's lock. Only the login fields are set, so the app opens at the
        // first info step.
        server.state.newAccount().apply {
            mobile = phone
            areaCode = "86"
            password = "secret123"
        }
    }

    /**
     * Taps the [index]th innermost clickable node without text or description (e.g. an image
     * button) after the text [after].
     */
    private fun tapIconAfter(after: String, index: Int) {
        val root = findRoot(app.activity.window.decorView) ?: error("no compose root")
        val nodes = ArrayList<SemanticsNode>()
        // Preorder collection of the whole unmerged tree, so list order follows tree order and
        // drop(at) keeps everything from the anchor text on.
        fun walk(n: SemanticsNode) { nodes += n; n.children.forEach(::walk) }
        walk(root.semanticsOwner.unmergedRootSemanticsNode)
        // If the anchor text is absent, indexOfFirst returns -1, which drop rejects, so the test
        // fails here.
        val at = nodes.indexOfFirst { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == after } == true }
        // Keeps only clickable nodes with neither text nor description and no clickable
        // descendant, so a clickable row that wraps an icon isn't counted in the icon's place.
        val icons = nodes.drop(at).filter {
            SemanticsActions.OnClick in it.config && SemanticsProperties.Text !in it.config &&
                SemanticsProperties.ContentDescription !in it.config && !it.hasClickableBelow()
        }
        // The click action is invoked directly, with no touch dispatched.
        icons[index].config[SemanticsActions.OnClick].action!!.invoke()
    }

    private fun SemanticsNode.hasClickableBelow(): Boolean =
        children.any { SemanticsActions.OnClick in it.config || it.hasClickableBelow() }

    private fun findRoot(v: View): ViewRootForTest? {
        if (v is ViewRootForTest) return v
        // Depth-first: the first Compose root in child order wins, and null means none was found.
        if (v is ViewGroup) for (i in 0 until v.childCount) findRoot(v.getChildAt(i))?.let { return it }
        return null
    }

    private fun reachBasicInfo(phone: String) {
        freshAccount(phone)
        app = AppDriver().launch()
        logIn(phone, "secret123")
        assertShows("Basic info", 10_000)
        // The location dialog asks first; denied, the country keeps its default.
        assertShows("Deny")
        app.tap("Deny")
        app.advance(300)
    }

    /** Taps the avatar and answers the gallery and uCrop (other apps) as they would. */
    private fun pickAndCropAvatar() {
        app.tap("Upload avatar")
        app.advance(300)
        // The picked file takes the bytes of the first file already in the server's object store,
        // giving the upload real content.
        val picked = File(app.activity.cacheDir, "picked.png").apply { writeBytes(server.state.objects.files.values.first().bytes) }
        app.pick(picked)
        app.advance(300)
        app.crop()
        app.advance(300)
    }

    @Test
    fun basicInfoRefusesAnEmptyNicknameThenGoesOnToTheAvatarStep() {
        reachBasicInfo("13800000901")
        // Picks the second such icon after Gender; the later assertion expects sex 2 on the
        // server.
        tapIconAfter("Gender", 1)
        app.type("Enter a nickname", "")
        app.tap("Next")
        assertTrue("toast: ${app.toast()}", app.waitUntil { app.toast() == "Please enter a nickname" })
        // The refused step leaves infoStep at 0 on the server.
        assertEquals(0, server.state.byMobile("13800000901")!!.infoStep)

        app.type("Enter a nickname", "Mira")
        app.tap("Next")
        // Passing the step stores sex, nickname and an age of 18 with no birthday typed, and moves
        // infoStep to 3.
        assertShows("Avatar and photos", 10_000)
        val a = server.state.byMobile("13800000901")!!
        assertEquals(2, a.sex)
        assertEquals("Mira", a.nickName)
        assertEquals(18, a.age)
        assertEquals(3, a.infoStep)
    }

    @Test
    fun avatarVoiceAndIntroEndUpOnTheServerThenHome() {
        reachBasicInfo("13800000902")
        tapIconAfter("Gender", 0)
        app.type("Enter a nickname", "Owen")
        app.tap("Next")
        assertShows("Upload avatar", 10_000)

        pickAndCropAvatar()
        app.tap("Next")
        assertShows("Voice introduction", 15_000)
        val a = server.state.byMobile("13800000902")!!
        // Strips the server base URL and a leading slash to get the key. It tries the key under
        // the bucket prefix first, then the bare key, and returns null when neither exists.
        fun stored(url: String?) = url!!.removePrefix(server.baseUrl).removePrefix("/").let { key ->
            synchronized(server.state) { server.state.objects.files["${server.state.bucket}/$key"] ?: server.state.objects.files[key] }
        }
        // The avatar must be an uploaded object, not one of the system avatars.
        assertTrue("avatar ${a.avatar} not in the store: ${server.state.objects.files.keys}", stored(a.avatar) != null && !a.avatar!!.contains("avatar/system/"))
        assertEquals(4, a.infoStep)
        // The IM profile, which names her in others' conversation lists, has the nickname and avatar.
        var im: V2TIMUserFullInfo? = null
        // Asks the IM SDK for this user's profile. onSuccess sets im; onError leaves it null, so
        // the assertion below fails.
        V2TIMManager.getInstance().getUsersInfo(listOf(a.id), object : V2TIMValueCallback<List<V2TIMUserFullInfo>> {
            override fun onSuccess(result: List<V2TIMUserFullInfo>) { im = result[0] }
            override fun onError(code: Int, desc: String?) {}
        })
        assertEquals("Owen" to a.avatar, im?.nickName to im?.faceUrl)

        // A recording of five seconds or more is uploaded.
        app.tap("Start recording")
        // Answers the permission prompt that recording raises.
        app.grant()
        assertShows("Stop recording")
        // Lets 5.5 s of simulated time pass, beyond the five seconds a recording needs to be
        // uploaded.
        app.advance(5_500)
        app.tap("Stop recording")
        app.advance(300)
        app.tap("Next")
        assertShows("Introduce yourself", 15_000)
        assertEquals(4096, stored(a.voice)!!.bytes.size)
        // Together with the size check above, this shows that the voice step stored the upload and
        // moved infoStep from 4 to 6.
        assertEquals(6, a.infoStep)

        // The text introduction finishes the profile.
        app.type("Write a few words", "I like long walks.")
        app.tap("Next")
        assertShows("Home", 10_000)
        // The final step stores the typed text as the account's signature and sets infoStep to 7.
        assertEquals("I like long walks.", a.signature)
        assertEquals(7, a.infoStep)
    }
}
