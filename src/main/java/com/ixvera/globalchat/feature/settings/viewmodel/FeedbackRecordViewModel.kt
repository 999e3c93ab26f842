/*
 * Drives a paginated feedback history list through one StateFlow of UI state that the screen
 * observes. On creation it starts following the language preference, reads the stored avatar once
 * and requests the first page. The first-page load, load-more and refresh each launch a coroutine
 * that collects the repository flow and maps Success, ErrorResult and Loading onto copies of the
 * shared state. The first-page load and refresh replace the list and reset to page 1, while
 * load-more appends to it and advances the page counter.
 */
package com.ixvera.globalchat.feature.settings.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import localization.getLocalizedString
import app.result.Resource
import com.ixvera.globalchat.R
import com.ixvera.globalchat.data.local.PreferencesManager
import com.ixvera.globalchat.data.repository.SettingsRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

@HiltViewModel
class FeedbackRecordViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val preferencesManager: PreferencesManager,
    private val settingsRepository: SettingsRepository
) : ViewModel() {

    /**
     * Every update copies the current value, so fields not named in a copy call keep what they
     * held.
     */
    private val _uiState = MutableStateFlow(FeedbackRecordUiState())
    val uiState: StateFlow<FeedbackRecordUiState> = _uiState.asStateFlow()

    /**
     * Serves as the requested page size and as the threshold that decides hasMore.
     */
    private val pageSize = 20

    /**
     * The three calls each launch their own coroutine, so their state updates may land in any
     * order.
     */
    init {
        loadLanguage()
        loadUserAvatar()
        loadFeedbackRecords()
    }

    private fun loadLanguage() {
        viewModelScope.launch {
            // Each emitted value replaces currentLanguage, and the fallback error texts below read
            // it at the moment a request fails.
            preferencesManager.flagsFlow.collect { language ->
                _uiState.value = _uiState.value.copy(currentLanguage = language)
            }
        }
    }

    private fun loadUserAvatar() {
        viewModelScope.launch {
            // Takes only the first snapshot of the stored preferences, so a later avatar change is
            // not reflected, and a missing key leaves userAvatar null.
            val avatarStr = with(preferencesManager) { context.dataStore }.data.map { it[PreferencesManager.PreferenceKeys.avatarKey] }.first()
            _uiState.value = _uiState.value.copy(userAvatar = avatarStr)
        }
    }

    /**
     * Lets the screen dismiss an error once it has been shown.
     */
    fun clearErrorMessage() {
        _uiState.value = _uiState.value.copy(errorMessage = null)
    }

    fun loadFeedbackRecords() {
        viewModelScope.launch {
            // Existing records stay visible until a Success result replaces them.
            _uiState.value = _uiState.value.copy(
                isLoading = true,
                errorMessage = null,
                currentPage = 1
            )

            settingsRepository.getFeedbackHistory(pageNo = 1, pageSize = pageSize).collect { result ->
                when (result) {
                    is Resource.Success -> {
                        // A full page means more records may follow
                        _uiState.value = _uiState.value.copy(
                            isLoading = false,
                            records = result.data.records,
                            hasMore = result.data.records.size >= pageSize,
                            currentPage = 1
                        )
                    }
                    is Resource.ErrorResult -> {
                        // Records are left untouched, and the fallback is the localized
                        // load-failure text when the exception carries no message.
                        _uiState.value = _uiState.value.copy(
                            isLoading = false,
                            errorMessage = result.exception.message ?: context.getLocalizedString(R.string.feedback_record_load_failed, _uiState.value.currentLanguage)
                        )
                    }
                    is Resource.Loading -> {
                        _uiState.value = _uiState.value.copy(isLoading = true)
                    }
                }
            }
        }
    }

    fun loadMoreFeedbackRecords() {
        // Skips the request while a load-more is in progress or after a short page has shown there
        // is nothing further.
        if (_uiState.value.isLoadingMore || !_uiState.value.hasMore) return

        viewModelScope.launch {
            // With currentPage 2 this requests page 3, and currentPage only moves to 3 on Success,
            // so a failed page is requested again on the next call.
            val nextPage = _uiState.value.currentPage + 1
            _uiState.value = _uiState.value.copy(
                isLoadingMore = true,
                errorMessage = null
            )

            settingsRepository.getFeedbackHistory(pageNo = nextPage, pageSize = pageSize).collect { result ->
                when (result) {
                    is Resource.Success -> {
                        val currentRecords = _uiState.value.records
                        // Builds a new list so the emitted state differs from the previous one;
                        // records are appended as received, with no duplicate check.
                        val newRecords = currentRecords.toMutableList().apply {
                            addAll(result.data.records)
                        }

                        // A page of 20 keeps hasMore true and 7 sets it false; if the total is an
                        // exact multiple of 20, one extra request returns an empty page that
                        // clears it.
                        _uiState.value = _uiState.value.copy(
                            isLoadingMore = false,
                            records = newRecords,
                            hasMore = result.data.records.size >= pageSize,
                            currentPage = nextPage
                        )
                    }
                    is Resource.ErrorResult -> {
                        _uiState.value = _uiState.value.copy(
                            isLoadingMore = false,
                            errorMessage = result.exception.message ?: context.getLocalizedString(R.string.feedback_record_load_failed, _uiState.value.currentLanguage)
                        )
                    }
                    is Resource.Loading -> {
                        _uiState.value = _uiState.value.copy(isLoadingMore = true)
                    }
                }
            }
        }
    }

    /**
     * Mirrors the first-page load but drives isRefreshing instead of isLoading, so a
     * pull-to-refresh indicator can be shown apart from the initial spinner.
     */
    fun refreshFeedbackRecords() {
        viewModelScope.launch {
            _uiState.value = _uiState.value.copy(
                isRefreshing = true,
                errorMessage = null,
                currentPage = 1
            )

            settingsRepository.getFeedbackHistory(pageNo = 1, pageSize = pageSize).collect { result ->
                when (result) {
                    is Resource.Success -> {
                        _uiState.value = _uiState.value.copy(
                            isRefreshing = false,
                            records = result.data.records,
                            hasMore = result.data.records.size >= pageSize,
                            currentPage = 1
                        )
                    }
                    is Resource.ErrorResult -> {
                        // Uses the refresh-specific failure text when the exception has no
                        // message, and keeps the current records.
                        _uiState.value = _uiState.value.copy(
                            isRefreshing = false,
                            errorMessage = result.exception.message ?: context.getLocalizedString(R.string.feedback_record_refresh_failed, _uiState.value.currentLanguage)
                        )
                    }
                    is Resource.Loading -> {
                        _uiState.value = _uiState.value.copy(isRefreshing = true)
                    }
                }
            }
        }
    }
}
