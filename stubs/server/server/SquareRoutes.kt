package server

import com.ixvera.globalchat.data.model.PostHistory
import com.ixvera.globalchat.data.model.VoiceComment
import com.ixvera.globalchat.data.model.VoiceCommentListResponse
import com.ixvera.globalchat.data.model.VoiceTranslationResponse
import com.ixvera.globalchat.data.model.WeldeLia
import com.ixvera.globalchat.data.model.WeldeLiaResponse
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.serialization.json.JsonElement

/** A post on the voice square: type 1 text/images, 2 video, 3 voice (videoUrl holds the voice file). */
class Post(
    val id: String, val userId: String, val type: Int, val content: String?, val imgs: String?,
    val videoUrl: String?, val duration: Double?, val addr: String?, val createdAt: Long
) {
    val likedBy = LinkedHashSet<String>()
    val comments = ArrayList<Comment>()
}

/** A comment on a post: contentType 1 text, 2 voice, 3 image (url holds the file). */
class Comment(val id: String, val userId: String, val content: String?, val contentType: Int, val url: String?, val createdAt: Long) {
    val likedBy = LinkedHashSet<String>()
}

/** WeldeLiaApi: the square's feed, a user's posts, post details, posting, likes, comments and deletion. */
internal fun StandInServer.squareRoutes() {
    post("post/queryPostList") { page(it, it.state.posts) }
    post("individual/minePostList") { c -> val uid = c.str("othUserId") ?: c.account!!.id; page(c, c.state.posts.filter { it.userId == uid }) }
    post("post/queryPostDetails") { c -> c.post()?.let { ok(c.state.weldeLia(it, c.account!!)) } ?: fail("The post does not exist") }
    post("post/addPost") { addPost(it) }
    post("post/deletePost") { deletePost(it) }
    post("post/addLike") { c -> c.post()?.let { toggle(it.likedBy, c.account!!.id) } ?: fail("The post does not exist") }
    post("post/addComment") { addComment(it) }
    post("post/queryCommentList") { comments(it) }
    post("post/deleteComment") { deleteComment(it) }
    post("post/commentLike") { c ->
        val comment = c.post()?.comments?.firstOrNull { it.id == c.str("recordId") }
        comment?.let { toggle(it.likedBy, c.account!!.id) } ?: fail("The comment does not exist")
    }
    post("voice/translate") { voiceTranslate(it) }
}

private fun Call.post(): Post? = str("postId")?.let { id -> state.posts.firstOrNull { it.id == id } }

private fun toggle(set: MutableSet<String>, id: String): JsonElement =
    if (set.remove(id)) ok("unliked", "Like cancelled") else { set += id; ok("liked", "Liked") }

/** A moment as the models carry it: "yyyy-MM-dd HH:mm:ss". */
internal fun time(millis: Long) = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(millis))

/** Newest first, without posts of users the caller blocked or who blocked the caller; `pageNo` 1-based. */
private fun page(c: Call, posts: List<Post>): JsonElement {
    val me = c.account!!
    val s = c.state
    val visible = posts.filter { p -> p.userId !in me.blocked && s.accounts[p.userId]?.blocked?.contains(me.id) != true }.reversed()
    val size = c.int("pageSize")?.takeIf { it > 0 } ?: 10
    val page = c.int("pageNo")?.coerceAtLeast(1) ?: 1
    val records = visible.drop((page - 1) * size).take(size).map { s.weldeLia(it, me) }
    val pages = (visible.size + size - 1) / size
    return ok(WeldeLiaResponse(records, visible.size.toString(), pages.toString(), page.toString(), size.toString()))
}

/** A post refused when it has no text and no media. */
private fun addPost(c: Call): JsonElement {
    val me = c.account!!
    val s = c.state
    val type = c.int("type") ?: return fail("Please choose a post type")
    val content = c.str("content")
    val imgs = c.list("imgs")?.joinToString(",")?.takeIf { it.isNotEmpty() }
    val videoUrl = c.str("videoUrl")
    if (content == null && imgs == null && videoUrl == null) return fail("Please write something or add a picture, video or voice")
    val post = Post(s.randomToken().take(16), me.id, type, content, imgs, videoUrl, c.str("duration")?.toDoubleOrNull(), c.str("addr"), s.now())
    s.posts += post
    me.lastPost = PostHistory(content, imgs?.split(","), type, videoUrl)
    return ok(post.id, "Published")
}

private fun deletePost(c: Call): JsonElement {
    val post = c.post() ?: return fail("The post does not exist")
    if (post.userId != c.account!!.id) return fail("You can only delete your own posts")
    c.state.posts.remove(post)
    val mine = c.state.posts.lastOrNull { it.userId == post.userId }
    c.account!!.lastPost = mine?.let { PostHistory(it.content, it.imgs?.split(","), it.type, it.videoUrl) }
    return success("Deleted")
}

private fun addComment(c: Call): JsonElement {
    val post = c.post() ?: return fail("The post does not exist")
    val content = c.str("content")
    val url = c.str("url")
    if (content == null && url == null) return fail("Please write a comment")
    val comment = Comment(c.state.randomToken().take(16), c.account!!.id, content, c.int("contentType") ?: 1, url, c.state.now())
    post.comments += comment
    return ok(comment.id, "Commented")
}

/** Newest first. */
private fun comments(c: Call): JsonElement {
    val post = c.post() ?: return fail("The post does not exist")
    val me = c.account!!
    val s = c.state
    val all = post.comments.reversed()
    val size = c.int("pageSize")?.takeIf { it > 0 } ?: 10
    val page = c.int("pageNo")?.coerceAtLeast(1) ?: 1
    val records = all.drop((page - 1) * size).take(size).map { k ->
        val a = s.accounts[k.userId]
        VoiceComment(
            commentId = k.id, userId = k.userId, avatar = a?.avatar, nickName = a?.nickName, content = k.content,
            contentType = k.contentType, url = k.url, likeCount = k.likedBy.size, isLike = if (me.id in k.likedBy) 1 else 0,
            createTime = time(k.createdAt), createTimeStr = time(k.createdAt), author = k.userId == post.userId,
            online = if (a != null && s.isOnline(a)) 1 else 0, isoCode = a?.isoCode
        )
    }
    val pages = (all.size + size - 1) / size
    return ok(VoiceCommentListResponse(records, all.size.toString(), pages.toString(), page.toString(), size.toString()))
}

/** The comment's author or the post's author may delete it. */
private fun deleteComment(c: Call): JsonElement {
    val post = c.post() ?: return fail("The post does not exist")
    val comment = post.comments.firstOrNull { it.id == c.str("id") } ?: return fail("The comment does not exist")
    val me = c.account!!.id
    if (comment.userId != me && post.userId != me) return fail("You can only delete your own comments")
    post.comments.remove(comment)
    return success("Deleted")
}

/** No speech service here: a voice file on the square comes back as the text posted with it, tagged like translate. */
private fun voiceTranslate(c: Call): JsonElement {
    val url = c.str("url") ?: return fail("Missing voice url")
    val posts = c.state.posts
    val text = posts.firstOrNull { it.videoUrl == url }?.content
        ?: posts.flatMap { it.comments }.firstOrNull { it.url == url }?.content
        ?: return ok(VoiceTranslationResponse(errorCode = "404", message = "No speech recognised", ok = false))
    return ok(VoiceTranslationResponse(ok = true, translated = "[${c.account!!.languageType}] $text"))
}

/** A post as [viewer] sees it. */
internal fun State.weldeLia(p: Post, viewer: Account): WeldeLia {
    val a = accounts[p.userId]
    return WeldeLia(
        postId = p.id, hdId = p.id, userId = p.userId, avatar = a?.avatar, nickName = a?.nickName, isoCode = a?.isoCode,
        homeCity = p.addr, videoUrl = p.videoUrl, likeCount = p.likedBy.size, commentCount = p.comments.size,
        isLike = if (viewer.id in p.likedBy) 1 else 0, createTime = time(p.createdAt), createTimeStr = time(p.createdAt),
        age = a?.age ?: 0, sex = a?.sex?.toString(), realNameStatus = a?.realNameStatus ?: 0, type = p.type,
        content = p.content, imgs = p.imgs, contentType = p.type, duration = p.duration,
        whetherFollow = if (likes.any { it.fromId == viewer.id && it.toId == p.userId && it.type == "1" }) 1 else 0,
        online = if (a != null && isOnline(a)) 1 else 0
    )
}
