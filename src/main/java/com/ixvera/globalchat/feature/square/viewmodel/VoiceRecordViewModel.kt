/*
 * Drives a post-composing screen: it records a voice clip to a cache file with MediaRecorder,
 * plays it back with MediaPlayer, and gathers text, images, a video and an optional location into
 * one VoiceRecordUiState flow. submitPost picks exactly one publish path. Media paths fetch the
 * OSS config and pass it to a collector object built with this view model, which also exposes
 * public upload, progress and submit methods. All submit paths end in publish, which calls
 * weldeLiaRepository.addPost. The recorder, player, recording file and timer job are shared
 * fields, so a clip must be stopped before it can be played or uploaded.
 */
package com.ixvera.globalchat.feature.square.viewmodel

import android.content.Context
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.net.Uri
import android.os.Build
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixvera.globalchat.R
import com.ixvera.globalchat.core.post.PostRefreshManager
import com.ixvera.globalchat.core.upload.FileUploadManager
import com.ixvera.globalchat.data.local.PreferencesManager
import com.ixvera.globalchat.data.repository.DomesticAuthRepository
import com.ixvera.globalchat.data.repository.WeldeLiaRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import feature.square.ui.VoiceSquareState
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.media.compress.MediaCompressHelper
import app.result.Resource
import localization.StringResources
import location.LocationHelper
import upload.FileType

/**
 * 发布动态：语音、文字、图片或视频，可附带位置。媒体先上传到OSS，再通过 post/addPost 发布。
 */
@HiltViewModel
class VoiceRecordViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    private val preferencesManager: PreferencesManager,
    private val authRepository: DomesticAuthRepository,
    private val weldeLiaRepository: WeldeLiaRepository,
    val postRefreshManager: PostRefreshManager,
) : ViewModel() {

    // Public because the upload and submit collectors in this package write to it.
    val _uiState = MutableStateFlow(VoiceRecordUiState())
    /**
     * Read-only view of the same state, for the UI to observe.
     */
    val uiState: StateFlow<VoiceRecordUiState> = _uiState.asStateFlow()

    /**
     * Non-null only while a recording is in progress. startRecording creates it and stopRecording,
     * a start failure or onCleared releases it.
     */
    private var mediaRecorder: MediaRecorder? = null
    /**
     * Kept after stopRecording so playRecording and uploadVoiceFile can use the clip. Only
     * deleteRecording clears it.
     */
    private var recordingFile: File? = null
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Ticks recordingSeconds while recording. stopRecording cancels it.
     */
    private var timerJob: Job? = null

    init {
        viewModelScope.launch {
            // Each value from flagsFlow is stored as currentLanguage, which picks the language of
            // the localized error strings. The collection lasts as long as viewModelScope.
            preferencesManager.flagsFlow.collect { language ->
                _uiState.update { it.copy(currentLanguage = language) }
            }
        }
    }

    fun startRecording() {
        try {
            // The timestamp gives each take a distinct name in the cache directory.
            recordingFile = File(context.cacheDir, "post_voice_${System.currentTimeMillis()}.m4a")
            // From Android S, the constructor that takes a Context is used. Older versions fall
            // back to the deprecated no-argument constructor.
            mediaRecorder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                MediaRecorder(context)
            } else {
                @Suppress("DEPRECATION")
                MediaRecorder()
            }.apply {
                // MediaRecorder's state machine requires this order: source, then format, then
                // encoder and output, then prepare and start. Swapping the steps throws
                // IllegalStateException, which lands in the catch below.
                setAudioSource(MediaRecorder.AudioSource.MIC)
                setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
                setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                setOutputFile(recordingFile?.absolutePath)
                prepare()
                start()
            }
            _uiState.update { it.copy(isRecording = true, recordingSeconds = 0, hasRecording = false) }
            // The loop checks isRecording only after each one-second delay. Stopping at 3.5 s
            // leaves recordingSeconds at 3, because cancel interrupts the pending delay.
            timerJob = viewModelScope.launch {
                while (_uiState.value.isRecording) {
                    delay(1000)
                    _uiState.update { it.copy(recordingSeconds = it.recordingSeconds + 1) }
                }
            }
        } catch (e: Exception) {
            // A recorder that failed in prepare or start is released so it does not hold the
            // microphone.
            mediaRecorder?.release()
            mediaRecorder = null
            _uiState.update { it.copy(isRecording = false, errorMessage = e.message) }
        }
    }

    fun stopRecording() {
        // The count is read before the timer is cancelled, and it becomes recordedDuration.
        val seconds = _uiState.value.recordingSeconds
        try {
            // stop() throws when no valid audio was captured, for example when it is called right
            // after start. The error is dropped, and the file check below decides hasRecording.
            mediaRecorder?.stop()
        } catch (_: Exception) {
        }
        mediaRecorder?.release()
        mediaRecorder = null
        timerJob?.cancel()
        // A clip counts only if the file exists and is non-empty. A null file also gives false.
        val recorded = recordingFile?.let { it.exists() && it.length() > 0 } == true
        _uiState.update { it.copy(isRecording = false, hasRecording = recorded, recordedDuration = seconds) }
    }

    fun playRecording() {
        val file = recordingFile ?: return
        // Acts as a toggle: a call during playback stops and frees the player, then resets the
        // progress.
        if (_uiState.value.isPlaying) {
            mediaPlayer?.stop()
            mediaPlayer?.release()
            mediaPlayer = null
            _uiState.update { it.copy(isPlaying = false, playProgress = 0f) }
            return
        }
        try {
            mediaPlayer = MediaPlayer().apply {
                setDataSource(file.absolutePath)
                // Natural completion clears isPlaying, so the next call starts a fresh player.
                setOnCompletionListener {
                    _uiState.update { it.copy(isPlaying = false, playProgress = 0f) }
                }
                // Uses a synchronous prepare on the local cache file.
                prepare()
                start()
            }
            _uiState.update { it.copy(isPlaying = true) }
        } catch (e: Exception) {
            _uiState.update { it.copy(isPlaying = false, errorMessage = e.message) }
        }
    }

    fun deleteRecording() {
        mediaPlayer?.release()
        mediaPlayer = null
        // Deleting the file and clearing hasRecording makes the VOICE branch of submitPost return
        // without doing anything.
        recordingFile?.delete()
        recordingFile = null
        _uiState.update {
            it.copy(hasRecording = false, recordedDuration = 0, recordingSeconds = 0, isPlaying = false, playProgress = 0f)
        }
    }

    fun updateTextContent(text: String) {
        _uiState.update { it.copy(textContent = text) }
    }

    fun addImages(uris: List<Uri>) {
        // The new URIs are appended and duplicates are kept.
        _uiState.update { it.copy(imageUris = it.imageUris + uris) }
    }

    fun removeImage(index: Int) {
        // Removes by position. For [a, b, c] and index 1 the result is [a, c]. An index out of
        // range leaves the list unchanged.
        _uiState.update { state ->
            state.copy(imageUris = state.imageUris.filterIndexed { i, _ -> i != index })
        }
    }

    fun setVideo(uri: Uri) {
        _uiState.update { it.copy(videoUri = uri) }
    }

    fun removeVideo() {
        _uiState.update { it.copy(videoUri = null) }
    }

    fun clearError() {
        _uiState.update { it.copy(errorMessage = null) }
    }

    /** 位置开启时关闭并清空位置；关闭时由 fetchCountryFromLocation 开启 */
    fun toggleLocationSwitch() {
        if (_uiState.value.locationEnabled) {
            _uiState.update {
                it.copy(locationEnabled = false, locationCountry = "", locationLatitude = null, locationLongitude = null)
            }
        } else {
            fetchCountryFromLocation()
        }
    }

    /** 定位并开启位置（调用方已取得定位权限） */
    fun fetchCountryFromLocation() {
        viewModelScope.launch {
            _uiState.update { it.copy(isLocating = true) }
            // The result's country and coordinates are stored as text. The coordinates are what
            // publish sends as lat and lng.
            val result = LocationHelper.fetchCountryFromLocation(context, "", "")
            _uiState.update {
                it.copy(
                    isLocating = false,
                    locationEnabled = true,
                    locationCountry = result.countryName,
                    locationLatitude = result.latitude.toString(),
                    locationLongitude = result.longitude.toString()
                )
            }
        }
    }

    /** 发布：语音页发布录音；图文页按视频、图片、纯文字的顺序选择 */
    fun submitPost(state: VoiceSquareState) {
        val current = _uiState.value
        // On the voice tab only the recording is posted. Elsewhere a video wins over images, and
        // images win over text. For example, with a video and two images only uploadVideoAndSubmit
        // runs.
        when {
            state == VoiceSquareState.VOICE -> {
                // Returns silently without a recording, so isLoading is never set.
                if (!current.hasRecording) return
                _uiState.update { it.copy(isLoading = true, uploadProgress = 0f) }
                viewModelScope.launch {
                    authRepository.getOssConfig().collect(UploadAndSubmitCollector(this@VoiceRecordViewModel))
                }
            }
            current.videoUri != null -> uploadVideoAndSubmit()
            current.imageUris.isNotEmpty() -> uploadImagesAndSubmit()
            else -> submitTextOnly()
        }
    }

    /** 上传录音到OSS，成功后提交 */
    fun uploadVoiceFile() {
        // A missing file is reported through setUploadError with the localized message, and that
        // call ends the method.
        val file = recordingFile ?: return setUploadError(
            StringResources.getString(context, R.string.improve_voice_upload_failed, _uiState.value.currentLanguage)
        )
        FileUploadManager.uploadFile(
            file = file,
            fileType = FileType.SPEECH,
            onProgress = { progress -> _uiState.update { it.copy(uploadProgress = progress) } },
            onUploaded = { url -> submitDataToServer(url) },
            onFailed = { error -> setUploadError(error) },
        )
    }

    /**
     * Clears isLoading and resets progress, so the screen leaves its busy state with the error
     * shown.
     */
    fun setUploadError(error: String) {
        _uiState.update { it.copy(isLoading = false, uploadProgress = 0f, errorMessage = error) }
    }

    fun updateUploadProgress(progress: Float) {
        _uiState.update { it.copy(uploadProgress = progress) }
    }

    fun updateCompressProgress(progress: Float) {
        _uiState.update { it.copy(compressProgress = progress) }
    }

    fun submitDataToServer(voiceUrl: String) {
        val state = _uiState.value
        // Blank text is sent as null. A recordedDuration of 12 is sent as 12.0, and the voice URL
        // goes in the videoUrl field with type 3.
        publish(3, state.textContent.ifBlank { null }, SubmitDataToServerCollector(this), videoUrl = voiceUrl, duration = state.recordedDuration.toDouble())
    }

    fun submitImageDataToServer(imageUrls: String) {
        // imageUrls is forwarded as one string in imgs with type 1.
        publish(1, _uiState.value.textContent.ifBlank { null }, SubmitImageDataToServerCollector(this), imgs = imageUrls)
    }

    fun submitVideoDataToServer(videoUrl: String) {
        // Uses type 2, with the uploaded URL in videoUrl.
        publish(2, _uiState.value.textContent.ifBlank { null }, SubmitVideoDataToServerCollector(this), videoUrl = videoUrl)
    }

    private fun submitTextOnly() {
        val state = _uiState.value
        // A blank draft returns before isLoading is set. Non-blank text is sent as typed, without
        // trimming.
        if (state.textContent.isBlank()) return
        _uiState.update { it.copy(isLoading = true) }
        publish(1, state.textContent, SubmitTextOnlyPostCollector(this))
    }

    /** Sends post/addPost with the location when it is on; [collector] takes the result. */
    private fun publish(
        type: Int,
        content: String?,
        collector: FlowCollector<Resource<String>>,
        imgs: String? = null,
        videoUrl: String? = null,
        duration: Double? = null,
    ) {
        // State is read when publish is called, not inside the coroutine, so the location sent is
        // the one at submit time.
        val state = _uiState.value
        viewModelScope.launch {
            weldeLiaRepository.addPost(
                type = type,
                content = content,
                imgs = imgs,
                videoUrl = videoUrl,
                duration = duration,
                addr = state.locationCountry.takeIf { state.locationEnabled },
                lat = state.locationLatitude.takeIf { state.locationEnabled },
                lng = state.locationLongitude.takeIf { state.locationEnabled },
            ).collect(collector)
        }
    }

    /** 压缩图片后上传到OSS，全部成功后提交 */
    private fun uploadImagesAndSubmit() {
        _uiState.update { it.copy(isLoading = true, uploadProgress = 0f) }
        viewModelScope.launch {
            try {
                // Each URI is copied to a temp file on the IO dispatcher, then the images are
                // compressed on the CPU-bound Default dispatcher before the OSS config is
                // requested.
                val files = withContext(Dispatchers.IO) { ArrayList(_uiState.value.imageUris.map { MediaCompressHelper.copyUriToTempFile(context, it) }) }
                val compressed = withContext(Dispatchers.Default) { MediaCompressHelper.compressImages(files, context) }
                authRepository.getOssConfig().collect(UploadImagesAndSubmitCollector(this@VoiceRecordViewModel, compressed))
            } catch (e: Exception) {
                // Any failure in copying, compressing or collecting ends here. The exception
                // message is used when it has one, otherwise the localized fallback.
                setUploadError(
                    e.message ?: StringResources.getString(context, R.string.improve_voice_upload_failed, _uiState.value.currentLanguage)
                )
            }
        }
    }

    /**
     * 上传视频到OSS，然后提交语音审核
     */
    private fun uploadVideoAndSubmit() {
        viewModelScope.launch {
            _uiState.update {
                it.copy(
                    isLoading = true,
                    isCompressing = true,
                    compressProgress = 0f,
                    uploadProgress = 0f
                )
            }

            try {
                // The URI is read again inside the coroutine. If it is null, the method stops with
                // the fallback error and clears both busy flags.
                val videoUri = _uiState.value.videoUri
                if (videoUri == null) {
                    _uiState.update {
                        it.copy(
                            errorMessage = StringResources.getString(context, R.string.improve_voice_upload_failed, it.currentLanguage),
                            isLoading = false,
                            isCompressing = false
                        )
                    }
                    return@launch
                }

                // 1. 压缩视频到临时文件
                val tempFile = MediaCompressHelper.copyUriToTempFile(context, videoUri)
                // Compression progress reaches the UI through updateCompressProgress while
                // compressVideo runs.
                val compressedFile = MediaCompressHelper.compressVideo(context, tempFile) { progress ->
                    updateCompressProgress(progress)
                }

                // Only the compression phase ends here. isLoading stays true until the upload
                // callback or a config error clears it.
                _uiState.update { it.copy(isCompressing = false, compressProgress = 0f) }

                // 2. 获取OSS配置，3. 上传视频到OSS并提交（UploadVideoAndSubmitCollector）
                authRepository.getOssConfig().collect(UploadVideoAndSubmitCollector(this@VoiceRecordViewModel, compressedFile))
            } catch (e: Exception) {
                // Clears all busy flags and both progress values, so a failure in compression or
                // upload leaves the screen ready to retry.
                _uiState.update {
                    it.copy(
                        errorMessage = e.message ?: StringResources.getString(context, R.string.improve_voice_upload_failed, it.currentLanguage),
                        isLoading = false,
                        uploadProgress = 0f,
                        isCompressing = false,
                        compressProgress = 0f
                    )
                }
            }
        }
    }

    companion object {
        /** Entry point for the screen's progress dispatcher. */
        fun updateUploadProgress(viewModel: VoiceRecordViewModel, progress: Float) {
            // Forwards to the instance method, so a caller holding only the view model can report
            // upload progress.
            viewModel.updateUploadProgress(progress)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Frees the native recorder and player when the view model is destroyed. viewModelScope
        // cancels the timer and other coroutines at the same point.
        mediaRecorder?.release()
        mediaPlayer?.release()
    }
}
