/*
 * Keeps the home screen's user list, filter options, language flag and update info in one
 * StateFlow that the UI observes. On creation it starts collecting the language flag, reads the
 * saved filters and then loads the first page, listens for like changes and checks for a version
 * update. loadUserList resets paging and cancels both load jobs before it fetches page one.
 * loadMore appends later pages using the filters in a state snapshot. Like events from the shared
 * manager or from likeUser replace the matching user's like value in the list.
 */
package com.ixvera.globalchat.feature.home.viewmodel

import android.content.Context
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.result.Resource
import com.ixvera.globalchat.core.visitor.LikeStatusManager
import com.ixvera.globalchat.data.local.PreferencesManager
import com.ixvera.globalchat.data.model.FilterOptions
import com.ixvera.globalchat.data.model.GenderFilter
import com.ixvera.globalchat.data.model.HomeUserListRequest
import com.ixvera.globalchat.data.repository.FilterRepository
import com.ixvera.globalchat.data.repository.HomeRepository
import com.ixvera.globalchat.data.repository.SettingsRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * 新版本Home页面 ViewModel
 * 支持filter选项和语言切换
 */
@HiltViewModel
class NewHomeViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val preferencesManager: PreferencesManager,
    private val homeRepository: HomeRepository,
    private val filterRepository: FilterRepository,
    private val settingsRepository: SettingsRepository,
    private val likeStatusManager: LikeStatusManager
) : ViewModel() {

    companion object {
        private const val TAG = "NewHomeViewModel"
    }

    /**
     * Every write goes through update, which applies its change atomically, so the several
     * coroutines writing here don't overwrite each other's fields.
     */
    private val _uiState = MutableStateFlow(NewHomeUiState())
    val uiState: StateFlow<NewHomeUiState> = _uiState.asStateFlow()

    /**
     * The page most recently requested: loadUserList resets it to 1, loadMore raises it before
     * launching and lowers it again if that page fails.
     */
    private var currentPage = 1
    /**
     * Also decides hasMore: a page returning at least 30 users counts as possibly having a next
     * page.
     */
    private val pageSize = 30
    /**
     * Both jobs are kept so that a fresh first-page load can cancel any list request still
     * running.
     */
    private var loadJob: Job? = null
    private var loadMoreJob: Job? = null

    init {
        loadLanguageType()

        // 初始化时加载筛选选项并应用
        viewModelScope.launch {
            // The saved filters are read first so the very first request already uses them;
            // loadUserList runs only after this suspend call returns.
            val filterOptions = loadFilterOptions()
            // 应用筛选条件到API请求
            loadUserList(forceRefresh = false, filterOptions = filterOptions)
        }

        // 监听喜欢状态变化
        observeLikeStatusChanges()

        // 检查版本更新
        checkVersionUpdate()
    }

    /**
     * 检查版本更新
     */
    private fun checkVersionUpdate() {
        viewModelScope.launch {
            // Loading is ignored and failure is only logged, so on error updateInfo stays as it
            // was and no update dialog is triggered.
            settingsRepository.checkVersion().collect { result ->
                when (result) {
                    is Resource.Success -> {
                        _uiState.update { it.copy(updateInfo = result.data) }
                    }
                    is Resource.Loading -> {}
                    is Resource.ErrorResult -> {
                        Log.e(TAG, "检查版本更新失败: ${result.exception.message}")
                    }
                }
            }
        }
    }

    /**
     * 加载保存的筛选选项
     */
    private suspend fun loadFilterOptions(): FilterOptions {
        // Putting the options into state lets refreshUserList and loadMore reuse them later
        // without reading the repository again.
        val filterOptions = filterRepository.getFilterOptions()
        Log.d(TAG, "加载筛选选项: gender=${filterOptions.gender}, ageMin=${filterOptions.ageMin}, ageMax=${filterOptions.ageMax}")
        _uiState.update { currentState ->
            currentState.copy(filterOptions = filterOptions)
        }
        return filterOptions
    }

    /**
     * 加载选择的语言类型标识
     */
    private fun loadLanguageType() {
        viewModelScope.launch {
             // This collect keeps running for the view model's lifetime, copying each emitted
             // value into currentLanguage.
             preferencesManager.flagsFlow.collect { step ->
                _uiState.update { current ->
                    current.copy(currentLanguage = step)
                }
            }
        }
    }

    /**
     * 加载用户列表
     */
    private fun loadUserList(forceRefresh: Boolean, filterOptions: FilterOptions) {
        // Page resets to 1 and both jobs are cancelled so a page still in flight from the earlier
        // query cannot be appended onto the new list.
        currentPage = 1
        loadJob?.cancel()
        loadMoreJob?.cancel()
        loadJob = viewModelScope.launch {
            // isLoadingMore is cleared here because a cancelled loadMore job never reaches its own
            // code that clears it.
            _uiState.update { it.copy(isLoading = true, isLoadingMore = false) }

            // 将GenderFilter转换为Int
            val genderInt = when (filterOptions.gender) {
                GenderFilter.MALE -> 1
                GenderFilter.FEMALE -> 2
                GenderFilter.ALL -> null
            }

            // realStatus and online are 1 when their filter flag is on and null otherwise.
            val request = HomeUserListRequest(
                pageNo = currentPage,
                pageSize = pageSize,
                seanType = 1,
                gender = genderInt,
                ageMax = filterOptions.ageMax,
                ageMin = filterOptions.ageMin,
                realStatus = if (filterOptions.verifiedOnly) 1 else null,
                online = if (filterOptions.onlineOnly) 1 else null
            )

            homeRepository.getHomeUserListNew(request, forceRefresh).collect { result ->
                when (result) {
                    is Resource.Loading -> {
                        _uiState.update { it.copy(isLoading = true) }
                    }
                    is Resource.Success -> {
                        // A null userList counts as empty. With pageSize 30: 30 users gives
                        // hasMore true, 12 or 0 gives false.
                        val users = result.data.userList ?: emptyList()
                        val hasMore = users.size >= pageSize
                        Log.d(TAG, "成功加载用户列表: ${users.size} 个用户, hasMore=$hasMore")
                        // This is page one, so the list is replaced rather than appended, and any
                        // earlier error is cleared.
                        _uiState.update {
                            it.copy(
                                isLoading = false,
                                userList = users,
                                hasMore = hasMore,
                                errorMessage = null
                            )
                        }
                    }
                    is Resource.ErrorResult -> {
                        Log.e(TAG, "加载用户列表失败: ${result.exception.message}")
                        // The previous userList is left in place; only the error message is shown.
                        _uiState.update {
                            it.copy(
                                isLoading = false,
                                errorMessage = result.exception.message
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * 监听喜欢状态变化
     */
    private fun observeLikeStatusChanges() {
        viewModelScope.launch {
            // Runs for the view model's lifetime, so like changes raised anywhere through the
            // manager reach this list.
            likeStatusManager.likeChangeFlow.collect { change ->
                Log.d(TAG, buildString {
                        append("收到喜欢状态变化: userId=")
                        append(change.userId)
                        append(", isLiked=")
                        append(change.isLiked)
                    })
                // Users whose id doesn't match are kept as the same objects; an id not in the list
                // leaves it unchanged.
                _uiState.update { currentState ->
                    val updatedList = currentState.userList.map { user ->
                        if (user.id == change.userId) {
                            // like is stored as an Int: 1 for liked, 0 for not liked.
                            user.copy(like = if (change.isLiked) 1 else 0)
                        } else {
                            user
                        }
                    }
                    currentState.copy(userList = updatedList)
                }
            }
        }
    }

    /**
     * 应用筛选选项
     */
    fun applyFilterOptions(filterOptions: FilterOptions) {
        // Order matters: state gets the new filters, the cached list is cleared, then a forced
        // reload runs with those same filters.
        viewModelScope.launch {
            Log.d(TAG, "应用筛选选项: $filterOptions")
            _uiState.update { it.copy(filterOptions = filterOptions) }
            // 清除旧的缓存,因为已经应用了新的过滤条件
            homeRepository.clearHomeUserListCache()
            // 重新加载数据,应用新的过滤条件,强制刷新
            loadUserList(forceRefresh = true, filterOptions = filterOptions)
        }
    }

    /**
     * 设置语言类型
     */
    fun changeLanguage(languageType: Int) {
        viewModelScope.launch {
            // The preference is stored first, then state is set directly so the UI switches
            // without waiting for the flagsFlow collector.
            preferencesManager.setIntPreference(languageType)
            _uiState.update { it.copy(currentLanguage = languageType) }
            Log.d(TAG, "语言已切换为: $languageType")
        }
    }

    /**
     * 清除错误
     */
    fun clearError() {
        // Only the error is cleared; the list and loading flags stay as they are.
        _uiState.update { it.copy(errorMessage = null) }
    }

    /**
     * 清除更新信息（关闭对话框后调用）
     */
    fun clearUpdateInfo() {
        // Setting updateInfo to null keeps the update dialog from showing again.
        _uiState.update { it.copy(updateInfo = null) }
    }

    /**
     * 喜欢用户
     */
    fun likeUser(userId: String) {
        viewModelScope.launch {
            Log.d(TAG, "喜欢用户: $userId")
            // Loading is ignored. Only success changes the list, and failure leaves it untouched.
            homeRepository.likeUser(userId).collect { result ->
                when (result) {
                    is Resource.Success -> {
                        Log.d(TAG, "喜欢成功")
                        // The manager is told first; if it emits on likeChangeFlow, the collector
                        // above sets like to 1 again, which changes nothing.
                        likeStatusManager.likeUser(userId)
                        _uiState.update { currentState ->
                            val updatedList = currentState.userList.map { user ->
                                if (user.id == userId) user.copy(like = 1) else user
                            }
                            currentState.copy(userList = updatedList)
                        }
                    }
                    is Resource.Loading -> {}
                    is Resource.ErrorResult -> {
                        Log.e(TAG, "喜欢失败: ${result.exception.message}")
                        // Failure is shown through errorMessage, the same field loadUserList uses
                        // for errors.
                        _uiState.update { it.copy(errorMessage = result.exception.message) }
                    }
                }
            }

        }
    }

    /**
     * 加载更多用户
     */
    fun loadMore() {
        // This snapshot is read once; the request below takes its filters from it, not from later
        // state.
        val currentState = _uiState.value
        // These checks run on the calling thread before anything launches: no new page is requested
        // while the list or a page is loading, or once a page came back shorter than pageSize.
        if (currentState.isLoading || currentState.isLoadingMore || !currentState.hasMore) return

        // For example, after the first page currentPage goes 1 to 2 and page 2 is requested; if
        // that fails it drops back to 1, so the next call asks for page 2 again.
        currentPage++
        loadMoreJob = viewModelScope.launch {
            _uiState.update { it.copy(isLoadingMore = true) }

            // 将GenderFilter转换为Int
            val genderInt = when (currentState.filterOptions.gender) {
                GenderFilter.MALE -> 1
                GenderFilter.FEMALE -> 2
                GenderFilter.ALL -> null
            }

            val request = HomeUserListRequest(
                pageNo = currentPage,
                pageSize = pageSize,
                seanType = 1,
                gender = genderInt,
                ageMax = currentState.filterOptions.ageMax,
                ageMin = currentState.filterOptions.ageMin,
                realStatus = if (currentState.filterOptions.verifiedOnly) 1 else null,
                online = if (currentState.filterOptions.onlineOnly) 1 else null
            )

            // Later pages always pass forceRefresh as true.
            homeRepository.getHomeUserListNew(request, forceRefresh = true).collect { result ->
                when (result) {
                    is Resource.Loading -> {}
                    is Resource.Success -> {
                        val newUsers = result.data.userList ?: emptyList()
                        val hasMore = newUsers.size >= pageSize
                        Log.d(TAG, "成功加载更多用户: ${newUsers.size} 个用户, hasMore=$hasMore")
                        _uiState.update {
                            it.copy(
                                isLoadingMore = false,
                                userList = it.userList + newUsers,
                                hasMore = hasMore
                            )
                        }
                    }
                    is Resource.ErrorResult -> {
                        Log.e(TAG, "加载更多用户失败: ${result.exception.message}")
                        // hasMore is left as it was and no errorMessage is set, so a failed page
                        // shows no error and a later loadMore call can retry.
                        currentPage-- // 回退页码
                        _uiState.update {
                            it.copy(isLoadingMore = false)
                        }
                    }
                }
            }
        }
    }

    /**
     * 刷新用户列表
     */
    fun refreshUserList() {
        // Reuses the filters already in state; unlike applyFilterOptions it does not clear the
        // repository cache first.
        loadUserList(forceRefresh = true, filterOptions = _uiState.value.filterOptions)
    }
}
