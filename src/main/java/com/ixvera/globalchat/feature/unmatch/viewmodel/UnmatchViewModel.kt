/*
 * Keeps the unmatch screen state in a StateFlow and fills it from UnmatchRepository. Construction
 * starts a collector that copies the stored language flag into the state. loadUnmatchedUsers
 * fetches the first page of up to 100 users for the current keyword, and search stores a new
 * keyword before calling it. restoreMatch updates the lists locally when the repository reports
 * success. When an exception has no message, the error text falls back to a string looked up for
 * currentLanguage.
 */
package com.ixvera.globalchat.feature.unmatch.viewmodel

import android.content.Context
import localization.StringResources
import app.result.Resource
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixvera.globalchat.R
import com.ixvera.globalchat.data.local.PreferencesManager
import com.ixvera.globalchat.data.repository.UnmatchRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * 不匹配ViewModel
 */
@HiltViewModel
class UnmatchViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val preferencesManager: PreferencesManager,
    private val unmatchRepository: UnmatchRepository
) : ViewModel() {

    private val _uiState = MutableStateFlow(UnmatchUiState())
    val uiState: StateFlow<UnmatchUiState> = _uiState.asStateFlow()

    /**
     * Holds the in-flight load so a newer load can cancel it; otherwise a slower earlier request
     * could overwrite the results for a newer keyword.
     */
    private var loadJob: Job? = null

    init {
        loadLanguageType()
    }

    /**
     * 加载语言类型
     */
    private fun loadLanguageType() {
        // This collector lives as long as viewModelScope, so every emitted language flag updates
        // currentLanguage.
        viewModelScope.launch {
            preferencesManager.flagsFlow.collect { language ->
                _uiState.update { it.copy(currentLanguage = language) }
            }
        }
    }

    /**
     * 加载不匹配列表
     */
    fun loadUnmatchedUsers() {
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true) }

            unmatchRepository.getUnmatchList(
                pageNo = 1,
                pageSize = 100,
                keywords = _uiState.value.searchKeyword
            ).collect { result ->
                when (result) {
                    is Resource.Loading -> {
                        _uiState.update { it.copy(isLoading = true) }
                    }
                    is Resource.Success -> {
                        // Both lists get the same data because filtering happens through the
                        // keywords argument, so filteredUsers equals allUsers after every
                        // successful load.
                        val users = result.data
                        _uiState.update {
                            it.copy(
                                isLoading = false,
                                allUsers = users,
                                filteredUsers = users,
                                error = null
                            )
                        }
                    }
                    is Resource.ErrorResult -> {
                        // The state is read for currentLanguage, which is used only when the
                        // exception message is null.
                        val state = _uiState.value
                        _uiState.update {
                            it.copy(
                                isLoading = false,
                                error = result.exception.message
                                    ?: getString(R.string.unmatch_load_failed, state.currentLanguage)
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * 恢复匹配（从List中移除单项，不重新加载API）
     */
    fun restoreMatch(userId: String) {
        // This job is not stored in loadJob, so a later search or reload does not cancel a
        // restore.
        viewModelScope.launch {
            unmatchRepository.restoreMatch(userId).collect { result ->
                when (result) {
                    is Resource.Success -> {
                        // 直接从list中移除，不重新加载API
                        _uiState.update {
                            // Removes every entry with a matching userId from both lists; an
                            // unknown id leaves them unchanged.
                            it.copy(
                                allUsers = it.allUsers.filter { user -> user.userId != userId },
                                filteredUsers = it.filteredUsers.filter { user -> user.userId != userId }
                            )
                        }
                    }
                    is Resource.ErrorResult -> {
                        val state = _uiState.value
                        _uiState.update {
                            it.copy(
                                error = result.exception.message
                                    ?: getString(R.string.unmatch_restore_failed, state.currentLanguage)
                            )
                        }
                    }
                    is Resource.Loading -> {}
                }
            }
        }
    }

    /**
     * 搜索关键词变化
     */
    fun search(keyword: String) {
        // Must run before loadUnmatchedUsers, which reads searchKeyword from the state.
        _uiState.update { it.copy(searchKeyword = keyword) }
        // 搜索时重新调用API获取数据
        loadUnmatchedUsers()
    }

    private fun getString(resId: Int, langType: Int): String {
        return StringResources.getString(context, resId, langType)
    }
}
