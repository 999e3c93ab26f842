/*
 * Checks AlipaymentViewModel's startWxpay and how it handles the results broadcast by
 * WXPayEntryActivity. Starting a payment fails with the not-installed message and creates no
 * order. The ViewModel still handles result broadcasts afterwards: -2 means cancelled, -1 means
 * failed, and only 0 sets paymentSuccess.
 */
package com.ixvera.globalchat.feature.wallet

import android.content.Intent
import com.ixvera.globalchat.R
import com.ixvera.globalchat.feature.App
import com.ixvera.globalchat.feature.idle
import com.ixvera.globalchat.feature.wallet.viewmodel.AlipaymentViewModel
import com.ixvera.globalchat.wxapi.WXPayEntryActivity
import localization.StringResources
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WalletRulesTest {

    private val app = App()
    private fun text(id: Int) = StringResources.getString(app.activity, id, 0)

    @After
    fun close() = app.close()

    /**
     * The intent is limited to the app's own package, and the looper is drained so the result is
     * handled before the caller asserts.
     */
    private fun wxpayResult(errCode: Int) {
        app.activity.sendBroadcast(Intent(WXPayEntryActivity.ACTION_WXPAY_RESULT).setPackage(app.activity.packageName)
            .putExtra(WXPayEntryActivity.EXTRA_ERR_CODE, errCode))
        idle()
    }

    @Test
    fun wechatPayNeedsWechatAndOnlyErrCode0IsAPayment() {
        val vm = app.viewModel(AlipaymentViewModel::class.java)
        idle()
        // The not-installed message is expected, and isLoading stays false.
        vm.startWxpay(app.activity, "gold-1", 6.0)
        idle()
        assertEquals("no order without WeChat", text(R.string.payment_wechat_not_installed), vm.uiState.value.errorMessage)
        assertFalse(vm.uiState.value.isLoading)

        wxpayResult(-2)
        assertEquals(text(R.string.payment_cancelled), vm.uiState.value.errorMessage)
        wxpayResult(-1)
        assertEquals(text(R.string.payment_failed), vm.uiState.value.errorMessage)
        // After two error codes, paymentSuccess is still false.
        assertFalse(vm.uiState.value.paymentSuccess)
        wxpayResult(0)
        assertTrue(vm.uiState.value.paymentSuccess)
    }
}
