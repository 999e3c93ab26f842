/*
 * Holds one immutable snapshot of the home tab's screen state: recording and playback flags,
 * upload progress, the loaded user list with its loading and error fields, swipe offsets for the
 * action buttons, and per-user signature translations.
 */
package com.ixvera.globalchat.feature.home.viewmodel

import com.ixvera.globalchat.data.model.HomeUser

/**
 * Every field has a default, so HomeTabUiState() is an idle, empty state. Null ids and messages
 * mean none is set, and changes come as new instances from the data class's copy().
 */
data class HomeTabUiState(
    val currentLanguage: Int = 0,
    val isRecording: Boolean = false,
    val recordingSeconds: Int = 0,
    val recordState: RecordState = RecordState.Idle,
    val isPlaying: Boolean = false,
    val isLoading: Boolean = false,
    val uploadProgress: Float = 0f,
    val errorMessage: String? = null,
    val currentUserId: String? = null,
    val lastUserId: String? = null,          // 上一个用户ID
    val userList: List<HomeUser> = emptyList(),
    val isLoadingUserList: Boolean = false,
    val userListError: String? = null,

    // 语音播放相关
    val isVoicePlaying: Boolean = false,       // 是否正在播放语音
    val currentReceiverId: String? = null,

    // === 左右滑动相关状态 ===
    val actionButtonsOffsetX: Float = 0f,
    val actionButtonsOffsetY: Float = 0f,      // Y轴动画偏移量
    val actionButtonsWidth: Float = 0f,        // 按钮区域宽度
    val shouldSwipeRight: Boolean = false,
    val navigateToChatId: String? = null,

    // 正在翻译个性签名的用户ID
    val translatingUserId: String? = null,

    // 个性签名翻译缓存 key=userId, value=translated signature
    val signatureTranslations: Map<String, String> = emptyMap(),

    // 当前用户是否为青少年模式
    val isTeenMode: Boolean = false
)
