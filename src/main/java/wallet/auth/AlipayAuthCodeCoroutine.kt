/*
 * Obtains an Alipay authorization code: auth info built from the activity goes to AuthTask.authV2
 * with its second argument true, and the returned map goes to AuthResultParser. Empty auth info or
 * any exception yields null.
 */
package wallet.auth

import app.alipay.AlipayAuthHelper
import android.app.Activity
import com.alipay.sdk.app.AuthTask
import com.ixvera.globalchat.core.logger.Logger

private const val TAG = "ThirdPartyAuthHelper"

/**
 * 支付宝授权码获取（协程实现）
 *
 * @param activity Activity 上下文
 * @return 授权码，失败返回 null
 */
internal suspend fun alipayAuthCodeCoroutine(activity: Activity): String? {
	return try {
		val authInfo = AlipayAuthHelper.buildAuthInfo(activity)
		// Returns null at once, so the SDK call is never made.
		if (authInfo.isEmpty()) {
			Logger.e(TAG, "Auth info is empty")
			return null
		}

		Logger.d(TAG, "Got auth info: ${authInfo.take(100)}...")

		val authTask = AuthTask(activity)
		val authResult = authTask.authV2(authInfo, true)

		Logger.d(TAG, "Alipay auth result received")

		// 解析结果
		AuthResultParser.parseAuthResult(authResult)
	} catch (e: Exception) {
		Logger.e(TAG, "Alipay auth exception: ${e.message}", e)
		null
	}
}
