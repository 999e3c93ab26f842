/*
 * Drives a paged, searchable blacklist screen by collecting repository flows into one StateFlow of
 * BlackListUiState. Construction starts a language collector and the first page load. Search and
 * refresh reset to page 1 and replace the list, while loadMore moves to the next page and appends
 * to it. Only one page load runs at a time through loadJob, and a removal filters the shown list
 * locally without reloading.
 */
package com.ixvera.globalchat.feature.settings.viewmodel

import localization.StringResources
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.result.Resource
import com.ixvera.globalchat.R
import com.ixvera.globalchat.data.local.PreferencesManager
import com.ixvera.globalchat.data.repository.SettingsRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class BlackListViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val repository: SettingsRepository,
    private val preferencesManager: PreferencesManager
) : ViewModel() {
    private val _uiState = MutableStateFlow(BlackListUiState())
    val uiState: StateFlow<BlackListUiState> = _uiState.asStateFlow()
    /**
     * Handle to the current page load, so that a newer load can cancel it; the language and
     * removal coroutines are not tracked here.
     */
    private var loadJob: Job? = null

    init {
        loadLanguage()
        loadBlackList()
    }

    /**
     * Copies every language value emitted by flagsFlow into the state; that value later picks the
     * language of fallback error messages.
     */
    private fun loadLanguage() {
        viewModelScope.launch {
            preferencesManager.flagsFlow.collect { language ->
                _uiState.value = _uiState.value.copy(currentLanguage = language)
            }
        }
    }

    fun loadBlackList(isRefresh: Boolean = false) {
        // Cancelling first stops an older collection, such as one for a previous keyword, from
        // writing stale records after the newer request starts.
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            if (isRefresh) {
                _uiState.value = _uiState.value.copy(currentPage = 1, blackList = emptyList())
            }
            _uiState.value = _uiState.value.copy(isLoading = true, error = null)

            repository.getBlackList(
                pageNo = _uiState.value.currentPage,
                keywords = _uiState.value.searchKeyword
            ).collect { result ->
                when (result) {
                    is Resource.Success -> {
                        // Later pages are appended to the list already shown
                        val newList = if (isRefresh || _uiState.value.currentPage == 1) {
                            result.data.records
                        } else {
                            _uiState.value.blackList + result.data.records
                        }
                        // hasMore needs both a non-empty page and a list still shorter than total:
                        // with total 25 and 20 records shown after appending, another page is
                        // allowed, while an empty page stops paging whatever total says.
                        _uiState.value = _uiState.value.copy(
                            isLoading = false,
                            blackList = newList,
                            error = null,
                            hasMore = result.data.records.isNotEmpty() &&
                                    newList.size < result.data.total
                        )
                    }
                    is Resource.ErrorResult -> {
                        val language = _uiState.value.currentLanguage
                        // Rolling the page back lets the next loadMore retry the failed page: a
                        // failure on page 3 leaves currentPage at 2, and a failure on page 1 stays
                        // at 1.
                        _uiState.value = _uiState.value.copy(
                            isLoading = false,
                            currentPage = (_uiState.value.currentPage - 1).coerceAtLeast(1),
                            error = result.exception.message ?: StringResources.getString(context, R.string.blacklist_load_failed, language)
                        )
                    }
                    is Resource.Loading -> {
                        _uiState.value = _uiState.value.copy(isLoading = true)
                    }
                }
            }
        }
    }

    fun loadMore() {
        // The isLoading check stops repeated calls, such as ones from scroll events, from skipping
        // pages while a request is in flight.
        if (!_uiState.value.isLoading && _uiState.value.hasMore) {
            _uiState.value = _uiState.value.copy(currentPage = _uiState.value.currentPage + 1)
            loadBlackList()
        }
    }

    fun removeFromBlacklist(userId: String) {
        viewModelScope.launch {
            repository.removeBlacklist(userId).collect { result ->
                when (result) {
                    is Resource.Success -> {
                        // Success drops the entry from the shown list instead of reloading, so the
                        // pages already loaded stay as they are.
                        _uiState.value = _uiState.value.copy(
                            blackList = _uiState.value.blackList.filter { it.userId != userId }
                        )
                    }
                    is Resource.ErrorResult -> {
                        val language = _uiState.value.currentLanguage
                        _uiState.value = _uiState.value.copy(
                            error = result.exception.message ?: StringResources.getString(context, R.string.blacklist_remove_failed, language)
                        )
                    }
                    is Resource.Loading -> {}
                }
            }
        }
    }

    fun search(keyword: String) {
        // Setting page 1 here, together with the refresh flag below, makes the new keyword's
        // results replace the old list rather than being appended to it.
        _uiState.value = _uiState.value.copy(searchKeyword = keyword, currentPage = 1)
        loadBlackList(isRefresh = true)
    }
}
