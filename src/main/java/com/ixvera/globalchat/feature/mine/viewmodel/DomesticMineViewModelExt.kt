/*
 * Shares the QR code bitmap held in MineViewModel's UI state to WeChat, either to Moments or to a
 * chat. Each call reads the current state value, so the QR code must already exist. It returns
 * false when the bitmap is null, and otherwise returns WeChatShareHelper's result.
 */
package com.ixvera.globalchat.feature.mine.viewmodel

import android.content.Context
import android.graphics.Bitmap
import com.ixvera.globalchat.core.logger.Logger
import com.ixvera.globalchat.core.share.WeChatShareHelper

/**
 * 国内版专用的 MineViewModel 扩展
 * 提供微信分享功能
 */
class DomesticMineViewModelExt(
    private val mineViewModel: MineViewModel,
    private val weChatShareHelper: WeChatShareHelper,
    private val context: Context
) {
    companion object {
        private const val TAG = "DomesticMineViewModelExt"
    }

    /**
     * 分享到朋友圈
     */
    fun shareToMoments(): Boolean {
        val bitmap: Bitmap? = mineViewModel.uiState.value.qrCodeBitmap
        if (bitmap == null) {
            Logger.e(TAG, "二维码图片不存在")
            return false
        }
        // This call differs from shareToWechat only in this flag, which is true here and false
        // there.
        return weChatShareHelper.shareImageToWeChat(context, bitmap, true)
    }

    /**
     * 分享给朋友
     */
    fun shareToWechat(): Boolean {
        val bitmap: Bitmap? = mineViewModel.uiState.value.qrCodeBitmap
        if (bitmap == null) {
            Logger.e(TAG, "二维码图片不存在")
            return false
        }
        return weChatShareHelper.shareImageToWeChat(context, bitmap, false)
    }
}
