/*
 * Holds the screen state for a paged, searchable list of Visitor records from ZallaTiaRepository
 * and exposes it as a StateFlow. loadMutualLikes fetches page 1 and replaces the list, while
 * loadMore appends later pages. selectTab re-filters the stored full list locally without a
 * network call. search stores the keyword and then reloads. A preferences flow keeps the language
 * used for fallback error text, and markAsRead signals VisitorRefreshManager only when it
 * succeeds.
 */
package com.ixvera.globalchat.feature.zallatia.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.result.Resource
import com.ixvera.globalchat.R
import com.ixvera.globalchat.core.visitor.VisitorRefreshManager
import com.ixvera.globalchat.data.local.PreferencesManager
import com.ixvera.globalchat.data.model.Visitor
import com.ixvera.globalchat.data.repository.ZallaTiaRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import localization.StringResources

/**
 * 双向喜欢页面的 ViewModel
 */
@HiltViewModel
class ZallaTiaViewModel @Inject constructor(
    @param:ApplicationContext private val context: Context,
    private val preferencesManager: PreferencesManager,
    private val zallaTiaRepository: ZallaTiaRepository,
    private val visitorRefreshManager: VisitorRefreshManager
) : ViewModel() {

    /**
     * All writes go through update, which applies the change atomically, so coroutines that finish
     * at the same time do not overwrite each other's fields.
     */
    private val _uiState = MutableStateFlow(ZallaTiaUiState())
    val uiState: StateFlow<ZallaTiaUiState> = _uiState.asStateFlow()

    /**
     * Holds the last requested page number. loadMutualLikes resets it to 1, loadMore raises it
     * before requesting, and a failed loadMore lowers it again.
     */
    private var currentPage = 1
    /**
     * Also serves as the hasMore threshold: a full page of 20 items means another page may exist.
     */
    private val pageSize = 20
    /**
     * Stores only the first-page load so a newer one can cancel it. loadMore launches are not kept
     * here.
     */
    private var loadJob: Job? = null

    init {
        // Runs once at construction so currentLanguage is set before any error message needs
        // localizing.
        loadLanguageType()
    }

    /**
     * 根据当前 Tab 过滤用户列表
     * @param users 原始用户列表
     * @param tab 当前选中的 Tab
     * @return 过滤后的用户列表
     */
    private fun filterUsersByTab(users: List<Visitor>, tab: ZallaTiaTab): List<Visitor> {
        return when (tab) {
            ZallaTiaTab.ALL -> users
            // Only records with isRead equal to 0 count as new. Any other value is treated as
            // read.
            ZallaTiaTab.NEW -> users.filter { it.isRead == 0 }
        }
    }

    /**
     * 加载用户语言设置
     */
    private fun loadLanguageType() {
        viewModelScope.launch {
            preferencesManager.flagsFlow.collect { languageTypeValue ->
                _uiState.update {
                    it.copy(currentLanguage = languageTypeValue)
                }
            }
        }
    }

    /**
     * 加载双向喜欢列表（重置页码）
     */
    fun loadMutualLikes() {
        currentPage = 1
        // The snapshot is read before launching, so it carries the keyword that search has just
        // stored.
        val state = _uiState.value
        // Cancelling the previous load stops an older keyword's response from landing after a
        // newer one's.
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true, error = null) }
            zallaTiaRepository.getZallaTiaList(
                keyword = state.searchKeyword,
                type = 0,
                pageNo = currentPage,
                pageSize = pageSize
            ).collect { result ->
                when (result) {
                    is Resource.Loading -> {
                        // Loading 状态由 _uiState.update 处理
                        // 页面已设置 isLoading=true，这里不需要额外操作
                    }
                    is Resource.Success -> {
                        // For example, 20 items gives hasMore true and 7 gives false. A last page
                        // of exactly 20 costs one extra request that returns fewer items.
                        val hasMore = result.data.size >= pageSize
                        _uiState.update {
                            it.copy(
                                isLoading = false,
                                allUsers = result.data,
                                filteredUsers = filterUsersByTab(result.data, it.selectedTab),
                                hasMore = hasMore,
                                error = null
                            )
                        }
                    }
                    is Resource.ErrorResult -> {
                        // The language is read at failure time and used only when the exception
                        // has no message of its own.
                        val currentLanguage = _uiState.value.currentLanguage
                        _uiState.update {
                            it.copy(
                                isLoading = false,
                                error = result.exception.message ?: StringResources.getLocalizedString(context, R.string.mutual_like_load_failed, currentLanguage)
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * 加载更多（分页）
     */
    fun loadMore() {
        val state = _uiState.value
        // Blocks overlapping page requests and any request after the last page has been reached.
        if (state.isLoadingMore || !state.hasMore) return

        currentPage++
        viewModelScope.launch {
            _uiState.update { it.copy(isLoadingMore = true) }
            zallaTiaRepository.getZallaTiaList(
                keyword = state.searchKeyword,
                type = 0,
                pageNo = currentPage,
                pageSize = pageSize
            ).collect { result ->
                when (result) {
                    is Resource.Loading -> {
                        // Loading 状态由 _uiState.update 处理
                        // 页面已设置 isLoadingMore=true，这里不需要额外操作
                    }
                    is Resource.Success -> {
                        val hasMore = result.data.size >= pageSize
                        // 合并新加载的数据到现有列表
                        _uiState.update {
                            // Plain concatenation with no de-duplication, so records repeated
                            // across pages stay in the list.
                            val mergedAllUsers = it.allUsers + result.data
                            it.copy(
                                isLoadingMore = false,
                                allUsers = mergedAllUsers,
                                filteredUsers = filterUsersByTab(mergedAllUsers, it.selectedTab),
                                hasMore = hasMore
                            )
                        }
                    }
                    is Resource.ErrorResult -> {
                        currentPage-- // 回退页码
                        _uiState.update { it.copy(isLoadingMore = false) }
                    }
                }
            }
        }
    }

    /**
     * 切换 Tab
     *
     * 使用 _uiState.value.allUsers 而不是过滤后的列表
     * 这样确保每次切换都从完整数据集开始过滤
     */
    fun selectTab(tab: ZallaTiaTab) {
        // Filters from the full list so that switching from NEW back to ALL restores records that
        // are already read.
        val allUsers = _uiState.value.allUsers
        _uiState.update {
            it.copy(
                selectedTab = tab,
                filteredUsers = filterUsersByTab(allUsers, tab)
            )
        }
    }

    /**
     * 搜索
     */
    fun search(keyword: String) {
        // The keyword must be in state first, because loadMutualLikes reads the search term from
        // the state snapshot.
        _uiState.update { it.copy(searchKeyword = keyword) }
        loadMutualLikes()
    }

    /**
     * 标记为已读
     */
    fun markAsRead(recordId: String?) {
        // A null or empty id returns early without sending any request.
        if (recordId.isNullOrEmpty()) return

        viewModelScope.launch {
            // The local list is not changed here, so the record stays under NEW until the list is
            // reloaded.
            zallaTiaRepository.markAsRead(recordId).collect { result ->
                when (result) {
                    is Resource.Success -> {
                        // 触发全局刷新
                        visitorRefreshManager.triggerRefresh()
                    }
                    is Resource.ErrorResult -> {
                        // 标记失败时静默处理
                    }
                    is Resource.Loading -> {
                        // Loading 状态暂不处理
                    }
                }
            }
        }
    }

    /**
     * 刷新数据
     */
    fun refresh() {
        // Reloads from page 1 with the current keyword and re-applies the selected tab's filter.
        loadMutualLikes()
    }
}
