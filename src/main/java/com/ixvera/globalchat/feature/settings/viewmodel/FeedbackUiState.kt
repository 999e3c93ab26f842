package com.ixvera.globalchat.feature.settings.viewmodel

import android.net.Uri
import com.ixvera.globalchat.data.model.FeedbackType

/**
 * 意见反馈页 UI 状态
 */
data class FeedbackUiState(
    val currentLanguage: Int = 0,
    val isLoading: Boolean = false,
    val isSubmitting: Boolean = false,
    val isUploading: Boolean = false,
    
    // 反馈分类列表
    val feedbackTypes: List<FeedbackType> = emptyList(),
    val selectedTypeId: String = "",
    
    // 表单数据
    val content: String = "",  // 反馈内容
    val contact: String = "",  // 联系方式
    
    // 图片
    val imageUris: List<Uri> = emptyList(),  // 待上传图片
    val imageUrls: List<String> = emptyList(),  // 已上传图片URL
    val uploadingImageIndex: Int = -1,  // 当前上传图片索引
    
    val errorMessage: String? = null,
    val successMessage: String? = null,
    val submitSuccess: Boolean = false
)
