/*
 * Receives WeChat Pay's callback and turns it into a broadcast inside the app. Both onCreate and
 * onNewIntent pass the launching intent to the injected IWXAPI, which then calls onReq or onResp
 * on this activity. onResp broadcasts only pay responses, addressed to this package, and then
 * closes the activity whatever the response type.
 */
package com.ixvera.globalchat.wxapi

import android.content.Intent
import android.os.Bundle
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * WeChat Pay calls back into this activity (the SDK requires it at
 * `<package>.wxapi.WXPayEntryActivity`) when a payment ends. The result is passed on as the
 * broadcast `com.ixvera.globalchat.WXPAY_RESULT` with the extra `errCode` (0 when paid), which
 * the payment view model reads; then the activity closes.
 */
@AndroidEntryPoint
class WXPayEntryActivity : Hilt_WXPayEntryActivity(), IWXAPIEventHandler {

    // Public field: the activity component assigns it directly.
    @Inject
    lateinit var wxApi: IWXAPI

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // wxApi may be read only after super.onCreate, which is where the Hilt base class injects
        // it; reading the lateinit field earlier throws.
        wxApi.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent keeps getIntent pointing at the newest callback when a running instance is
        // reused, instead of the intent it was first started with.
        setIntent(intent)
        wxApi.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq) {
    }

    override fun onResp(resp: BaseResp) {
        // Any other response type skips the broadcast and goes straight to finish, so the activity
        // never stays open after a response.
        if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // The receivers are registered as not exported, so the broadcast stays in this app.
            val result = Intent(ACTION_WXPAY_RESULT)
                .setPackage(packageName)
                .putExtra(EXTRA_ERR_CODE, resp.errCode)
            sendBroadcast(result)
        }
        finish()
    }

    companion object {
        /**
         * The receiver's filter must use this same action string, or the result is never
         * delivered.
         */
        const val ACTION_WXPAY_RESULT = "com.ixvera.globalchat.WXPAY_RESULT"
        const val EXTRA_ERR_CODE = "errCode"
    }
}
