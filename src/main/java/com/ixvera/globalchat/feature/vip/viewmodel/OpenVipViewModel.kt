/*
 * Backs the VIP purchase page with a single UI state that several coroutines keep up to date. At
 * construction it starts collectors for language and login token, teen mode, VIP card and benefit
 * loading, and wallet purchase results. Each of these collectors writes into the same
 * MutableStateFlow through copy, so every field is changed on its own without touching the others.
 * Card selection and message clearing come from the UI, and startPurchase only hands the chosen
 * card to a navigation callback supplied by the caller.
 */
package com.ixvera.globalchat.feature.vip.viewmodel

import android.app.Activity
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import localization.StringResources
import app.result.Resource
import app.wallet.state.PurchaseResult
import app.wallet.state.WalletController
import com.ixvera.globalchat.R
import com.ixvera.globalchat.data.local.PreferencesManager
import com.ixvera.globalchat.data.model.VipCard
import com.ixvera.globalchat.data.repository.VipRepository
import com.ixvera.globalchat.feature.wallet.payment.PurchaseData
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * 开通VIP页面的ViewModel
 *
 * ### 状态说明
 * [uiState] 是页面的唯一数据源，包含 VIP 卡片、福利、语言等。
 * 使用 StateFlow + [_uiState] 私有可变状态，外部只读。
 *
 * ### 支付流程
 * [startPurchase] 将所选卡片的 id 与折扣价交给 onNavigateToPayment 跳转支付；
 * 支付成功结果经 [verifyGoogleSubscription] 进行 Google 订阅校验。
 *
 * ### 其他
 * [loadVipData] 加载卡片与福利；[observeTeenMode] 观察青少年模式。
 */
@HiltViewModel
class OpenVipViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val vipRepository: VipRepository,
    private val preferencesManager: PreferencesManager,
    private val paymentProvider: WalletController
) : ViewModel() {

    /**
     * Only this ViewModel writes the state. Most writers use update so that concurrent collectors
     * do not overwrite each other's fields, but selectCard assigns value directly.
     */
    private val _uiState = MutableStateFlow(OpenVipUiState())
    val uiState: StateFlow<OpenVipUiState> = _uiState.asStateFlow()

    /**
     * Each call here launches its own coroutine in viewModelScope, so the four streams run
     * concurrently and all stop when the ViewModel is cleared.
     */
    init {
        observeLanguageChange()
        observeTeenMode()
        loadVipData()
        observePurchaseResult()
    }

    /**
     * Only a successful result changes benefits. Loading and error emissions are ignored, so an
     * earlier benefit list stays in place.
     */
    private fun loadVipBenefits() {
        viewModelScope.launch {
            vipRepository.getVipBenefits().collect { result ->
                when (result) {
                    is Resource.Success -> _uiState.update {
                        it.copy(benefits = result.data)
                    }

                    is Resource.ErrorResult -> {}
                    is Resource.Loading -> {}
                }
            }
        }
    }

    /**
     * Drives isLoading from the card flow: it is set true on Loading and false on either Success
     * or ErrorResult.
     */
    private fun loadVipTypes() {
        viewModelScope.launch {
            vipRepository.getVipTypes()
                .collect { result ->
                    when (result) {
                        is Resource.Loading -> {
                            _uiState.update {
                                it.copy(isLoading = true)
                            }
                        }

                        is Resource.Success -> {
                            // Sort VIP cards by sort order
                            val sortedCards = result.data.sortedBy { it.sort }

                            // Select the default card (one month VIP / 一个月)
                            val defaultIndex = sortedCards.indexOfFirst {
                                // The title is lowercased so the English phrases match whatever
                                // their case; the Chinese phrases are not affected. Example:
                                // sorted cards "三个月" (vipTime 3) and "一个月" (vipTime 1) give index
                                // 1, and if no card matches, indexOfFirst returns -1 and the
                                // selection falls back to 0.
                                val title = it.vipTitle.lowercase()
                                title.contains("一个月") ||
                                        title.contains("1个月") ||
                                        title.contains("1月") ||
                                        it.vipTime == 1 ||
                                        title.contains("one month") ||
                                        title.contains("1 month") ||
                                        title.contains("月会员")
                            }.takeIf { it != -1 } ?: 0

                            // Each Success emission replaces the list and resets selectedCardIndex
                            // to the default, even if the user has already picked another card.
                            _uiState.update { it.copy(
                                isLoading = false,
                                vipCards = sortedCards,
                                selectedCardIndex = defaultIndex
                            ) }
                        }

                        is Resource.ErrorResult -> {
                            _uiState.update { it.copy(isLoading = false) }
                        }
                    }
                }
        }
    }

    /**
     * The flagsFlow value is stored as currentLanguage, and later localized messages read it from
     * the state.
     */
    private fun observeLanguageChange() {
        viewModelScope.launch {
            preferencesManager.flagsFlow.collect { language ->
                _uiState.update { it.copy(currentLanguage = language) }
            }
        }
        // The preferencesFlow value is treated as a token; the user counts as logged in only when
        // it is neither null nor empty.
        viewModelScope.launch {
            preferencesManager.preferencesFlow.collect { token ->
                _uiState.update { it.copy(isLoggedIn = !token.isNullOrEmpty()) }
            }
        }
    }

    /**
     * Reacts to wallet controller states. A null state changes nothing, and an Error clears
     * isLoading and then calls refresh on the controller.
     */
    private fun observePurchaseResult() {
        viewModelScope.launch {
            paymentProvider.observeState().collect { result ->
                when (result) {
                    is PurchaseResult.Success -> {
                        verifyGoogleSubscription(null)
                    }

                    is PurchaseResult.Error -> {
                        _uiState.update {
                            it.copy(
                                isLoading = false,
                                errorMessage = null
                            )
                        }
                        paymentProvider.refresh()
                    }

                    null -> {}
                }
            }
        }
    }

    private fun observeTeenMode() {
        viewModelScope.launch {
            // The adolescent mode key is read straight from the DataStore. Teen mode is on only
            // when the stored value equals 1, so a missing key (null) or any other number means
            // off.
            with(preferencesManager) { context.dataStore }.data.map { it[PreferencesManager.PreferenceKeys.adolescentModelKey] }.collect { mode ->
                // Handle teen mode changes for VIP page if needed
                _uiState.update { it.copy(isTeenMode = mode == 1) }
            }
        }
    }

    /**
     * Does nothing when purchaseData is null. Otherwise it sends the order id, package name,
     * purchase token and product id to the repository and maps the result flow onto isLoading and
     * the message fields.
     */
    private fun verifyGoogleSubscription(purchaseData: PurchaseData?) {
        purchaseData ?: return // 无订单数据时不校验
        viewModelScope.launch {
            vipRepository.verifyGoogleSubscription(
                purchaseData.orderId, // 订单id
                purchaseData.packageName, // Android包名
                purchaseData.purchaseToken, // 购买令牌
                purchaseData.productId  // 商品id
            ).collect { result ->
                when (result) {
                    is Resource.Loading -> _uiState.update { it.copy(isLoading = true) }
                    is Resource.Success -> {
                        // The success text is localized with the currentLanguage held in the state
                        // at the moment of the update.
                        _uiState.update {
                            it.copy(
                                isLoading = false,
                                verificationSuccess = true,
                                successMessage = StringResources.getLocalizedString(
                                    context,
                                    R.string.vip_subscription_success,
                                    it.currentLanguage
                                )
                            )
                        }
                        paymentProvider.refresh()
                    }

                    is Resource.ErrorResult -> {
                        // A message from the exception takes priority, and the localized failure
                        // string is used only when that message is null.
                        _uiState.update {
                            it.copy(
                                isLoading = false,
                                errorMessage = result.exception.message ?: StringResources.getLocalizedString(
                                    context,
                                    R.string.vip_subscription_failed,
                                    it.currentLanguage
                                )
                            )
                        }
                        paymentProvider.refresh()
                    }
                }
            }
        }
    }

    /**
     * Both loaders launch separate coroutines, so cards and benefits can arrive in either order.
     */
    fun loadVipData() {
        loadVipTypes()
        loadVipBenefits()
    }

    fun selectCard(index: Int) {
        // The index is not checked against the list here, which is why getSelectedCard reads it
        // with getOrNull.
        _uiState.value = _uiState.value.copy(selectedCardIndex = index)
    }

    fun onUiAction(action: OpenVipUiAction) {
        when (action) {
            is OpenVipUiAction.UpdateSelectedCardIndex -> selectCard(action.index)
        }
    }

    /**
     * Resets the success flag and both messages in one update.
     */
    fun clearMessages() {
        _uiState.update { it.copy(verificationSuccess = false, successMessage = null, errorMessage = null) }
    }

    /**
     * Returns null while cards are not loaded or when the selected index is outside the list.
     */
    fun getSelectedCard(): VipCard? {
        val state = _uiState.value
        return state.vipCards?.getOrNull(state.selectedCardIndex)
    }

    /**
     * Makes no state change: it passes the card's id, its discounted price and the fixed tag "vip"
     * to the callback.
     */
    fun startPurchase(
        activity: Activity?,
        vipCard: VipCard,
        onNavigateToPayment: (String, Double, String) -> Unit
    ) {
        onNavigateToPayment(
            vipCard.id,
            vipCard.vipDiscountPrice,
            "vip"
        )
    }
}
