/*
 * Holds the points-detail screen state and fills it from two coroutines started at construction.
 * One coroutine copies the language value from preferences into the state. The other collects the
 * repository's points-detail stream and maps its loading, success and error results onto the
 * loading flag, the data and the error message. Refreshing starts that collection again.
 */
package com.ixvera.globalchat.feature.wallet.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.result.Resource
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
 * 积分详情页 ViewModel
 *
 * 管理积分页面的状态和业务逻辑
 */
@HiltViewModel
class PointsViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val walletRepository: WalletRepository,
    private val preferencesManager: PreferencesManager
) : ViewModel() {

    /**
     * Only this class writes the state; the UI observes the read-only view below.
     */
    private val _uiState = MutableStateFlow(PointsUiState())
    val uiState: StateFlow<PointsUiState> = _uiState.asStateFlow()

    init {
        loadLanguage()
        loadPointsDetail()
    }

    /**
     * 加载语言设置
     */
    private fun loadLanguage() {
        // Collecting keeps this coroutine alive for as long as viewModelScope, so later language
        // changes also reach the state.
        viewModelScope.launch {
            preferencesManager.flagsFlow.collect { language ->
                _uiState.update { it.copy(currentLanguage = language) }
            }
        }
    }

    /**
     * 加载积分详情数据
     */
    private fun loadPointsDetail() {
        viewModelScope.launch {
            // Set before collecting so the UI shows progress even if the first emission is already
            // a success.
            _uiState.update { it.copy(isLoading = true) }

            walletRepository.getPointsDetail().collect { result ->
                when (result) {
                    is Resource.Success -> {
                        _uiState.update {
                            it.copy(
                                isLoading = false,
                                pointsDetail = result.data,
                                errorMessage = null
                            )
                        }
                    }
                    is Resource.ErrorResult -> {
                        // If the exception has no message, errorMessage stays null while loading
                        // still ends.
                        _uiState.update { it.copy(isLoading = false, errorMessage = result.exception.message) }
                    }
                    is Resource.Loading -> {
                        _uiState.update { it.copy(isLoading = true) }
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
     * 刷新积分数据
     */
    fun refreshPointsData() {
        // Starts a new collection, which sets isLoading back to true until a result arrives.
        loadPointsDetail()
    }
}
