/*
 * Receives the WeChat SDK's callback intents. onCreate builds an IWXAPI and hands it the starting
 * intent, and onNewIntent does the same for intents sent to a running instance. handleIntent then
 * calls back onReq or onResp on this activity.
 */
package com.ixvera.globalchat.wxapi

import android.content.Intent
import android.os.Bundle
import com.ixvera.globalchat.di.WxpayModule
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import dagger.hilt.android.AndroidEntryPoint

/**
 * WeChat calls back into this activity (the SDK requires it at `<package>.wxapi.WXEntryActivity`)
 * after an auth or share request. An auth result is passed on as the broadcast
 * `com.ixvera.globalchat.WECHAT_LOGIN_RESULT` with the extras `code` and `errorCode`, which the
 * WeChat login and bind receivers read; then the activity closes.
 */
@AndroidEntryPoint
class WXEntryActivity : Hilt_WXEntryActivity(), IWXAPIEventHandler {

    /**
     * lateinit and set in onCreate, so onNewIntent relies on onCreate having run first.
     */
    private lateinit var api: IWXAPI

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        api = WxpayModule.createWXAPIForCallback(this)
        api.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes later getIntent calls return this intent instead of the one that started
        // the activity.
        setIntent(intent)
        api.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq) {
    }

    override fun onResp(resp: BaseResp) {
        // Non-auth responses, such as share results, send nothing but still close the activity.
        if (resp is SendAuth.Resp) {
            // The receivers are registered as not exported, so the broadcast stays in this app.
            val result = Intent(ACTION_WECHAT_LOGIN_RESULT)
                .setPackage(packageName)
                .putExtra(EXTRA_CODE, resp.code)
                .putExtra(EXTRA_ERROR_CODE, resp.errCode)
            sendBroadcast(result)
        }
        finish()
    }

    companion object {
        /**
         * The action and extra names must match what the receivers register for and read.
         */
        const val ACTION_WECHAT_LOGIN_RESULT = "com.ixvera.globalchat.WECHAT_LOGIN_RESULT"
        const val EXTRA_CODE = "code"
        const val EXTRA_ERROR_CODE = "errorCode"
    }
}
