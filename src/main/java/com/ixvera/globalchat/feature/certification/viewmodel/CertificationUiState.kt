package com.ixvera.globalchat.feature.certification.viewmodel

import android.net.Uri

/**
 * 认证页面 UI 状态
 */
data class CertificationUiState(
    // 当前语言索引
    val currentLanguage: Int = 0,
    // 认证类型，默认 "idcard"
    val certificationType: String = "idcard",
    // 是否为证件认证模式（默认证件认证）
    val isIdCardType: Boolean = true,
    // 审核状态
    val auditStatus: Int = 0,
    // 真实姓名
    val realName: String = "",
    // 证件号码
    val idNumber: String = "",
    // 国籍
    val nationality: String = "",
    // 有效期
    val validity: String = "",
    // 出生日期
    val birthday: String = "",
    // 身份证正面照片 URI（头像页）
    val idCardPortraitUri: Uri? = null,
    // 身份证反面照片 URI（国徽页）
    val idCardEmblemUri: Uri? = null,
    // 手持照片 URI
    val handheldPhotoUri: Uri? = null,
    // 加载状态
    val isLoading: Boolean = false,
    // 上传进度
    val uploadProgress: Float = 0f,
    // 上传成功
    val uploadSuccess: Boolean = false,
    // 错误信息
    val errorMessage: String? = null
)
