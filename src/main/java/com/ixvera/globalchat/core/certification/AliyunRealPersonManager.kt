/*
 * Wraps the ZIMFacade face-verification SDK behind three calls. init installs the SDK, getMetaInfo
 * collects device risk information, and startFaceVerification runs a check for a certifyId. The
 * outcome comes back through an onResult(success, code, message) callback. Exceptions are logged
 * and never rethrown: a failed start and a null SDK response are both reported through that same
 * callback with code -1.
 */
package com.ixvera.globalchat.core.certification

import android.app.Activity
import android.content.Context
import com.veldavan.face.api.ZIMCallback
import com.veldavan.face.api.ZIMFacade
import com.veldavan.face.api.ZIMFacadeBuilder
import com.veldavan.face.api.ZIMResponse
import com.ixvera.globalchat.core.logger.Logger

/**
 * 阿里云真人认证管理器
 */
object AliyunRealPersonManager {
    
    private const val TAG = "AliyunRealPerson"
    
    /**
     * 获取设备的 metaInfos（设备风险信息）
     * 
     * @param context 上下文
     * @return metaInfos 字符串，如果失败返回空字符串
     */
    fun getMetaInfo(context: Context): String {
        // Any exception from the SDK yields an empty string, so a caller can't tell a failure from
        // an SDK that simply returned nothing.
        return try {
            val metaInfos = ZIMFacade.getMetaInfos(context)
            if (metaInfos != null && metaInfos.isNotEmpty()) {
                // Only the first 50 characters are logged. For example, a 200-character value is
                // logged as its first 50 characters plus "...".
                val preview = if (metaInfos.length > 50) {
                    metaInfos.substring(0, 50) + "..."
                } else {
                    metaInfos
                }
                Logger.d(TAG, "Get metaInfos success: $preview")
            } else {
                Logger.w(TAG, "Get metaInfos returned empty string")
            }
            // Null becomes an empty string, and a non-null value is returned whole, not the
            // shortened preview.
            metaInfos ?: ""
        } catch (e: Exception) {
            Logger.e(TAG, "Failed to get metaInfos: ${e.message}", e)
            ""
        }
    }
    
    /**
     * 初始化阿里云 SDK
     */
    fun init(context: Context) {
        // A failed install is only logged, and the caller gets no signal of it.
        try {
            ZIMFacade.install(context)
            Logger.d(TAG, "Aliyun RealPerson SDK initialized successfully (ZIMFacade)")
        } catch (e: Exception) {
            Logger.e(TAG, "Failed to initialize Aliyun RealPerson SDK: ${e.message}", e)
        }
    }
    
    /**
     * 启动人脸识别认证
     * 
     * @param activity 当前 Activity
     * @param certifyId 认证 ID
     * @param onResult 回调函数 (success: Boolean, code: Int, message: String)
     */
    fun startFaceVerification(
        activity: Activity,
        certifyId: String,
        onResult: (success: Boolean, code: Int, message: String) -> Unit
    ) {
        try {
            Logger.d(TAG, "Starting face verification with certifyId: $certifyId")
            
            // Extra options are passed as string key/value pairs, with video turned off here.
            val extParams = HashMap<String, String>()
            extParams["ext_params_key_use_video"] = "false"
            
            val zimFacade = ZIMFacadeBuilder.create(activity)
            // The result is not returned from this call; it is delivered through VerifyCallback.
            zimFacade.verify(
                certifyId, 
                true, 
                extParams, 
                VerifyCallback(onResult)
            )
            
        } catch (e: Exception) {
            Logger.e(TAG, "Failed to start face verification: ${e.message}", e)
            // An exception thrown while creating or starting the verification is reported with
            // code -1 and the exception message, or "Unknown error" if the exception has no
            // message.
            onResult(false, -1, e.message ?: "Unknown error")
        }
    }
    
    /**
     * 认证回调
     */
    private class VerifyCallback(
        private val onResult: (success: Boolean, code: Int, message: String) -> Unit
    ) : ZIMCallback {
        
        /**
         * Success is true only when code equals ZIMResponse.CODE_SUCCESS; every other code is
         * passed on as a failure with its own value.
         */
        override fun response(response: ZIMResponse?): Boolean {
            if (response != null) {
                val code = response.code
                // A null reason becomes "Unknown" in the message passed on, while the log line
                // shows the raw value.
                val message = response.reason ?: "Unknown"
                
                Logger.d(TAG, "Face verification response - code: $code, reason: ${response.reason}")
                
                // 认证成功的错误码是 1000
                val success = code == ZIMResponse.CODE_SUCCESS
                onResult(success, code, message)
            } else {
                Logger.e(TAG, "Face verification response is null")
                // This uses -1, the same code as a start failure, so these two cases differ only
                // by their message.
                onResult(false, -1, "Response is null")
            }
            // Returns true after either branch.
            return true
        }
    }
}
