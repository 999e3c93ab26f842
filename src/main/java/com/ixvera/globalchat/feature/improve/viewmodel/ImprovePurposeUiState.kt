/*
 * Immutable state for the purpose screen; a selectedPurpose of 0 means nothing is chosen yet.
 */
package com.ixvera.globalchat.feature.improve.viewmodel

data class ImprovePurposeUiState(
    val selectedPurpose: Int = 0, // 选择的目的ID
    val selectedPurposeName: String = "", // 选择的目的名称
    val isLoading: Boolean = false,
    val submitSuccess: Boolean = false,
    val errorMessage: String? = null,
    val currentLanguage: Int = 0
)
