/*
 * Holds the voice square screen state in one VoiceSquareUiState flow, and the UI reads it through
 * uiState. Construction starts long-lived collections of language, user id, teen mode and like
 * changes, then requests the first page. Paging, liking, translating, deleting and blocking each
 * collect a repository flow into a separate collector object that receives this ViewModel.
 * Playback keeps one MediaPlayer and a paused post id alongside playingPostId in the state, and a
 * polling loop writes progress while a post is marked as playing. The gift panel stores the chosen
 * post, loads the gift list and wallet balance, and sendGift later reads that stored post.
 */
package com.ixvera.globalchat.feature.square.viewmodel

import android.content.Context
import android.media.MediaPlayer
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixvera.globalchat.core.audio.AudioDurationManager
import com.ixvera.globalchat.core.manager.TranslationCacheManager
import com.ixvera.globalchat.core.network.GiftApi
import com.ixvera.globalchat.core.network.WalletApi
import com.ixvera.globalchat.core.post.PostRefreshManager
import com.ixvera.globalchat.core.visitor.LikeStatusManager
import com.ixvera.globalchat.data.local.PreferencesManager
import com.ixvera.globalchat.data.model.Gift
import com.ixvera.globalchat.data.model.GiftListRequest
import com.ixvera.globalchat.data.model.WeldeLia
import com.ixvera.globalchat.data.repository.AuthRepository
import com.ixvera.globalchat.data.repository.HomeRepository
import com.ixvera.globalchat.data.repository.UserRepository
import com.ixvera.globalchat.data.repository.WeldeLiaRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * 语音广场ViewModel
 * 管理语音动态的列表、分页、点赞等操作
 * 实现功能: 语音动态列表, 分页加载, 点赞功能, 下拉刷新, 上拉加载更多
 */
@HiltViewModel
class VoiceSquareViewModel @Inject constructor(
    // === 注入依赖 ===
    @ApplicationContext internal val context: Context,
    private val weldeLiaRepository: WeldeLiaRepository,
    private val authRepository: AuthRepository,
    private val userRepository: UserRepository,
    private val homeRepository: HomeRepository,
    private val preferencesManager: PreferencesManager,
    private val audioDurationManager: AudioDurationManager,
    internal val giftApi: GiftApi,
    internal val walletApi: WalletApi,
    internal val postRefreshManager: PostRefreshManager,
    internal val translationCacheManager: TranslationCacheManager,
    internal val likeStatusManager: LikeStatusManager
) : ViewModel() {

    /**
     * Because the handler sits in the companion, it can write the private mediaPlayer field of the
     * instance passed to it. It releases the player argument and does not read completedPlayer.
     */
    companion object {
        private const val TAG = "VoiceSquareViewModel"

        /** Completion of a post's voice (VoiceCompletionListener mode 1). */
        @JvmStatic
        fun handlePlaybackCompletion(viewModel: VoiceSquareViewModel, player: MediaPlayer, completedPlayer: MediaPlayer) {
            // === 播放完成，重置播放状态 ===
            viewModel._uiState.update { state ->
                state.copy(
                    playingPostId = null,
                    playProgress = 0f
                )
            }
            // With the field cleared, a later tap on the same post falls to the fresh-start branch
            // of togglePlayback, because the resume branch needs a non-null mediaPlayer; the null
            // playingPostId also ends the progress loop.
            player.release()
            viewModel.mediaPlayer = null
        }
    }

    // === 状态管理 ===
    internal val _uiState = MutableStateFlow(VoiceSquareUiState())
    /**
     * Read-only view for the UI, while the internal _uiState stays writable for helpers outside
     * this class that are given the ViewModel.
     */
    val uiState: StateFlow<VoiceSquareUiState> = _uiState.asStateFlow()
    
    // === 音频播放器 ===
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Post whose player is paused but still held; pausePlaying sets it, and both the resume branch
     * of togglePlayback and stopPlaying clear it.
     */
    private var pausedPostId: String? = null

    // === 初始化 ===
    init {
        // 加载当前语言设置
        loadLanguage()

        // 加载当前用户ID
        loadCurrentUserId()

        // 监听青少年模式变化
        loadAdolescentMode()

        // 初始加载
        loadFirstPage()
        
        // 监听点赞状态变化
        observeLikeStatusChanges()
    }
    
    /**
     * 监听PreferencesManager中的青少年模式变化
     */
    private fun loadAdolescentMode() {
        // This collection runs for the ViewModel's lifetime, and every emission overwrites
        // isTeenMode.
        viewModelScope.launch {
            // dataStore is reached inside with(preferencesManager), which puts the Context
            // extension declared in PreferencesManager in scope; a missing key maps to 0 before
            // each value goes to LoadAdolescentModeCollector.
            with(preferencesManager) { context.dataStore }.data
                .map { it[PreferencesManager.PreferenceKeys.adolescentModelKey] ?: 0 }
                .collect(LoadAdolescentModeCollector(this@VoiceSquareViewModel))
        }
    }

    /**
     * 加载当前用户ID
     * 从PreferencesManager获取当前登录用户的ID
     */
    private fun loadCurrentUserId() {
        viewModelScope.launch {
            // A missing user id key becomes an empty string, and each later change to the stored
            // id overwrites currentUserId for as long as the ViewModel lives.
            with(preferencesManager) { context.dataStore }.data.map { it[PreferencesManager.PreferenceKeys.userIdKey] ?: "" }.collect { userId ->
                _uiState.value = _uiState.value.copy(currentUserId = userId)
            }
        }
    }

    /**
     * 加载当前语言设置
     * 从PreferencesManager监听语言变化
     */
    private fun loadLanguage() {
        viewModelScope.launch {
            // Each emission of flagsFlow is stored unchanged as currentLanguage, replacing the
            // previous value.
            preferencesManager.flagsFlow.collect { flags ->
                _uiState.value = _uiState.value.copy(currentLanguage = flags)
            }
        }
    }

    /**
     * 加载第一页数据
     * 重置分页状态并请求第一页
     */
    fun loadFirstPage() {
        // Page 1 and hasMore = true are written before the request, so the next loadMore asks for
        // page 2; handling of the response is left to LoadFirstPageCollector.
        viewModelScope.launch {
            // === 重置状态 ===
            _uiState.update {
                it.copy(
                    isLoading = true,
                    currentPage = 1,
                    hasMore = true
                )
            }

            // === 请求数据 ===
            weldeLiaRepository.getVoiceSquareList(current = 1, size = 10)
                .collect(LoadFirstPageCollector(this@VoiceSquareViewModel))
        }
    }

    /**
     * 加载更多数据
     * 请求下一页数据并追加到列表
     */
    fun loadMore() {
        // === 检查是否可以加载更多 ===
        val currentState = _uiState.value
        // A call made while a load-more is marked in flight, or after hasMore has gone false,
        // returns without launching anything.
        if (currentState.isLoadingMore || !currentState.hasMore) {
            return
        }

        viewModelScope.launch {
            // === 更新加载状态 ===
            _uiState.update { it.copy(isLoadingMore = true) }

            // === 请求下一页数据 ===
            val nextPage = currentState.currentPage + 1
            // nextPage comes from the state read before launching, e.g. currentPage 3 gives a
            // request for page 4 with size 10, and that page number is handed to
            // LoadMoreCollector.
            weldeLiaRepository.getVoiceSquareList(current = nextPage, size = 10)
                .collect(LoadMoreCollector(this@VoiceSquareViewModel, nextPage))
        }
    }
    
    /**
     * 加载语音时长
     * 异步获取每个语音消息的时长并更新到列表
     * @param posts 需要获取时长的语音动态列表
     */
    internal fun loadVoiceDurations(posts: List<WeldeLia>) {
        // index is the post's position in the given list and is used directly for cache hits. The
        // asynchronous path matches by postId instead, so a late result still reaches the right
        // post even if the list has changed by then.
        posts.forEachIndexed { index, post ->
            // === 只处理有videoUrl字段的 ===
            if (!post.videoUrl.isNullOrEmpty()) {
                // === 先尝试从缓存获取 ===
                val cachedDuration = audioDurationManager.getCachedDuration(post.videoUrl)
                // A cache hit updates the post at once, e.g. the third post in the list is updated
                // at index 2.
                if (cachedDuration != null) {
                    Log.d(TAG, "使用缓存的语音时长: ${post.videoUrl} -> $cachedDuration 秒")
                    updatePostDuration(index, cachedDuration)
                } else {
                    // === 异步获取时长 ===
                    audioDurationManager.getDuration(post.videoUrl) { duration, error ->
                        if (duration != null) {
                            Log.d(TAG, "语音时长获取成功: ${post.videoUrl} -> $duration 秒")
                            updatePostDurationFor(post, duration)
                        } else {
                            // On failure the error is only logged, and the post keeps its existing
                            // voiceDuration.
                            Log.e(TAG, "语音时长获取失败4: ${post.videoUrl}, error: ${error?.message}")
                        }
                    }
                }
            }
        }
    }
    
    /**
     * 加载语音时长（带偏移量）
     * 用于加载更多数据时，正确更新新追加数据的时长
     * @param posts 需要获取时长的语音动态列表
     * @param startIndex 列表中该批数据的起始索引（原列表大小）
     */
    internal fun loadVoiceDurationsWithOffset(posts: List<WeldeLia>, startIndex: Int) {
        // Used for an appended batch, where positions in the batch differ from positions in the
        // full list.
        posts.forEachIndexed { index, post ->
            // === 只处理有videoUrl字段的 ===
            if (!post.videoUrl.isNullOrEmpty()) {
                // === 计算在整个列表中的实际索引 ===
                val actualIndex = startIndex + index
                // === 先尝试从缓存获取 ===
                val cachedDuration = audioDurationManager.getCachedDuration(post.videoUrl)
                if (cachedDuration != null) {
                    Log.d(TAG, "使用缓存的语音时长: ${post.videoUrl} -> $cachedDuration 秒")
                    updatePostDuration(actualIndex, cachedDuration)
                } else {
                    // === 异步获取时长 ===
                    audioDurationManager.getDuration(post.videoUrl) { duration, error ->
                        if (duration != null) {
                            Log.d(TAG, "语音时长获取成功: ${post.videoUrl} -> $duration 秒")
                            updatePostDurationFor(post, duration)
                        } else {
                            // As in loadVoiceDurations, a failed lookup is only logged and leaves
                            // the post unchanged.
                            Log.e(TAG, "语音时长获取失败5: ${post.videoUrl}, error: ${error?.message}")
                        }
                    }
                }
            }
        }
    }
    
    /**
     * 监听点赞状态变化并更新UI
     */
    private fun observeLikeStatusChanges() {
        viewModelScope.launch {
            // Like changes from LikeStatusManager are passed to the collector for the whole
            // ViewModel lifetime, including changes made outside this screen.
            likeStatusManager.likeChangeFlow.collect(ObserveLikeStatusChangesCollector(this@VoiceSquareViewModel))
        }
    }

    /**
     * 更新帖子的语音时长
     * @param index 帖子在列表中的索引
     * @param duration 语音时长（秒）
     */
    fun updatePostDuration(index: Int, duration: Int) {
        // Copies the list so the new state holds a different list instance from the old one.
        _uiState.update { currentState ->
            val updatedPosts = currentState.posts.toMutableList()
            
            // An index outside the list leaves the posts as they were, so a stale index after a
            // reload is ignored.
            if (index in updatedPosts.indices) {
                // === 更新指定索引的帖子, 同时将 voiceDuration 设置为获取到的时长 ===
                updatedPosts[index] = updatedPosts[index].copy(voiceDuration = duration)
            }
            
            currentState.copy(posts = updatedPosts)
        }
    }

    /**
     * Sets voiceDuration on every post whose postId equals the target's; if that post is no longer
     * in the list, nothing changes.
     */
    private fun updatePostDurationFor(target: WeldeLia, duration: Int) {
        _uiState.update { currentState ->
            currentState.copy(posts = currentState.posts.map {
                if (it.postId == target.postId) it.copy(voiceDuration = duration) else it
            })
        }
    }

    /**
     * 切换点赞状态
     * 用户点击点赞按钮时调用
     * @param postId 帖子ID
     */
    fun toggleLike(postId: String) {
        viewModelScope.launch {
            // The postId is passed to the collector along with the like request's results.
            weldeLiaRepository.likePost(postId)
                .collect(VoiceSquareToggleLikeCollector(this@VoiceSquareViewModel, postId))
        }
    }

    /**
     * 下拉刷新
     * 重新加载第一页数据
     */
    fun refresh() {
        viewModelScope.launch {
            // Only isRefreshing is set here; currentPage and hasMore are not touched before page 1
            // is requested.
            _uiState.update { it.copy(isRefreshing = true) }

            weldeLiaRepository.getVoiceSquareList(current = 1, size = 10)
                .collect(RefreshCollector(this@VoiceSquareViewModel))
        }
    }

    /**
     * 清除错误信息
     */
    fun clearError() {
        _uiState.update { it.copy(errorMessage = null) }
    }

    /**
     * 清除滚动到顶部标志
     * 滚动完成后调用
     */
    fun resetScrollToTop() {
        // shouldScrollToTop is a one-shot flag, and clearing it keeps the next state from
        // scrolling the list again.
        _uiState.update { it.copy(shouldScrollToTop = false) }
    }

    /**
     * 翻译内容
     * 用户点击翻译按钮时调用
     * @param postId 帖子ID
     * @param content 要翻译的文本内容
     */
    fun translateContent(postId: String, content: String) {
        // === 验证内容 ===
        if (content.isEmpty()) {
            // Empty text is rejected before translatingPostId is set, so no post appears to be
            // translating.
            Log.e(TAG, "文本内容为空")
            return
        }

        viewModelScope.launch {
            // === 设置翻译中状态 ===
            _uiState.update { it.copy(translatingPostId = postId) }

            // === 调用翻译API ===
            weldeLiaRepository.translateText(content)
                .collect(VoiceSquareTranslateContentCollector(this@VoiceSquareViewModel, postId))
        }
    }

    /**
     * 翻译语音
     * 用户点击翻译按钮时调用
     * @param postId 帖子ID
     * @param audioUrl 语音文件URL
     */
    fun translateVoice(postId: String, audioUrl: String?) {
        // === 验证URL ===
        if (audioUrl.isNullOrEmpty()) {
            // A missing or empty URL returns before any state change, the same as for empty text.
            Log.e(TAG, "音频URL为空")
            return
        }

        viewModelScope.launch {
            // === 设置翻译中状态 ===
            _uiState.update { it.copy(translatingPostId = postId) }

            // === 调用语音翻译API ===
            weldeLiaRepository.translateVoice(audioUrl)
                .collect(VoiceSquareTranslateVoiceCollector(this@VoiceSquareViewModel, postId))
        }
    }

    /**
     * 点赞用户
     * 对动态发布者进行点赞
     * @param postId 帖子ID
     * @param userId 被点赞用户ID
     */
    fun likeUser(postId: String, userId: String) {
        // === 调用点赞API(对用户点赞) ===
        viewModelScope.launch {
            // This likes the author through homeRepository, not the post; postId goes to the
            // collector together with userId.
            homeRepository.likeUser(userId)
                .collect(LikeUserCollector(this@VoiceSquareViewModel, userId, postId))
        }
    }

    /**
     * 删除动态
     * @param postId 帖子ID
     */
    fun deletePost(postId: String) {
        viewModelScope.launch {
            // The request's results go to DeletePostCollector along with the postId.
            weldeLiaRepository.deleteWeldeLia(postId)
                .collect(DeletePostCollector(this@VoiceSquareViewModel, postId))
        }
    }

    /************ 语音播放相关方法 ************/

    /**
     * 切换播放/暂停状态
     * 用户点击播放按钮时调用
     * @param postId 帖子ID
     * @param audioUrl 语音文件URL
     */
    fun togglePlayback(postId: String, audioUrl: String?) {
        // Example: tapping A starts it. Tapping A again pauses it and sets pausedPostId to A, and
        // a third tap resumes it. Tapping B while A is paused stops and releases A's player, then
        // starts B.
        val currentPlayingId = _uiState.value.playingPostId

        // Pausing sets playingPostId to null and records the post in pausedPostId, so a second
        // tap on a paused post resumes the held player from its position.
        if (currentPlayingId == postId) {
            // === 如果点击的是当前播放的语音, 则暂停播放 ===
            pausePlaying()
        } else if (pausedPostId == postId && mediaPlayer != null) {
            // === 如果点击的是已暂停的语音, 则继续播放 ===
            pausedPostId = null
            // start() continues from the held position; the timer must be restarted because
            // pausing cleared playingPostId, which ended the previous loop.
            mediaPlayer?.start()
            _uiState.update { it.copy(playingPostId = postId) }
            startPlayProgressTimer()
        } else {
            // === 如果点击的是其他语音, 则停止当前播放并开始新的播放 ===
            stopPlaying()
            // stopPlaying runs first so the old player is released and pausedPostId is cleared
            // before a new player is created.
            startPlaying(postId, audioUrl)
        }
    }

    /**
     * 开始播放语音
     * @param postId 帖子ID
     * @param audioUrl 语音文件URL
     */
    private fun startPlaying(postId: String, audioUrl: String?) {
        // === 验证URL ===
        if (audioUrl.isNullOrEmpty()) {
            // After a missing URL nothing plays, because the earlier stopPlaying already released
            // any previous player.
            Log.e(TAG, "音频URL为空")
            return
        }

        // Exceptions thrown while setting the data source or starting preparation are caught below
        // and reset the playing state.
        try {
            // === 创建MediaPlayer ===
            mediaPlayer?.release()
            // Any leftover player is released before the field is replaced; after stopPlaying it
            // is normally already null.
            mediaPlayer = MediaPlayer().apply {
                setDataSource(audioUrl)
                // playingPostId is set only once preparation finishes. The progress loop tests
                // that field, so it is started here rather than before prepareAsync.
                setOnPreparedListener {
                    // === 准备完成后开始播放 ===
                    start()
                    _uiState.update { state ->
                        state.copy(
                            playingPostId = postId,
                            playProgress = 0f
                        )
                    }
                    // === 开始定时更新播放进度 ===
                    startPlayProgressTimer()
                }
                // Completion goes through the companion handler, which clears the state, releases
                // this player and nulls the field.
                setOnCompletionListener { handlePlaybackCompletion(this@VoiceSquareViewModel, this, it) }
                // Returning true marks the error as handled, so MediaPlayer does not also call the
                // completion listener.
                setOnErrorListener { _, what, extra ->
                    Log.e(TAG, "播放失败: what=$what, extra=$extra")
                    _uiState.update { state ->
                        state.copy(
                            playingPostId = null,
                            playProgress = 0f
                        )
                    }
                    // === 释放播放器并清理引用 ===
                    this.release()
                    mediaPlayer = null
                    true
                }
                // === 异步准备 ===
                prepareAsync()
            }
        } catch (e: Exception) {
            Log.e(TAG, "开始播放失败: ${e.message}")
            _uiState.update {
                it.copy(
                    playingPostId = null,
                    playProgress = 0f
                )
            }
        }
    }

    /**
     * 暂停播放
     */
    private fun pausePlaying() {
        try {
            // pause keeps the player and its position so that togglePlayback can resume it.
            mediaPlayer?.pause()
            // The player keeps its position and playProgress keeps its last value. The paused
            // post is remembered and the playing marker is cleared, which also stops the
            // progress timer.
            pausedPostId = _uiState.value.playingPostId
            // Clearing playingPostId ends the progress loop at its next check, within about 50 ms.
            _uiState.update { it.copy(playingPostId = null) }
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
                // stop is called only while playing, but release runs in every case, including a
                // paused or still-preparing player.
                if (it.isPlaying) {
                    it.stop()
                }
                it.release()
            }
            mediaPlayer = null
            // Clearing pausedPostId keeps the resume branch from matching after the player has
            // been released.
            pausedPostId = null
            _uiState.update {
                it.copy(
                    playingPostId = null,
                    playProgress = 0f
                )
            }
        } catch (e: Exception) {
            Log.e(TAG, "停止播放失败: ${e.message}")
        }
    }

    /**
     * 开始定时更新播放进度
     * 每50ms更新一次
     */
    private fun startPlayProgressTimer() {
        viewModelScope.launch {
            // The loop polls every 50 ms while a post is marked as playing. Progress is position
            // over duration, e.g. 1500 ms of 6000 ms gives 0.25; a duration of zero or less gives
            // 0, and no update is written while the player is not playing.
            while (_uiState.value.playingPostId != null) {
                mediaPlayer?.let { player ->
                    try {
                        if (player.isPlaying) {
                            val currentPosition = player.currentPosition
                            val duration = player.duration
                            val progress = if (duration > 0) {
                                currentPosition.toFloat() / duration
                            } else {
                                0f
                            }
                            _uiState.update { it.copy(playProgress = progress) }
                        }
                    } catch (e: Exception) {
                        Log.e(TAG, "更新播放进度失败: ${e.message}")
                    }
                }
                // === 每50ms更新一次 ===
                delay(50)
            }
        }
    }

    /**
     * 清理资源
     * ViewModel销毁时调用
     */
    override fun onCleared() {
        // Releases the player when the ViewModel is cleared; the coroutines in viewModelScope,
        // including the progress loop, are cancelled with the scope.
        super.onCleared()
        stopPlaying()
    }

    /************ 举报功能相关方法 ************/

    /**
     * 显示帖子操作菜单
     * 点击更多按钮时调用
     * @param post 帖子数据
     */
    fun showPostMenu(post: WeldeLia) {
        // The post stored here is the menu's target until hidePostMenu clears it.
        _uiState.update { it.copy(selectedPostForMenu = post) }
    }

    /**
     * 隐藏帖子操作菜单
     * 点击取消按钮或点击外部时调用
     */
    fun hidePostMenu() {
        _uiState.update { it.copy(selectedPostForMenu = null) }
    }

    /**
     * 拉黑用户
     * 对动态发布者进行拉黑操作
     * @param userId 要拉黑的用户ID
     */
    fun blockUser(userId: String) {
        viewModelScope.launch {
            // addShielding's result is collected with the blocked userId.
            userRepository.addShielding(userId).collect(BlockUserCollector(this@VoiceSquareViewModel, userId))
        }
    }

    /************ 分享功能相关方法 ************/

    /**
     * 显示语音帖子分享面板
     * @param post 要分享的语音帖子
     */
    fun showWeldeLiaShare(post: WeldeLia) {
        // The panel flag and its target post are set together, and hideWeldeLiaShare clears both
        // together.
        _uiState.update {
            it.copy(
                showSharePanel = true,
                postForShare = post
            )
        }
    }

    /**
     * 隐藏语音帖子分享面板
     */
    fun hideWeldeLiaShare() {
        _uiState.update {
            it.copy(
                showSharePanel = false,
                postForShare = null
            )
        }
    }
    
    // ==================== 礼物功能 ====================
    
    /**
     * 显示礼物面板
     * @param post 目标帖子
     */
    fun showGiftPanel(post: WeldeLia) {
        // The target post is stored before the gift list loads, and sendGift later reads it from
        // the state.
        _uiState.update {
            it.copy(
                showGiftPanel = true,
                selectedPostForGift = post
            )
        }
        // 加载礼物列表
        loadGiftList()
    }
    
    /**
     * 隐藏礼物面板
     */
    fun hideGiftPanel() {
        // Clearing selectedPostForGift makes a later sendGift return without doing anything.
        _uiState.update {
            it.copy(
                showGiftPanel = false,
                selectedPostForGift = null
            )
        }
    }
    
    /**
     * 加载礼物列表
     */
    fun loadGiftList() {
        viewModelScope.launch {
            // The gift list and wallet requests run one after the other, and an exception from
            // either one clears isLoadingGifts.
            try {
                _uiState.update { it.copy(isLoadingGifts = true) }
                
                // 获取礼物列表
                val giftResponse = giftApi.getGiftList(GiftListRequest(1, 100))
                
                // 获取钱包数据
                val walletResponse = walletApi.getWalletData()
                
                // A code of 1 counts as success. If the gift request fails, the previous giftList
                // and userGold are kept; if only the wallet fails, the balance is written as 0,
                // and a null gold also gives 0.
                if (giftResponse.code == 1) {
                    val gifts = giftResponse.data?.records ?: emptyList()
                    val balance = if (walletResponse.code == 1) {
                        walletResponse.data?.gold?.toInt() ?: 0
                    } else 0
                    
                    _uiState.update {
                        it.copy(
                            giftList = gifts,
                            userGold = balance,
                            isLoadingGifts = false
                        )
                    }
                } else {
                    _uiState.update { it.copy(isLoadingGifts = false) }
                }
            } catch (e: Exception) {
                Log.e(TAG, "Load gift list error", e)
                _uiState.update { it.copy(isLoadingGifts = false) }
            }
        }
    }
    
    /**
     * 发送礼物
     * @param gift 礼物
     * @param count 数量
     */
    fun sendGift(gift: Gift, count: Int) {
        // Without a selected post, for example after the panel was hidden, nothing is sent.
        val post = _uiState.value.selectedPostForGift ?: return
        // The action object gets the gift, count, post and this ViewModel, and it is invoked as a
        // function inside viewModelScope.
        viewModelScope.launch { VoiceSquareSendGiftAction(gift, count, post, this@VoiceSquareViewModel)() }
    }
    
    /**
     * 清除礼物动画URL
     */
    fun clearGiftAnimation() {
        // Clearing the URL lets the UI drop the finished gift animation.
        _uiState.update { it.copy(giftAnimationUrl = null) }
    }

}
