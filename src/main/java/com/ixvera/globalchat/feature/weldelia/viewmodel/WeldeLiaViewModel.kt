/*
 * Keeps one UI state flow for a list of voice posts and changes it through the repository, the
 * duration and translation caches, and one shared MediaPlayer. Pages of 10 are fetched for the
 * navigation user id. Each loaded page then gets its durations from the duration cache, either at
 * once or through a later callback, and the first page or a refresh also merges any cached
 * translations. Playback uses one player at a time: pausing keeps it and records the post in
 * pausedPostId so the same post can resume, and a 50 ms loop publishes progress while
 * playingPostId is set. Likes, deletes and translations send a request and then patch the matching
 * post or map entry in the state.
 */
package com.ixvera.globalchat.feature.weldelia.viewmodel

import android.content.Context
import android.media.MediaPlayer
import android.util.Log
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.helpers.ApiHelpers
import app.result.Resource
import com.ixvera.globalchat.core.audio.AudioDurationManager
import com.ixvera.globalchat.core.manager.TranslationCacheManager
import com.ixvera.globalchat.core.post.PostRefreshManager
import com.ixvera.globalchat.data.local.PreferencesManager
import com.ixvera.globalchat.data.model.WeldeLia
import com.ixvera.globalchat.data.repository.WeldeLiaRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * WeldeLiaViewModel - 语音帖子列表 ViewModel
 *
 * 职责：
 * - 数据加载和分页管理
 * - 下拉刷新 / 上拉加载
 * - 点赞/删除交互
 * - 语音帖子音频播放管理
 * - 文本/语音翻译
 */
@HiltViewModel
class WeldeLiaViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val weldeLiaRepository: WeldeLiaRepository,
    private val preferencesManager: PreferencesManager,
    private val audioDurationManager: AudioDurationManager,
    private val postRefreshManager: PostRefreshManager,
    private val translationCacheManager: TranslationCacheManager,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    companion object {
        private const val TAG = "WeldeLiaViewModel"

        /** Duration callback of [loadVoiceDurationsWithOffset] (DispatchingFunction kind 2). */
        @JvmStatic
        fun onOffsetDurationResult(post: WeldeLia, viewModel: WeldeLiaViewModel, actualIndex: Int, duration: Int?, error: Exception?): Any {
            // The row to update is found by postId through updatePostDurationFor, so actualIndex
            // does not decide which post changes, and a refresh or delete that shifts rows cannot
            // misplace the value.
            if (duration != null) {
                Log.d(TAG, "语音时长获取成功: ${post.videoUrl} -> $duration 秒")
                viewModel.updatePostDurationFor(post, duration)
            } else {
                // On failure nothing changes in the state, so the post keeps whatever duration it
                // already had.
                Log.e(TAG, "语音时长获取失败2: ${post.videoUrl}, error: ${error?.message}")
            }
            return Unit
        }
    }

    // 导航参数中的用户ID（可能为空）
    private val othUserId: String? = savedStateHandle.get("othUserId")
    
    /**
     * Only one player exists for all posts. startPlaying replaces it, and completion, error and
     * stopPlaying release it and set it to null.
     */
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Set only by pausePlaying. While it is non-null and the player still exists, togglePlayback
     * treats that post as resumable. stopPlaying and a resume clear it.
     */
    private var pausedPostId: String? = null

    /**
     * The initial selectedPostId is seeded with the navigation user id, which may be null.
     */
    private val _uiState = MutableStateFlow(WeldeLiaUiState(selectedPostId = othUserId))
    val uiState: StateFlow<WeldeLiaUiState> = _uiState.asStateFlow()

    /**
     * The language collector starts before the first page is requested, so both run in parallel
     * from construction.
     */
    init {
        loadLanguage()
        loadFirstPage()
    }

    /**
     * 加载语言设置
     */
    private fun loadLanguage() {
        viewModelScope.launch {
            // This collect does not return while the flow stays open. It lives until
            // viewModelScope is cancelled, and each emission replaces language.
            preferencesManager.flagsFlow.collect { flags ->
                _uiState.update { it.copy(language = flags) }
            }
        }
    }

    /**
     * 加载缓存的翻译结果
     */
    private fun loadCachedTranslations() {
        viewModelScope.launch {
            // Reads the posts once at launch. Only loadFirstPage and refresh call this, so pages
            // appended by loadMore do not pull cached translations.
            val posts = _uiState.value.posts
            posts.forEach { post ->
                translationCacheManager.postTranslations[post.postId].let { cached ->
                    if (cached != null) {
                        // Each cache hit adds or overwrites one entry. Posts without a cached
                        // translation leave the map alone, and entries for posts no longer listed
                        // are kept.
                        _uiState.update { state ->
                            state.copy(
                                contentTranslations = state.contentTranslations + (post.postId to cached)
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * 加载语音时长
     */
    private fun loadVoiceDurations(posts: List<WeldeLia>) {
        // Cached durations are written at once by position in the list; others arrive later
        // through the callback and are matched by postId.
        posts.forEachIndexed { index, post ->
            // 只处理有语音URL的帖子
            if (!post.videoUrl.isNullOrEmpty()) {
                // 优先使用缓存
                val cachedDuration = audioDurationManager.getCachedDuration(post.videoUrl)
                // The cached value is written by position. This matches because the caller has
                // just replaced posts with this same list; for example, index 3 with a cache value
                // of 12 sets posts[3].duration to 12.0.
                if (cachedDuration != null) {
                    Log.d(TAG, "使用缓存的语音时长: ${post.videoUrl} -> $cachedDuration 秒")
                    updatePostDuration(index, cachedDuration)
                } else {
                    // 获取语音时长
                    audioDurationManager.getDuration(post.videoUrl) { duration, error ->
                        if (duration != null) {
                            Log.d(TAG, "语音时长获取成功: ${post.videoUrl} -> $duration 秒")
                            // The callback can arrive after a refresh or delete, so the match is
                            // made by postId. If the post is gone, no row changes.
                            updatePostDurationFor(post, duration)
                        } else {
                            Log.e(TAG, "语音时长获取失败1: ${post.videoUrl}, error: ${error?.message}")
                        }
                    }
                }
            }
        }
    }

    /**
     * 加载语音时长（带偏移量，用于分页加载）
     */
    private fun loadVoiceDurationsWithOffset(posts: List<WeldeLia>, offset: Int) {
        posts.forEachIndexed { index, post ->
            // 只处理有语音URL的帖子
            if (!post.videoUrl.isNullOrEmpty()) {
                // Positions are shifted past the rows that existed before the append. For example,
                // with 10 posts already shown, the third post of the new page has index 2 and
                // actualIndex 12.
                val actualIndex = index + offset
                // 优先使用缓存
                val cachedDuration = audioDurationManager.getCachedDuration(post.videoUrl)
                if (cachedDuration != null) {
                    Log.d(TAG, "使用缓存的语音时长: ${post.videoUrl} -> $cachedDuration 秒")
                    // Correct only because the caller read startIndex before appending this page.
                    updatePostDuration(actualIndex, cachedDuration)
                } else {
                    // 获取语音时长
                    audioDurationManager.getDuration(post.videoUrl) { duration, error ->
                        onOffsetDurationResult(post, this, actualIndex, duration, error)
                    }
                }
            }
        }
    }

    /**
     * 暂停播放中的语音帖子音频
     */
    private fun pausePlaying() {
        // Only pause is called, so the player stays prepared at its current position for the
        // resume branch of togglePlayback.
        try {
            mediaPlayer?.pause()
            // playingPostId must be read before the next line clears it, otherwise pausedPostId
            // would always be null.
            pausedPostId = _uiState.value.playingPostId
            _uiState.update { it.copy(playingPostId = null) }
        } catch (e: Exception) {
            ApiHelpers.logError("暂停播放失败: ", e.message.toString(), TAG)
        }
    }

    /**
     * 开始播放进度定时器
     */
    private fun startPlayProgressTimer() {
        // The loop ends once playingPostId becomes null, so a pause, stop, completion or error
        // ends it within one tick. A resume starts a new loop.
        viewModelScope.launch {
            while (_uiState.value.playingPostId != null) {
                mediaPlayer?.let { player ->
                    try {
                        if (player.isPlaying) {
                            val currentPosition = player.currentPosition
                            val duration = player.duration
                            // For example, at position 1500 ms of 6000 ms the progress is 0.25. A
                            // duration of 0 or below gives 0 instead of dividing.
                            val progress = if (duration > 0) currentPosition.toFloat() / duration else 0f
                            _uiState.update { it.copy(playbackProgress = progress) }
                        }
                    } catch (e: Exception) {
                        Log.e(TAG, "更新播放进度失败: ${e.message}")
                    }
                }
                // Positions are sampled every 50 ms while a post is playing; when the player is
                // not playing, a tick only waits.
                delay(50) // 50ms 更新一次进度
            }
        }
    }

    /**
     * 开始播放指定语音帖子音频
     */
    private fun startPlaying(postId: String, audioUrl: String?) {
        // With no URL the method returns without touching the state. togglePlayback has already
        // stopped any earlier playback by this point.
        if (audioUrl.isNullOrEmpty()) {
            Log.e(TAG, "音频URL为空")
            return
        }

        try {
            // 释放之前的 MediaPlayer
            mediaPlayer?.release()

            // playingPostId is set only in the prepared listener. During prepareAsync it stays
            // null, so the UI shows the post as playing only when sound starts.
            mediaPlayer = MediaPlayer().apply {
                setDataSource(audioUrl)
                setOnPreparedListener {
                    start()
                    _uiState.update { it.copy(playingPostId = postId, playbackProgress = 0f) }
                    // 启动进度更新定时器
                    startPlayProgressTimer()
                }
                // Completion releases the player and nulls it, leaving pausedPostId unchanged.
                // Since the player is null, the resume branch in togglePlayback cannot be taken
                // afterwards.
                setOnCompletionListener {
                    _uiState.update { it.copy(playingPostId = null, playbackProgress = 0f) }
                    release()
                    mediaPlayer = null
                }
                // Returning true marks the error as handled, so MediaPlayer does not call the
                // completion listener as well.
                setOnErrorListener { _, what, extra ->
                    Log.e(TAG, "播放失败: what=$what, extra=$extra")
                    _uiState.update { it.copy(playingPostId = null, playbackProgress = 0f) }
                    release()
                    mediaPlayer = null
                    true
                }
                prepareAsync()
            }
        } catch (e: Exception) {
            // setDataSource or prepareAsync can throw synchronously. The state is reset so no post
            // stays marked as playing.
            ApiHelpers.logError("开始播放失败: ", e.message.toString(), TAG)
            _uiState.update { it.copy(playingPostId = null, playbackProgress = 0f) }
        }
    }

    /**
     * 停止播放
     */
    private fun stopPlaying() {
        // stop is called only while the player is playing, but release always runs, so a paused or
        // preparing player is freed too.
        try {
            mediaPlayer?.let { player ->
                if (player.isPlaying) {
                    player.stop()
                }
                player.release()
            }
            mediaPlayer = null
            // Clearing this drops any resumable pause, so the next tap on that post starts from
            // the beginning.
            pausedPostId = null
            _uiState.update { it.copy(playingPostId = null, playbackProgress = 0f) }
        } catch (e: Exception) {
            ApiHelpers.logError("停止播放失败: ", e.message.toString(), TAG)
        }
    }

    /**
     * 更新帖子的语音时长
     */
    private fun updatePostDuration(index: Int, duration: Int) {
        _uiState.update { state ->
            val posts = state.posts.toMutableList()
            // An index outside the current list is ignored. This covers a list that shrank before
            // the update ran.
            if (index >= 0 && index < posts.size) {
                posts[index] = posts[index].copy(
                    duration = duration.toDouble()
                )
            }
            // A new state is emitted even when no row changed.
            state.copy(posts = posts)
        }
    }

    /**
     * Every post with the target's postId gets the duration. If none matches, the list is copied
     * unchanged.
     */
    private fun updatePostDurationFor(target: WeldeLia, duration: Int) {
        _uiState.update { state ->
            state.copy(posts = state.posts.map {
                if (it.postId == target.postId) it.copy(duration = duration.toDouble()) else it
            })
        }
    }

    /**
     * 清除错误状态
     */
    fun clearError() {
        _uiState.update { it.copy(error = null) }
    }

    /**
     * 删除语音帖子
     */
    fun deletePost(postId: String) {
        // The post is removed locally only after Success. triggerRefresh then notifies other
        // screens, and a failure only sets error.
        viewModelScope.launch {
            weldeLiaRepository.deleteWeldeLia(postId).collect { result ->
                when (result) {
                    is Resource.Success -> {
                        // 从列表中移除
                        _uiState.update { state ->
                            state.copy(posts = state.posts.filter { it.postId != postId })
                        }
                        // 通知其他页面刷新
                        postRefreshManager.triggerRefresh()
                    }
                    is Resource.ErrorResult -> {
                        // The list is left as it was, so the post stays visible.
                        _uiState.update { it.copy(error = result.exception.message) }
                    }
                    is Resource.Loading -> {}
                }
            }
        }
    }

    fun loadFirstPage() {
        viewModelScope.launch {
            // The page and hasMore are reset before the request, so a loadMore call made meanwhile
            // reads page 1.
            _uiState.update { it.copy(isLoading = true, currentPage = 1, hasMore = true) }
            // hasMore is true only for a full page. For example, 10 results give true and 7 give
            // false, and an exact multiple costs one more request that comes back empty.
            weldeLiaRepository.getWeldeLiaList(othUserId, current = 1, size = 10).collect { result ->
                when (result) {
                    is Resource.Success -> {
                        _uiState.update { it.copy(
                            isLoading = false,
                            posts = result.data,
                            hasMore = result.data.size >= 10,
                            error = null
                        ) }
                        // 加载语音时长
                        loadVoiceDurations(result.data)
                        // 加载缓存的翻译
                        loadCachedTranslations()
                    }
                    is Resource.ErrorResult -> {
                        // On failure posts are left as they were, while currentPage and hasMore
                        // stay reset from before the request.
                        _uiState.update { it.copy(isLoading = false, error = result.exception.message) }
                    }
                    is Resource.Loading -> _uiState.update { it.copy(isLoading = true) }
                }
            }
        }
    }

    /**
     * The guard checks isLoadingMore and hasMore only, so it does not wait for a first load or
     * refresh still in flight.
     */
    fun loadMore() {
        val currentState = _uiState.value
        if (currentState.isLoadingMore || !currentState.hasMore) return

        viewModelScope.launch {
            _uiState.update { it.copy(isLoadingMore = true) }
            // The next page comes from the snapshot taken before launch. For example, currentPage
            // 2 requests page 3.
            val nextPage = currentState.currentPage + 1
            weldeLiaRepository.getWeldeLiaList(othUserId, current = nextPage, size = 10).collect { result ->
                when (result) {
                    is Resource.Success -> {
                        // Read before the append, so the new rows begin exactly at this index for
                        // loadVoiceDurationsWithOffset.
                        val startIndex = _uiState.value.posts.size
                        _uiState.update { state ->
                            state.copy(
                                posts = state.posts + result.data,
                                isLoadingMore = false,
                                currentPage = nextPage,
                                hasMore = result.data.size >= 10,
                                error = null
                            )
                        }
                        // 加载新增位置的语音时长
                        loadVoiceDurationsWithOffset(result.data, startIndex)
                    }
                    is Resource.ErrorResult -> {
                        // On failure currentPage is not advanced, so the next call asks for the
                        // same page again.
                        _uiState.update { it.copy(isLoadingMore = false, error = result.exception.message) }
                    }
                    is Resource.Loading -> _uiState.update { it.copy(isLoadingMore = true) }
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Releases the shared player so no audio continues after the screen's ViewModel is gone.
        stopPlaying()
    }

    /**
     * Unlike loadFirstPage, currentPage and hasMore are changed only on Success. On error the
     * current list and page stay as they were.
     */
    fun refresh() {
        viewModelScope.launch {
            _uiState.update { it.copy(isRefreshing = true) }
            weldeLiaRepository.getWeldeLiaList(othUserId, current = 1, size = 10).collect { result ->
                when (result) {
                    is Resource.Success -> {
                        _uiState.update { it.copy(
                            isRefreshing = false,
                            posts = result.data,
                            currentPage = 1,
                            hasMore = result.data.size >= 10,
                            error = null
                        ) }
                        // 加载语音时长
                        loadVoiceDurations(result.data)
                        // 加载缓存的翻译
                        loadCachedTranslations()
                    }
                    is Resource.ErrorResult -> {
                        _uiState.update { it.copy(isRefreshing = false, error = result.exception.message) }
                    }
                    is Resource.Loading -> _uiState.update { it.copy(isRefreshing = true) }
                }
            }
        }
    }

    fun toggleLike(postId: String) {
        viewModelScope.launch {
            weldeLiaRepository.likePost(postId).collect { result ->
                when (result) {
                    is Resource.Success -> {
                        // 更新本地状态
                        _uiState.update { state ->
                            val updatedPosts = state.posts.map { post ->
                                if (post.postId == postId) {
                                    // The local flip depends on the post's isLiked flag at the
                                    // time of Success. For example, a liked post with likeCount 5
                                    // becomes isLike 0 and likeCount 4, and an unliked one becomes
                                    // isLike 1 and likeCount 6.
                                    post.copy(
                                        isLike = if (post.isLiked) 0 else 1,
                                        likeCount = if (post.isLiked) post.likeCount - 1 else post.likeCount + 1
                                    )
                                } else {
                                    post
                                }
                            }
                            state.copy(posts = updatedPosts)
                        }
                    }
                    is Resource.ErrorResult -> {
                        // On failure the post keeps its like flag and count.
                        _uiState.update { it.copy(error = result.exception.message) }
                    }
                    is Resource.Loading -> {}
                }
            }
        }
    }

    /**
     * 切换语音播放状态
     * @param postId 语音帖子ID
     * @param audioUrl 音频URL
     */
    fun togglePlayback(postId: String, audioUrl: String?) {
        // Pausing clears playingPostId and records the post in pausedPostId, so tapping the same
        // post again resumes the held player from its position.
        if (_uiState.value.playingPostId == postId) {
            // Tapping the post that is playing pauses it.
            pausePlaying()
        } else if (pausedPostId == postId && mediaPlayer != null) {
            // The player kept by pausePlaying continues from its position. playingPostId is set
            // here directly because no prepare step runs.
            pausedPostId = null
            mediaPlayer?.start()
            _uiState.update { it.copy(playingPostId = postId) }
            startPlayProgressTimer()
        } else {
            // Any other post, or a paused post whose player was already released, gets a full stop
            // first. This also clears pausedPostId, so an earlier pause cannot be resumed later.
            stopPlaying()
            startPlaying(postId, audioUrl)
        }
    }

    /**
     * 翻译内容（异步）
     */
    fun translateContent(postId: String, content: String) {
        // Empty text returns at once, with no spinner and no error in the state.
        if (content.isEmpty()) {
            Log.e(TAG, "文本内容为空")
            return
        }
        viewModelScope.launch {
            // Only one post id is held at a time, so a second translation started meanwhile
            // replaces the marker, and the first to finish clears it.
            _uiState.update { it.copy(translatingPostId = postId) }
            weldeLiaRepository.translateText(content).collect { result ->
                when (result) {
                    is Resource.Success -> {
                        // 缓存翻译结果
                        translationCacheManager.putPostTranslation(postId, result.data)
                        // The cache is written before the state, so a later loadCachedTranslations
                        // finds this result after a refresh.
                        _uiState.update { state ->
                            state.copy(
                                translatingPostId = null,
                                contentTranslations = state.contentTranslations + (postId to result.data)
                            )
                        }
                    }
                    is Resource.ErrorResult -> {
                        // The error message is shown, and any earlier translation for the post
                        // stays in the map.
                        _uiState.update { it.copy(translatingPostId = null, error = result.exception.message) }
                    }
                    is Resource.Loading -> {
                        _uiState.update { it.copy(translatingPostId = postId) }
                    }
                }
            }
        }
    }

    /**
     * 翻译语音内容（异步）
     */
    fun translateVoice(postId: String, audioUrl: String?) {
        // A missing URL returns at once without changing the state.
        if (audioUrl.isNullOrEmpty()) {
            Log.e(TAG, "音频URL为空")
            return
        }
        viewModelScope.launch {
            // Voice translation has its own progress field but shares contentTranslations and the
            // cache key postId with text. A voice result therefore replaces a text translation of
            // the same post, and the reverse also holds.
            _uiState.update { it.copy(translatingWeldeLiaId = postId) }
            weldeLiaRepository.translateVoice(audioUrl).collect { result ->
                when (result) {
                    is Resource.Success -> {
                        // 缓存翻译结果（复用文本翻译缓存）
                        translationCacheManager.putPostTranslation(postId, result.data)
                        _uiState.update { state ->
                            state.copy(
                                translatingWeldeLiaId = null,
                                contentTranslations = state.contentTranslations + (postId to result.data)
                            )
                        }
                    }
                    is Resource.ErrorResult -> {
                        // Failure only clears the voice marker and sets error. Any cached or shown
                        // translation is left in place.
                        _uiState.update { it.copy(translatingWeldeLiaId = null, error = result.exception.message) }
                    }
                    is Resource.Loading -> {
                        _uiState.update { it.copy(translatingWeldeLiaId = postId) }
                    }
                }
            }
        }
    }
}
