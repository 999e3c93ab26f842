package server

import com.ixvera.globalchat.data.model.ChatNotifyResponse
import com.ixvera.globalchat.data.model.UnreadMessageInfo
import com.ixvera.globalchat.data.model.VoiceTranslationResponse
import com.ixvera.globalchat.data.model.WeldeLia
import com.ixvera.globalchat.data.model.WeldeLiaResponse
import kotlinx.serialization.json.JsonElement

/** A like or comment on one of [toId]'s posts, as the interactive message list shows it. */
class PostMessage(val recordId: String, val toId: String, var post: WeldeLia, var read: Boolean = false)

/**
 * The server's own small word list: each row is one word in English, Chinese and Russian. Text is
 * translated word by word into the caller's language (languageType 0 Chinese, 2 Russian, else
 * English); words not in the list stay as they are.
 */
private val words = listOf(
    listOf("hello", "你好", "привет"),
    listOf("hi", "嗨", "привет"),
    listOf("good", "好", "хорошо"),
    listOf("morning", "早上", "утро"),
    listOf("night", "晚上", "ночь"),
    listOf("thanks", "谢谢", "спасибо"),
    listOf("friend", "朋友", "друг"),
    listOf("love", "爱", "любовь"),
    listOf("yes", "是", "да"),
    listOf("no", "不", "нет"),
    listOf("how", "怎么", "как"),
    listOf("are", "是", "есть"),
    listOf("you", "你", "ты"),
    listOf("i", "我", "я"),
    listOf("see", "见", "видеть"),
    listOf("today", "今天", "сегодня"),
)

/** MessageApi (unread counters, read marks) and InteractiveMessageApi (likes and comments on my posts, translation). */
internal fun StandInServer.messageRoutes() {
    post("message/Message/messageNoReadNum") { unreadCounts(it) }
    post("user/userMessage/chat/notify") { c -> ok(ChatNotifyResponse(postNum = c.state.postMessages.count { it.toId == c.account!!.id && !it.read })) }
    post("user/userMessage/read") { markRead(it) }
    post("user/userMessage/post/list") { postMessageList(it) }
    post("post/addLike") { likePost(it) }
    post("post/deletePost") { deletePost(it) }
    post("translate") { translate(it) }
    post("voice/translate") { voiceTranslate(it) }
}

/** The caller's counters: mutual likes, likes from others and voice greetings received. */
private fun unreadCounts(c: Call): JsonElement {
    val me = c.account!!
    val s = c.state
    val likedMe = s.likes.filter { it.toId == me.id && it.type == "1" }.map { it.fromId }.toSet()
    val matches = likedMe.count { s.isMatch(me.id, it) }
    val voices = s.voiceMails.count { it.receiverId == me.id }
    val posts = s.postMessages.filter { it.toId == me.id }
    return ok(UnreadMessageInfo(
        allMsgNum = posts.size, likeNew = matches, likeNum = matches, likeMeNew = likedMe.size - matches,
        likeMeNum = likedMe.size, voiceNew = voices,
        likeMsgNum = posts.count { !it.read }
    ))
}

private fun markRead(c: Call): JsonElement {
    val id = c.str("recordId") ?: return fail("Missing record")
    val message = c.state.postMessages.firstOrNull { it.recordId == id && it.toId == c.account!!.id } ?: return fail("Message not found")
    message.read = true
    return success()
}

private fun postMessageList(c: Call): JsonElement {
    val mine = c.state.postMessages.filter { it.toId == c.account!!.id }.asReversed()
    val size = c.int("pageSize")?.takeIf { it > 0 } ?: 10
    val page = c.int("pageNo")?.coerceAtLeast(1) ?: 1
    val records = mine.drop((page - 1) * size).take(size).map { it.post.copy(isRead = if (it.read) 1 else 0, recordId = it.recordId) }
    return ok(WeldeLiaResponse(records = records, total = mine.size.toString(), pages = ((mine.size + size - 1) / size).toString(),
        current = page.toString(), size = size.toString()))
}

/** Likes (or, liked already, unlikes) the post of an interactive message. */
private fun likePost(c: Call): JsonElement {
    val id = c.str("postId") ?: return fail("Missing post")
    val messages = c.state.postMessages.filter { it.post.postId == id }
    if (messages.isEmpty()) return fail("Post not found")
    val liked = messages.first().post.isLike == 1
    messages.forEach { it.post = it.post.copy(isLike = if (liked) 0 else 1, likeCount = it.post.likeCount + if (liked) -1 else 1) }
    return ok(if (liked) "unliked" else "liked", "Operation successful")
}

private fun deletePost(c: Call): JsonElement {
    val id = c.str("postId") ?: return fail("Missing post")
    if (!c.state.postMessages.removeAll { it.post.postId == id && it.post.userId == c.account!!.id }) return fail("Post not found")
    return ok("deleted", "Deleted")
}

/** Null when no word of [text] is in the list. */
private fun translated(text: String, languageType: Int): String? {
    val column = when (languageType) { 0 -> 1; 2 -> 2; else -> 0 }
    var known = false
    val out = Regex("[\\p{L}']+|[^\\p{L}']+").findAll(text).joinToString("") { m ->
        val row = words.firstOrNull { r -> r.any { it.equals(m.value, ignoreCase = true) } }
        if (row != null) known = true
        row?.get(column) ?: m.value
    }
    return if (known) out else null
}

private fun translate(c: Call): JsonElement {
    val text = c.str("text") ?: return fail("Nothing to translate")
    return translated(text, c.int("languageType") ?: c.account!!.languageType)?.let { ok(it) } ?: fail("No translation for this text")
}

/** The words of a voice post are its content (no speech recognition here); they are translated as text. */
private fun voiceTranslate(c: Call): JsonElement {
    val url = c.str("url") ?: return fail("Missing voice")
    val message = c.state.postMessages.firstOrNull { it.post.videoUrl == url } ?: return ok(VoiceTranslationResponse(ok = false, message = "Voice not found"))
    val text = translated(message.post.content ?: "", c.int("languageType") ?: c.account!!.languageType)
    return ok(VoiceTranslationResponse(ok = text != null, translated = text, message = if (text == null) "No translation for this voice" else null))
}
