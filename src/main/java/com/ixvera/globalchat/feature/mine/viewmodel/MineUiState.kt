/*
 * Holds one snapshot of the state for the mine feature: profile and identity-verification fields,
 * social and wallet counts, per-category message counts, invite-dialog and QR-code state, and an
 * optional post history. Every field is a val, so a change means building a new instance with
 * copy().
 */
package com.ixvera.globalchat.feature.mine.viewmodel

import android.graphics.Bitmap
import com.ixvera.globalchat.data.model.PostHistory

/**
 * A default instance starts with isLoading true and everything else blank: empty strings, zeros
 * and false. Only errorMessage, selectedSettingItem, qrCodeBitmap and postHistory use null to mean
 * absent.
 */
data class MineUiState(
    val isLoading: Boolean = true,
    val isRefreshing: Boolean = false,
    val userId: String = "",
    val mobile: String = "",
    val email: String = "",
    val nickname: String = "",
    val avatar: String = "",
    val signature: String = "",
    val isRealName: Boolean = false,
    val isVip: Boolean = false,
    val auditStatus: Int = 0,
    val certificationType: Int = 0,
    val cardNum: String = "",
    val nationalImg: String = "",
    val portraitImg: String = "",
    val realName: String = "",
    val birthday: String = "",
    val validity: String = "",
    val realType: Int = 0,
    val errorMessage: String? = null,
    val friendCount: Int = 0,
    val attentionCount: Int = 0,
    val fansCount: Int = 0,
    val visitorCount: Int = 0,
    val balance: Int = 0,
    val goldBean: Int = 0,
    val selectedSettingItem: String? = null,
    val currentLanguage: Int = 0,
    // 消息相关数量
    val allMsgNum: Int = 0,
    val attentionMsgNum: Int = 0,
    val commentsMsgNum: Int = 0,
    val likeMeNew: Int = 0,
    val likeMeNum: Int = 0,
    val likeMsgNum: Int = 0,
    val likeNew: Int = 0,
    val likeNum: Int = 0,
    val systemCreateTime: String = "",
    val systemMsg: String = "",
    val systemMsgNum: Int = 0,
    val visitNew: Int = 0,
    val visitNum: Int = 0,
    val voiceNew: Int = 0,
    // 邀请相关状态
    val showInviteDialog: Boolean = false,
    val isGeneratingQR: Boolean = false,
    val qrCodeBitmap: Bitmap? = null,
    val shareCode: String = "",
    val shareCodeUrl: String = "",
    val endTime: String = "",
    val postHistory: PostHistory? = null
)
