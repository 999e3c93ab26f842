package com.ixvera.globalchat.feature.wallet.viewmodel

import com.ixvera.globalchat.data.model.PointsDetail

/**
 * 积分详情页 UI 状态
 */
data class PointsUiState(
    val isLoading: Boolean = false,
    val pointsDetail: PointsDetail = PointsDetail(),
    val currentLanguage: Int = 0,
    val errorMessage: String? = null
)
