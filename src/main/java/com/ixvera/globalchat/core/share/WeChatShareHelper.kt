/*
 * Shares a bitmap to a WeChat chat or to Moments through the Open SDK. The image is JPEG-encoded,
 * and its quality is stepped down toward a 32 KB target. It is then decoded back into the bitmap
 * for the image object and paired with a thumbnail whose longest side is at most 150 pixels.
 * Finally it is sent as a request, and any failure is logged and reported as false instead of
 * being thrown.
 */
package com.ixvera.globalchat.core.share

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory

import com.ixvera.globalchat.core.logger.Logger
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.openapi.IWXAPI

import java.io.ByteArrayOutputStream

import javax.inject.Inject
import javax.inject.Singleton

import kotlin.math.max

@Singleton
class WeChatShareHelper @Inject constructor(
    val wxApi: IWXAPI
) {
    companion object {
        // 缩放缩略图，使最长边不超过 150
        fun scaleThumbnail(bitmap: Bitmap): Bitmap {
            val maxSize = 150
            val width = bitmap.width
            val height = bitmap.height
            // Example: 600x300 gives ratio 0.25 and a 150x75 result, while 100x80 gives 1.5 and is
            // returned unchanged. A zero-sized bitmap gives an infinite ratio and is also returned
            // as is.
            val ratio = maxSize.toFloat() / max(width, height)
            
            return if (ratio < 1) {
                val newWidth = (width * ratio).toInt()
                val newHeight = (height * ratio).toInt()
                Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true)
            } else {
                bitmap
            }
        }
    }

    /**
     * 分享图片到微信好友或朋友圈
     * @param context 上下文
     * @param bitmap 要分享的图片
     * @param isMoments 是否分享到朋友圈（false=好友，true=朋友圈）
     * @return true 表示发送成功，false 表示发送失败
     */
    fun shareImageToWeChat(context: Context, bitmap: Bitmap, isMoments: Boolean): Boolean {
        return try {
            // Checked first, so no encoding work happens when WeChat is not installed; the return
            // inside try leaves the function directly with false.
            if (!wxApi.isWXAppInstalled) {
                Logger.e("WeChatShareHelper", "微信未安装")
                return false
            }

            // 压缩图片到合适大小
            val outputStream = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
            
            // 如果图片太大，进行压缩
            var quality = 100
            // Each pass re-encodes the original bitmap at 10 lower quality, so it takes at most
            // nine retries (100 down to 10). The loop stops at quality 10 even if the data is
            // still over 32 KB.
            while (outputStream.toByteArray().size > 32 * 1024 && quality > 10) {
                outputStream.reset()
                quality -= 10
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream)
            }
            
            val imageData = outputStream.toByteArray()
            // Decoding the compressed bytes gives a bitmap that carries the JPEG quality loss; if
            // decoding yields null, the original bitmap is used.
            val finalBitmap = BitmapFactory.decodeByteArray(imageData, 0, imageData.size) ?: bitmap

            // 生成缩略图
            val thumbBitmap = scaleThumbnail(bitmap)
            val thumbImageData = ByteArrayOutputStream().apply {
                thumbBitmap.compress(Bitmap.CompressFormat.JPEG, 85, this)
            }.toByteArray()

            // 创建图片消息对象
            val imageObject = WXImageObject(finalBitmap)

            // 创建消息对象
            val msg = WXMediaMessage().apply {
                mediaObject = imageObject
                // 设置缩略图
                thumbData = thumbImageData
            }

            // 创建请求对象
            val req = SendMessageToWX.Req().apply {
                // Tags the request with the current time in milliseconds.
                transaction = "img_${System.currentTimeMillis()}"
                message = msg
                scene = if (isMoments) {
                    SendMessageToWX.Req.WXSceneTimeline // 朋友圈
                } else {
                    SendMessageToWX.Req.WXSceneSession // 好友
                }
            }

            // 发送请求
            val result = wxApi.sendReq(req)
            Logger.d("WeChatShareHelper", "分享${if (isMoments) "朋友圈" else "微信好友"}结果: $result")
            result
        } catch (e: Exception) {
            Logger.e("WeChatShareHelper", "分享到微信失败: ${e.message}", e)
            false
        }
    }

}
