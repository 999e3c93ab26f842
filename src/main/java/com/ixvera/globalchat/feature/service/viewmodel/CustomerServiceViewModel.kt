/*
 * Holds the customer service screen state in one StateFlow that two coroutines write: one streams
 * the repository's service info into loading, data and error fields, the other copies the language
 * value from the preferences flow. The language is read only when building the fallback error
 * text, so an error that arrives before the first language emission uses the initial state's
 * value. retry simply starts the load again.
 */
package com.ixvera.globalchat.feature.service.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.result.Resource
import localization.StringResources
import com.ixvera.globalchat.R
import com.ixvera.globalchat.data.local.PreferencesManager
import com.ixvera.globalchat.data.repository.CustomerServiceRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * 客服页面 ViewModel
 */
@HiltViewModel
class CustomerServiceViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val repository: CustomerServiceRepository,
    private val preferencesManager: PreferencesManager
) : ViewModel() {

    private val _uiState = MutableStateFlow(CustomerServiceUiState())
    val uiState: StateFlow<CustomerServiceUiState> = _uiState.asStateFlow()

    init {
        loadCustomerServiceInfo()
        observeLanguageChange()
    }

    /**
     * 监听语言变化
     */
    private fun observeLanguageChange() {
        viewModelScope.launch {
            // Runs for the ViewModel's lifetime, and update applies the change to the latest state
            // atomically, so the loader's fields are kept.
            preferencesManager.flagsFlow.collect { language ->
                _uiState.update { it.copy(currentLanguage = language) }
            }
        }
    }

    /**
     * 加载客服信息
     */
    fun loadCustomerServiceInfo() {
        viewModelScope.launch {
            // Clearing error hides a previous failure while the new request runs, and serviceInfo
            // is kept, so earlier data stays visible.
            _uiState.value = _uiState.value.copy(isLoading = true, error = null)

            repository.getCustomerServiceInfo().collect { result ->
                when (result) {
                    is Resource.Success -> {
                        _uiState.value = _uiState.value.copy(
                            isLoading = false,
                            serviceInfo = result.data,
                            error = null
                        )
                    }
                    is Resource.ErrorResult -> {
                        // Only a null exception message falls back to the localized text, and
                        // serviceInfo is left as it was, so data from an earlier success survives
                        // a later failure.
                        _uiState.value = _uiState.value.copy(
                            isLoading = false,
                            error = result.exception.message
                                ?: StringResources.getString(context, R.string.service_get_info_failed, _uiState.value.currentLanguage)
                        )
                    }
                    is Resource.Loading -> {
                        _uiState.value = _uiState.value.copy(isLoading = true, error = null)
                    }
                }
            }
        }
    }

    /**
     * 重试加载
     */
    fun retry() {
        // Each call launches a new collection without cancelling one that is still running.
        loadCustomerServiceInfo()
    }
}
