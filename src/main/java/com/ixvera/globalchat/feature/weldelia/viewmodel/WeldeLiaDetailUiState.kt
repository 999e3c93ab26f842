package com.ixvera.globalchat.feature.weldelia.viewmodel

import android.net.Uri
import com.ixvera.globalchat.data.model.Gift
import com.ixvera.globalchat.data.model.VoiceComment
import com.ixvera.globalchat.data.model.WeldeLia

/** 语音帖子详情页 UI 状态 */
data class WeldeLiaDetailUiState(
    val post: WeldeLia? = null,          // 当前语音帖子
    val isLoading: Boolean = false,        // 详情加载中
    val errorMessage: String? = null,      // 错误提示

    // ===== 当前语言偏好 =====
    val currentLanguage: Int = 0,

    // ===== 当前用户 =====
    val currentUserId: String = "",

    // ===== 帖子语音播放 =====
    val isPlaying: Boolean = false,        // 语音播放状态
    val playProgress: Float = 0f,          // 语音播放进度

    // ===== 帖子内容翻译 =====
    val isTranslatingPostContent: Boolean = false,    // 翻译进行中
    val postContentTranslation: String? = null,       // 翻译结果

    // ===== 评论列表 =====
    val comments: List<VoiceComment> = emptyList(),  // 评论列表
    val isLoadingComments: Boolean = false,           // 评论加载中
    val isRefreshingComments: Boolean = false,        // 评论刷新中
    val isLoadingMoreComments: Boolean = false,       // 加载更多评论中
    val hasMoreComments: Boolean = true,              // 是否还有更多评论
    val currentCommentPage: Int = 1,                  // 当前评论页码

    // ===== 评论播放（同一时刻只有一个）=====
    val playingCommentId: String? = null,   // 正在播放的评论 ID
    val commentPlayProgress: Float = 0f,    // 评论播放进度

    // ===== 评论内容翻译 =====
    val translatingCommentId: String? = null,               // 正在翻译的评论 ID
    val commentContentTranslations: Map<String, String> = emptyMap(), // 评论翻译缓存：commentId -> 翻译文本

    val selectedCommentForMenu: VoiceComment? = null, // 选中的评论菜单
    val showPostMenu: Boolean = false,      // 帖子更多菜单

    // ===== 分享面板 =====
    val showSharePanel: Boolean = false,    // 分享面板开关

    val deletePostSuccess: Boolean = false,  // 帖子删除成功

    // ===== 礼物 =====
    val giftList: List<Gift> = emptyList(),          // 可选礼物列表
    val userGold: Int = 0,                            // 用户金币余额
    val isLoadingGifts: Boolean = false,             // 礼物列表加载中
    val showGiftPanel: Boolean = false,              // 礼物面板开关
    val giftAnimationUrl: String? = null,            // 礼物动画 URL

    // ===== 语音回复录制 =====
    val isRecordingReply: Boolean = false,           // 回复录音中
    val replyRecordingSeconds: Int = 0,             // 回复录音秒数
    val hasReplyRecording: Boolean = false,           // 回复录音已完成
    val replyRecordedDuration: Int = 0,              // 回复录音时长
    val isPlayingReply: Boolean = false,              // 回复录音回放中
    val replyPlayProgress: Float = 0f,               // 回复录音回放进度

    // ===== 文字回复 =====
    val isVoiceMode: Boolean = false,               // true=语音模式, false=文字模式
    val inputText: String = "",                       // 文字输入内容
    val isSendingComment: Boolean = false,            // 评论发送中
    val selectedImageUri: Uri? = null                 // 选中的本地图片 URI
)
