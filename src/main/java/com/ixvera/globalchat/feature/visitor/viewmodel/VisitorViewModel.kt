/*
 * Holds the state of a paged visitor list for one list type at a time and exposes it as a single
 * StateFlow that the screen observes. loadVisitors chooses the type and loads page one. After
 * that, refresh reloads page one of that same type, and loadMore appends the following pages. Each
 * of these calls a repository Flow and folds each Resource result into the state. For
 * voice-message lists, voice durations are filled in afterwards, either from a cache or by an
 * asynchronous lookup. Likes and read marks go to the repository and notify LikeStatusManager or
 * VisitorRefreshManager instead of editing the list directly.
 */
package com.ixvera.globalchat.feature.visitor.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.result.Resource
import com.ixvera.globalchat.R
import com.ixvera.globalchat.core.audio.AudioDurationManager
import localization.StringResources
import com.ixvera.globalchat.core.visitor.LikeStatusManager
import com.ixvera.globalchat.core.visitor.VisitorRefreshManager
import com.ixvera.globalchat.data.local.PreferencesManager
import com.ixvera.globalchat.data.model.Visitor
import com.ixvera.globalchat.data.repository.VisitorRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * 来访者列表ViewModel
 *
 * 核心功能:
 * 1. 加载来访者列表
 * 2. 分页加载
 * 3. 点赞和标记已读
 */
@HiltViewModel
class VisitorViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val visitorRepository: VisitorRepository,
    private val userRepository: com.ixvera.globalchat.data.repository.UserRepository,
    private val audioDurationManager: AudioDurationManager,
    private val preferencesManager: PreferencesManager,
    private val visitorRefreshManager: VisitorRefreshManager,
    private val likeStatusManager: LikeStatusManager
) : ViewModel() {

    /**
     * Every change to the state goes through update with copy, so concurrent coroutines each apply
     * their change to the latest state rather than to a stale snapshot.
     */
    private val _uiState = MutableStateFlow(VisitorUiState())
    val uiState: StateFlow<VisitorUiState> = _uiState.asStateFlow()

    /**
     * This is the page last requested. loadVisitors and refresh reset it to 1, loadMore increments
     * it before requesting, and a failed loadMore rolls it back.
     */
    private var currentPage = 1
    /**
     * A page shorter than this marks the end of the list. For example, 20 results give hasMore
     * true, while 13 results give false.
     */
    private val pageSize = 20

    /**
     * Only the job from loadVisitors is kept and cancelled. Jobs from refresh and loadMore are not
     * tracked here.
     */
    private var loadJob: Job? = null

    /**
     * 加载当前用户的VIP状态
     */
    private fun loadCurrentUserVipStatus() {
        // The collection runs for the ViewModel's lifetime, so each new user-details emission
        // updates the VIP flag again. Loading emissions leave the previous value in place.
        viewModelScope.launch {
            userRepository.getUserDetails().collect { result ->
                when (result) {
                    is Resource.Success -> {
                        val isVip = result.data.isVip()
                        _uiState.update { it.copy(isCurrentUserVip = isVip) }
                    }
                    is Resource.ErrorResult -> {
                        // 获取失败时默认为非VIP
                        _uiState.update { it.copy(isCurrentUserVip = false) }
                    }
                    is Resource.Loading -> {
                        // 加载中不处理
                    }
                }
            }
        }
    }

    /**
     * 加载语言设置
     */
    private fun loadLanguage() {
        viewModelScope.launch {
            // Each emitted value becomes currentLanguage, which the error branches below use to
            // pick the localized fallback message.
            preferencesManager.flagsFlow.collect { language ->
                _uiState.update { it.copy(currentLanguage = language) }
            }
        }
    }

    /**
     * 初始化
     */
    init {
        // Both calls only launch collectors and return at once. No visitors are loaded until
        // loadVisitors is called.
        loadLanguage()
        loadCurrentUserVipStatus()
    }

    /**
     * 加载语音时长
     *
     * startIndex 为这批Visitor在完整列表中的起始位置
     */
    private fun loadVoiceDurations(visitors: List<Visitor>, startIndex: Int = 0) {
        // listIndex is the position in the full list. For example, with startIndex 20 the fourth
        // visitor maps to 23.
        visitors.forEachIndexed { index, visitor ->
            val listIndex = startIndex + index
            val voiceUrl = visitor.voiceUrl
            // Visitors without a voice URL keep whatever voiceDuration they already had.
            if (!voiceUrl.isNullOrEmpty()) {
                // 先尝试从缓存获取
                val cachedDuration = audioDurationManager.getCachedDuration(voiceUrl)
                if (cachedDuration != null) {
                    // A cache hit is applied at once by position, while the list still matches the
                    // batch just written.
                    updateVisitorDuration(listIndex, cachedDuration)
                } else {
                    // 异步获取时长
                    audioDurationManager.getDuration(voiceUrl) { duration, _ ->
                        duration?.let {
                            // The callback may arrive after a refresh or reload has replaced the
                            // list, so the visitor is matched by identity rather than by a
                            // position that may now be stale.
                            updateVisitorDurationFor(visitor, it)
                        }
                    }
                }
            }
        }
    }

    /**
     * 更新单个Visitor的语音时长
     */
    private fun updateVisitorDuration(index: Int, duration: Int) {
        // The whole list is copied so that the emitted state is a new list instance.
        _uiState.update { state ->
            val updatedVisitors = state.visitors.toMutableList()
            // An index outside the current list is ignored.
            if (index >= 0 && index < updatedVisitors.size) {
                updatedVisitors[index] = updatedVisitors[index].copy(voiceDuration = duration)
            }
            state.copy(visitors = updatedVisitors)
        }
    }

    /**
     * Every visitor whose userId and voiceUrl both equal the target's gets the duration. If none
     * match, the list stays the same apart from being rebuilt.
     */
    private fun updateVisitorDurationFor(target: Visitor, duration: Int) {
        _uiState.update { state ->
            state.copy(visitors = state.visitors.map {
                if (it.userId == target.userId && it.voiceUrl == target.voiceUrl) it.copy(voiceDuration = duration) else it
            })
        }
    }

    /**
     * 点赞用户
     */
    fun likeUser(userId: String) {
        // This runs on the IO dispatcher in GlobalScope, so it continues after the ViewModel is
        // cleared. On success only LikeStatusManager is told, and uiState is not changed here.
        GlobalScope.launch(Dispatchers.IO) {
            try {
                visitorRepository.likeUser(userId).collect { result ->
                    when (result) {
                        is Resource.Success -> {
                            // 立即更新点赞状态
                            likeStatusManager.likeUser(userId)
                        }
                        is Resource.ErrorResult -> {
                            // 失败不处理
                        }
                        is Resource.Loading -> {
                            // 加载中
                        }
                    }
                }
            } catch (e: Exception) {
                // 点赞异常忽略
            }
        }
    }

    /**
     * 加载更多
     */
    fun loadMore() {
        val currentState = _uiState.value
        // The guard returns early while a page is in flight, after the last page was reached, or
        // before any type has been loaded.
        if (currentState.isLoadingMore || !currentState.hasMore || currentState.visitorType.isEmpty()) {
            return
        }

        // The page number is incremented before the request and restored at the error branch, so a
        // retry asks for the same page again.
        currentPage++

        viewModelScope.launch {
            _uiState.update { it.copy(isLoadingMore = true) }

            // The type comes from the snapshot taken on entry, not from the state at the time the
            // result arrives.
            visitorRepository.getVisitorList(currentState.visitorType, currentPage, pageSize).collect { result ->
                when (result) {
                    is Resource.Success -> {
                        val newVisitors = result.data
                        val hasMore = newVisitors.size >= pageSize

                        // Appends to the list in the state when the result arrives.
                        var startIndex = currentState.visitors.size
                        // startIndex is reassigned inside update, so it equals the size of the
                        // list actually appended to. For example, 40 existing visitors make the
                        // new ones start at 40.
                        _uiState.update {
                            startIndex = it.visitors.size
                            val updatedList = it.visitors + newVisitors
                            it.copy(
                                visitors = updatedList,
                                total = updatedList.size,
                                isLoadingMore = false,
                                hasMore = hasMore
                            )
                        }

                        // 如果是语音类型，加载新增Visitor的语音时长
                        if (currentState.visitorType == "voice_message") {
                            // Only the newly appended visitors are looked up, at their offsets in
                            // the combined list.
                            loadVoiceDurations(newVisitors, startIndex)
                        }
                    }
                    is Resource.ErrorResult -> {
                        _uiState.update { it.copy(isLoadingMore = false) }
                        // The rollback pairs with the increment above, so currentPage again names
                        // the last page that loaded successfully.
                        currentPage--
                    }
                    is Resource.Loading -> {
                        // 加载中
                    }
                }
            }
        }
    }

    /**
     * 加载来访者列表
     */
    fun loadVisitors(type: String) {
        // Switching type always starts again from the first page.
        currentPage = 1

        // Cancelling the earlier load stops a slower result for a previous type from overwriting
        // this one.
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            // Writing visitorType here is what lets loadMore, refresh and the mark-read calls act,
            // because they return early while it is empty.
            _uiState.update { it.copy(visitorType = type, isLoading = true, error = null) }

            visitorRepository.getVisitorList(type, currentPage, pageSize).collect { result ->
                when (result) {
                    is Resource.Success -> {
                        val hasMore = result.data.size >= pageSize

                        _uiState.update {
                            it.copy(
                                visitors = result.data,
                                total = result.data.size,
                                isLoading = false,
                                hasMore = hasMore,
                                error = null
                            )
                        }

                        // 如果是语音类型，加载语音时长
                        if (type == "voice_message") {
                            // With no startIndex given, it defaults to 0, since this result
                            // replaces the whole list.
                            loadVoiceDurations(result.data)
                        }
                    }
                    is Resource.ErrorResult -> {
                        val currentLanguage = _uiState.value.currentLanguage
                        _uiState.update {
                            it.copy(
                                isLoading = false,
                                error = result.exception.message ?: StringResources.getString(context, R.string.visitor_load_failed, currentLanguage)
                            )
                        }
                    }
                    is Resource.Loading -> {
                        // Any Loading emission resets the flags again, clearing an earlier error.
                        _uiState.update { it.copy(isLoading = true, error = null) }
                    }
                }
            }
        }
    }
    
    /**
     * 一键全部已读（仅限喜欢我、看过我的列表）
     */
    fun markAllAsRead() {
        // The type is read from the current state, so this acts on the list that was last loaded.
        val type = _uiState.value.visitorType
        if (type.isEmpty()) return
        
        // 仅支持喜欢我和看过我
        if (type != "liked_me" && type != "viewed_me") {
            return
        }
        
        viewModelScope.launch {
            // isMarkingAllAsRead is cleared in both the success and the error branch.
            _uiState.update { it.copy(isMarkingAllAsRead = true) }
            
            visitorRepository.markAllAsRead(type).collect { result ->
                when (result) {
                    is Resource.Success -> {
                        _uiState.update { it.copy(isMarkingAllAsRead = false) }
                        
                        // 刷新列表以更新UI
                        refresh()
                        
                        visitorRefreshManager.triggerRefresh()
                    }
                    is Resource.ErrorResult -> {
                        val currentLanguage = _uiState.value.currentLanguage
                        _uiState.update { 
                            it.copy(
                                isMarkingAllAsRead = false,
                                error = result.exception.message ?: StringResources.getString(context, R.string.visitor_mark_all_failed, currentLanguage)
                            )
                        }
                    }
                    is Resource.Loading -> {
                        // 加载中
                    }
                }
            }
        }
    }
    
    /**
     * 标记单条已读（仅来访者列表）
     */
    fun markAsRead(recordId: String) {
        val type = _uiState.value.visitorType
        // Calls with no loaded type or with an empty record ID do nothing.
        if (type.isEmpty() || recordId.isEmpty()) return
        
        viewModelScope.launch {
            // On success the list state is not touched, and the read change reaches the UI only
            // through VisitorRefreshManager.
            visitorRepository.markAsRead(type, recordId).collect { result ->
                when (result) {
                    is Resource.Success -> {
                        // 静默通知刷新，不改动当前列表状态
                        visitorRefreshManager.triggerRefresh()
                    }
                    is Resource.ErrorResult -> {
                        // 静默处理
                    }
                    is Resource.Loading -> {
                        // 静默处理
                    }
                }
            }
        }
    }
    
    /**
     * 刷新
     */
    fun refresh() {
        // refresh relies on a type set earlier by loadVisitors and returns if none has been set.
        val type = _uiState.value.visitorType
        if (type.isEmpty()) return

        currentPage = 1

        viewModelScope.launch {
            // isRefreshing is set here instead of isLoading, so the UI can tell a pull-to-refresh
            // apart from a first load.
            _uiState.update { it.copy(isRefreshing = true, error = null) }

            visitorRepository.getVisitorList(type, currentPage, pageSize).collect { result ->
                when (result) {
                    is Resource.Success -> {
                        // The same page-size rule as loadVisitors applies, because the first page
                        // replaces the whole list.
                        val hasMore = result.data.size >= pageSize

                        _uiState.update {
                            it.copy(
                                visitors = result.data,
                                total = result.data.size,
                                isRefreshing = false,
                                hasMore = hasMore,
                                error = null
                            )
                        }

                        // 如果是语音类型，加载语音时长
                        if (type == "voice_message") {
                            // Durations are looked up from index 0 for the replacement list.
                            loadVoiceDurations(result.data)
                        }
                    }
                    is Resource.ErrorResult -> {
                        val currentLanguage = _uiState.value.currentLanguage
                        _uiState.update {
                            it.copy(
                                isRefreshing = false,
                                error = result.exception.message ?: StringResources.getString(context, R.string.visitor_refresh_failed, currentLanguage)
                            )
                        }
                    }
                    is Resource.Loading -> {
                        // 不需要额外处理，已经在开始时设置了 isRefreshing = true
                    }
                }
            }
        }
    }
}
