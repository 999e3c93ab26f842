/*
 * Keeps the wallet screen's state in one StateFlow: balances, withdrawable and frozen points,
 * loading and error flags, and the current language. On creation it starts three coroutines in
 * viewModelScope. One collects the language preference, one collects wallet data and one collects
 * points detail. Each writes only its own fields through update, so their writes merge into one
 * state. Refresh reruns the two data loaders, and clearError dismisses the shown message.
 */
package com.ixvera.globalchat.feature.wallet.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import localization.StringResources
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

@HiltViewModel
class WalletViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val walletRepository: WalletRepository,
    private val preferencesManager: PreferencesManager
) : ViewModel() {

    /**
     * Every change goes through update with copy, so a collector that writes its fields keeps the
     * fields written by the others.
     */
    private val _uiState = MutableStateFlow(WalletUiState())
    val uiState: StateFlow<WalletUiState> = _uiState.asStateFlow()

    init {
        loadLanguage()
        loadWalletData()
        loadPointsDetail()
    }

    private fun loadLanguage() {
        viewModelScope.launch {
            // The collected value is stored as currentLanguage, which the wallet error branch
            // reads to pick the language of its fallback message.
            preferencesManager.flagsFlow.collect { language ->
                _uiState.update { it.copy(currentLanguage = language) }
            }
        }
    }

    /**
     * 加载积分明细
     * 获取可提现积分和冻结积分
     */
    private fun loadPointsDetail() {
        viewModelScope.launch {
            // Only Success changes state, so on Loading or an error the withdrawable and frozen
            // points keep their previous values.
            walletRepository.getPointsDetail().collect { result ->
                when (result) {
                    is Resource.Success -> {
                        _uiState.update {
                            it.copy(
                                withdrawablePoints = result.data.withdrawablePoints,
                                frozenPoints = result.data.frozenPoints
                            )
                        }
                    }
                    is Resource.Loading -> {}
                    is Resource.ErrorResult -> {
                        // 积分明细加载失败不显示错误
                    }
                }
            }
        }
    }

    private fun loadWalletData() {
        viewModelScope.launch {
            walletRepository.getWalletData().collect { result ->
                when (result) {
                    is Resource.Loading -> {
                        // Loading also clears any earlier error, so a refresh hides a stale
                        // message while the request runs.
                        _uiState.update { it.copy(isLoading = true, errorMessage = null) }
                    }
                    is Resource.Success -> {
                        _uiState.update {
                            it.copy(
                                isLoading = false,
                                goldBalance = result.data.getGoldInt(),
                                pointsBalance = result.data.goldBean,
                                errorMessage = null
                            )
                        }
                    }
                    is Resource.ErrorResult -> {
                        _uiState.update {
                            it.copy(
                                isLoading = false,
                                errorMessage = result.exception.message
                                    ?: StringResources.getString(context, R.string.common_load_failed, it.currentLanguage)
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Only the message is reset, and the balances and loading flag stay as they are.
     */
    fun clearError() {
        _uiState.update { it.copy(errorMessage = null) }
    }

    fun refreshWalletData() {
        // Reloads wallet data and points detail but leaves the language collection running as
        // started in init.
        loadWalletData()
        loadPointsDetail()
    }
}
