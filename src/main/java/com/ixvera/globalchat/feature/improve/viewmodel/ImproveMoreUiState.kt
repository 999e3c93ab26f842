/*
 * Immutable snapshot of a profile-details form plus its loading, success and error flags, replaced
 * through copy; text fields default to empty strings, numbers to 0.
 */
package com.ixvera.globalchat.feature.improve.viewmodel

data class ImproveMoreUiState(
    val education: String = "",
    val occupation: String = "",
    val height: Int = 0,
    val weight: Int = 0,
    val car: String = "",
    val house: String = "",
    val marriageStatus: String = "",
    val drinking: String = "",
    val smoking: String = "",
    val exercise: String = "",
    val pet: String = "",
    val isLoading: Boolean = false,
    val submitSuccess: Boolean = false,
    val errorMessage: String? = null,
    val currentLanguage: Int = 0
)
