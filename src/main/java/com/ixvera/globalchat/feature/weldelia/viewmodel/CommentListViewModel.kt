/*
 * Backs a comment list screen for one post: it pages voice comments from the repository twenty at
 * a time into a single state flow, fills in each voice comment's duration from a cache or an
 * asynchronous lookup, plays one comment's audio at a time with pause, resume and a progress bar,
 * and requests voice translations. All screen state lives in _uiState, and every change goes
 * through update with copy, so results arriving later from duration lookups and player callbacks
 * merge into the latest state. loadCommentList must run first, because loadMore and refresh return
 * early while postId is empty. The held mediaPlayer and pausedCommentId together decide whether a
 * tap pauses, resumes or starts over, and onCleared releases the player.
 */
package com.ixvera.globalchat.feature.weldelia.viewmodel

import android.content.Context
import android.media.MediaPlayer
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.result.Resource
import com.ixvera.globalchat.core.audio.AudioDurationManager
import com.ixvera.globalchat.data.local.PreferencesManager
import com.ixvera.globalchat.data.model.VoiceComment
import com.ixvera.globalchat.feature.home.viewmodel.DispatchingCompletionListener
import com.ixvera.globalchat.feature.home.viewmodel.DispatchingErrorListener
import com.ixvera.globalchat.data.repository.WeldeLiaRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Hilt supplies the dependencies: the repository provides comment pages and translations,
 * preferencesManager provides the language flag, and audioDurationManager provides cached or
 * fetched voice durations.
 */
@HiltViewModel
class CommentListViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val weldeLiaRepository: WeldeLiaRepository,
    private val preferencesManager: PreferencesManager,
    private val audioDurationManager: AudioDurationManager
) : ViewModel() {

    /**
     * This is the only mutable copy of the screen state; the UI reads it through the read-only
     * uiState.
     */
    private val _uiState = MutableStateFlow(CommentListUiState())
    val uiState: StateFlow<CommentListUiState> = _uiState.asStateFlow()

    // 音频播放器
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Set by pausePlaying and cleared on resume or by stopPlaying, so that a later toggle on the
     * same comment reuses the paused player instead of creating a new one.
     */
    private var pausedCommentId: String? = null

    companion object {
        private const val TAG = "CommentListViewModel"

        /** Duration callback of [loadCommentDurationsWithOffset] (DispatchingFunction kind 1). */
        @JvmStatic
        fun onOffsetDurationResult(comment: VoiceComment, viewModel: CommentListViewModel, actualIndex: Int, duration: Int?, error: Exception?): Any {
            // A null duration means the lookup failed, and the comment keeps whatever duration it
            // already had.
            if (duration != null) {
                Log.d(TAG, "语音时长获取成功: ${comment.content} -> $duration 秒")
                viewModel.updateCommentDuration(actualIndex, duration)
            } else {
                Log.e(TAG, "语音时长获取失败7: ${comment.content}, error: ${error?.message}")
            }
            return Unit
        }

        /** End of a comment's voice (DispatchingCompletionListener kind 1). */
        @JvmStatic
        fun onPlaybackCompleted(viewModel: CommentListViewModel, player: MediaPlayer, completedPlayer: MediaPlayer) {
            // Clearing playingCommentId also ends the progress timer loop, because that loop only
            // runs while this field is non-null.
            viewModel._uiState.update { 
                it.copy(
                    playingCommentId = null,
                    playbackProgress = 0f
                )
            }
            // The player is released and the reference dropped, so the next toggle starts a fresh
            // player and stopPlaying has nothing left to release.
            player.release()
            viewModel.mediaPlayer = null
        }

        /** Playback error of a comment's voice (DispatchingErrorListener kind 1). */
        @JvmStatic
        fun onPlaybackError(viewModel: CommentListViewModel, player: MediaPlayer, mediaPlayer: MediaPlayer, what: Int, extra: Int): Boolean {
            Log.e(TAG, "播放失败: what=$what, extra=$extra")
            viewModel._uiState.update { 
                it.copy(
                    playingCommentId = null,
                    playbackProgress = 0f
                )
            }
            player.release()
            viewModel.mediaPlayer = null
            // Returning true tells MediaPlayer the error was handled, so its completion listener
            // is not invoked afterwards.
            return true
        }
    }

    init {
        // Collecting starts at construction, so languageIndex follows preference changes for the
        // whole life of the view model.
        loadLanguage()
    }

    /**
     * 加载语言设置
     */
    private fun loadLanguage() {
        viewModelScope.launch {
            // collect suspends until the flow ends or viewModelScope is cancelled, which is why it
            // runs in its own coroutine.
            preferencesManager.flagsFlow.collect { lang ->
                _uiState.update { it.copy(languageIndex = lang) }
            }
        }
    }

    /**
     * 加载评论列表
     */
    fun loadCommentList(postId: String) {
        viewModelScope.launch {
            // Paging is reset before the request, so a newly opened post starts at page 1 with
            // hasMore true even if the previous post had reached its end.
            _uiState.update {
                it.copy(
                    postId = postId,
                    isLoading = true,
                    currentPage = 1,
                    hasMore = true
                )
            }

            weldeLiaRepository.getCommentList(
                postId = postId,
                current = 1,
                size = 20
            ).collect { resource ->
                when (resource) {
                    is Resource.Success -> {
                        val comments = resource.data
                        _uiState.update {
                            it.copy(
                                comments = comments,
                                isLoading = false,
                                hasMore = comments.size >= 20,
                                errorMessage = null
                            )
                        }
                        
                        // 批量加载语音时长
                        loadCommentDurations(comments)
                    }
                    is Resource.ErrorResult -> {
                        _uiState.update {
                            it.copy(
                                isLoading = false,
                                errorMessage = resource.exception.message
                            )
                        }
                    }
                    is Resource.Loading -> {
                        _uiState.update { it.copy(isLoading = true) }
                    }
                }
            }
        }
    }

    /**
     * 加载更多评论
     */
    fun loadMore() {
        val state = _uiState.value
        // Skips the call while a page is already loading, after the end has been reached, or
        // before any post has been loaded.
        if (state.isLoadingMore || !state.hasMore || state.postId.isEmpty()) {
            return
        }

        viewModelScope.launch {
            _uiState.update { it.copy(isLoadingMore = true) }
            // The next page comes from the snapshot taken before launch; currentPage only advances
            // on success, so a failed page is requested again on the next call.
            val nextPage = state.currentPage + 1
            val postId = state.postId

            weldeLiaRepository.getCommentList(
                postId = postId,
                current = nextPage,
                size = 20
            ).collect { resource ->
                when (resource) {
                    is Resource.Success -> {
                        val newComments = resource.data
                        // The size is captured before appending so the new comments' indices can
                        // be offset: with 40 existing and 20 new comments, new comment 0 lands at
                        // index 40.
                        val previousSize = _uiState.value.comments.size
                        _uiState.update {
                            it.copy(
                                comments = it.comments + newComments,
                                isLoadingMore = false,
                                hasMore = newComments.size >= 20,
                                currentPage = nextPage,
                                errorMessage = null
                            )
                        }
                        
                        // 批量加载语音时长
                        loadCommentDurationsWithOffset(newComments, previousSize)
                    }
                    is Resource.ErrorResult -> {
                        _uiState.update {
                            it.copy(
                                isLoadingMore = false,
                                errorMessage = resource.exception.message
                            )
                        }
                    }
                    is Resource.Loading -> {
                        _uiState.update { it.copy(isLoadingMore = true) }
                    }
                }
            }
        }
    }

    /**
     * 刷新评论列表
     */
    fun refresh() {
        val postId = _uiState.value.postId
        if (postId.isEmpty()) return

        viewModelScope.launch {
            // Uses isRefreshing rather than isLoading, so the current list stays on screen and is
            // replaced only on success.
            _uiState.update { it.copy(isRefreshing = true) }

            weldeLiaRepository.getCommentList(
                postId = postId,
                current = 1,
                size = 20
            ).collect { resource ->
                when (resource) {
                    is Resource.Success -> {
                        val comments = resource.data
                        _uiState.update {
                            it.copy(
                                comments = comments,
                                isRefreshing = false,
                                hasMore = comments.size >= 20,
                                currentPage = 1,
                                errorMessage = null
                            )
                        }
                        
                        // 批量加载语音时长
                        loadCommentDurations(comments)
                    }
                    is Resource.ErrorResult -> {
                        _uiState.update {
                            it.copy(
                                isRefreshing = false,
                                errorMessage = resource.exception.message
                            )
                        }
                    }
                    is Resource.Loading -> {
                        _uiState.update { it.copy(isRefreshing = true) }
                    }
                }
            }
        }
    }

    /**
     * 批量加载评论列表中语音消息的时长
     */
    private fun loadCommentDurations(comments: List<VoiceComment>) {
        // The index is the position in the list just written to state, which is what
        // updateCommentDuration expects.
        comments.forEachIndexed { index, comment ->
            if (comment.isVoiceComment && !comment.content.isNullOrEmpty()) {
                // 首先检查缓存
                val cachedDuration = audioDurationManager.getCachedDuration(comment.content!!)
                // A cache hit updates the state immediately, while a miss waits for the
                // asynchronous callback.
                if (cachedDuration != null) {
                    // 使用缓存的时长
                    Log.d(TAG, "使用缓存的语音时长: ${comment.content} -> $cachedDuration 秒")
                    updateCommentDuration(index, cachedDuration)
                } else {
                    // 缓存中没有，需要获取时长
                    audioDurationManager.getDuration(
                        url = comment.content!!,
                        callback = { duration, error ->
                            if (duration != null) {
                                Log.d(TAG, "语音时长获取成功: ${comment.content} -> $duration 秒")
                                updateCommentDuration(index, duration)
                            } else {
                                Log.e(TAG, "语音时长获取失败6: ${comment.content}, error: ${error?.message}")
                            }
                        }
                    )
                }
            }
        }
    }

    /**
     * 带索引偏移量的批量加载评论语音时长（用于加载更多）
     */
    private fun loadCommentDurationsWithOffset(newComments: List<VoiceComment>, startIndex: Int) {
        newComments.forEachIndexed { index, comment ->
            if (comment.isVoiceComment && !comment.content.isNullOrEmpty()) {
                // For example, startIndex 40 and page index 3 give actualIndex 43 in the full
                // list.
                val actualIndex = startIndex + index
                // 首先检查缓存
                val cachedDuration = audioDurationManager.getCachedDuration(comment.content!!)
                if (cachedDuration != null) {
                    // 使用缓存的时长
                    Log.d(TAG, "使用缓存的语音时长: ${comment.content} -> $cachedDuration 秒")
                    updateCommentDuration(actualIndex, cachedDuration)
                } else {
                    // 缓存中没有，需要获取时长
                    audioDurationManager.getDuration(
                        url = comment.content!!,
                        callback = { duration, error ->
                            onOffsetDurationResult(comment, this, actualIndex, duration, error)
                        }
                    )
                }
            }
        }
    }

    /**
     * 更新评论时长
     */
    private fun updateCommentDuration(index: Int, duration: Int) {
        // update retries until its compare-and-set succeeds, so duration callbacks that arrive at
        // the same moment do not overwrite each other's changes.
        _uiState.update { state ->
            val updatedComments = state.comments.toMutableList().apply {
                // An index outside the current list is ignored, for example after a refresh has
                // shortened it.
                if (index >= 0 && index < size) {
                    // VoiceComment stores the duration as a Double, so the integer seconds are
                    // widened here.
                    this[index] = this[index].copy(duration = duration.toDouble())
                }
            }
            state.copy(comments = updatedComments)
        }
    }

    /**
     * 播放/暂停评论语音
     */
    fun togglePlayback(commentId: String, audioUrl: String?) {
        // Three cases: the comment currently playing is paused, the paused comment is resumed, and
        // any other comment stops the current audio and starts its own.
        val currentPlayingId = _uiState.value.playingCommentId
        // Pausing clears playingCommentId and records the comment in pausedCommentId, so tapping
        // the same comment again after a pause resumes the held player from its position.
        if (currentPlayingId == commentId) {
            // 暂停播放
            pausePlaying()
        } else if (pausedCommentId == commentId && mediaPlayer != null) {
            // 继续播放已暂停的语音
            pausedCommentId = null
            // The player continues from its held position, and the timer is restarted because the
            // earlier loop ended when pausing cleared playingCommentId.
            mediaPlayer?.start()
            _uiState.update { it.copy(playingCommentId = commentId) }
            startPlayProgressTimer()
        } else {
            // 停止当前播放，开始新播放
            stopPlaying()
            // stopPlaying releases any previous player and clears the paused state before the new
            // player is created.
            startPlaying(commentId, audioUrl)
        }
    }

    /**
     * 开始播放音频
     */
    private fun startPlaying(commentId: String, audioUrl: String?) {
        val url = audioUrl
        // A null or empty URL leaves both the state and the current player untouched.
        if (url.isNullOrEmpty()) {
            Log.e(TAG, "音频URL为空")
            return
        }

        try {
            // Any player that is still held is released before it is replaced.
            mediaPlayer?.release()
            mediaPlayer = MediaPlayer().apply {
                setDataSource(url)
                // Playback and playingCommentId start only once the player is prepared, so the UI
                // does not show the comment as playing while it buffers.
                setOnPreparedListener {
                    start()
                    _uiState.update { 
                        it.copy(
                            playingCommentId = commentId,
                            playbackProgress = 0f
                        )
                    }
                    startPlayProgressTimer()
                }
                // Both listeners receive this view model and the new player, which lets the
                // companion handlers reset state and release this player.
                setOnCompletionListener(DispatchingCompletionListener(this@CommentListViewModel, this, 1))
                setOnErrorListener(DispatchingErrorListener(this@CommentListViewModel, this, 1))
                // prepareAsync returns at once; the outcome arrives later through the prepared or
                // error listener.
                prepareAsync()
            }
        } catch (e: Exception) {
            // Catches exceptions thrown synchronously, such as by setDataSource; failures during
            // preparation reach the error listener instead.
            Log.e(TAG, "开始播放失败: ${e.message}")
            _uiState.update { 
                it.copy(
                    playingCommentId = null,
                    playbackProgress = 0f
                )
            }
        }
    }

    /**
     * 暂停播放
     */
    private fun pausePlaying() {
        try {
            // pause keeps the player and its position, so a later toggle can resume playback.
            mediaPlayer?.pause()
            // Read before the next update clears playingCommentId.
            pausedCommentId = _uiState.value.playingCommentId
            _uiState.update { 
                it.copy(
                    playingCommentId = null
                )
            }
        } catch (e: Exception) {
            Log.e(TAG, "暂停播放失败: ${e.message}")
        }
    }

    /**
     * 停止播放
     */
    private fun stopPlaying() {
        try {
            mediaPlayer?.let {
                // stop is called only while playing, but release always runs, so paused or
                // still-preparing players are freed too.
                if (it.isPlaying) {
                    it.stop()
                }
                it.release()
            }
            // Clearing both fields means no later toggle can try to resume a released player.
            mediaPlayer = null
            pausedCommentId = null
            _uiState.update { 
                it.copy(
                    playingCommentId = null,
                    playbackProgress = 0f
                )
            }
        } catch (e: Exception) {
            Log.e(TAG, "停止播放失败: ${e.message}")
        }
    }

    /**
     * 启动播放进度定时器
     */
    private fun startPlayProgressTimer() {
        viewModelScope.launch {
            // The loop ends once completion, error, pause or stop clears playingCommentId.
            while (_uiState.value.playingCommentId != null) {
                mediaPlayer?.let { player ->
                    try {
                        // No updates are made while the player is not playing, for example while
                        // it is still buffering.
                        if (player.isPlaying) {
                            val currentPosition = player.currentPosition
                            val duration = player.duration
                            // Progress is a fraction: 1500 ms played of 6000 ms gives 0.25, and an
                            // unknown or zero duration gives 0.
                            val progress = if (duration > 0) {
                                currentPosition.toFloat() / duration.toFloat()
                            } else {
                                0f
                            }
                            
                            _uiState.update { 
                                it.copy(playbackProgress = progress)
                            }
                        }
                    } catch (e: Exception) {
                        Log.e(TAG, "更新播放进度失败: ${e.message}")
                    }
                }
                // A 50 ms delay gives about twenty progress updates per second.
                delay(50) // 每50ms更新一次
            }
        }
    }

    /**
     * 翻译评论
     */
    fun translateComment(commentId: String, audioUrl: String?) {
        val url = audioUrl
        // Without a URL nothing is requested and the state is unchanged.
        if (url.isNullOrEmpty()) {
            Log.e(TAG, "音频URL为空")
            return
        }

        viewModelScope.launch {
            // Marks the comment being translated so the UI can show progress on that row.
            _uiState.update { 
                it.copy(translatingCommentId = commentId)
            }

            weldeLiaRepository.translateVoice(url).collect { resource ->
                when (resource) {
                    is Resource.Success -> {
                        _uiState.update { 
                            it.copy(
                                translatingCommentId = null,
                                translatedText = resource.data,
                                showTranslationDialog = true,
                            )
                        }
                    }
                    is Resource.ErrorResult -> {
                        _uiState.update { 
                            it.copy(
                                translatingCommentId = null,
                                errorMessage = resource.exception.message
                            )
                        }
                    }
                    is Resource.Loading -> {
                        // 加载状态已在上面处理
                    }
                }
            }
        }
    }

    /**
     * 关闭翻译对话框
     */
    fun dismissTranslationDialog() {
        // Only hides the dialog; translatedText stays until the next successful translation
        // replaces it.
        _uiState.update { 
            it.copy(showTranslationDialog = false)
        }
    }

    /**
     * 清除错误信息
     */
    fun clearError() {
        _uiState.update { 
            it.copy(errorMessage = null)
        }
    }

    /**
     * Releases the player when the view model is discarded; the framework cancels viewModelScope,
     * which ends the collectors and the progress loop.
     */
    override fun onCleared() {
        super.onCleared()
        // 清理播放器资源
        stopPlaying()
    }
}
