package server

import com.ixvera.globalchat.data.model.AlipayOrderResponse
import com.ixvera.globalchat.data.model.CheckGreetData
import com.ixvera.globalchat.data.model.GoldRecord
import com.ixvera.globalchat.data.model.GoldRecordPage
import com.ixvera.globalchat.data.model.PointsDetail
import com.ixvera.globalchat.data.model.PointsMallListResponse
import com.ixvera.globalchat.data.model.PointsRecord
import com.ixvera.globalchat.data.model.PointsRecordPage
import com.ixvera.globalchat.data.model.ThirdPartyBindDetail
import com.ixvera.globalchat.data.model.VipExchangeResult
import com.ixvera.globalchat.data.model.WxpayOrderResponse
import com.ixvera.globalchat.data.model.WxpayParams
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.serialization.json.JsonElement

/**
 * An order for gold ([kind] "gold") or VIP ("vip"), paid through [channel] "alipay" or "wxpay".
 * It stays unpaid until the payment is confirmed to the server ([StandInServer.confirmPayment]).
 */
class PayOrder(
    val id: String,
    val orderNo: String,
    val accountId: String,
    val kind: String,
    val itemId: String,
    val money: Double,
    val channel: String,
) {
    var paid = false
}

/** One line of a gold or points history: [amount] signed by [sign] ("+" or "-"), [balance] after it. */
class WalletRecord(val accountId: String, val title: String, val sign: String, val amount: Double, val balance: Double, val time: Long)

/**
 * WalletApi, VipApi, AlipayApi and WxpayApi: balances, gold packs and their orders, the gold and
 * points histories, the points mall (exchange for VIP or a red packet), bound payout accounts, VIP
 * cards and their orders. Gold and VIP are credited only by [confirmPayment].
 */
internal fun StandInServer.walletRoutes() {
    post("points/detail") { c ->
        val me = c.account!!
        ok(PointsDetail(totalPoints = me.points.toDouble(), withdrawablePoints = (me.points - me.frozenPoints).toDouble(), frozenPoints = me.frozenPoints.toDouble()))
    }
    post("points/list") { c ->
        val page = page(c, c.state.pointsRecords) { r, _ ->
            val time = Date(r.time)
            PointsRecord(userId = r.accountId, title = r.title, value = "${r.sign}${r.amount.toInt()}", balance = "Balance: ${r.balance.toInt()}",
                dateStr = SimpleDateFormat("yyyy-MM-dd").format(time), timeStr = SimpleDateFormat("HH:mm:ss").format(time))
        }
        ok(PointsRecordPage(records = page.records, total = page.total, pages = page.pages, current = page.current, size = page.size))
    }
    post("gold/goldRecord/queryPageUserGoldRecordList") { c ->
        val page = page(c, c.state.goldRecords) { r, _ ->
            GoldRecord(createTime = time(r.time), gold = r.amount, goldBalance = r.balance, sign = r.sign, title = r.title)
        }
        ok(GoldRecordPage(current = page.current, pages = page.pages, records = page.records, size = page.size, total = page.total))
    }
    get("gold/goldType/queryGoldTypeList") { ok(it.state.goldTypes.toList()) }
    get("config/config/getAgreement") { c ->
        val name = c.str("configName") ?: return@get fail("Please choose an agreement")
        c.state.agreements[name]?.let { ok(it) } ?: fail("No such agreement")
    }
    get("vip/vipType/queryVipType") { ok(it.state.vipTypes.sortedBy { card -> card.sort }) }
    get("vip/vipBenefit/queryVipBenefits") { ok(it.state.vipBenefits.toList()) }
    get("vip/vipBenefit/check/greet") { checkGreet(it) }
    post("points/mall/list") { c -> ok(PointsMallListResponse(records = c.state.mallItems.toList(), total = c.state.mallItems.size.toString(), pages = "1")) }
    post("points/mall/exchange") { exchange(it) }
    get("user/third/detail") { c ->
        val me = c.account!!
        ok(ThirdPartyBindDetail(alipay = me.alipayName != null, alipayName = me.alipayName.orEmpty(), wechat = me.wechatName != null, wechatName = me.wechatName.orEmpty()))
    }
    post("user/bindThird") { c ->
        val me = c.account!!
        val code = c.str("code")?.takeIf { it.isNotBlank() } ?: return@post fail("Authorization failed, please try again")
        // The account's name would come from Alipay or WeChat with the code; here it is the user's nickname.
        val name = me.nickName ?: code
        when (c.int("platform")) {
            2 -> me.alipayName = name
            1 -> me.wechatName = name
            else -> return@post fail("Unknown platform")
        }
        // The app shows the returned data as the bound account's name.
        ok(name, "Bound")
    }
    post("gold/goldType/aliPay") { order(it, "gold", "alipay") }
    post("gold/goldType/wxPay") { order(it, "gold", "wxpay") }
    post("vip/vipType/aliPay") { order(it, "vip", "alipay") }
    post("vip/vipType/wxPay") { order(it, "vip", "wxpay") }
}

/**
 * A test's confirmation that the payment of order [orderId] went through: marks it paid and
 * credits its gold (with the pack's bonus) or its VIP months, once. False for an unknown or
 * already paid order.
 */
fun StandInServer.confirmPayment(orderId: String): Boolean = synchronized(state) {
    val order = state.payOrders[orderId] ?: return false
    if (order.paid) return false
    val account = state.accounts[order.accountId] ?: return false
    order.paid = true
    if (order.kind == "gold") {
        val pack = state.goldTypes.first { it.id == order.itemId }
        val amount = pack.gold + pack.gGold
        account.gold += amount
        state.goldRecords += WalletRecord(account.id, "Recharge", "+", amount, account.gold, state.now())
    } else {
        val card = state.vipTypes.first { it.id == order.itemId }
        extendVip(state, account, card.vipTime)
    }
    true
}

private fun extendVip(s: State, a: Account, months: Int) {
    val from = maxOf(a.vipUntil, s.now())
    a.vipUntil = from + months * 30L * 24 * 3_600_000L
}

/** Creates an unpaid order at the server's own price for the pack or card; the app pays it through the SDK. */
private fun order(c: Call, kind: String, channel: String): JsonElement {
    val me = c.account!!
    val s = c.state
    val itemId: String
    val money: Double
    if (kind == "gold") {
        val pack = s.goldTypes.firstOrNull { it.id == c.str("goldTypeId") } ?: return fail("Please choose a gold pack")
        itemId = pack.id
        money = pack.price
    } else {
        val card = s.vipTypes.firstOrNull { it.id == c.str("vipTypeId") } ?: return fail("Please choose a VIP card")
        itemId = card.id
        money = card.vipDiscountPrice
    }
    val id = (s.payOrders.size + 1).toString()
    val order = PayOrder(id, "GC" + s.now() + id, me.id, kind, itemId, money, channel)
    s.payOrders[id] = order
    return if (channel == "alipay") {
        ok(AlipayOrderResponse(orderId = id, orderNo = order.orderNo, payMoney = money,
            result = "app_id=standin&out_trade_no=${order.orderNo}&total_amount=$money&subject=$kind"))
    } else {
        ok(WxpayOrderResponse(orderId = id, orderNo = order.orderNo, payMoney = money,
            result = WxpayParams(packageValue = "Sign=WXPay", appId = "standin", sign = order.orderNo, partnerId = "standin",
                prepayId = "prepay" + order.orderNo, nonceStr = order.orderNo, timeStamp = (s.now() / 1000).toString())))
    }
}

/**
 * Before a voice greeting from the home cards: a VIP's passes, anyone else's while fewer than
 * [State.greetLimit] went out today. A pass counts the greeting; `time` is today's count with it.
 */
private fun checkGreet(c: Call): JsonElement {
    val me = c.account!!
    val s = c.state
    val vip = me.vipUntil > s.now()
    val sent = me.greetings.count { it == s.today() }
    if (!vip && sent >= s.greetLimit) return ok(CheckGreetData(success = false, time = sent), "You have reached today's greeting limit")
    me.greetings += s.today()
    return ok(CheckGreetData(success = true, time = sent + 1, vip = vip))
}

/**
 * Spends points on a mall item: a VIP card adds its months, a red packet goes to the bound Alipay
 * (platform 2) or WeChat (1) account. Refused with too few withdrawable points.
 */
private fun exchange(c: Call): JsonElement {
    val me = c.account!!
    val s = c.state
    val item = s.mallItems.firstOrNull { it.id == c.str("itemId") } ?: return fail("Item does not exist")
    if (me.points - me.frozenPoints < item.pointsNum) return fail("Not enough points")
    val platform = c.int("platform") ?: 0
    if (item.type == 2) {
        if (platform == 2 && me.alipayName == null || platform == 1 && me.wechatName == null) return fail("Please bind the account first")
        if (platform != 1 && platform != 2) return fail("Unknown platform")
    }
    me.points -= item.pointsNum
    s.pointsRecords += WalletRecord(me.id, item.name, "-", item.pointsNum.toDouble(), me.points.toDouble(), s.now())
    if (item.type == 1) {
        extendVip(s, me, item.planId)
        val until = time(me.vipUntil)
        return ok(VipExchangeResult(title = "You are now a VIP", content = "Membership expires on: $until", type = "vip", platform = platform))
    }
    return ok(VipExchangeResult(title = item.name, content = "Sent to your account", type = "redPacket", platform = platform))
}

/** The caller's records, newest first, one page of `pageSize` from `pageNo` (1-based). */
private fun <T> page(c: Call, all: List<WalletRecord>, map: (WalletRecord, Int) -> T): RecordPage<T> {
    val mine = all.filter { it.accountId == c.account!!.id }.asReversed()
    val size = c.int("pageSize")?.takeIf { it > 0 } ?: 10
    val page = c.int("pageNo")?.coerceAtLeast(1) ?: 1
    val pages = maxOf(1, (mine.size + size - 1) / size)
    return RecordPage(mine.drop((page - 1) * size).take(size).mapIndexed { i, r -> map(r, i) }, mine.size.toString(), pages.toString(), page.toString(), size.toString())
}

/** One page of records as both history paths answer it. */
private class RecordPage<T>(val records: List<T>, val total: String, val pages: String, val current: String, val size: String)
