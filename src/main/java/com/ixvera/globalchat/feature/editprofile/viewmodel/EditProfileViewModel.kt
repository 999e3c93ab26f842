/*
 * Keeps every edit in EditProfileUiState until saveProfile sends it all at once.
 * refreshUserDetails passes the user details to UserDetailsCollector, the language flag goes to
 * LanguageTypeCollector, and user actions change the state directly. The voice introduction is
 * recorded to a cache file with MediaRecorder and previewed with MediaPlayer, both held in fields
 * that are released on clear. Saving fetches the OSS configuration first; uploadFilesAndSave then
 * uploads new media one by one, stops at the first failed upload, and sends a single
 * updateProfileAll.
 */
package com.ixvera.globalchat.feature.editprofile.viewmodel

import android.content.Context
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.net.Uri
import android.os.Build
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.result.Resource
import com.ixvera.globalchat.R
import com.ixvera.globalchat.core.network.UserApi
import com.ixvera.globalchat.core.upload.FileUploadManager
import com.ixvera.globalchat.data.local.PreferencesManager
import com.ixvera.globalchat.data.repository.AuthRepository
import com.ixvera.globalchat.data.repository.UserRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import localization.StringResources
import location.LocationHelper
import upload.FileType

/**
 * Edit profile page: loads the user's details, keeps the edited avatar, home photos, voice
 * introduction and the "more info" fields, uploads the media to OSS and saves everything with
 * one updateProfileAll request. The component passes DomesticAuthRepository for the auth repository.
 */
@HiltViewModel
class EditProfileViewModel @Inject constructor(
    @ApplicationContext internal val context: Context,
    internal val preferencesManager: PreferencesManager,
    private val userRepository: UserRepository,
    private val authRepository: AuthRepository,
    private val userApi: UserApi
) : ViewModel() {

    /**
     * Internal so the collectors and the companion's completion handler can update it.
     */
    internal val _uiState = MutableStateFlow(EditProfileUiState())
    val uiState: StateFlow<EditProfileUiState> = _uiState.asStateFlow()

    /**
     * The recorder, its output file, the preview player and the one-second timer. recordingFile
     * outlives the recorder so the clip can be played back and uploaded.
     */
    private var mediaRecorder: MediaRecorder? = null
    private var recordingFile: File? = null
    private var mediaPlayer: MediaPlayer? = null
    private var recordingJob: Job? = null

    init {
        // Collects for the view model's whole lifetime, so language changes keep reaching the
        // state.
        viewModelScope.launch { preferencesManager.flagsFlow.collect(LanguageTypeCollector(this@EditProfileViewModel)) }
        refreshUserDetails()
    }

    fun refreshUserDetails() {
        viewModelScope.launch {
            userRepository.getUserDetails().collect(UserDetailsCollector(this@EditProfileViewModel))
        }
    }

    /** The stored purpose is its id as text; anything else counts as no selection. */
    internal fun getPurposeId(purpose: String?): Int = purpose?.trim()?.toIntOrNull() ?: 0

    /** Height arrives as text such as "170" or "170cm"; the digits are kept. */
    internal fun parseHeight(height: String?): Int = height?.filter { it.isDigit() }?.toIntOrNull() ?: 0

    /**
     * Uses the same digit filter as height; for example, "65kg" gives 65, and null or digit-free
     * text gives 0.
     */
    internal fun parseWeight(weight: String?): Int = weight?.filter { it.isDigit() }?.toIntOrNull() ?: 0

    // ==================== Avatar and photos ====================

    fun updateAvatarUri(uri: Uri) {
        // A picked image and a system avatar exclude each other: choosing one clears the other, so
        // at most one is set at save time.
        _uiState.update { it.copy(avatarUri = uri, selectedSystemAvatarUrl = null) }
    }

    fun showSystemAvatarDialog() {
        // The dialog opens at once with a spinner, and the list arrives later.
        _uiState.update { it.copy(showSystemAvatarDialog = true, isLoadingAvatars = true) }
        viewModelScope.launch {
            try {
                val response = userApi.getSystemAvatarList()
                // A null list becomes empty; a thrown error shows its message.
                _uiState.update { it.copy(isLoadingAvatars = false, systemAvatarList = response.data ?: emptyList()) }
            } catch (e: Exception) {
                _uiState.update { it.copy(isLoadingAvatars = false, errorMessage = e.message) }
            }
        }
    }

    fun hideSystemAvatarDialog() {
        _uiState.update { it.copy(showSystemAvatarDialog = false) }
    }

    fun selectSystemAvatar(url: String) {
        _uiState.update { it.copy(selectedSystemAvatarUrl = url, avatarUri = null, showSystemAvatarDialog = false) }
    }

    fun addHomePhotos(uris: List<Uri>) {
        // New picks are appended after earlier ones, and only these local URIs are uploaded on
        // save.
        _uiState.update { it.copy(homePhotoUris = it.homePhotoUris + uris) }
    }

    fun removeHomePhoto(index: Int) {
        _uiState.update { state ->
            if (index in state.homePhotoUris.indices) {
                state.copy(homePhotoUris = state.homePhotoUris.toMutableList().apply { removeAt(index) })
            } else state
        }
    }

    fun updateIntroduction(text: String) {
        _uiState.update { it.copy(introduction = text) }
    }

    // ==================== Voice introduction ====================

    fun startRecording() {
        try {
            recordingFile = File(context.cacheDir, "edit_profile_voice_${System.currentTimeMillis()}.m4a")
            // API level S and later use the constructor that takes a Context; older levels use the
            // deprecated no-argument one.
            val recorder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                MediaRecorder(context)
            } else {
                @Suppress("DEPRECATION")
                MediaRecorder()
            }
            recorder.apply {
                // MediaRecorder needs this order: source, output format, encoder and output file,
                // then prepare, then start.
                setAudioSource(MediaRecorder.AudioSource.MIC)
                setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
                setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                setOutputFile(recordingFile?.absolutePath)
                prepare()
                start()
            }
            // Stored only after start succeeds, so a failed start leaves no recorder in the field.
            mediaRecorder = recorder
            _uiState.update { it.copy(isRecording = true, recordingSeconds = 0, hasRecording = false) }
            // Ticks once a second while recording and calls stopRecording itself at 60 seconds, so
            // 60 ticks give a recordedDuration of 60.
            recordingJob = viewModelScope.launch {
                while (_uiState.value.isRecording && _uiState.value.recordingSeconds < 60) {
                    delay(1000)
                    _uiState.update { it.copy(recordingSeconds = it.recordingSeconds + 1) }
                }
                if (_uiState.value.recordingSeconds >= 60) stopRecording()
            }
        } catch (e: Exception) {
            // A failed start removes the partial file and leaves no recording.
            recordingFile?.delete()
            recordingFile = null
            _uiState.update {
                it.copy(
                    isRecording = false,
                    errorMessage = StringResources.getString(context, R.string.improve_voice_recording_failed, it.currentLanguage)
                )
            }
        }
    }

    fun stopRecording() {
        // Cancelling first ends the timer; when the timer itself calls this, the rest still runs
        // because nothing here suspends.
        recordingJob?.cancel()
        try {
            mediaRecorder?.apply {
                // stop can throw when no valid audio was captured, and the catch then discards the
                // clip.
                stop()
                release()
            }
            mediaRecorder = null
            _uiState.update {
                // The timer's elapsed seconds become the clip's recorded length.
                it.copy(isRecording = false, hasRecording = true, recordedDuration = it.recordingSeconds)
            }
        } catch (e: Exception) {
            mediaRecorder?.release()
            mediaRecorder = null
            recordingFile?.delete()
            recordingFile = null
            _uiState.update {
                it.copy(
                    isRecording = false,
                    hasRecording = false,
                    recordingSeconds = 0,
                    errorMessage = StringResources.getString(context, R.string.improve_voice_recording_failed, it.currentLanguage)
                )
            }
        }
    }

    fun deleteRecording() {
        // Playback stops before the file is deleted.
        stopPlaying()
        recordingFile?.delete()
        recordingFile = null
        _uiState.update { it.copy(hasRecording = false, recordingSeconds = 0, recordedDuration = 0, playProgress = 0f) }
    }

    fun togglePlayback() {
        if (_uiState.value.isPlaying) {
            stopPlaying()
            return
        }
        // Without a recorded file the toggle does nothing.
        val file = recordingFile ?: return
        try {
            val player = MediaPlayer()
            player.setDataSource(file.absolutePath)
            player.prepare()
            // Completion reaches onPlaybackCompleted with this player, which clears the playing
            // state.
            player.setOnCompletionListener(MediaCompletionListener(this, player, 0))
            player.start()
            mediaPlayer = player
            _uiState.update { it.copy(isPlaying = true) }
        } catch (e: Exception) {
            _uiState.update {
                it.copy(
                    isPlaying = false,
                    errorMessage = StringResources.getString(context, R.string.improve_voice_play_failed, it.currentLanguage)
                )
            }
        }
    }

    private fun stopPlaying() {
        mediaPlayer?.apply {
            // Only a player that is playing gets stopped; it is always released and the field
            // cleared.
            if (isPlaying) stop()
            release()
        }
        mediaPlayer = null
        _uiState.update { it.copy(isPlaying = false, playProgress = 0f) }
    }

    // ==================== Location ====================

    fun fetchCountryFromLocation() {
        viewModelScope.launch(Dispatchers.IO) {
            // Runs on IO; the returned country name and code replace the current ones.
            val result = LocationHelper.fetchCountryFromLocation(context, "中国", "CN")
            _uiState.update { it.copy(country = result.countryName, isoCode = result.countryCode) }
        }
    }

    // ==================== Save ====================

    /** Fetches the OSS configuration first; SaveProfileCollector then builds the client and calls [uploadFilesAndSave]. */
    fun saveProfile() {
        // isSaving blocks a second save until the first ends, and the upload step resets it on
        // every outcome it handles.
        if (_uiState.value.isSaving) return
        _uiState.update { it.copy(isSaving = true, errorMessage = null) }
        viewModelScope.launch {
            authRepository.getOssConfig().collect(SaveProfileCollector(this@EditProfileViewModel))
        }
    }

    /**
     * Suspends until one of the two callbacks resumes with the uploaded URL or null; progress is
     * ignored.
     */
    private suspend fun uploadUri(uri: Uri, fileType: FileType): String? = suspendCancellableCoroutine { cont ->
        FileUploadManager(context).uploadUri(uri, fileType, UploadFileProgressNoOp, UploadUrlCallback(cont), UploadNullCallback(cont))
    }

    /**
     * Same pattern for a local File, used for the voice clip.
     */
    private suspend fun uploadFile(file: File, fileType: FileType): String? = suspendCancellableCoroutine { cont ->
        FileUploadManager.uploadFile(file, fileType, UploadFileProgressIgnored, UploadFileUrlCallback(null, file, cont), UploadFileNullCallback(null, file, cont))
    }

    /** Uploads the new avatar, photos and voice, then saves the whole profile. */
    internal suspend fun uploadFilesAndSave() {
        val state = _uiState.value
        // This text serves for both avatar and photo upload failures.
        val failed = StringResources.getString(context, R.string.improve_error_upload_avatar, state.currentLanguage)

        val avatar = when {
            // A picked image is uploaded; otherwise the chosen system avatar URL, or null, is sent
            // as it is.
            state.avatarUri != null -> uploadUri(state.avatarUri, FileType.AVATAR) ?: run {
                _uiState.update { it.copy(isSaving = false, errorMessage = failed) }
                return
            }
            else -> state.selectedSystemAvatarUrl
        }
        // With no new photos, null is sent; otherwise the existing photos come first and each new
        // upload is appended, so 2 old plus 1 new sends 3 URLs.
        val photos = if (state.homePhotoUris.isEmpty()) null else state.userDetails?.photos.orEmpty() + state.homePhotoUris.map { uri ->
            uploadUri(uri, FileType.PHOTO) ?: run {
                // One failed photo stops the whole save. Because map is inline, this return leaves
                // uploadFilesAndSave, not just the lambda.
                _uiState.update { it.copy(isSaving = false, errorMessage = failed) }
                return
            }
        }
        val voiceFile = recordingFile
        // A voice clip is uploaded only when one was recorded and its file is still held.
        val voice = if (state.hasRecording && voiceFile != null) {
            uploadFile(voiceFile, FileType.SPEECH) ?: run {
                _uiState.update { it.copy(isSaving = false, errorMessage = StringResources.getString(context, R.string.improve_voice_upload_failed, state.currentLanguage)) }
                return
            }
        } else null
        // With the uploaded file dropped, a later save sends no voice unless a new clip is
        // recorded.
        if (voice != null) recordingFile = null

        // A purpose, height or weight of zero means not set and is sent as null.
        authRepository.updateProfileAll(
            avatar = avatar,
            photos = photos,
            purpose = if (state.selectedPurpose != 0) state.selectedPurpose.toString() else null,
            signature = state.introduction,
            voice = voice,
            country = state.country,
            isoCode = state.isoCode,
            education = state.education,
            occupation = state.occupation,
            height = state.height.takeIf { it > 0 },
            weight = state.weight.takeIf { it > 0 },
            car = state.car,
            house = state.house,
            marriageStatus = state.marriageStatus,
            drinking = state.drinking,
            smoking = state.smoking,
            exercise = state.exercise,
            pet = state.pet
        ).collect { result ->
            when (result) {
                is Resource.Success -> {
                    // The returned avatar and nickname go to saveAvatar and saveNickname, and the
                    // pending local picks are cleared so they are not uploaded again.
                    result.data.avatar?.let { saveAvatar(it) }
                    result.data.nickName?.let { saveNickname(it) }
                    _uiState.update { it.copy(isSaving = false, saveSuccess = true, avatarUri = null, homePhotoUris = emptyList()) }
                }
                is Resource.ErrorResult -> _uiState.update { it.copy(isSaving = false, errorMessage = result.exception.message ?: StringResources.getString(context, R.string.error_operation_failed, state.currentLanguage)) }
                is Resource.Loading -> {}
            }
        }
    }

    fun resetSaveSuccess() {
        _uiState.update { it.copy(saveSuccess = false) }
    }

    fun clearError() {
        _uiState.update { it.copy(errorMessage = null) }
    }

    override fun onCleared() {
        super.onCleared()
        // Releases the player and the recorder; an active recording is not stopped first.
        stopPlaying()
        mediaRecorder?.release()
        mediaRecorder = null
    }

    companion object {
        /** Completion of the voice preview (MediaCompletionListener mode 0). */
        @JvmStatic
        fun onPlaybackCompleted(viewModel: EditProfileViewModel, player: MediaPlayer, completedPlayer: MediaPlayer) {
            player.release()
            // The identity check keeps a completion from an older player from clearing a newer
            // one.
            if (viewModel.mediaPlayer === player) viewModel.mediaPlayer = null
            viewModel._uiState.update { it.copy(isPlaying = false, playProgress = 0f) }
        }
    }
}
