package server

import com.ixvera.globalchat.data.model.UnreadMessageInfo
import kotlinx.serialization.json.JsonElement

/** The Mine tab's counters (MessageApi.getUnreadMessageCount). */
internal fun StandInServer.mineRoutes() {
    post("message/Message/messageNoReadNum") { counters(it) }
}

/** Likes received, matches and voice greetings, from the like and voice-mail records; none is marked read yet. */
private fun counters(c: Call): JsonElement {
    val me = c.account!!.id
    val s = c.state
    val likedMe = s.likes.count { it.toId == me && it.type == "1" }
    val matches = s.likes.count { it.fromId == me && it.type == "1" && s.isMatch(me, it.toId) }
    val voices = s.voiceMails.count { it.receiverId == me }
    return ok(UnreadMessageInfo(
        likeMeNum = likedMe, likeMeNew = likedMe, likeNum = matches, likeNew = matches, voiceNew = voices,
        allMsgNum = likedMe + voices
    ))
}
