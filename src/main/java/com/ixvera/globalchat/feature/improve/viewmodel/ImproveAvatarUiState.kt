package com.ixvera.globalchat.feature.improve.viewmodel

import android.net.Uri

/**
 * uploadProgress is a fraction from 0.0 to 1.0, not a percent, so 0.5 means half uploaded. By
 * default there is no avatar, photo or error, and every flag is false.
 */
data class ImproveAvatarUiState(
    val avatarUri: Uri? = null,                       // 头像 URI
    val randomAvatarUrl: String? = null,              // 最终上传的图片 URL
    val selectedSystemAvatarUrl: String? = null,      // 当前选中的系统预设图片 URL
    val homePhotoUris: List<Uri> = emptyList(),       // 首页照片
    val isLoading: Boolean = false,                   // 提交中状态
    val uploadProgress: Float = 0f,                   // 上传进度（0.0~1f）
    val submitSuccess: Boolean = false,               // 提交成功标记
    val errorMessage: String? = null,                 // 提交失败时的错误信息

    // 多语言支持
    val currentLanguage: Int = 0,

    //  系统预设头像相关状态
    val showSystemAvatarDialog: Boolean = false,      // 是否显示系统头像列表弹窗
    val systemAvatarList: List<String> = emptyList(), // 系统预设头像列表 URL
    val isLoadingAvatars: Boolean = false             // 是否正在加载系统头像列表
)
