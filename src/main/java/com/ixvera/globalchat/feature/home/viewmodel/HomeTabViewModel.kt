/*
 * Runs the home tab of a swipe-card user browser and also records, previews and sends short voice
 * messages from it. All screen state lives in one HomeTabUiState flow, which coroutines, collector
 * objects and MediaPlayer callbacks update. The user list is loaded from HomeRepository at start,
 * again on each post-refresh event and on request, and voice durations are filled in afterwards. A
 * recording moves from Idle to Recording to Completed; startRecording, finishRecording,
 * sendRecording and cancelRecording must be called in that order and share mediaRecorder,
 * recordingFile, recordingJob and the preview player. Sending runs a teen-mode check and
 * vipRepository.checkGreet before the IM send.
 */
package com.ixvera.globalchat.feature.home.viewmodel

import android.content.Context
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.os.Build
import android.util.Log
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixvera.globalchat.R
import com.ixvera.globalchat.core.audio.AudioDurationManager
import com.ixvera.globalchat.core.im.IMManager
import com.ixvera.globalchat.core.logger.Logger
import com.ixvera.globalchat.core.post.PostRefreshManager
import com.ixvera.globalchat.core.visitor.LikeStatusManager
import com.ixvera.globalchat.data.local.PreferencesManager
import com.ixvera.globalchat.data.model.HomeUser
import com.ixvera.globalchat.data.model.HomeUserListRequest
import com.ixvera.globalchat.data.repository.AuthRepository
import com.ixvera.globalchat.data.repository.HomeRepository
import com.ixvera.globalchat.data.repository.VipRepository
import com.ixvera.globalchat.data.repository.WeldeLiaRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import localization.StringResources
import app.result.Resource
import kotlinx.coroutines.flow.map

@HiltViewModel
class HomeTabViewModel @Inject constructor(
    @ApplicationContext internal val context: Context,
    private val preferencesManager: PreferencesManager,
    internal val homeRepository: HomeRepository,
    private val authRepository: AuthRepository,
    private val audioDurationManager: AudioDurationManager,
    private val imManager: IMManager,
    private val vipRepository: VipRepository,
    internal val likeStatusManager: LikeStatusManager,
    private val postRefreshManager: PostRefreshManager,
    private val weldeLiaRepository: WeldeLiaRepository
) : ViewModel() {

    /**
     * Changes go through update{}, which reads, modifies and writes the state in one atomic step,
     * so writers on different coroutines and callbacks do not overwrite each other.
     */
    internal val _uiState = MutableStateFlow(HomeTabUiState())
    val uiState: StateFlow<HomeTabUiState> = _uiState.asStateFlow()

    /** The swipe stack's place: the card on top, the card undo brings back and whether it was liked. Kept here, so it outlives a tab switch. */
    val currentIndex = mutableStateOf(0)
    val targetPage = mutableStateOf<Int?>(null)
    val lastWasLike = mutableStateOf(false)

    /**
     * Non-null only between a successful start() in startRecording and finishRecording,
     * cancelRecording or onCleared.
     */
    private var mediaRecorder: MediaRecorder? = null
    /**
     * Kept after a successful finishRecording so the preview and sendRecording can use it; cleared
     * when a recording fails or is cancelled.
     */
    internal var recordingFile: File? = null
    /**
     * Player for previewing the user's own recording; it is separate from voiceMediaPlayer, so the
     * two can be stopped independently.
     */
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Player that streams another user's voice introduction from a URL.
     */
    private var voiceMediaPlayer: MediaPlayer? = null
    /**
     * One-second ticker started by startRecording; cancelled before any stop, send or cancel so it
     * cannot keep counting afterwards.
     */
    private var recordingJob: Job? = null
    
    // Initialize data - load language type and adolescent mode, then the user list
    init {
        // Each loader launches a collector that lives as long as viewModelScope, so later
        // preference changes also reach the state.
        loadLanguageType()
        loadAdolescentMode()
        // Load home user list (default parameters)
        viewModelScope.launch {
            // Launched separately, so the list request does not wait behind the two preference
            // collectors.
            loadHomeUserListInternal()
        }
        observePostRefresh()
        // Observe like status changes
        observeLikeStatusChanges()
    }

    /**
     * Load adolescent mode status
     */
    private fun loadAdolescentMode() {
        viewModelScope.launch {
            // with(preferencesManager) brings that manager's members into scope, so its dataStore
            // on Context resolves here.
            with(preferencesManager) { context.dataStore }.data
                .map { it[PreferencesManager.PreferenceKeys.adolescentModelKey] ?: 0 }
                .collect(AdolescentModeCollector(this@HomeTabViewModel))
        }
    }

    /**
     * Load local language type
     */
    private fun loadLanguageType() {
        viewModelScope.launch {
            preferencesManager.flagsFlow.collect(LanguageTypeCollector(this@HomeTabViewModel))
        }
    }
    
    /**
     * Load audio durations asynchronously
     */
    private fun loadVoiceDurations(users: List<HomeUser>) {
        // index is the position in the users list passed in. A duration is later written by
        // position into whatever list the state holds at that moment.
        users.forEachIndexed { index, user ->
            if (!user.voice.isNullOrEmpty()) {
                // Check cache first
                val cachedDuration = audioDurationManager.getCachedDuration(user.voice)
                // A cache hit updates the state straight away. A miss goes through the async
                // callback, onVoiceDurationFetched, which does nothing to the state when no
                // duration comes back.
                if (cachedDuration != null) {
                    // Use cached value, update user info
                    Log.d(TAG, "使用缓存的语音时长: ${user.voice} -> $cachedDuration 秒")
                    updateUserDuration(index, cachedDuration)
                } else {
                    // Async get duration
                    audioDurationManager.getDuration(user.voice) { durationSeconds, error ->
                        onVoiceDurationFetched(user, this, index, durationSeconds, error)
                    }
                }
            }
        }
    }
    
    /**
     * Update duration for specified user
     */
    private fun updateUserDuration(index: Int, duration: Int) {
        // Copies the list and replaces one element by position. For a 3-user list and index 5, the
        // indices check leaves the list as it was.
        _uiState.update { state ->
            val currentList = state.userList.toMutableList()
            if (index in currentList.indices) {
                currentList[index] = currentList[index].copy(voiceDuration = duration)
            }
            state.copy(userList = currentList)
        }
    }

    private suspend fun loadHomeUserListInternal(forceRefresh: Boolean = false) {
        // Turns on loading and clears any earlier error before the request, so the UI never shows
        // a stale error while loading.
        _uiState.update { it.copy(isLoading = true, userListError = null) }
        
        // Use default parameters to get user list
        Log.d(TAG, "发现页面加载用户列表（默认参数）")
        // The request is always the same. Only forceRefresh changes between calls.
        val request = HomeUserListRequest(1, 30, 1, null, 50, 18, null, null)

        // collect suspends until the repository flow ends, and each emission (for example a cached
        // value, then a network value) is written to the state in turn.
        homeRepository.getHomeUserList(request, forceRefresh).collect { result ->
            when (result) {
                is Resource.Loading -> {
                    _uiState.update { it.copy(isLoading = true) }
                }
                is Resource.Success -> {
                    // A success with null data clears the list instead of keeping the old one.
                    val userList = result.data?.userList ?: emptyList()
                    _uiState.update {
                        it.copy(
                            userList = userList,
                            isLoading = false,
                            userListError = null
                        )
                    }
                    // Async load audio durations for users with voice
                    loadVoiceDurations(userList)
                }
                is Resource.ErrorResult -> {
                    // Keep old data on error, show error message
                    val currentLanguage = _uiState.value.currentLanguage
                    // An error keeps the previous userList and sets only the message. It uses the
                    // exception text and falls back to a localized string when that text is null.
                    _uiState.update {
                        it.copy(
                            isLoading = false,
                            userListError = result.exception.message ?: StringResources.getString(context, R.string.home_error_load_failed, currentLanguage)
                        )
                    }
                }
            }
        }
    }
    
    // Observe like status changes
    private fun observeLikeStatusChanges() {
        // Handling of each like change is left entirely to LikeStatusChangeCollector.
        viewModelScope.launch {
            likeStatusManager.likeChangeFlow.collect(LikeStatusChangeCollector(this@HomeTabViewModel))
        }
    }

    /**
     * Observe post refresh events
     */
    private fun observePostRefresh() {
        viewModelScope.launch {
            // The reload runs inside the collector, so the next refresh event is handled only
            // after this load's flow has finished.
            postRefreshManager.refreshFlow.collect {
                loadHomeUserListInternal()
            }
        }
    }

    /**
     * Load home user list
     */
    fun loadHomeUserList(forceRefresh: Boolean = false) {
        // Public entry point. forceRefresh is passed straight to the repository.
        viewModelScope.launch {
            loadHomeUserListInternal(forceRefresh)
        }
    }
    
    /**
     * Start recording
     */
    fun startRecording(hasPermission: Boolean, receiverId: String) {
        // Without permission the call does nothing, and the state stays as it was.
        if (!hasPermission) {
            return
        }
        
        try {
            // A millisecond timestamp gives each recording its own file in the app cache
            // directory.
            recordingFile = File(context.cacheDir, "home_voice_${System.currentTimeMillis()}.m4a")
            
            // Create MediaRecorder (compatible with different SDK versions)
            val recorder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                MediaRecorder(context)
            } else {
                @Suppress("DEPRECATION")
                MediaRecorder()
            }
            
            // MediaRecorder needs this order: source, format, encoder, output, parameters,
            // prepare, start. Calls out of order throw, and the catch below turns that into an
            // error state.
            recorder.apply {
                setAudioSource(MediaRecorder.AudioSource.VOICE_COMMUNICATION)  // Voice communication source
                setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
                setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                setOutputFile(recordingFile?.absolutePath)
                
                // Set sampling rate and bitrate
                setAudioSamplingRate(16000)  // 16kHz sampling rate
                setAudioEncodingBitRate(64000)  // 64kbps bitrate
                setAudioChannels(1)  // Mono
                
                prepare()
                start()
            }
            // Stored only after start() succeeds, so a failed start never leaves a half-configured
            // recorder in the field.
            mediaRecorder = recorder
            
            // currentReceiverId is remembered here because sendRecording reads it later rather
            // than taking it as a parameter.
            _uiState.update {
                it.copy(
                    isRecording = true,
                    recordState = RecordState.Recording,
                    recordingSeconds = 0,
                    errorMessage = null,
                    currentReceiverId = receiverId
                )
            }
            
            // Start recording timer
            recordingJob = viewModelScope.launch {
                // Adds one second per tick while recording is on. Once the count reaches 60 (at 59
                // it waits, becomes 60, and the loop ends), the recording finishes by itself.
                while (_uiState.value.isRecording && _uiState.value.recordingSeconds < 60) {
                    delay(1000)
                    _uiState.update {
                        it.copy(recordingSeconds = it.recordingSeconds + 1)
                    }
                }
                // Auto finish recording after 60 seconds
                if (_uiState.value.recordingSeconds >= 60) {
                    // finishRecording cancels this same job. Because finishRecording does not
                    // suspend, the cancel only marks the job and the call still runs to the end.
                    finishRecording()
                }
            }
        } catch (e: Exception) {
            // A failure at any step goes back to Idle with a localized error and a zeroed counter.
            _uiState.update {
                it.copy(
                    isRecording = false,
                    recordingSeconds = 0,
                    recordState = RecordState.Idle,
                    errorMessage = StringResources.getString(context, R.string.improve_voice_recording_failed, it.currentLanguage)
                )
            }
        }
    }
    
    /**
     * Finish recording
     */
    fun finishRecording() {
        try {
            // The ticker is cancelled first so it cannot add seconds or start a second
            // finishRecording after the stop.
            recordingJob?.cancel()
            
            mediaRecorder?.apply {
                // stop() can throw, for example when almost nothing was recorded. The catch then
                // throws the file away and returns to Idle.
                stop()
                release()
            }
            mediaRecorder = null
            
            // recordingSeconds is kept as the recorded length. If no recorder is active, this step
            // still moves the state to Completed.
            _uiState.update {
                it.copy(
                    isRecording = false,
                    recordState = RecordState.Completed
                )
            }
        } catch (e: Exception) {
            // On failure both the recorder and the partial file are discarded, so neither preview
            // nor send can pick up a broken recording.
            mediaRecorder?.release()
            mediaRecorder = null
            recordingFile?.delete()
            recordingFile = null
            _uiState.update {
                it.copy(
                    isRecording = false,
                    recordingSeconds = 0,
                    recordState = RecordState.Idle,
                    errorMessage = StringResources.getString(context, R.string.improve_voice_recording_failed, it.currentLanguage)
                )
            }
        }
    }
    
    /**
     * Cancel recording
     */
    fun cancelRecording() {
        recordingJob?.cancel()
        
        // Stop and release an active recorder; stop() may throw after a very short recording
        runCatching { mediaRecorder?.stop() }
        mediaRecorder?.release()
        mediaRecorder = null
        
        // Stop MediaPlayer (release resources)
        stopPlaying()
        
        // Delete recording file
        recordingFile?.delete()
        recordingFile = null
        
        // Also resets isLoading and uploadProgress, so cancelling leaves no send in progress
        // showing.
        _uiState.update {
            it.copy(
                isRecording = false,
                recordingSeconds = 0,
                recordState = RecordState.Idle,
                isPlaying = false,
                isLoading = false,
                uploadProgress = 0f
            )
        }
    }
    
    /**
     * Send recording to current user
     */
    fun sendRecording() {
        // Cancels the ticker and releases the preview before the file is handed to the sending
        // path.
        recordingJob?.cancel()
        
        // Stop playing first
        stopPlaying()
        
        // Each failure below sets an error and returns before any network call or change to
        // isLoading.
        val file = recordingFile ?: run {
            _uiState.update {
                it.copy(
                    errorMessage = StringResources.getString(context, R.string.improve_voice_upload_failed, it.currentLanguage)
                )
            }
            return
        }
        
        // If file doesn't exist, return error
        if (!file.exists()) {
            _uiState.update {
                it.copy(
                    errorMessage = StringResources.getString(context, R.string.improve_voice_upload_failed, it.currentLanguage)
                )
            }
            return
        }
        
        // This is the receiver stored by startRecording. It is null or empty when no recording was
        // started for a user.
        val receiverId = _uiState.value.currentReceiverId
        if (receiverId.isNullOrEmpty()) {
            _uiState.update {
                it.copy(
                    errorMessage = StringResources.getString(context, R.string.chat_error_voice_send_failed, it.currentLanguage, "No receiver selected")
                )
            }
            return
        }
        
        // Check teen mode restriction
        val receiver = _uiState.value.userList.find { it.id == receiverId }
        if (_uiState.value.isTeenMode && (receiver == null || receiver.whetherFollow != 2)) {
            _uiState.update {
                it.copy(
                    errorMessage = StringResources.getString(context, R.string.message_teen_mode_chat_restriction, it.currentLanguage)
                )
            }
            return
        }
        
        // Check greeting status, then send the voice message
        viewModelScope.launch {
            // Only a successful greeting check leads to sending (RecordingSentCollector).
            vipRepository.checkGreet().collect(RecordingSentCollector(this@HomeTabViewModel, receiverId, file))
        }
    }

    /**
     * Send voice message to the chat via IM
     */
    internal fun sendVoiceToChat(chatId: String, voiceFilePath: String, duration: Int) {
        // Called once the greeting check passes. duration is in seconds.
        Logger.i(TAG, "Send voice to chat: chatId=$chatId, path=$voiceFilePath, duration=$duration seconds")
        viewModelScope.launch {
            try {
                // isLoading is set before the message is built. The catch below resets it only for
                // exceptions thrown by the create and send calls themselves.
                _uiState.update { it.copy(isLoading = true) }
                val message = imManager.getMessageManager().createSoundMessage(voiceFilePath, duration)
                // Priority 2, not online-only, no offline push info
                imManager.getMessageManager().sendMessage(
                    message, chatId, null, 2, false, null,
                    VoiceSendCallback(this@HomeTabViewModel, chatId)
                )
            } catch (e: Exception) {
                // Turns a thrown exception into a localized error and resets progress and loading.
                Logger.e(TAG, "Send voice message error", e)
                val currentLanguage = _uiState.value.currentLanguage
                _uiState.update {
                    it.copy(
                        isLoading = false,
                        uploadProgress = 0f,
                        errorMessage = StringResources.getString(context, R.string.chat_error_voice_send_failed, currentLanguage, e.message ?: "")
                    )
                }
            }
        }
    }
    
    /**
     * The record button of the recording overlay: stops a recording, sends a finished one.
     */
    fun updateRecordState() {
        // The record button's action depends on the current state: while recording it stops the
        // recording, once it is complete it sends it, and when Idle it does nothing.
        when (_uiState.value.recordState) {
            RecordState.Recording -> finishRecording()
            RecordState.Completed -> sendRecording()
            RecordState.Idle -> Unit
        }
    }

    /**
     * Toggle playback state
     */
    fun togglePlayback() {
        // Uses the state flag rather than the player to decide between pause and play.
        val isPlaying = _uiState.value.isPlaying
        if (isPlaying) {
            pausePlaying()
        } else {
            playRecording()
        }
    }
    
    /**
     * Play recording
     */
    private fun playRecording() {
        // With no recording file, or a file that has been deleted, the call does nothing and shows
        // no error.
        recordingFile?.let { file ->
            if (file.exists()) {
                try {
                    val existingPlayer = mediaPlayer
                    // A player exists only after an earlier play was paused. It is null at first,
                    // after stopPlaying, and after playback completes.
                    if (existingPlayer == null) {
                        // Create new MediaPlayer
                        mediaPlayer = MediaPlayer().apply {
                            setDataSource(file.absolutePath)
                            prepare()
                            start()
                            
                            // On completion the listener releases this player and clears the
                            // field, so the next toggle plays from the start again.
                            setOnCompletionListener(HomeCompletionListener(this@HomeTabViewModel, this, 0))
                        }
                        _uiState.update { it.copy(isPlaying = true) }
                    } else {
                        // Reuse existing MediaPlayer (prepared, can be resumed)
                        existingPlayer.start()
                        _uiState.update { it.copy(isPlaying = true) }
                    }
                } catch (e: Exception) {
                    _uiState.update {
                        it.copy(
                            errorMessage = StringResources.getString(context, R.string.improve_voice_play_failed, it.currentLanguage),
                            isPlaying = false
                        )
                    }
                }
            }
        }
    }
    
    
    /**
     * Stop playback (release resources)
     */
    private fun stopPlaying() {
        mediaPlayer?.apply {
            // stop() is called only while playing; release() is always called, and the field is
            // cleared so a released player is never reused.
            if (isPlaying) {
                stop()
            }
            release()
        }
        mediaPlayer = null
        _uiState.update { it.copy(isPlaying = false) }
    }
    
    /**
     * Pause playback (keep resources)
     */
    private fun pausePlaying() {
        // Keeps the player so playRecording can resume it instead of starting over.
        mediaPlayer?.pause()
        _uiState.update { it.copy(isPlaying = false) }
    }
    
    /**
     * Toggle voice playback (for user's voice introduction)
     */
    fun toggleVoicePlayback(voiceUrl: String?) {
        // A null or empty URL is ignored and the state does not change.
        if (voiceUrl.isNullOrEmpty()) {
            return
        }
        
        // There is one isVoicePlaying flag for all users. While any voice is playing, a toggle
        // pauses it, even if it comes from a different user's URL.
        val isPlaying = _uiState.value.isVoicePlaying
        if (isPlaying) {
            pauseVoicePlaying()
        } else {
            playVoiceFromUrl(voiceUrl)
        }
    }
    
    /**
     * Play voice from URL (for user's voice introduction)
     */
    private fun playVoiceFromUrl(voiceUrl: String) {
        try {
            // Stop previous playback
            stopVoicePlaying()
            
            // Create new MediaPlayer
            voiceMediaPlayer = MediaPlayer().apply {
                // The URL is streamed, so preparation is asynchronous. isVoicePlaying becomes true
                // only after the prepared callback starts the player.
                setDataSource(voiceUrl)
                setOnPreparedListener { player ->
                    player.start()
                    _uiState.update { it.copy(isVoicePlaying = true) }
                }
                setOnCompletionListener(DispatchingCompletionListener(this@HomeTabViewModel, this, 0))
                // Errors are handled by onVoicePlaybackError, which releases the player and shows
                // a localized message.
                setOnErrorListener(DispatchingErrorListener(this@HomeTabViewModel, this, 0))
                prepareAsync()
            }
        } catch (e: Exception) {
            _uiState.update {
                it.copy(
                    isVoicePlaying = false,
                    errorMessage = StringResources.getString(context, R.string.home_error_voice_play_failed, it.currentLanguage)
                )
            }
        }
    }
    
    /**
     * Pause voice playback
     */
    private fun pauseVoicePlaying() {
        voiceMediaPlayer?.pause()
        _uiState.update { it.copy(isVoicePlaying = false) }
    }
    
    /**
     * Stop voice playback (release resources)
     */
    private fun stopVoicePlaying() {
        voiceMediaPlayer?.apply {
            if (isPlaying) {
                stop()
            }
            release()
        }
        voiceMediaPlayer = null
        _uiState.update { it.copy(isVoicePlaying = false) }
    }
    
    /**
     * Stop user's voice playback (public method)
     */
    fun stopUserVoice() {
        stopVoicePlaying()
    }
    

    override fun onCleared() {
        super.onCleared()
        // Releases both players and any recorder, and deletes the last recording file, when the
        // ViewModel is destroyed.
        stopPlaying()
        stopVoicePlaying()
        mediaRecorder?.release()
        mediaRecorder = null
        recordingFile?.delete()
        // Home leaves the back stack only when the session ends (log out); the next account loads its own list.
        homeRepository.clearHomeUserListCache()
    }
    
    /**
     * Update action buttons offset
     */
    fun updateActionButtonsOffset(offsetX: Float, offsetY: Float, width: Float) {
        // Stores layout measurements of the action buttons in the state so the UI can position
        // things against them.
        _uiState.update {
            it.copy(
                actionButtonsOffsetX = offsetX,
                actionButtonsOffsetY = offsetY,
                actionButtonsWidth = width
            )
        }
    }
    
    /**
     * Clear swipe right flag
     */
    fun clearSwipeRightFlag() {
        _uiState.update {
            it.copy(
                shouldSwipeRight = false
            )
        }
    }
    
    /**
     * Set current displayed user ID
     */
    fun setCurrentUserId(userId: String?) {
        _uiState.update {
            it.copy(
                currentUserId = userId
            )
        }
    }
    
    /**
     * Like user
     */
    fun likeUser(userId: String?) {
        // A null or empty id is logged and ignored, so no request is sent.
        if (userId.isNullOrEmpty()) {
            Log.w("Like", "Invalid user ID: $userId")
            return
        }
        viewModelScope.launch {
            // Record last action
            _uiState.update { it.copy(lastUserId = userId) }
            
            // lastUserId is already set before this request, so an undo targets this user even if
            // the like fails.
            homeRepository.likeUser(userId).collect(LikeUserCollector(this@HomeTabViewModel, userId))
        }
    }
    
    /**
     * Dislike user
     */
    fun dislikeUser(userId: String) {
        viewModelScope.launch {
            // Record last action
            _uiState.update { it.copy(lastUserId = userId) }
            
            // Unlike likeUser, this does not check the id first.
            homeRepository.dislikeUser(userId).collect(DislikeUserCollector(this@HomeTabViewModel, userId))
        }
    }
    
    /**
     * Revoke last action
     */
    fun revokeLastAction(wasLike: Boolean) {
        // Does nothing when no like or dislike has been recorded yet.
        val userId = _uiState.value.lastUserId ?: return
        viewModelScope.launch {
            // If like, dislike to cancel; if dislike, like to cancel
            revokeLastActionRequest(wasLike, userId)
        }
    }
    
    /**
     * Clear navigation route
     */
    fun clearNavigateToChatId() {
        _uiState.update {
            it.copy(
                navigateToChatId = null
            )
        }
    }
    
    /**
     * Clear error message
     */
    fun clearError() {
        _uiState.update { it.copy(errorMessage = null) }
    }
    
    /**
     * Translate personal signature
     */
    fun translateSignature(userId: String, signature: String?) {
        // An empty signature is only logged. translatingUserId is left unchanged and no request is
        // sent.
        if (signature.isNullOrEmpty()) {
            Log.e(TAG, "个人介绍为空")
            return
        }
        
        viewModelScope.launch {
            // Show translation loading state
            _uiState.update {
                it.copy(
                    translatingUserId = userId
                )
            }
            
            // translatingUserId marks which user's card shows the translation in progress while
            // this request runs.
            weldeLiaRepository.translateText(signature).collect(SignatureTranslationCollector(this@HomeTabViewModel, userId))
        }
    }

    companion object {
        private const val TAG = "HomeTabViewModel"

        /** Duration callback of [loadVoiceDurations] (DispatchingFunction kind 0). */
        @JvmStatic
        fun onVoiceDurationFetched(user: HomeUser, viewModel: HomeTabViewModel, index: Int, durationSeconds: Int?, error: Exception?): Any {
            if (durationSeconds != null) {
                Log.d(TAG, "语音时长获取成功: ${user.voice} -> $durationSeconds 秒")
                // Update user duration
                viewModel.updateUserDuration(index, durationSeconds)
            } else {
                Log.e(TAG, "语音时长获取失败3: ${user.voice}, error: ${error?.message}")
            }
            return Unit
        }

        /** End of the recording preview (HomeCompletionListener kind 0). */
        @JvmStatic
        fun onRecordingPlaybackCompleted(viewModel: HomeTabViewModel, player: MediaPlayer, completedPlayer: MediaPlayer) {
            // Releases the player captured when it was created, not the completedPlayer argument,
            // then clears the field so the next play makes a new player.
            viewModel._uiState.update { state -> state.copy(isPlaying = false) }
            player.release()
            viewModel.mediaPlayer = null
        }

        /** End of a user's voice introduction (DispatchingCompletionListener kind 0). */
        @JvmStatic
        fun onVoicePlaybackCompleted(viewModel: HomeTabViewModel, player: MediaPlayer, completedPlayer: MediaPlayer) {
            // Clearing the field after release makes the next toggleVoicePlayback create a fresh
            // player.
            viewModel._uiState.update { state -> state.copy(isVoicePlaying = false) }
            player.release()
            viewModel.voiceMediaPlayer = null
        }

        /** Playback error of a user's voice introduction (DispatchingErrorListener kind 0). */
        @JvmStatic
        fun onVoicePlaybackError(viewModel: HomeTabViewModel, player: MediaPlayer, mediaPlayer: MediaPlayer, what: Int, extra: Int): Boolean {
            viewModel._uiState.update {
                it.copy(
                    isVoicePlaying = false,
                    errorMessage = StringResources.getString(viewModel.context, R.string.home_error_voice_play_failed, it.currentLanguage)
                )
            }
            player.release()
            viewModel.voiceMediaPlayer = null
            // Returning true marks the error as handled, so MediaPlayer does not also call the
            // completion listener for this player.
            return true
        }
    }
}
