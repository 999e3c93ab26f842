/*
 * Runs a step where the user records a short voice clip, can play it back, and then uploads it or
 * skips the step. `startRecording` writes audio through `MediaRecorder` to a cache file, and
 * `stopRecording` keeps the clip only if the one-second timer reached 5. Playback uses a
 * `MediaPlayer` that can be paused and resumed, and a 50 ms polling loop reports its progress.
 * Submitting runs in order: fetch the OSS config, build the client in `OssHolder`, upload the
 * file, send the resulting URL, then store guide step 6. All screen flags live in one
 * `ImproveVoiceUiState` flow, and the recorder, player and file fields are shared by these methods
 * until `onCleared` releases them.
 */
package com.ixvera.globalchat.feature.improve.viewmodel

import android.content.Context
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.net.Uri
import android.os.Build
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import localization.StringResources
import app.helpers.ApiHelpers.Companion.logError
import app.result.Resource
import coil.ImageLoader
import coil.request.ImageRequest
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.OSSClient
import com.ixvera.globalchat.R
import com.ixvera.globalchat.core.upload.FileUploadManager
import com.ixvera.globalchat.data.local.PreferencesManager
import com.ixvera.globalchat.data.repository.AuthRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import upload.FileType
import upload.OssCredentialProvider
import upload.OssHolder

@HiltViewModel
class ImproveVoiceViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val preferencesManager: PreferencesManager,
    private val authRepository: AuthRepository,
) : ViewModel() {

    /**
     * Every method changes the screen only through `update { copy(...) }` on this flow, so
     * concurrent coroutines and callbacks never overwrite each other's fields.
     */
    private val _uiState = MutableStateFlow(ImproveVoiceUiState())
    val uiState: StateFlow<ImproveVoiceUiState> = _uiState.asStateFlow()

    private var mediaRecorder: MediaRecorder? = null
    /**
     * Set by `startRecording`, and cleared when a clip is too short or deleted. Playback and
     * upload both read this path, and `onCleared` deletes the file.
     */
    private var recordingFile: File? = null
    /**
     * A null player means the next play starts from the beginning, and a non-null player means a
     * paused clip that `playRecording` resumes.
     */
    private var mediaPlayer: MediaPlayer? = null

    /**
     * Only the first stored values are read, once. The state update waits until the avatar preload
     * has finished or failed.
     */
    init {
        viewModelScope.launch {
            val language = preferencesManager.flagsFlow.first()
            // Reads the avatar key straight from DataStore, which gives null when the key has
            // never been written.
            val avatarUrl = with(preferencesManager) { context.dataStore }.data.map { it[PreferencesManager.PreferenceKeys.avatarKey] }.first()

            Log.d("ImproveVoiceViewModel", "User Avatar URL: $avatarUrl")
            if (!avatarUrl.isNullOrEmpty()) {
                preloadImageToCache(avatarUrl)
            }

            _uiState.update { it.copy(currentLanguage = language, userAvatarUrl = avatarUrl) }
        }
    }

    /**
     * Runs one Coil request for the URL so the image is fetched ahead of display. Any thrown
     * exception is logged and swallowed, so `init` still goes on to set the state.
     */
    private suspend fun preloadImageToCache(url: String) {
        try {
            val imageLoader = ImageLoader(context)
            val request = ImageRequest.Builder(context)
                .data(url)
                .build()
            imageLoader.execute(request)
            Log.d("ImproveVoiceViewModel", "Image preloaded successfully")
        } catch (e: Exception) {
            logError("Image preload failed: ", e.message, "ImproveVoiceViewModel")
        }
    }

    fun getUserAvatar(): String? {
        return try {
            // Blocks the calling thread until the stored avatar is read; any exception returns null.
            runBlocking {
                with(preferencesManager) { context.dataStore }.data.map { it[PreferencesManager.PreferenceKeys.avatarKey] }.first()
            }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * `validateAndSubmit` treats a count of 1 or more as a reason to skip the step.
     */
    fun incrementPermissionDenial() {
        _uiState.update { it.copy(permissionDenialCount = it.permissionDenialCount + 1) }
    }

    fun startRecording() {
        try {
            // The millisecond timestamp gives each attempt its own file in the cache directory.
            recordingFile = File(context.cacheDir, "voice_${System.currentTimeMillis()}.m4a")

            // API 31 and above use the context-taking constructor, and older versions use the
            // deprecated no-argument one.
            mediaRecorder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                MediaRecorder(context)
            } else {
                @Suppress("DEPRECATION")
                MediaRecorder()
            }.apply {
                // `MediaRecorder` needs the source, then the format, then the encoder, and
                // `prepare` must come before `start`. The output here is 16 kHz mono AAC at 64
                // kbps in an MPEG-4 container.
                setAudioSource(MediaRecorder.AudioSource.VOICE_COMMUNICATION)
                setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
                setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                setOutputFile(recordingFile?.absolutePath)
                setAudioSamplingRate(16000)
                setAudioEncodingBitRate(64000)
                setAudioChannels(1)
                prepare()
                start()
            }

            // `isRecording` must be true before the timer starts, because the timer loop checks it
            // first and would otherwise exit at once.
            _uiState.update { it.copy(isRecording = true, recordingSeconds = 0) }
            startRecordingTimer()
        } catch (e: Exception) {
            _uiState.update {
                it.copy(errorMessage = StringResources.localize(context, R.string.improve_voice_recording_failed, it.currentLanguage))
            }
        }
    }

    fun stopRecording() {
        try {
            // The duration is read before stopping and counts whole timer ticks. For example,
            // stopping after 4.9 s gives 4, so the clip is discarded.
            val duration = _uiState.value.recordingSeconds
            mediaRecorder?.apply {
                stop()
                release()
            }
            mediaRecorder = null

            if (duration < 5) {
                recordingFile?.delete()
                recordingFile = null
                _uiState.update {
                    it.copy(
                        isRecording = false,
                        recordingSeconds = 0,
                        errorMessage = StringResources.localize(context, R.string.improve_voice_min_duration, it.currentLanguage)
                    )
                }
            } else {
                _uiState.update {
                    it.copy(
                        isRecording = false,
                        hasRecording = true,
                        recordedDuration = duration,
                    )
                }
            }
        } catch (e: Exception) {
            // On failure the recorder is released, but the file and `hasRecording` are left
            // unchanged.
            mediaRecorder?.release()
            mediaRecorder = null
            _uiState.update {
                it.copy(
                    isRecording = false,
                    errorMessage = StringResources.localize(context, R.string.improve_voice_recording_failed, it.currentLanguage)
                )
            }
        }
    }

    fun deleteRecording() {
        // Playback is stopped first so the player no longer holds the file that is about to be
        // deleted.
        stopPlaying()
        recordingFile?.delete()
        recordingFile = null
        _uiState.update {
            it.copy(hasRecording = false, recordedDuration = 0, isPlaying = false, playProgress = 0f)
        }
    }

    fun playRecording() {
        // The same call pauses while playing, so one button can toggle playback.
        if (_uiState.value.isPlaying) {
            pausePlaying()
            return
        }

        try {
            if (mediaPlayer == null) {
                mediaPlayer?.release()
                // The completion listener releases this player and sets the field to null, so the
                // next tap builds a new player that starts from the beginning.
                mediaPlayer = MediaPlayer().apply {
                    setDataSource(recordingFile?.absolutePath)
                    prepare()
                    start()
                    setOnCompletionListener { onPlaybackCompleted(this@ImproveVoiceViewModel, this, it) }
                }
                _uiState.update { it.copy(isPlaying = true, playProgress = 0f) }
            } else {
                mediaPlayer?.start()
                _uiState.update { it.copy(isPlaying = true) }
            }
            // Started after `isPlaying` is set to true, because the progress loop stops as soon as
            // that flag is false.
            startPlayProgressTimer()
        } catch (e: Exception) {
            _uiState.update {
                it.copy(errorMessage = StringResources.localize(context, R.string.improve_voice_play_failed, it.currentLanguage))
            }
        }
    }

    /**
     * With no player this only resets the flags. Delete, submit, skip and `onCleared` all call it.
     */
    fun stopPlaying() {
        mediaPlayer?.apply {
            if (isPlaying) stop()
            release()
        }
        mediaPlayer = null
        _uiState.update { it.copy(isPlaying = false, playProgress = 0f) }
    }

    /**
     * The player is kept so that `playRecording` resumes at the same position. Setting `isPlaying`
     * to false ends the progress loop.
     */
    private fun pausePlaying() {
        mediaPlayer?.pause()
        _uiState.update { it.copy(isPlaying = false) }
    }

    /**
     * Adds one second after each 1000 ms wait and stops on the first check after `isRecording`
     * turns false.
     */
    private fun startRecordingTimer() {
        viewModelScope.launch {
            while (_uiState.value.isRecording) {
                delay(1000)
                _uiState.update { it.copy(recordingSeconds = it.recordingSeconds + 1) }
            }
        }
    }

    /**
     * Polls every 50 ms while `isPlaying` is true. Progress is position divided by duration, so
     * 1500 of 6000 ms gives 0.25, and a duration of 0 gives 0.
     */
    private fun startPlayProgressTimer() {
        viewModelScope.launch {
            while (_uiState.value.isPlaying) {
                mediaPlayer?.let { player ->
                    if (player.isPlaying) {
                        val current = player.currentPosition
                        val total = player.duration
                        val progress = if (total > 0) current.toFloat() / total else 0f
                        _uiState.update { it.copy(playProgress = progress) }
                    }
                }
                delay(50)
            }
        }
    }

    /**
     * Checks run in this order: skip after a permission denial, require a kept recording, stop
     * playback, then upload.
     */
    fun validateAndSubmit() {
        val state = _uiState.value
        // After one permission denial the step is skipped
        if (state.permissionDenialCount >= 1) {
            skip()
            return
        }
        // `hasRecording` becomes true only after a stop that lasted 5 or more seconds.
        if (!state.hasRecording) {
            _uiState.update {
                it.copy(errorMessage = StringResources.localize(context, R.string.improve_voice_please_record, it.currentLanguage))
            }
            return
        }
        stopPlaying()
        uploadAndSubmit()
    }

    fun skip() {
        stopPlaying()
        // Completion is reported without any upload. `submitSuccess` is the same flag that
        // `submitDataToServer` sets.
        _uiState.update { it.copy(submitSuccess = true) }
    }

    /**
     * `isLoading` stays true through config, upload and submit. It is cleared only by a failure at
     * any of these stages or by a successful submit.
     */
    private fun uploadAndSubmit() {
        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true, uploadProgress = 0f) }
            try {
                // Loading is ignored, so isLoading stays true until a Success or an error
                // arrives.
                authRepository.getOssConfig().collect { result ->
                    when (result) {
                        is Resource.Success -> {
                            val ossConfig = result.data
                            // The config and the new client are stored in `OssHolder` before
                            // `uploadVoiceFile` runs.
                            OssHolder.config = ossConfig
                            val credentialProvider = OssCredentialProvider(ossConfig)
                            val conf = ClientConfiguration().apply {
                                // Timeouts are in milliseconds: 15 s to connect and 15 s on the
                                // socket, with at most 5 concurrent requests and 2 retries.
                                connectionTimeout = 15_000
                                socketTimeout = 15_000
                                maxConcurrentRequest = 5
                                maxErrorRetry = 2
                            }
                            OssHolder.client = OSSClient(
                                context.applicationContext,
                                ossConfig.domain,
                                credentialProvider,
                                conf,
                            )
                            uploadVoiceFile()
                        }
                        is Resource.ErrorResult -> {
                            // The exception's own message is shown when present, otherwise a
                            // localized upload-failed text.
                            _uiState.update { state ->
                                state.copy(
                                    isLoading = false,
                                    uploadProgress = 0f,
                                    errorMessage = result.exception.message ?: StringResources.localize(context, R.string.improve_voice_upload_failed, state.currentLanguage),
                                )
                            }
                        }
                        is Resource.Loading -> {}
                    }
                }
            } catch (e: Exception) {
                // Catches exceptions thrown while collecting the flow or while building the
                // client.
                _uiState.update { state ->
                    state.copy(
                        isLoading = false,
                        uploadProgress = 0f,
                        errorMessage = e.message ?: StringResources.localize(context, R.string.improve_voice_upload_failed, state.currentLanguage),
                    )
                }
            }
        }
    }

    /**
     * The upload callbacks move the flow forward. Progress updates `uploadProgress`, success
     * passes the URL to `submitDataToServer`, and failure clears loading and shows the message.
     */
    private fun uploadVoiceFile() {
        val file = recordingFile
        // A missing file ends the upload with an error, and isLoading is cleared.
        if (file != null && file.exists()) {
            FileUploadManager(context).uploadUri(
                uri = Uri.fromFile(file),
                fileType = FileType.SPEECH,
                onProgress = { progress ->
                    _uiState.update { it.copy(uploadProgress = progress) }
                },
                onUploaded = { url ->
                    submitDataToServer(url)
                },
                onFailed = { msg ->
                    _uiState.update {
                        it.copy(
                            isLoading = false,
                            uploadProgress = 0f,
                            errorMessage = msg,
                        )
                    }
                },
            )
        } else {
            _uiState.update {
                it.copy(isLoading = false, errorMessage = StringResources.localize(context, R.string.improve_voice_upload_failed, it.currentLanguage))
            }
        }
    }

    /**
     * Sends the uploaded file URL and finishes the step only on a Success result.
     */
    internal fun submitDataToServer(url: String) {
        viewModelScope.launch {
            authRepository.updateVoice(url).collect { result ->
                when (result) {
                    is Resource.Success -> {
                        // The info step is stored before submitSuccess is set, so it is already
                        // written when the screen sees completion.
                        preferencesManager.setGuideStep(6)
                        // Loading is cleared and success is set in one update, so the screen never
                        // sees a finished step that still shows loading.
                        _uiState.update {
                            it.copy(
                                isLoading = false,
                                uploadProgress = 0f,
                                submitSuccess = true
                            )
                        }
                    }
                    is Resource.ErrorResult -> {
                        _uiState.update { state ->
                            state.copy(
                                isLoading = false,
                                uploadProgress = 0f,
                                errorMessage = result.exception.message ?: StringResources.localize(context, R.string.improve_voice_upload_failed, state.currentLanguage),
                            )
                        }
                    }
                    is Resource.Loading -> {}
                }
            }
        }
    }

    fun clearError() {
        // Called once the screen has shown the message, so the same error is not shown again.
        _uiState.update { it.copy(errorMessage = null) }
    }

    /**
     * Frees the player and recorder, and deletes the cached clip so no recording is left behind
     * once the screen is gone.
     */
    override fun onCleared() {
        super.onCleared()
        stopPlaying()
        mediaRecorder?.release()
        mediaRecorder = null
        recordingFile?.delete()
    }

    companion object {
        /** Completion of the recording's playback (VoiceCompletionListener mode 0). */
        @JvmStatic
        fun onPlaybackCompleted(viewModel: ImproveVoiceViewModel, player: MediaPlayer, completedPlayer: MediaPlayer) {
            // The state is reset before the player is released. Setting the field to null makes
            // the next play create a new player.
            viewModel._uiState.update { it.copy(isPlaying = false, playProgress = 0f) }
            player.release()
            viewModel.mediaPlayer = null
        }
    }
}
