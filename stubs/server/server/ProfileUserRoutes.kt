package server

import com.ixvera.globalchat.data.model.Gift
import com.ixvera.globalchat.data.model.GiftListResponse
import kotlinx.serialization.json.JsonElement

/** A gift sent: [count] of [giftId] from [fromId] to [toId], costing the sender [cost] gold. */
class SentGift(val fromId: String, val toId: String, val giftId: String, val count: Int, val cost: Double, val postId: String?)

/** A report of [userId] by [fromId]: the reason's id, the text and the evidence image URLs. */
class Report(val fromId: String, val userId: String, val reasonId: String, val content: String, val urls: List<String>)

/** Another user's profile (ProfileApi), gifts (GiftApi) and reports (report/...); blocking is in ProfileRoutes.kt. */
internal fun StandInServer.profileUserRoutes() {
    post("individual/individualInformation") { userProfile(it) }
    post("gift/gift/giftList") { giftList(it) }
    post("gift/gift/sendGift") { sendGift(it) }
    get("report/queryReportReason") { ok(it.state.reportReasons.toList()) }
    post("report/report") { report(it) }
}

/** The user named by othUserId as [Call.account] sees them; a user who blocked the caller is not found. */
private fun userProfile(c: Call): JsonElement {
    val me = c.account!!
    val a = c.state.accounts[c.str("othUserId", "userId") ?: return fail("Please choose a user")]
    if (a == null || me.id in a.blocked) return fail("User does not exist")
    return ok(c.state.homeUser(a, me))
}

/** One page of the catalogue; each gift's picture is served from the object store. */
private fun giftList(c: Call): JsonElement {
    val s = c.state
    val size = c.int("pageSize")?.takeIf { it > 0 } ?: 20
    val page = c.int("pageNo")?.coerceAtLeast(1) ?: 1
    val records = s.gifts.drop((page - 1) * size).take(size).map { g ->
        val key = "gift/${g.id}.png"
        // A system avatar's picture stands in for the gift's.
        s.objects.files.getOrPut("${s.bucket}/$key") { s.objects.files.getValue("${s.bucket}/avatar/system/0.png") }
        g.copy(giftUrl = "${s.baseUrl}/$key", gifsUrl = "${s.baseUrl}/gift/${g.id}.svga")
    }
    val pages = (s.gifts.size + size - 1) / size
    return ok(GiftListResponse(pages = pages.toString(), records = records, size = size.toString(), total = s.gifts.size.toString()))
}

/** Takes price × giftNum gold from the sender's balance; refused when the balance is short. */
private fun sendGift(c: Call): JsonElement {
    val me = c.account!!
    val gift = c.state.gifts.firstOrNull { it.id == c.str("giftId") } ?: return fail("Gift does not exist")
    val count = c.int("giftNum") ?: 1
    if (count < 1) return fail("Please choose how many to send")
    val to = c.str("receiveUserId") ?: return fail("Please choose a user")
    if (to !in c.state.accounts || to == me.id) return fail("User does not exist")
    val cost = gift.giftPrice * count
    if (me.gold < cost) return fail("Not enough gold, please recharge")
    me.gold -= cost
    c.state.sentGifts += SentGift(me.id, to, gift.id, count, cost, c.str("postId"))
    return ok("Gift sent", "Gift sent")
}

/** Stores the report; the reason must be one of report/queryReportReason's and each image in the object store. */
private fun report(c: Call): JsonElement {
    val me = c.account!!
    val s = c.state
    val user = c.str("othUserId") ?: return fail("Please choose a user")
    if (user !in s.accounts || user == me.id) return fail("User does not exist")
    val reason = c.str("reasonId") ?: return fail("Please choose a reason")
    if (s.reportReasons.none { it.id == reason }) return fail("Unknown reason")
    val urls = c.str("urls")?.split(',')?.map { it.trim() }?.filter { it.isNotEmpty() } ?: emptyList()
    urls.forEach { url ->
        val key = url.removePrefix(s.baseUrl).removePrefix("/").removePrefix("${s.bucket}/")
        if ("${s.bucket}/$key" !in s.objects.files) return fail("Evidence image not found")
    }
    s.reports += Report(me.id, user, reason, c.str("contentText").orEmpty(), urls)
    return ok("Report submitted, we will review it soon", "Report submitted")
}
