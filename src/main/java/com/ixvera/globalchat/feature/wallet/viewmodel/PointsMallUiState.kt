/*
 * Immutable snapshot of the points mall screen that PointsMallViewModel replaces through copy; the
 * defaults describe an empty, idle screen with no dialog.
 */
package com.ixvera.globalchat.feature.wallet.viewmodel

import com.ixvera.globalchat.data.model.PointsMallItem

data class PointsMallUiState(
    val pointsBalance: Double = 0.0,
    val mallItems: List<PointsMallItem> = emptyList(),
    val isLoading: Boolean = false,
    val errorMessage: String? = null,
    val currentLanguage: Int = 0,
    val showSuccessDialog: Boolean = false,
    val vipTitle: String = "",
    val vipContent: String = ""
)
