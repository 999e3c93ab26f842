/*
 * Drives the points mall screen by holding one PointsMallUiState in a StateFlow that the UI
 * observes. On creation it loads the item list from the wallet repository, and it runs exchanges
 * when asked. Every change goes through update with copy, so each coroutine applies its change to
 * the latest state. The balance is never fetched here: callers must supply it through
 * setPointsBalance before exchangeItem can pass its check.
 */
package com.ixvera.globalchat.feature.wallet.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.result.Resource
import localization.StringResources
import com.ixvera.globalchat.R
import com.ixvera.globalchat.data.local.PreferencesManager
import com.ixvera.globalchat.data.model.PointsMallItem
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
class PointsMallViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val walletRepository: WalletRepository,
    private val preferencesManager: PreferencesManager
) : ViewModel() {

    /**
     * Single source of truth; it is exposed only as the read-only uiState.
     */
    private val _uiState = MutableStateFlow(PointsMallUiState())
    val uiState: StateFlow<PointsMallUiState> = _uiState.asStateFlow()

    /**
     * Language collection is launched first so currentLanguage can be set before a load error
     * needs a localized fallback message; until the first emission it stays at 0.
     */
    init {
        loadLanguage()
        loadMallItems()
    }

    private fun loadLanguage() {
        viewModelScope.launch {
            // Collects for as long as the flow keeps emitting and viewModelScope is alive, so
            // later preference changes also reach currentLanguage.
            preferencesManager.flagsFlow.collect { languageFlag ->
                _uiState.update { it.copy(currentLanguage = languageFlag) }
            }
        }
    }

    private fun loadMallItems() {
        viewModelScope.launch {
            walletRepository.getPointsMallList().collect { result ->
                when (result) {
                    is Resource.Loading -> {
                        // Clearing errorMessage here hides a stale error while the new load runs.
                        _uiState.update { it.copy(isLoading = true, errorMessage = null) }
                    }
                    is Resource.Success -> {
                        // 只显示 type = 1 的 VIP 兑换项
                        val vipItems = result.data.filter { it.type == 1 }
                        // Items whose type is anything other than 1 are dropped, so mallItems can
                        // be empty even when the repository returned entries.
                        _uiState.update {
                            it.copy(
                                isLoading = false,
                                mallItems = vipItems,
                                errorMessage = null
                            )
                        }
                    }
                    is Resource.ErrorResult -> {
                        // If the exception has no message, a load-failed text is used instead,
                        // picked by the language value held at that moment.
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
     * Called after the UI has shown errorMessage, so the same error is not shown again.
     */
    fun clearError() {
        _uiState.update { it.copy(errorMessage = null) }
    }

    fun dismissSuccessDialog() {
        _uiState.update { it.copy(showSuccessDialog = false) }
    }

    /**
     * The balance check runs locally before any request. With pointsBalance at its default 0.0 and
     * an item costing 100, the insufficient-points message is set and nothing is sent. An equal
     * balance passes, because only a strictly smaller one is rejected.
     */
    fun exchangeItem(item: PointsMallItem) {
        // 检查积分是否足够
        if (_uiState.value.pointsBalance < item.pointsNum) {
            _uiState.update {
                it.copy(
                    errorMessage = StringResources.getString(
                        context,
                        R.string.points_mall_insufficient,
                        it.currentLanguage
                    )
                )
            }
            return
        }

        viewModelScope.launch {
            walletRepository.exchangeMallItem(item.id, 0).collect { result ->
                when (result) {
                    is Resource.Loading -> {
                        _uiState.update { it.copy(isLoading = true, errorMessage = null) }
                    }
                    is Resource.Success -> {
                        // VIP兑换第二个参数固定为 0，兑换后获取标题和内容，弹出成功弹窗
                        val vipInfo = result.data
                        // The balance is reduced locally rather than read again: 500.0 minus an
                        // item costing 200 leaves 300.0.
                        _uiState.update {
                            it.copy(
                                isLoading = false,
                                pointsBalance = it.pointsBalance - item.pointsNum,
                                showSuccessDialog = true, // 显示成功弹窗
                                vipTitle = vipInfo.title,
                                vipContent = vipInfo.content
                            )
                        }
                    }
                    is Resource.ErrorResult -> {
                        // A failure leaves pointsBalance unchanged, because only the success
                        // branch subtracts.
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
     * Overwrites pointsBalance outright, replacing any value that an exchange reduced locally.
     */
    fun setPointsBalance(balance: Double) {
        _uiState.update { it.copy(pointsBalance = balance) }
    }
}
