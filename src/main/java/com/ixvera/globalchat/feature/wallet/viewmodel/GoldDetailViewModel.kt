/*
 * Pages the user's gold records from the wallet repository ten at a time and exposes them as one
 * immutable UI state stream for the screen to observe. Construction starts two coroutines: one
 * mirrors the language flags from preferences, and one loads page one. Afterwards loadMore appends
 * the next page, refresh replaces the list with page one again, and clearError dismisses the last
 * failure. Every change goes through _uiState.update, so each repository emission copies the
 * previous state and alters only the fields it owns.
 */
package com.ixvera.globalchat.feature.wallet.viewmodel

import localization.StringResources
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.result.Resource
import com.ixvera.globalchat.R
import com.ixvera.globalchat.data.local.PreferencesManager
import com.ixvera.globalchat.data.repository.WalletRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * 金币明细 ViewModel
 */
@HiltViewModel
class GoldDetailViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val walletRepository: WalletRepository,
    private val preferencesManager: PreferencesManager
) : ViewModel() {

    /**
     * Single source of truth for the screen; only this class writes it, while callers get the
     * read-only uiState view.
     */
    private val _uiState = MutableStateFlow(GoldDetailUiState())
    val uiState: StateFlow<GoldDetailUiState> = _uiState.asStateFlow()

    /**
     * Both calls launch in viewModelScope and neither waits for the other, so page one may fail
     * before the first language flags arrive.
     */
    init {
        loadLanguage()
        loadFirstPage()
    }

    /**
     * 监听当前语言设置
     */
    private fun loadLanguage() {
        viewModelScope.launch {
            // Keeps currentLanguage current for as long as the view model lives, so fallback error
            // strings follow later language changes too.
            preferencesManager.flagsFlow.collect { flags ->
                _uiState.update { it.copy(currentLanguage = flags) }
            }
        }
    }

    /**
     * 加载第一页数据
     */
    private fun loadFirstPage() {
        viewModelScope.launch {
            walletRepository.getGoldRecordList(pageNo = 1, pageSize = 10)
                .collect { result ->
                    when (result) {
                        is Resource.Loading -> {
                            // Clears any old error so a new load starts without a stale message.
                            _uiState.update { it.copy(isLoading = true, errorMessage = null) }
                        }
                        is Resource.Success -> {
                            // Replaces the list and resets currentPage to 1; hasMore from the
                            // response decides whether loadMore will fetch anything.
                            _uiState.update {
                                it.copy(
                                        isLoading = false,
                                        records = result.data.records,
                                        currentPage = 1,
                                        hasMore = result.data.hasMore(),
                                        errorMessage = null
                                )
                            }
                        }
                        is Resource.ErrorResult -> {
                            // Uses the exception message when present; otherwise a localized
                            // load-failed string in the current language. Records already in state
                            // are left as they are.
                            _uiState.update {
                                it.copy(
                                        isLoading = false,
                                        errorMessage = result.exception.message
                                                        ?: StringResources.getString(
                                                                context,
                                                                R.string.common_load_failed,
                                                                it.currentLanguage
                                                        )
                                )
                            }
                        }
                    }
                }
        }
    }

    /**
     * 加载更多
     */
    fun loadMore() {
        // Skips the request while a page is already loading or the last response said there are no
        // more pages.
        if (_uiState.value.isLoadingMore || !_uiState.value.hasMore) {
            return
        }

        viewModelScope.launch {
            // Computed from the state at launch time; for example, with currentPage 2 this
            // requests page 3.
            val nextPage = _uiState.value.currentPage + 1
            walletRepository.getGoldRecordList(pageNo = nextPage, pageSize = 10)
                .collect { result ->
                    when (result) {
                        is Resource.Loading -> {
                            // errorMessage is not cleared here, unlike the first load and refresh.
                            _uiState.update { it.copy(isLoadingMore = true) }
                        }
                        is Resource.Success -> {
                            // Appends rather than replaces; with 20 records shown and 10 returned,
                            // the list grows to 30 and currentPage becomes nextPage.
                            _uiState.update {
                                it.copy(
                                        isLoadingMore = false,
                                        records = it.records + result.data.records,
                                        currentPage = nextPage,
                                        hasMore = result.data.hasMore()
                                )
                            }
                        }
                        is Resource.ErrorResult -> {
                            // currentPage stays unchanged on failure, so the next loadMore asks
                            // for the same page again.
                            _uiState.update {
                                it.copy(
                                        isLoadingMore = false,
                                        errorMessage = result.exception.message
                                                        ?: StringResources.getString(
                                                                context,
                                                                R.string.common_load_more_failed,
                                                                it.currentLanguage
                                                        )
                                )
                            }
                        }
                    }
                }
        }
    }

    /**
     * 刷新数据
     */
    fun refresh() {
        // Same request as the first load, but it drives isRefreshing instead of isLoading, so the
        // screen can show a pull-to-refresh indicator while the current list stays visible.
        viewModelScope.launch {
            walletRepository.getGoldRecordList(pageNo = 1, pageSize = 10)
                .collect { result ->
                    when (result) {
                        is Resource.Loading -> {
                            // Clears the old error at the start of the refresh.
                            _uiState.update { it.copy(isRefreshing = true, errorMessage = null) }
                        }
                        is Resource.Success -> {
                            // Drops pages loaded earlier and starts paging again from page one.
                            _uiState.update {
                                it.copy(
                                        isRefreshing = false,
                                        records = result.data.records,
                                        currentPage = 1,
                                        hasMore = result.data.hasMore(),
                                        errorMessage = null
                                )
                            }
                        }
                        is Resource.ErrorResult -> {
                            // The list and paging position are kept, so a failed refresh leaves
                            // the earlier data on screen.
                            _uiState.update {
                                it.copy(
                                        isRefreshing = false,
                                        errorMessage = result.exception.message
                                                        ?: StringResources.getString(
                                                                context,
                                                                R.string.common_refresh_failed,
                                                                it.currentLanguage
                                                        )
                                )
                            }
                        }
                    }
                }
        }
    }

    /**
     * 清除错误消息
     */
    fun clearError() {
        // Called once the screen has shown the error, so the same message is not shown again.
        _uiState.update { it.copy(errorMessage = null) }
    }
}
