package server

import com.ixvera.globalchat.data.model.ChatNotifyResponse
import com.ixvera.globalchat.data.model.UnreadMessageInfo
import com.ixvera.globalchat.data.model.WeldeLia
import com.ixvera.globalchat.data.model.WeldeLiaResponse
import kotlinx.serialization.json.JsonElement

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

/**
 * MessageApi (unread counters, read marks) and InteractiveMessageApi's list and text translation;
 * its likes, deletion and voice translation act on the square's posts (SquareRoutes.kt).
 */
internal fun StandInServer.messageRoutes() {
    post("message/Message/messageNoReadNum") { unreadCounts(it) }
    post("user/userMessage/chat/notify") { c -> ok(ChatNotifyResponse(postNum = c.state.interactions(c.account!!).count { it.isRead == 0 })) }
    post("user/userMessage/read") { markRead(it) }
    post("user/userMessage/post/list") { interactionList(it) }
    post("translate") { translate(it) }
}

/**
 * The likes and comments of other users on [me]'s posts, oldest first, each as the post seen by
 * [me] but with the other user's name, picture and age; a comment brings its own text (or voice,
 * in videoUrl). recordId (and hdId, the interaction's ID) names the like ("like-post-user") or the
 * comment.
 */
private fun State.interactions(me: Account): List<WeldeLia> = posts.filter { it.userId == me.id }.flatMap { p ->
    val post = weldeLia(p, me)
    fun from(userId: String, recordId: String, base: WeldeLia): WeldeLia {
        val a = accounts[userId]
        return base.copy(userId = userId, avatar = a?.avatar, nickName = a?.nickName, age = a?.age ?: 0, sex = a?.sex?.toString(),
            hdId = recordId, recordId = recordId, isRead = if (recordId in readInteractions) 1 else 0)
    }
    p.likedBy.filter { it != me.id }.map { from(it, "like-${p.id}-$it", post) } +
        p.comments.filter { it.userId != me.id }.map { c ->
            from(c.userId, c.id, if (c.contentType == 2) post.copy(content = null, contentType = 2, videoUrl = c.url) else post.copy(content = c.content, contentType = 1))
        }
}

/** The caller's counters: mutual likes, likes from others, visitors (new: unread) and voice greetings received. */
private fun unreadCounts(c: Call): JsonElement {
    val me = c.account!!
    val s = c.state
    val likedMe = s.likes.filter { it.toId == me.id && it.type == "1" }.map { it.fromId }.toSet()
    val matches = likedMe.count { s.isMatch(me.id, it) }
    val voices = s.voiceMails.count { it.receiverId == me.id }
    val interactions = s.interactions(me)
    val visitors = s.visits.filter { it.toId == me.id }.map { it.fromId }.toSet()
    return ok(UnreadMessageInfo(
        visitNum = visitors.size, visitNew = visitors.count { "visit:$it:${me.id}" !in s.readRecords },
        allMsgNum = interactions.size, likeNew = matches, likeNum = matches, likeMeNew = likedMe.size - matches,
        likeMeNum = likedMe.size, voiceNew = voices,
        likeMsgNum = interactions.count { it.isRead == 0 && it.recordId!!.startsWith("like-") },
        commentsMsgNum = interactions.count { it.isRead == 0 && !it.recordId!!.startsWith("like-") }
    ))
}

private fun markRead(c: Call): JsonElement {
    val id = c.str("recordId") ?: return fail("Missing record")
    if (c.state.interactions(c.account!!).none { it.recordId == id }) return fail("Message not found")
    c.state.readInteractions += id
    return success()
}

/** Newest first, `pageNo` 1-based. */
private fun interactionList(c: Call): JsonElement {
    val mine = c.state.interactions(c.account!!).asReversed()
    val size = c.int("pageSize")?.takeIf { it > 0 } ?: 10
    val page = c.int("pageNo")?.coerceAtLeast(1) ?: 1
    val records = mine.drop((page - 1) * size).take(size)
    return ok(WeldeLiaResponse(records = records, total = mine.size.toString(), pages = ((mine.size + size - 1) / size).toString(),
        current = page.toString(), size = size.toString()))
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

