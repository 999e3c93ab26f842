/*
 * Holds in one immutable value the state of a voice clip screen: recording, playback, compression,
 * upload, attached text and media, and an optional location.
 */
package com.ixvera.globalchat.feature.square.viewmodel

import android.net.Uri

/**
 * Every field has a default, so VoiceRecordUiState() is the idle state, and copy can change single
 * fields. No ranges are enforced on the progress or second counts.
 */
data class VoiceRecordUiState(
    val isRecording: Boolean = false,
    val recordingSeconds: Int = 0,
    val hasRecording: Boolean = false,
    val recordedDuration: Int = 0,
    val isPlaying: Boolean = false,
    val playProgress: Float = 0f,
    val isLoading: Boolean = false,
    val uploadProgress: Float = 0f,
    val isCompressing: Boolean = false,
    val compressProgress: Float = 0f,
    val submitSuccess: Boolean = false,
    val errorMessage: String? = null,
    val currentLanguage: Int = 0,
    val userAvatarUrl: String? = null,
    val textContent: String = "",
    val imageUris: List<Uri> = emptyList(),
    val videoUri: Uri? = null,
    val locationEnabled: Boolean = false,
    val locationCountry: String = "",
    val locationLatitude: String? = null,
    val locationLongitude: String? = null,
    val isLocating: Boolean = false
)
