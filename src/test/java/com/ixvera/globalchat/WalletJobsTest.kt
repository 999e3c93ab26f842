/*
 * Runs wallet flows against balances the server holds. start sets the account's gold, points or
 * other fields before the app launches and logs in, and each test then navigates by route. Payment
 * flows leave an order in server.state.payOrders. orders reads those orders under the server's
 * lock for the given account. confirmPayment is then called on the server to credit an order,
 * since no payment completes inside the app here.
 */
package com.ixvera.globalchat

import com.ixvera.globalchat.start.AppDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.Account
import server.WalletRecord
import server.confirmPayment

/**
 * Balances, recharging gold with Alipay (the real SDK, which can't pay here, so an order
 * stays unpaid until the test confirms it to the server), gold and points history, the points
 * mall with its red packet's Alipay account, and buying VIP.
 */
@RunWith(RobolectricTestRunner::class)
class WalletJobsTest : AppTestBase() {

    @Test
    fun walletShowsTheBalancesTheServerHolds() {
        // Gold 1234 and points 567 are set before launch, so the wallet's first load already shows
        // them.
        start("13800000060") { gold = 1234.0; points = 567 }
        navigate("wallet")
        assertShows("My wallet")
        assertShows("1234")
        assertShows("567")
    }

    @Test
    fun unpaidRechargeCreatesAnOrderAndLeavesTheBalance() {
        val me = start("13800000061") { gold = 10.0 }
        payForFirstGoldPack()
        // Waits for the order, listing the kinds of all orders if none appears.
        assertTrue("order: ${server.state.payOrders.values.map { it.kind }}", app.waitUntil { orders(me).isNotEmpty() })
        // The SDK's failure comes back as a toast, which may take up to 10 seconds.
        assertTrue("Alipay's answer: ${app.toast()}", app.waitUntil(10_000) { app.toast()?.contains("Payment failed") == true })
        val order = orders(me).single()
        // The first gold pack's order is for 6.0, and gold stays at its starting 10 because
        // nothing was paid.
        assertEquals(6.0, order.money, 0.0)
        assertFalse(order.paid)
        assertEquals(10.0, me.gold, 0.0)
    }

    @Test
    fun confirmedPaymentCreditsTheGoldAndShowsInTheHistory() {
        val me = start("13800000062") { gold = 10.0 }
        payForFirstGoldPack()
        assertTrue(app.waitUntil { orders(me).isNotEmpty() })
        // Confirming the order credits the pack: 10 + 60 = 70 gold, which the gold history shows
        // as a +60 recharge line.
        assertTrue(server.confirmPayment(orders(me).single().id))
        assertEquals(70.0, me.gold, 0.0)
        app.back()
        assertShows("Details")
        app.tap("Details")
        assertShows("Gold details")
        assertShows("Recharge")
        assertShows("+60")
        // Reopening the wallet reloads the balance from the server.
        navigate("wallet")
        assertShows("70")
    }

    @Test
    fun pointsAndTheirHistory() {
        val me = start("13800000063") { points = 450 }
        // Adds one check-in record of +50, with a balance of 450, for the points history to list.
        synchronized(server.state) { server.state.pointsRecords += WalletRecord(me.id, "Daily check-in", "+", 50.0, 450.0, server.state.now()) }
        navigate("points")
        assertShows("450")
        app.tap("Points mall")
        assertShows("1 month VIP")
        app.tap("Points details")
        assertShows("Daily check-in")
        assertShows("+50")
    }

    @Test
    fun pointsBuyAMonthOfVip() {
        val me = start("13800000064") { points = 5000 }
        openVipInMall()
        assertShows("You are now a VIP")
        // 5000 points less the 3000 the month costs leaves 2000, and vipUntil moves past the
        // current time.
        assertEquals(2000, me.points)
        assertTrue(me.vipUntil > System.currentTimeMillis())
    }

    @Test
    fun tooFewPointsForVipIsRefused() {
        val me = start("13800000065") { points = 450 }
        openVipInMall()
        assertTrue("toast: ${app.toast()}", app.waitUntil { app.toast()?.contains("Not enough points") == true })
        // 450 is below the 3000 needed, so the points and vipUntil stay as they were.
        assertEquals(450, me.points)
        assertEquals(0L, me.vipUntil)
    }

    @Test
    fun buyingVipMakesAnUnpaidOrderForTheCard() {
        val me = start("13800000066")
        navigate("open_vip")
        assertShows("3 months")
        // The Buy now button sits below the plans, so the page is scrolled first.
        app.scrollDown()
        assertShows("Buy now")
        app.tap("Buy now")
        assertShows("Pay now")
        app.tap("Alipay")
        app.tap("Pay now")
        assertTrue(app.waitUntil { orders(me).isNotEmpty() })
        val order = orders(me).single()
        assertEquals("vip", order.kind)
        assertFalse(order.paid)
        // Until the order is confirmed, the account has no VIP time.
        assertEquals(0L, me.vipUntil)
        // Once the payment is confirmed, the user's details make her a VIP: "who viewed me" no
        // longer asks her to become one.
        assertTrue(server.confirmPayment(order.id))
        navigate("visitor_list/viewed_me")
        assertShows("Nobody here yet")
        assertTrue("VIP: ${app.texts()}", app.waitUntil { !app.hasText("Become a VIP to see who they are") })
    }

    @Test
    fun redPacketBindsTheAlipayAccount() {
        val me = start("13800000067") { points = 450 }
        navigate("points")
        app.tap("Points mall")
        app.tap("1 yuan red packet")
        app.tap("Bind account")
        assertTrue("toast: ${app.toast()}", app.waitUntil(10_000) { app.toast() == "Alipay bound" })
        // Binding is checked by the toast and by the Alipay name the server now holds for the
        // account.
        assertEquals("Ann", me.alipayName)
    }

    /**
     * setUp runs on the server's account before launch; the account is returned so tests can read
     * its balances afterwards.
     */
    private fun start(phone: String, setUp: Account.() -> Unit = {}): Account {
        val me = account(phone, "secret123").apply(setUp)
        app = AppDriver().launch()
        logIn(phone, "secret123")
        assertShows("Home", 10_000)
        return me
    }

    private fun payForFirstGoldPack() {
        navigate("gold_shop")
        assertShows("Recharge now")
        app.tap("Recharge now")
        assertShows("Pay now")
        app.tap("Alipay")
        app.tap("Pay now")
    }

    private fun openVipInMall() {
        navigate("points")
        app.tap("Points mall")
        assertShows("1 month VIP")
        app.tap("1 month VIP")
        assertShows("Exchange for 3000 points")
        app.tap("Exchange for 3000 points")
    }

    /**
     * Reads under the server's lock, keeping only the orders whose accountId is this account's.
     */
    private fun orders(me: Account) = synchronized(server.state) { server.state.payOrders.values.filter { it.accountId == me.id } }
}
