/*
 * Drives the voice square through the launched app and checks results both on screen and in the
 * server's shared state, always locking on server.state around reads and writes of that state.
 * Each test first seeds accounts and posts straight into that state with the private post helper.
 * It then calls startOnSquare, so the seeded posts are in the first page the feed loads. Controls
 * with no text to tap by are found in the Compose semantics tree by iconsAndPictures and clicked
 * through tap. Some checks read VoiceSquareViewModel's uiState directly instead of the screen.
 */
package com.ixvera.globalchat

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.lifecycle.ViewModelProvider
import com.ixvera.globalchat.feature.square.viewmodel.VoiceSquareViewModel
import com.ixvera.globalchat.navigation.AppRoutes
import com.ixvera.globalchat.start.AppDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.Comment
import server.Post
import java.io.File

/**
 * The voice square's feed, publishing, a post's detail and comments, the comment list
 * and a user's posts, against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class SquareJobsTest : AppTestBase() {

    @Test
    fun publishedTextPostIsFirstInTheFeed() {
        // Each test registers its own phone number, since the server's state, like the feed, can
        // still hold what other tests added.
        account("13800000120", "secret123")
        post(server.addUser("Bella", 2, "1998-03-02"), "Morning all")
        startOnSquare("13800000120")
        assertShows("Morning all")
        app.tap("New post")
        assertShows("Publish")
        app.type("Say something", "Hello square")
        app.tap("Publish")
        assertShows("Hello square")
        val texts = app.texts()
        // Passes only if "Hello square" appears before "Morning all": with them at 2 and 5, 2 is
        // in 0 until 5. A missing "Hello square" gives -1 and fails. A missing "Morning all" gives
        // the empty range 0 until -1.
        assertTrue("mine first: $texts", texts.indexOf("Hello square") in 0 until texts.indexOf("Morning all"))
    }

    @Test
    fun scrollingToTheEndAddsTheOlderPostsBelow() {
        account("13800000130", "secret123")
        val bella = server.addUser("Bella", 2, "1998-03-02")
        // Twelve posts a minute apart, Post 12 the newest; a page of the feed holds ten.
        (1..12).forEach { post(bella, "Post $it", createdAt = server.state.now() - (12 - it) * 60_000L) }
        startOnSquare("13800000130")
        // Reading uiState directly gives every loaded post, including those scrolled off screen.
        val square = ViewModelProvider(navController().getBackStackEntry(AppRoutes.Home.route))[VoiceSquareViewModel::class.java]
        // The feed also holds the other tests' posts.
        val bellas = { square.uiState.value.posts.mapNotNull { it.content }.filter { it.startsWith("Post ") } }
        // Waits for the first page before scrolling, so scrollDown acts on a populated list.
        assertTrue("first page", app.waitUntil { square.uiState.value.posts.isNotEmpty() })
        // Each wait step scrolls once more, so reaching the list's end keeps asking for the next
        // page until all twelve of these posts are loaded; one page of ten can never hold them
        // all.
        assertTrue("all pages: ${bellas()}", app.waitUntil { app.scrollDown(); bellas().size == 12 })
        // Newest first gives Post 12 down to Post 1, because Post n is stamped (12 - n) minutes
        // before now: Post 1 is eleven minutes old and Post 12 is current.
        assertEquals((12 downTo 1).map { "Post $it" }, bellas())
    }

    @Test
    fun aPostWithSixPicturesKeepsEachOne() {
        val me = account("13800000129", "secret123")
        post(server.addUser("Ines", 2, "1996-02-02"), "Hi there")
        startOnSquare("13800000129")
        app.tap("New post")
        // Six small pictures are copied for upload within a few milliseconds of each other.
        for (picture in listOf("icon_buxians", "ic_sjx", "img_xiantiao", "img_qiandao_en", "icon_new", "fany_icon")) {
            app.tap("Add pictures")
            // Each picture is read from the app's mipmap resource folder, by a path relative to
            // the test's working directory.
            app.pick(File("src/main/res/mipmap/$picture.png"))
        }
        app.tap("Publish")
        // Waits until the server holds a post from this account; the current toast goes into the
        // failure message to show why publishing stopped.
        assertTrue("posted: ${app.toast()}", app.waitUntil { synchronized(server.state) { server.state.posts.any { it.userId == me.id } } })
        // imgs is the post's comma-separated list of uploaded picture URLs; the !! fails the test
        // if the post was stored without pictures.
        val imgs = synchronized(server.state) { server.state.posts.first { it.userId == me.id }.imgs!!.split(",") }
        // Each URL is matched to the stored object whose key, after its first slash, ends the URL,
        // and that object's etag is taken. If two uploads landed under one name, both URLs would
        // find the same entry and the set would shrink below six.
        val stored = synchronized(server.state) { imgs.map { url -> server.state.objects.files.entries.first { url.endsWith(it.key.substringAfter('/')) }.value.etag } }
        assertEquals("six different pictures: $imgs", 6, stored.toSet().size)
        // The uploads finish on several threads at once, and one tap still makes one post.
        app.advance(1_000)
        // After one more second of app time there is still exactly one post from this account.
        assertEquals(1, synchronized(server.state) { server.state.posts.count { it.userId == me.id } })
    }

    @Test
    fun postWithNoTextAndNoMediaIsNotSent() {
        val me = account("13800000121", "secret123")
        // An empty feed's EmptyView draws a vector icon, which Robolectric's legacy graphics can't.
        post(server.addUser("Hana", 2, "1992-06-06"), "Someone else")
        startOnSquare("13800000121")
        app.tap("New post")
        assertShows("Publish")
        app.tap("Publish")
        app.advance(1_000)
        // The composer's hint is still on screen, so the empty publish did not leave the page.
        assertTrue("still publishing: ${app.texts()}", app.hasText("Say something"))
        assertFalse("nothing posted", synchronized(server.state) { server.state.posts.any { it.userId == me.id } })
    }

    @Test
    fun likingAPostInTheFeed() {
        val me = account("13800000122", "secret123")
        val post = post(server.addUser("Cora", 2, "1997-01-01"), "Like me")
        startOnSquare("13800000122")
        assertShows("Like me")
        app.tap("Like post")
        // Checks the server's likedBy set under the lock rather than the screen, waiting for the
        // like request to arrive.
        assertTrue("liked", app.waitUntil { synchronized(server.state) { me.id in post.likedBy } })
    }

    @Test
    fun commentOnAPostShowsInItsCommentList() {
        account("13800000123", "secret123")
        post(server.addUser("Dina", 2, "1996-04-04"), "Привет друг")
        startOnSquare("13800000123")
        assertShows("Привет друг")
        // Tapping the post's text opens its detail, where the comment box appears.
        app.tap("Привет друг")
        assertShows("Write a comment")
        app.type("Write a comment", "Nice one")
        app.advance(300)
        app.tap("Send")
        assertShows("Nice one")
        // The post's translate icon: the server translates it into the app's language, English.
        tap(iconsAndPictures().first())
        assertShows("hello friend")
        app.tap("All comments")
        // The comment list counts as open once the comment box is gone and the comment still
        // shows.
        assertTrue("comment list: ${app.texts()}", app.waitUntil { !app.hasText("Write a comment") && app.hasText("Nice one") })
    }

    @Test
    fun anotherUsersPostListHoldsOnlyHerPosts() {
        account("13800000124", "secret123")
        val eva = server.addUser("Eva", 2, "1995-02-02")
        // The post gets two pictures: the first two system avatar URLs joined by a comma, the same
        // form imgs has in the six-picture test.
        post(eva, "Eva writes", synchronized(server.state) { server.state.systemAvatars.take(2).joinToString(",") })
        post(server.addUser("Finn", 1, "1994-03-03"), "Finn writes")
        startOnSquare("13800000124")
        assertShows("Finn writes")
        // Opens the author's own post list by route, with her user id as its argument.
        navigate("voice_post/$eva")
        assertShows("Posts")
        assertShows("Eva writes")
        assertFalse("only hers: ${app.texts()}", app.hasText("Finn writes"))
        assertFalse("no like for the author: ${app.texts()}", "Like" in app.texts())
        // The last bare clickable node is the second picture, so the viewer opens on it and shows
        // 2/2.
        tap(iconsAndPictures().last())
        assertShows("2/2")
        assertShows("Save image")
    }

    @Test
    fun deletingSomeoneElsesPostIsRefused() {
        account("13800000125", "secret123")
        val post = post(server.addUser("Gwen", 2, "1993-05-05"), "Keep me")
        startOnSquare("13800000125")
        assertShows("Keep me")
        // Unlike the other tests, this one takes the view model scoped to the activity rather than
        // to Home's back stack entry.
        val square = ViewModelProvider(app.activity)[VoiceSquareViewModel::class.java]
        // Its first page clears the error, so the refusal comes after it.
        assertTrue("loaded", app.waitUntil { square.uiState.value.posts.isNotEmpty() })
        // deletePost is called directly, since the screen offers no delete for another user's
        // post.
        square.deletePost(post.id)
        assertTrue("refused", app.waitUntil { square.uiState.value.errorMessage == "You can only delete your own posts" })
        assertTrue("still there", synchronized(server.state) { post in server.state.posts })
    }

    @Test
    fun aGiftOnAPostInTheFeedCostsGold() {
        // The account starts with 100 gold; one rose leaves 90, so a rose costs 10 here.
        val me = account("13800000126", "secret123").apply { gold = 100.0 }
        val author = server.addUser("Hedy", 2, "1992-07-07")
        val post = post(author, "Gift me")
        startOnSquare("13800000126")
        assertShows("Gift me")
        // The gift icon shows only a count, which the like and comment counts share; the feed's
        // view model belongs to Home's back stack entry.
        val square = ViewModelProvider(navController().getBackStackEntry(AppRoutes.Home.route))[VoiceSquareViewModel::class.java]
        assertTrue("loaded", app.waitUntil { square.uiState.value.posts.isNotEmpty() })
        // Opens the gift panel for the seeded post, picked from the loaded list by its id.
        square.showGiftPanel(square.uiState.value.posts.first { it.postId == post.id })
        assertShows("Gold: 100")
        app.tap("Rose")
        app.tap("Send")
        // The gift is matched on the server by sender and receiver.
        assertTrue("sent", app.waitUntil { synchronized(server.state) { server.state.sentGifts.any { it.fromId == me.id && it.toId == author } } })
        assertEquals(90.0, me.gold, 0.0)
    }

    @Test
    fun aGiftFromAPostsDetailReachesItsAuthor() {
        val me = account("13800000127", "secret123").apply { gold = 100.0 }
        val post = post(server.addUser("Iris", 2, "1991-08-08"), "Send me roses")
        startOnSquare("13800000127")
        app.tap("Send me roses")
        assertShows("All comments (0)")
        app.tap("Gift")
        assertShows("Gold: 100")
        app.tap("Rose")
        app.tap("Send")
        // A gift sent from the detail must also carry the post's id.
        assertTrue("sent", app.waitUntil { synchronized(server.state) { server.state.sentGifts.any { it.fromId == me.id && it.toId == post.userId && it.postId == post.id } } })
        assertEquals(90.0, me.gold, 0.0)
    }

    @Test
    fun aPostsCommentsShowWhenItsDetailOpens() {
        account("13800000128", "secret123")
        val author = server.addUser("Jade", 2, "1990-09-09")
        val post = post(author, "Ask me anything")
        // Adds one comment by the author before the app starts, so the detail opens with a count
        // of 1.
        synchronized(server.state) { post.comments += Comment(server.state.randomToken().take(16), author, "First answer", 1, null, server.state.now()) }
        startOnSquare("13800000128")
        app.tap("Ask me anything")
        assertShows("All comments (1)")
        assertShows("First answer")
    }

    /** A text post by [userId] with the pictures [imgs], as if she had published it at [createdAt]. */
    private fun post(userId: String, text: String, imgs: String? = null, createdAt: Long = server.state.now()): Post = synchronized(server.state) {
        // The id is the first 16 characters of a random token. The post is appended to the
        // server's list while holding its lock, like every other access in these tests.
        Post(server.state.randomToken().take(16), userId, 1, text, imgs, null, null, null, createdAt)
            .also { server.state.posts += it }
    }

    /** The clickable nodes with no text, description or child, in order: avatars, translate icons, pictures. */
    private fun iconsAndPictures(): List<SemanticsNode> {
        // Flattens the view tree depth first, each parent before its children.
        fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
        // Does the same for semantics nodes.
        fun nodes(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::nodes)
        // The Compose host is the first view in the window that implements ViewRootForTest.
        val root = views(app.activity.window.decorView).filterIsInstance<ViewRootForTest>().first()
        // The unmerged tree keeps leaf icons separate from the parents they would merge into.
        return nodes(root.semanticsOwner.unmergedRootSemanticsNode).filter { n ->
            SemanticsActions.OnClick in n.config && n.children.isEmpty() &&
                SemanticsProperties.Text !in n.config && SemanticsProperties.ContentDescription !in n.config
        }
    }

    private fun tap(node: SemanticsNode) {
        // Invokes the node's click handler directly instead of sending touch input, then lets 300
        // ms of app time pass so the result composes.
        node.config[SemanticsActions.OnClick].action!!.invoke()
        app.advance(300)
    }

    private fun startOnSquare(phone: String) {
        app = AppDriver().launch()
        logIn(phone, "secret123")
        // Waits up to 10 seconds for the home tabs after login, then opens the Square tab.
        assertShows("Square", 10_000)
        app.tap("Square")
        assertShows("New post")
    }
}
