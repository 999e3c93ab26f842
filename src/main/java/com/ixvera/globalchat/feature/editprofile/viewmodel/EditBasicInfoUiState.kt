/*
 * Immutable state for the basic-info edit screen; by default it starts loading, with no user
 * details, no error and no save running.
 */
package com.ixvera.globalchat.feature.editprofile.viewmodel

import com.ixvera.globalchat.data.model.UserDetails

data class EditBasicInfoUiState(
    val isLoading: Boolean = true,
    val isSaving: Boolean = false,
    val saveSuccess: Boolean = false,
    val currentLanguage: Int = 0,
    val errorMessage: String? = null,
    val userDetails: UserDetails? = null
)
