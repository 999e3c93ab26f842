package com.ixvera.globalchat.feature.improve.viewmodel

/**
 * 完善语音介绍界面 UI 状态
 */
data class ImproveVoiceUiState(
    // 录音状态
    val isRecording: Boolean = false,
    val recordingSeconds: Int = 0,     // 录音秒数
    val hasRecording: Boolean = false, // 是否有录音可试听
    val recordedDuration: Int = 0,     // 录音时长
    val isPlaying: Boolean = false,    // 是否正在播放试听
    val playProgress: Float = 0f,      // 播放进度
    // 上传状态
    val isLoading: Boolean = false,
    val uploadProgress: Float = 0f,
    val submitSuccess: Boolean = false,
    val errorMessage: String? = null,
    val currentLanguage: Int = 0,
    val userAvatarUrl: String? = null,
    val permissionDenialCount: Int = 0
)
