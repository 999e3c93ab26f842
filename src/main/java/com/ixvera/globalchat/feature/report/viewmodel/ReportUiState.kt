package com.ixvera.globalchat.feature.report.viewmodel

import android.net.Uri
import com.ixvera.globalchat.data.model.ReportType

/**
 * 举报界面 UI 状态
 *
 * @property currentLanguage 当前语言
 * @property isLoading 是否加载中
 * @property isSubmitting 是否正在提交举报
 * @property isUploading 是否正在上传图片
 * @property reportedUserId 被举报用户ID
 * @property reportedUserNickname 被举报用户昵称
 * @property reportTypes 举报类型列表
 * @property selectedTypeId 选中的举报类型ID
 * @property content 举报内容
 * @property imageUris 上传图片的本地URI列表
 * @property imageUrls 已上传图片的URL列表
 * @property uploadingImageIndex 正在上传的图片索引（-1表示无）
 * @property errorMessage 错误信息
 * @property successMessage 提示信息
 * @property submitSuccess 提交成功标志
 */
data class ReportUiState(
    val currentLanguage: Int = 0,
    val isLoading: Boolean = false,
    val isSubmitting: Boolean = false,
    val isUploading: Boolean = false,
    val reportedUserId: String = "",
    val reportedUserNickname: String = "",
    val reportTypes: List<ReportType> = emptyList(),
    val selectedTypeId: String = "",
    val content: String = "",
    val imageUris: List<Uri> = emptyList(),
    val imageUrls: List<String> = emptyList(),
    val uploadingImageIndex: Int = -1,
    val errorMessage: String? = null,
    val successMessage: String? = null,
    val submitSuccess: Boolean = false
)
