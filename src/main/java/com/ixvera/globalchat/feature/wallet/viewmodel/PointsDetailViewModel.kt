/*
 * Exposes a paged list of points records to a screen as one state flow. On creation it starts
 * mirroring the stored language into the state and fetches page 1 with 10 records per page.
 * loadMore appends the following pages, refresh swaps the list for page 1 again, and clearError
 * drops the message. Each fetch collects a repository flow and maps its Loading, Success and
 * ErrorResult emissions onto its own loading flag. All three fetches share records, currentPage
 * and hasMore, and error texts fall back to localized strings in the current language.
 */
package com.ixvera.globalchat.feature.wallet.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.result.Resource
import com.ixvera.globalchat.R
import com.ixvera.globalchat.data.local.PreferencesManager
import com.ixvera.globalchat.data.model.PointsRecordPage
import com.ixvera.globalchat.data.repository.WalletRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import localization.StringResources

@HiltViewModel
class PointsDetailViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val walletRepository: WalletRepository,
    private val preferencesManager: PreferencesManager
) : ViewModel() {

    /**
     * Every method writes through update, which applies each copy to the latest value rather than
     * a stale snapshot.
     */
    private val _uiState = MutableStateFlow(PointsDetailUiState())
    val uiState: StateFlow<PointsDetailUiState> = _uiState.asStateFlow()

    init {
        // Both launches run at the same time in viewModelScope, so the first page can finish
        // before the language preference has emitted.
        loadLanguage()
        loadFirstPage()
    }

    private fun loadLanguage() {
        viewModelScope.launch {
            // This collection has no end of its own and lasts until viewModelScope is cancelled,
            // so each later preference change reaches currentLanguage.
            preferencesManager.flagsFlow.collect { locale ->
                _uiState.update { it.copy(currentLanguage = locale) }
            }
        }
    }

    private fun loadFirstPage() {
        viewModelScope.launch {
            walletRepository.getPointsRecordList(1, 10).collect { resource ->
                when (resource) {
                    is Resource.Loading -> {
                        // Clears any earlier error so a stale message is not shown beside the
                        // loading indicator.
                        _uiState.update { it.copy(isLoading = true, errorMessage = null) }
                    }
                    is Resource.Success -> {
                        val data: PointsRecordPage = resource.data
                        _uiState.update {
                            // Replaces the records instead of appending them, and resets
                            // currentPage to 1 so the next loadMore asks for page 2.
                            it.copy(
                                isLoading = false,
                                records = data.records,
                                currentPage = 1,
                                hasMore = data.hasMore(),
                                errorMessage = null
                            )
                        }
                    }
                    is Resource.ErrorResult -> {
                        // Records stay as they were; the exception message is used when present,
                        // and only a null message falls back to the load-failed string.
                        _uiState.update {
                            it.copy(
                                isLoading = false,
                                errorMessage = resource.exception.message
                                    ?: StringResources.getString(context, R.string.common_load_failed, it.currentLanguage)
                            )
                        }
                    }
                }
            }
        }
    }

    fun loadMore() {
        val currentState = _uiState.value
        // Returns early while a further page is in flight or once a page has reported hasMore as
        // false.
        if (currentState.isLoadingMore || !currentState.hasMore) return

        viewModelScope.launch {
            // Read inside the coroutine, so after page 3 has loaded currentPage is 3 and this
            // requests page 4.
            val nextPage = _uiState.value.currentPage + 1

            walletRepository.getPointsRecordList(nextPage, 10).collect { resource ->
                when (resource) {
                    is Resource.Loading -> {
                        _uiState.update { it.copy(isLoadingMore = true) }
                    }
                    is Resource.Success -> {
                        val data: PointsRecordPage = resource.data
                        // Appends after the existing records and advances currentPage only on
                        // success, so a failed page is requested again by the next loadMore.
                        _uiState.update {
                            it.copy(
                                isLoadingMore = false,
                                records = it.records + data.records,
                                currentPage = nextPage,
                                hasMore = data.hasMore()
                            )
                        }
                    }
                    is Resource.ErrorResult -> {
                        // Keeps records and currentPage, so the loaded list stays visible together
                        // with the error.
                        _uiState.update {
                            it.copy(
                                isLoadingMore = false,
                                errorMessage = resource.exception.message
                                    ?: StringResources.getString(context, R.string.common_load_more_failed, it.currentLanguage)
                            )
                        }
                    }
                }
            }
        }
    }

    fun refresh() {
        // Has no guard, and reports progress through isRefreshing instead of isLoading, while the
        // first-page handling matches loadFirstPage.
        viewModelScope.launch {
            walletRepository.getPointsRecordList(1, 10).collect { resource ->
                when (resource) {
                    is Resource.Loading -> {
                        _uiState.update { it.copy(isRefreshing = true, errorMessage = null) }
                    }
                    is Resource.Success -> {
                        val data: PointsRecordPage = resource.data
                        _uiState.update {
                            it.copy(
                                isRefreshing = false,
                                records = data.records,
                                currentPage = 1,
                                hasMore = data.hasMore(),
                                errorMessage = null
                            )
                        }
                    }
                    is Resource.ErrorResult -> {
                        _uiState.update {
                            it.copy(
                                isRefreshing = false,
                                errorMessage = resource.exception.message
                                    ?: StringResources.getString(context, R.string.common_refresh_failed, it.currentLanguage)
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Lets the screen drop a message after showing it, so later state emissions no longer carry
     * it.
     */
    fun clearError() {
        _uiState.update { it.copy(errorMessage = null) }
    }
}
