/*
 * Pulls an auth_code out of the map returned by Alipay's auth call. parseAuthResult checks the map
 * and its resultStatus, then hands the result string to extractAuthCode. extractAuthCode tries a
 * URL-parameter form before a JSON form. Every failure path logs and returns null rather than
 * throwing.
 */
package wallet.auth

import com.ixvera.globalchat.core.logger.Logger

private const val TAG = "ThirdPartyAuthHelper"

/**
 * 支付宝授权结果解析器
 */
object AuthResultParser {

    /**
     * 从支付宝授权结果中提取 auth_code
     *
     * @param authResult 支付宝 SDK 返回的授权结果 Map
     * @return auth_code，失败返回 null
     */
    fun parseAuthResult(authResult: Map<String, String?>?): String? {
        // A null map and an empty map are treated alike: both are logged and give null.
        if (authResult.isNullOrEmpty()) {
            Logger.e(TAG, "Auth result map is null or empty")
            return null
        }

        return try {
            val resultStatus = authResult["resultStatus"]
            val result = authResult["result"]
            val memo = authResult["memo"]

            Logger.d(TAG, "resultStatus: $resultStatus")
            Logger.d(TAG, "memo: $memo")
            Logger.d(TAG, "resultJson: ${result?.take(10)}...")

            // resultStatus = 9000 表示成功
            if (resultStatus == "9000" && !result.isNullOrEmpty()) {
                val authCode = extractAuthCode(result)
                Logger.d(TAG, "Extracted authCode: ${authCode?.take(10)}...")
                authCode
            } else {
                // A missing status or any status other than the exact string "9000" lands here. So
                // does a null or empty result, even at status 9000.
                Logger.e(TAG, "Alipay auth failed: resultStatus=$resultStatus, memo=$memo")
                null
            }
        } catch (e: Exception) {
            Logger.e(TAG, "Parse auth result error: ${e.message}", e)
            null
        }
    }

    /**
     * 从 result 字符串中提取 auth_code
     *
     * @param resultJson result 字段的字符串
     * @return auth_code，失败返回 null
     */
    fun extractAuthCode(resultJson: String): String? {
        return try {
            // result 可能是 URL 参数格式（auth_code=yyy&...）或 JSON 格式（"auth_code":"xxx"）

            // 先尝试从 URL 参数中提取
            val authCodeParamIndex = resultJson.indexOf("auth_code=")
            // For "auth_code=abc&scope=x", start is 10 and end is 13, giving "abc". With no later
            // "&", the rest of the string is taken. "auth_code=&x" yields an empty string.
            if (authCodeParamIndex >= 0) {
                val start = authCodeParamIndex + "auth_code=".length
                val end = resultJson.indexOf("&", start)
                val authCode = if (end > 0) {
                    resultJson.substring(start, end)
                } else {
                    resultJson.substring(start)
                }
                Logger.d(TAG, "Extracted auth_code from URL params: ${authCode.take(10)}...")
                return authCode
            }

            // 再尝试从 JSON 中提取
            val jsonKeyIndex = resultJson.indexOf("\"auth_code\":\"")
            if (jsonKeyIndex >= 0) {
                val start = jsonKeyIndex + "\"auth_code\":\"".length
                val end = resultJson.indexOf("\"", start)
                // For "auth_code":"" end equals start, so an empty value is rejected here, unlike
                // in the URL form, and falls through to the warning.
                if (end > start) {
                    val authCode = resultJson.substring(start, end)
                    Logger.d(TAG, "Extracted auth_code from JSON: ${authCode.take(10)}...")
                    return authCode
                }
            }

            // Reached when neither pattern matched or the JSON value was empty.
            Logger.w(TAG, "Failed to extract auth_code from result")
            null
        } catch (e: Exception) {
            Logger.e(TAG, "Extract auth_code error: ${e.message}", e)
            null
        }
    }
}
