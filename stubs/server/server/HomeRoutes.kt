package server

import com.ixvera.globalchat.data.model.HomeUser
import com.ixvera.globalchat.data.model.HomeUserListResponse
import com.ixvera.globalchat.data.model.LikeOrNotUndoResponse
import kotlinx.serialization.json.JsonElement

/** One like ("1") or dislike ("2") from [fromId] to [toId]. */
class LikeRecord(val fromId: String, val toId: String, val type: String)

/** A voice greeting sent from the home cards (message/Message/voiceMail). */
class VoiceMail(val fromId: String, val receiverId: String, val voiceUrl: String, val sentAt: Long)

/** HomeApi: the users to browse (filtered), likes and dislikes, undo, voice greetings. */
internal fun StandInServer.homeRoutes() {
    post("home/homeUserList") { userList(it, hideJudged = true) }
    post("home/homeUserList/v1") { userList(it, hideJudged = false) }
    post("user/userLikeRecord/likeOrNot") { likeOrNot(it) }
    post("user/userLikeRecord/undo") { undo(it) }
    post("message/Message/voiceMail") { voiceMail(it) }
}

/**
 * The other users with a complete profile, minus the ones the caller blocked (and, for the swipe
 * cards' path, [hideJudged], the ones the caller already liked or disliked), filtered by gender (1 male, 2 female), age range, verified (`realStatus` 1) and online
 * (`online` 1: a user with a live session), one page of `pageSize` from `pageNo` (1-based).
 */
private fun userList(c: Call, hideJudged: Boolean): JsonElement {
    val me = c.account!!
    val s = c.state
    val judged = if (hideJudged) s.likes.filter { it.fromId == me.id }.map { it.toId }.toSet() else emptySet()
    val gender = c.int("gender")
    val ageMin = c.int("ageMin")
    val ageMax = c.int("ageMax")
    val verifiedOnly = c.int("realStatus") == 1
    val onlineOnly = c.int("online") == 1
    val users = s.accounts.values.filter { a ->
        a !== me && a.infoStep >= 3 && a.id !in me.blocked && me.id !in a.blocked && a.id !in judged &&
            (gender == null || a.sex == gender) &&
            (ageMin == null || a.age >= ageMin) && (ageMax == null || a.age <= ageMax) &&
            (!verifiedOnly || a.realNameStatus == 2) &&
            (!onlineOnly || s.isOnline(a))
    }
    val size = c.int("pageSize")?.takeIf { it > 0 } ?: 10
    val page = c.int("pageNo")?.coerceAtLeast(1) ?: 1
    val records = users.drop((page - 1) * size).take(size).map { s.homeUser(it, me) }
    return ok(HomeUserListResponse(userList = records))
}

/** Stores the like or dislike (replacing an earlier one for the same user); two likes make a match. */
private fun likeOrNot(c: Call): JsonElement {
    val me = c.account!!
    val other = c.str("othUserId") ?: return fail("Please choose a user")
    val type = c.str("type") ?: return fail("Please choose like or dislike")
    if (type != "1" && type != "2") return fail("Unknown type")
    if (other !in c.state.accounts || other == me.id) return fail("User does not exist")
    c.state.trackRelease(me.id, other, type)
    c.state.likes.removeAll { it.fromId == me.id && it.toId == other }
    c.state.likes += LikeRecord(me.id, other, type)
    if (type == "1" && c.state.isMatch(me.id, other)) return ok("match", "It's a match")
    return ok(if (type == "1") "liked" else "disliked", "Operation successful")
}

/** Removes the caller's last like or dislike. */
private fun undo(c: Call): JsonElement {
    val me = c.account!!
    val last = c.state.likes.lastOrNull { it.fromId == me.id } ?: return fail("Nothing to undo")
    c.state.likes.remove(last)
    return ok(LikeOrNotUndoResponse(userId = last.toId, vip = false))
}

private fun voiceMail(c: Call): JsonElement {
    val me = c.account!!
    val receiver = c.str("receiverId") ?: return fail("Please choose a user")
    val url = c.str("voiceUrl", "url") ?: return fail("Please record a voice message")
    if (receiver !in c.state.accounts) return fail("User does not exist")
    c.state.voiceMails += VoiceMail(me.id, receiver, url, c.state.now())
    return ok("sent", "Sent")
}

/** A user as the home list shows them to [viewer]. */
internal fun State.homeUser(a: Account, viewer: Account) = HomeUser(
    id = a.id, nickName = a.nickName.orEmpty(), isoCode = a.isoCode, avatar = a.avatar, sex = a.sex, age = a.age,
    signature = a.signature, introduction = a.signature, height = a.more["height"], weight = a.more["weight"],
    education = a.more["education"], occupation = a.more["occupation"], house = a.more["house"], car = a.more["car"],
    smoking = a.more["smoking"], drinking = a.more["drinking"], exercise = a.more["exercise"], pet = a.more["pet"],
    birthday = a.birthday, country = a.country, marriageStatus = a.more["marriageStatus"], purpose = a.purpose,
    onlineFlag = if (isOnline(a)) 1 else 0, realNameStatus = a.realNameStatus,
    telephoneStatus = if (a.mobile != null) 1 else 0,
    like = if (likes.any { it.fromId == viewer.id && it.toId == a.id && it.type == "1" }) 1 else 0,
    photos = a.photos, voice = a.voice, historyPost = a.lastPost
)

/** A user is online while one of their sessions is live. */
internal fun State.isOnline(a: Account) = sessions.values.any { it.accountId == a.id && !it.expired && now() <= it.expiresAt }

internal fun State.isMatch(a: String, b: String) =
    likes.any { it.fromId == a && it.toId == b && it.type == "1" } && likes.any { it.fromId == b && it.toId == a && it.type == "1" }
