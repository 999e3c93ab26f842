package server

import com.ixvera.globalchat.data.model.LikeMeResponse
import com.ixvera.globalchat.data.model.UnmatchListResponse
import com.ixvera.globalchat.data.model.UnmatchUser
import com.ixvera.globalchat.data.model.Visitor
import com.ixvera.globalchat.data.model.VisitorListData
import com.ixvera.globalchat.data.model.VoiceMessageResponse
import com.ixvera.globalchat.data.model.ZallaTiaListData
import com.ixvera.globalchat.data.model.ZallaTiaListResponse
import com.ixvera.globalchat.data.model.ZallaTiaUser
import kotlinx.serialization.json.JsonElement

/** One visit of [fromId] to [toId]'s profile. */
class Visit(val fromId: String, val toId: String, val at: Long)

/**
 * VisitorApi, ZallaTiaApi and UnmatchApi: who viewed me, who liked me, voice greetings left for me,
 * mutual likes, undone matches, and their read marks. Record ids: "visit:from:to", "like:from:to",
 * "match:viewer:other", "voice:index".
 */
internal fun StandInServer.visitorRoutes() {
    post("user/userVisitor/visitorList") { viewedMe(it) }
    post("user/userLikeRecord/likeMe") { ok(LikeMeResponse(num = likedMe(it).count { v -> v.isRead == 0 }, likeMeList = page(it, likedMe(it)))) }
    post("user/userLikeRecord/voice") { ok(VoiceMessageResponse(num = voiceMails(it).count { v -> v.isRead == 0 }, voiceList = page(it, voiceMails(it)))) }
    post("user/userLikeRecord/like/list") { mutualLikes(it) }
    post("user/userLikeRecord/releaseList") { releaseList(it) }
    post("user/userVisitor/processed") { read(it, "visit:") }
    post("user/userLikeRecord/likeMe/read") { read(it, "like:") }
    post("user/userLikeRecord/read") { read(it, "match:") }
    post("message/Message/processed") { read(it, "voice:") }
    post("user/userLikeRecord/likeMe/reads") { readAll(it) }
}

/** Records that [fromId] opened [toId]'s profile; the profile path calls it. A new visit is unread again. */
fun StandInServer.recordVisit(fromId: String, toId: String) = synchronized(state) { state.recordVisit(fromId, toId) }

internal fun State.recordVisit(fromId: String, toId: String) {
    if (fromId == toId) return
    visits += Visit(fromId, toId, now())
    readRecords -= "visit:$fromId:$toId"
}

/** Called before a like or dislike replaces the earlier one: a dislike of a match undoes it, a like restores it. */
internal fun State.trackRelease(from: String, to: String, type: String) {
    if (type == "1") releases -= "$from:$to" else if (isMatch(from, to)) releases += "$from:$to"
}

private fun State.visitor(a: Account, recordId: String, at: Long? = null, visits: Int = 1, voiceUrl: String? = null) = Visitor(
    userId = a.id, nickName = a.nickName.orEmpty(), avatar = a.avatar, sex = a.sex, age = a.age, _visitNum = visits,
    voiceUrl = voiceUrl, isOnline = isOnline(a), visitTime = at, signature = a.signature, realNameStatus = a.realNameStatus,
    recordId = recordId, country = a.country, purpose = a.purpose, isRead = if (recordId in readRecords) 1 else 0
)

/** One page (`pageNo` from 1, `pageSize`, 20 when absent) of [all]. */
private fun page(c: Call, all: List<Visitor>): VisitorListData {
    val size = c.int("pageSize")?.takeIf { it > 0 } ?: 20
    val page = c.int("pageNo")?.coerceAtLeast(1) ?: 1
    val pages = (all.size + size - 1) / size
    return VisitorListData(records = all.drop((page - 1) * size).take(size), total = "${all.size}", size = "$size", pages = "$pages")
}

/** Users who can see each other: neither blocked the other. */
private fun Call.visible(other: Account) = other.id !in account!!.blocked && account!!.id !in other.blocked

/** The list's owner: the request's `userId`, when it names the caller; another user's list is not given. */
private fun Call.owner(): Account? = account!!.takeIf { it.id == str("userId") }

/** Each visitor once, latest visit first, with the number of visits. */
private fun viewedMe(c: Call): JsonElement {
    val me = c.owner() ?: return ok(page(c, emptyList()))
    val s = c.state
    val mine = s.visits.filter { it.toId == me.id }
    val list = mine.map { it.fromId }.distinct().mapNotNull { s.accounts[it] }.filter { c.visible(it) }
        .map { a -> a to mine.last { it.fromId == a.id }.at }
        .sortedByDescending { it.second }
        .map { (a, at) -> s.visitor(a, "visit:${a.id}:${me.id}", at, mine.count { it.fromId == a.id }) }
    return ok(page(c, list))
}

/** Users who liked me and whom I have not liked back, latest first. */
private fun likedMe(c: Call): List<Visitor> {
    val me = c.owner() ?: return emptyList()
    val s = c.state
    return s.likes.filter { it.toId == me.id && it.type == "1" && !s.isMatch(me.id, it.fromId) }.reversed()
        .mapNotNull { s.accounts[it.fromId] }.filter { c.visible(it) }
        .map { s.visitor(it, "like:${it.id}:${me.id}") }
}

/** Voice greetings sent to me, latest first. */
private fun voiceMails(c: Call): List<Visitor> {
    val me = c.owner() ?: return emptyList()
    val s = c.state
    return s.voiceMails.withIndex().filter { it.value.receiverId == me.id }.reversed().mapNotNull { (i, m) ->
        s.accounts[m.fromId]?.takeIf { c.visible(it) }?.let { s.visitor(it, "voice:$i", m.sentAt, voiceUrl = m.voiceUrl) }
    }
}

/** My matches whose nickname contains `keyword`, one page. */
private fun mutualLikes(c: Call): JsonElement {
    val me = c.account!!
    val s = c.state
    val keyword = c.str("keyword").orEmpty()
    val all = s.accounts.values.filter { it !== me && s.isMatch(me.id, it.id) && c.visible(it) && it.nickName.orEmpty().contains(keyword, ignoreCase = true) }
        .map { a ->
            val id = "match:${me.id}:${a.id}"
            ZallaTiaUser(
                userId = a.id, nickName = a.nickName.orEmpty(), avatar = a.avatar, sex = a.sex, age = a.age, country = a.country,
                realNameStatus = a.realNameStatus, recordId = id, signature = a.signature, isRead = if (id in s.readRecords) 1 else 0
            )
        }
    val size = c.int("pageSize")?.takeIf { it > 0 } ?: 20
    val page = c.int("pageNo")?.coerceAtLeast(1) ?: 1
    val records = all.drop((page - 1) * size).take(size)
    return ok(ZallaTiaListResponse(likeMeList = ZallaTiaListData(records = records, current = "$page", total = "${all.size}", size = "$size", pages = "${(all.size + size - 1) / size}")))
}

/** The matches I undid (and have not restored) whose nickname contains `keywords`, one page. */
private fun releaseList(c: Call): JsonElement {
    val me = c.account!!
    val s = c.state
    val keyword = c.str("keywords").orEmpty()
    val all = s.releases.filter { it.startsWith("${me.id}:") }.mapNotNull { s.accounts[it.substringAfter(':')] }
        .filter { c.visible(it) && it.nickName.orEmpty().contains(keyword, ignoreCase = true) }
        .map { a ->
            UnmatchUser(
                userId = a.id, nickName = a.nickName.orEmpty(), avatar = a.avatar, sex = a.sex, age = a.age,
                realNameStatus = a.realNameStatus, recordId = "release:${me.id}:${a.id}", signature = a.signature
            )
        }
    val size = c.int("pageSize")?.takeIf { it > 0 } ?: 20
    val page = c.int("pageNo")?.coerceAtLeast(1) ?: 1
    return ok(UnmatchListResponse(records = all.drop((page - 1) * size).take(size), current = "$page", total = "${all.size}", size = "$size", pages = "${(all.size + size - 1) / size}"))
}

/** Marks one of the caller's records of [prefix]'s kind read. */
private fun read(c: Call, prefix: String): JsonElement {
    val me = c.account!!
    val id = c.str("recordId") ?: return fail("Please choose a record")
    val mine = when (prefix) {
        "visit:", "like:" -> id.startsWith(prefix) && id.endsWith(":${me.id}")
        "match:" -> id.startsWith("match:${me.id}:")
        else -> id.startsWith(prefix) && c.state.voiceMails.getOrNull(id.removePrefix(prefix).toIntOrNull() ?: -1)?.receiverId == me.id
    }
    if (!mine) return fail("Record does not exist")
    c.state.readRecords += id
    return success()
}

/** `type` 0: every like to me read; 1: every visit to me read. */
private fun readAll(c: Call): JsonElement {
    val me = c.account!!
    val s = c.state
    when (c.int("type")) {
        0 -> s.likes.filter { it.toId == me.id && it.type == "1" }.forEach { s.readRecords += "like:${it.fromId}:${me.id}" }
        1 -> s.visits.filter { it.toId == me.id }.forEach { s.readRecords += "visit:${it.fromId}:${me.id}" }
        else -> return fail("Unknown type")
    }
    return success()
}
