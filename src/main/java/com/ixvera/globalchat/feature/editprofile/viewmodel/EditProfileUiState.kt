/*
 * Holds one immutable snapshot of the profile-editing screen: loading and saving flags, the avatar
 * picked from the device or from a fetched list of system avatar URLs, home photos, voice
 * recording and playback progress, and the editable profile fields. As a data class it compares by
 * value and offers copy for changing single fields.
 */
package com.ixvera.globalchat.feature.editprofile.viewmodel

import android.net.Uri
import com.ixvera.globalchat.data.model.UserDetails

/**
 * Every field has a default, so the no-argument constructor gives a state where isLoading is true
 * and every other flag is false, texts and lists are empty, numbers are zero and nullable fields
 * are null.
 */
data class EditProfileUiState(
    val isLoading: Boolean = true,
    val isSaving: Boolean = false,
    val saveSuccess: Boolean = false,
    val currentLanguage: Int = 0,
    val errorMessage: String? = null,
    val userDetails: UserDetails? = null,
    val avatarUri: Uri? = null,
    val homePhotoUris: List<Uri> = emptyList(),
    val selectedSystemAvatarUrl: String? = null,
    val showSystemAvatarDialog: Boolean = false,
    val systemAvatarList: List<String> = emptyList(),
    val isLoadingAvatars: Boolean = false,
    val selectedPurpose: Int = 0,
    val selectedPurposeName: String = "",
    val introduction: String = "",
    val isRecording: Boolean = false,
    val recordingSeconds: Int = 0,
    val hasRecording: Boolean = false,
    val recordedDuration: Int = 0,
    val isPlaying: Boolean = false,
    val playProgress: Float = 0f,
    val userAvatarUrl: String? = null,
    val country: String = "",
    val isoCode: String = "",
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
)
