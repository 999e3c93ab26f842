/*
 * Drives an interactive-message screen: it pages a post list, plays one voice clip at a time,
 * tracks text and voice translations, and runs gift, menu, delete and block actions. All state
 * lives in one immutable InteractiveMessageUiState held in a MutableStateFlow, and every change is
 * applied through copy inside update. Repository flows are collected in viewModelScope by
 * collector objects, each given this view model and, where needed, a post id or page number.
 * Playback keeps one MediaPlayer plus a paused post id outside the UI state. A polling coroutine
 * then mirrors the player's position into playProgress while playingPostId is non-null.
 */
package com.ixvera.globalchat.feature.message.viewmodel

import android.content.Context
import android.media.MediaPlayer
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixvera.globalchat.core.manager.TranslationCacheManager
import com.ixvera.globalchat.core.network.GiftApi
import com.ixvera.globalchat.core.network.MessageApi
import com.ixvera.globalchat.core.network.WalletApi
import com.ixvera.globalchat.core.post.PostRefreshManager
import com.ixvera.globalchat.data.local.PreferencesManager
import com.ixvera.globalchat.data.model.Gift
import com.ixvera.globalchat.data.model.GiftListRequest
import com.ixvera.globalchat.data.model.WeldeLia
import com.ixvera.globalchat.data.repository.AuthRepository
import com.ixvera.globalchat.data.repository.InteractiveMessageRepository
import com.ixvera.globalchat.data.repository.UserRepository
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

@HiltViewModel
class InteractiveMessageViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    private val interactiveMessageRepository: InteractiveMessageRepository,
    private val authRepository: AuthRepository,
    private val userRepository: UserRepository,
    private val preferencesManager: PreferencesManager,
    val giftApi: GiftApi,
    val walletApi: WalletApi,
    val messageApi: MessageApi,
    val postRefreshManager: PostRefreshManager,
    val translationCacheManager: TranslationCacheManager
) : ViewModel() {

    /**
     * Internal rather than private, so code elsewhere in the module can write it; the screen reads
     * only the read-only uiState view below.
     */
    internal val _uiState = MutableStateFlow(InteractiveMessageUiState())
    val uiState: StateFlow<InteractiveMessageUiState> = _uiState.asStateFlow()

    /**
     * At most one player is held at a time. Starting a new clip releases the old one, and
     * completion or error releases the player and sets this back to null.
     */
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Id of the post whose player is paused and can resume. It is kept apart from uiState because
     * playingPostId is cleared on pause.
     */
    private var pausedPostId: String? = null

    companion object {
        private const val TAG = "InteractiveMessageVM"
    }

    /**
     * Each call launches its own coroutine, so the language, user-id and first-page collections
     * run side by side rather than one after another.
     */
    init {
        loadLanguage()
        loadCurrentUserId()
        loadFirstPage()
    }

    /**
     * 监听语言变化（从系统持久化存储响应式获取）
     */
    private fun loadLanguage() {
        viewModelScope.launch {
            preferencesManager.flagsFlow.collect(LoadLanguageCollector(this@InteractiveMessageViewModel))
        }
    }


    /**
     * 监听当前用户 ID 变化（从系统持久化存储响应式获取）
     */
    private fun loadCurrentUserId() {
        viewModelScope.launch {
            // 从系统持久化存储响应式获取用户 ID
            preferencesManager.run { context.dataStore }.data.map { it[PreferencesManager.PreferenceKeys.userIdKey] }
                .collect(LoadCurrentUserIdCollector(this@InteractiveMessageViewModel))
        }
    }

    /**
     * 加载第一页数据（重置列表）
     */
    fun loadFirstPage() {
        viewModelScope.launch {
            // Resets paging to page 1 with hasMore true before the request, so a later loadMore
            // counts from 1 again.
            _uiState.update { it.copy(isLoading = true, currentPage = 1, hasMore = true) }

            interactiveMessageRepository.getInteractiveMessageList(page = 1, pageSize = 10)
                .collect(LoadFirstPageCollector(this@InteractiveMessageViewModel))
        }
    }

    /**
     * 加载更多数据（分页）
     */
    fun loadMore() {
        // The guard reads a snapshot taken before the coroutine starts, and the next page number
        // is derived from that same snapshot.
        val currentState = _uiState.value
        if (currentState.isLoadingMore || !currentState.hasMore) return

        viewModelScope.launch {
            _uiState.update { it.copy(isLoadingMore = true) }

            // For example, with currentPage 3 this requests page 4 and passes 4 to the collector.
            val nextPage = currentState.currentPage + 1
            interactiveMessageRepository.getInteractiveMessageList(page = nextPage, pageSize = 10)
                .collect(LoadMoreCollector(this@InteractiveMessageViewModel, nextPage))
        }
    }

    /**
     * 刷新数据
     */
    fun refresh() {
        viewModelScope.launch {
            // Unlike loadFirstPage, this sets only isRefreshing and leaves currentPage and hasMore
            // untouched here.
            _uiState.update { it.copy(isRefreshing = true) }

            interactiveMessageRepository.getInteractiveMessageList(page = 1, pageSize = 10)
                .collect(RefreshCollector(this@InteractiveMessageViewModel))
        }
    }

    /**
     * 点赞/取消点赞
     */
    fun toggleLike(postId: String) {
        viewModelScope.launch {
            interactiveMessageRepository.likePost(postId)
                .collect(ToggleLikeCollector(this@InteractiveMessageViewModel, postId))
        }
    }

    /**
     * 播放/暂停语音
     */
    fun togglePlayback(postId: String, audioUrl: String?) {
        // Three cases follow: tapping the post that is playing pauses it, tapping the paused post
        // resumes it, and any other tap stops the current clip and starts a fresh one.
        val currentPlayingId = _uiState.value.playingPostId

        // Pausing clears playingPostId and records the post in pausedPostId, so a second tap on the
        // same post after pausing resumes the held player from its position.
        if (currentPlayingId == postId) {
            // 暂停播放
            pausePlaying()
        } else if (pausedPostId == postId && mediaPlayer != null) {
            // 继续播放已暂停的语音
            pausedPostId = null
            // Resuming needs a new progress timer, because the old loop ended when pausing cleared
            // playingPostId.
            mediaPlayer?.start()
            _uiState.update { it.copy(playingPostId = postId) }
            startPlayProgressTimer()
        } else {
            // 停止当前播放，开始新的播放
            stopPlaying()
            // stopPlaying runs first, so if the URL turns out to be empty the state is already
            // cleared and nothing plays.
            startPlaying(postId, audioUrl)
        }
    }

    /**
     * 开始播放语音
     */
    private fun startPlaying(postId: String, audioUrl: String?) {
        if (audioUrl.isNullOrEmpty()) {
            Log.e(TAG, "音频URL为空")
            return
        }

        try {
            // 释放之前的播放器
            mediaPlayer?.release()

            // 创建新的播放器
            val newPlayer = MediaPlayer()
            // setDataSource can throw for a bad URL. The catch below then resets the state, and
            // mediaPlayer is never assigned.
            newPlayer.setDataSource(audioUrl)

            // playingPostId is set only once preparation finishes, so the item is not shown as
            // playing while the stream is still loading.
            newPlayer.setOnPreparedListener {
                newPlayer.start()
                _uiState.update {
                    it.copy(
                        playingPostId = postId,
                        playProgress = 0f
                    )
                }
                // 启动进度更新
                startPlayProgressTimer()
            }

            newPlayer.setOnCompletionListener {
                _uiState.update {
                    it.copy(
                        playingPostId = null,
                        playProgress = 0f
                    )
                }
                newPlayer.release()
                mediaPlayer = null
            }

            // Returning true marks the error as handled, so MediaPlayer does not go on to call the
            // completion listener.
            newPlayer.setOnErrorListener { _, what, extra ->
                Log.e(TAG, "播放失败: what=$what, extra=$extra")
                _uiState.update {
                    it.copy(
                        playingPostId = null,
                        playProgress = 0f
                    )
                }
                newPlayer.release()
                mediaPlayer = null
                true
            }

            newPlayer.prepareAsync()
            // Assigned only after prepareAsync returns without throwing.
            mediaPlayer = newPlayer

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
            mediaPlayer?.pause()
            // The id is captured before playingPostId is cleared. Clearing it also ends the
            // progress loop, while playProgress keeps the paused position.
            pausedPostId = _uiState.value.playingPostId
            _uiState.update {
                it.copy(
                    playingPostId = null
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
                // stop is called only while playing; release follows in every case, paused players
                // included.
                if (it.isPlaying) {
                    it.stop()
                }
                it.release()
            }
            mediaPlayer = null
            // Clearing pausedPostId makes sure a later tap cannot try to resume a player that has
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
     * 启动播放进度更新计时器
     */
    private fun startPlayProgressTimer() {
        viewModelScope.launch {
            // The loop ends once playingPostId becomes null, which happens on pause, stop,
            // completion or error.
            while (_uiState.value.playingPostId != null) {
                mediaPlayer?.let { player ->
                    try {
                        if (player.isPlaying) {
                            val current = player.currentPosition
                            val duration = player.duration
                            // For example, a position of 1500 ms in a 6000 ms clip gives 0.25; a
                            // duration of zero or below gives 0 instead of a division.
                            val progress = if (duration > 0) current.toFloat() / duration else 0f
                            _uiState.update { it.copy(playProgress = progress) }
                        }
                    } catch (e: Exception) {
                        Log.e(TAG, "更新播放进度失败: ${e.message}")
                    }
                }
                delay(50) // 每50ms更新一次进度
            }
        }
    }

    /**
     * 标记消息为已读
     */
    fun markMessageAsRead(recordId: String) {
        viewModelScope.launch {
            // Builds the action object for this record and invokes it right away inside the
            // coroutine.
            MarkMessageAsReadAction(this@InteractiveMessageViewModel, recordId)()
        }
    }

    /**
     * 翻译内容
     */
    fun translateContent(postId: String, content: String) {
        // Empty text is rejected before any request, and translatingContentPostId is left unchanged.
        if (content.isEmpty()) {
            Log.e(TAG, "文本内容为空")
            return
        }

        viewModelScope.launch {
            // Only one translatingContentPostId is tracked. Starting a second translation replaces
            // the first one's marker, and whichever finishes first clears it.
            _uiState.update { it.copy(translatingContentPostId = postId) }

            interactiveMessageRepository.translateText(content)
                .collect(TranslateContentCollector(this@InteractiveMessageViewModel, postId))
        }
    }

    /**
     * 翻译语音
     */
    fun translateVoice(postId: String, audioUrl: String?) {
        if (audioUrl.isNullOrEmpty()) {
            Log.e(TAG, "音频URL为空")
            return
        }

        viewModelScope.launch {
            // Voice translation uses translatingPostId, a field separate from
            // translatingContentPostId, so a text and a voice translation can be marked at the
            // same time.
            _uiState.update { it.copy(translatingPostId = postId) }

            interactiveMessageRepository.translateVoice(audioUrl)
                .collect(TranslateVoiceCollector(this@InteractiveMessageViewModel, postId))
        }
    }

    /**
     * 加载缓存的翻译
     */
    internal fun loadCachedTranslations() {
        viewModelScope.launch {
            // Uses the posts present at launch. Posts that arrive later get cached translations
            // only if this runs again.
            val posts = _uiState.value.posts

            // Each cached hit is its own update. Adding a pair to the map replaces any existing
            // entry for that post id.
            posts.forEach { post ->
                translationCacheManager.postTranslations[post.postId]?.let { translation ->
                    _uiState.update { state ->
                        state.copy(contentTranslations = state.contentTranslations + (post.postId to translation))
                    }
                }
            }
        }
    }

    /**
     * 清除错误状态
     */
    fun clearError() {
        _uiState.update { it.copy(errorMessage = null) }
    }

    /**
     * 重置滚动到顶部的标志
     */
    fun resetScrollToTop() {
        // Clears the one-shot flag so a scroll already handled is not repeated.
        _uiState.update { it.copy(shouldScrollToTop = false) }
    }

    /**
     * 显示礼物面板
     */
    fun showGiftPanel(post: WeldeLia) {
        // The selected post is kept in state until hideGiftPanel, and sendGift reads it from
        // there.
        _uiState.update {
            it.copy(
                showGiftPanel = true,
                selectedPostForGift = post
            )
        }
        // 同时加载礼物列表
        loadGiftList()
    }

    /**
     * 隐藏礼物面板
     */
    fun hideGiftPanel() {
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
        // The gift list is reloaded on every call, so reopening the panel also refreshes the
        // balance.
        viewModelScope.launch {
            try {
                _uiState.update { it.copy(isLoadingGifts = true) }

                // 获取礼物列表
                val giftResponse = giftApi.getGiftList(GiftListRequest(pageNo = 1, pageSize = 100))
                // 获取钱包余额
                val walletResponse = walletApi.getWalletData()

                // A code of 1 counts as success. Gifts are applied only when the gift call
                // succeeds.
                if (giftResponse.code == 1) {
                    val gifts = giftResponse.data?.records ?: emptyList()
                    // A failed wallet call, or a missing data or gold value, shows a balance of 0
                    // instead of keeping the old one.
                    val balance = if (walletResponse.code == 1) {
                        walletResponse.data?.gold?.toInt() ?: 0
                    } else {
                        0
                    }

                    _uiState.update {
                        it.copy(
                            isLoadingGifts = false,
                            giftList = gifts,
                            userGold = balance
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
     */
    fun sendGift(gift: Gift, count: Int) {
        // The post is read before launching, because hideGiftPanel below clears
        // selectedPostForGift. With no selected post, nothing is sent.
        val post = _uiState.value.selectedPostForGift ?: return

        viewModelScope.launch {
            // The three-argument sendGift runs first in the coroutine, so hiding, reloading and
            // the refresh trigger come only after it returns.
            sendGift(gift, count, post)
            // The panel closes and the gift list reloads, which refreshes the balance after spending.
            hideGiftPanel()
            loadGiftList()
            postRefreshManager.triggerRefresh()
        }
    }

    /**
     * 清除礼物动画
     */
    fun clearGiftAnimation() {
        // Clears the animation URL so the same gift animation is not played again.
        _uiState.update { it.copy(giftAnimationUrl = null) }
    }

    /**
     * 显示动态操作菜单
     */
    fun showPostMenu(post: WeldeLia) {
        _uiState.update {
            it.copy(
                selectedPostForMenu = post
            )
        }
    }

    /**
     * 隐藏动态操作菜单
     */
    fun hidePostMenu() {
        _uiState.update {
            it.copy(
                selectedPostForMenu = null
            )
        }
    }

    /**
     * 删除动态
     */
    fun deletePost(postId: String) {
        viewModelScope.launch {
            // The post id is handed to the collector, which receives the outcome of the delete.
            interactiveMessageRepository.deletePost(postId)
                .collect(DeletePostCollector(this@InteractiveMessageViewModel, postId))
        }
    }

    /**
     * 屏蔽用户（将帖子作者加入黑名单）
     */
    fun blockUser(userId: String) {
        viewModelScope.launch {
            userRepository.addShielding(userId).collect(BlockUserCollector(this@InteractiveMessageViewModel, userId))
        }
    }

    /**
     * Releases any player still held. The collections launched in viewModelScope are cancelled
     * with the scope when the view model is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        // 清理资源
        stopPlaying()
    }

}
