/*
 * Gathers the wallet screen's state into one MyGoldUiState flow for the UI. The init block starts
 * long-running collectors for the language flags, recharge packages, gold balance, purchase
 * results and teen mode, and each one writes its fields through update. When the WalletController
 * reports a successful purchase, it is sent to the backend for verification. Only a verified
 * purchase is consumed through onPurchase, and the consume callback reloads the balance and sets a
 * message. errorMessage carries both failures and the recharge-success text, and clearError resets
 * it. Loading the agreement fills agreementHtmlContent and shows it, and closeAgreement hides it.
 */
package com.ixvera.globalchat.feature.wallet.viewmodel

import android.app.Activity
import android.content.Context
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.helpers.ApiHelpers
import app.result.Resource
import app.wallet.state.PackagePricer
import app.wallet.state.PurchaseResult
import app.wallet.state.WalletController
import localization.StringResources
import com.ixvera.globalchat.R
import com.ixvera.globalchat.data.local.PreferencesManager
import com.ixvera.globalchat.data.model.RechargePackage
import com.ixvera.globalchat.data.repository.WalletRepository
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
 * Hilt supplies all five constructor dependencies. The application Context is used only to reach
 * the DataStore and to look up localized strings.
 */
@HiltViewModel
class MyGoldViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val walletRepository: WalletRepository,
    private val preferencesManager: PreferencesManager,
    private val paymentProvider: WalletController,
    val goldAmountProvider: PackagePricer
) : ViewModel() {
    
    /**
     * All writes go through update on this single flow. Each collector therefore copies the latest
     * state and changes only its own fields, instead of replacing fields written by the others.
     */
    private val _uiState = MutableStateFlow(MyGoldUiState())
    val uiState: StateFlow<MyGoldUiState> = _uiState.asStateFlow()
    
    init {
        // Each call only launches a coroutine and returns. Their order does not ensure that
        // currentLanguage is set before another collector builds a localized fallback message.
        loadLanguage()
        loadRechargePackages()
        loadGoldBalance()
        observePurchaseResult()
        observeTeenMode()
    }
    
    private fun loadGoldBalance() {
        viewModelScope.launch {
            // Each call starts a new collection of getWalletData. refreshGoldBalance and the
            // consume-success callback depend on this to fetch the balance again.
            walletRepository.getWalletData().collect { result ->
                when (result) {
                    is Resource.Success -> {
                        // Only Success changes the balance. Errors and Loading leave the last
                        // value on screen.
                        _uiState.update { 
                            it.copy(goldBalance = result.data.getGoldInt())
                        }
                    }
                    is Resource.ErrorResult -> {
                        // 金币余额加载失败，保持当前值
                    }
                    is Resource.Loading -> {
                        // 加载中
                    }
                }
            }
        }
    }
    
    private fun loadLanguage() {
        viewModelScope.launch {
            // The collected flags become currentLanguage, which is later passed to
            // StringResources.getStringForLanguage for every localized fallback message.
            preferencesManager.flagsFlow.collect { flags ->
                _uiState.update {
                    it.copy(
                        currentLanguage = flags
                    )
                }
            }
        }
    }
    
    private fun loadRechargePackages() {
        viewModelScope.launch {
            walletRepository.getRechargePackages().collect { result ->
                when (result) {
                    is Resource.Loading -> {
                        // Loading clears any earlier errorMessage, so an old failure is not shown
                        // while the packages load again.
                        _uiState.update { 
                            it.copy(isLoading = true, errorMessage = null)
                        }
                    }
                    is Resource.Success -> {
                        _uiState.update { 
                            it.copy(
                                rechargePackages = result.data,
                                isLoading = false,
                                errorMessage = null
                            )
                        }
                    }
                    is Resource.ErrorResult -> {
                        // A non-null exception message is shown as it is. The localized
                        // wallet_load_recharge_failed text is used only when the message is null.
                        // Previously loaded rechargePackages are kept.
                        _uiState.update { 
                            it.copy(
                                isLoading = false,
                                errorMessage = result.exception.message ?: StringResources.getStringForLanguage(context, R.string.wallet_load_recharge_failed, it.currentLanguage)
                            )
                        }
                    }
                }
            }
        }
    }
    
    /**
     * 监听购买结果
     */
    private fun observePurchaseResult() {
        viewModelScope.launch {
            // A null state means there is no pending purchase result, so it is ignored.
            paymentProvider.observeState().collect { result ->
                Log.d("MyGoldViewModel", "收到购买结果: $result")
                when (result) {
                    null -> {
                        // 不做任何处理
                    }
                    is PurchaseResult.Success -> {
                        // The wallet purchase data is converted into the PurchaseData shape whose
                        // fields build the GooglePayRequest in verifyPurchase.
                        val purchaseData = PurchaseData.fromWalletPurchaseData(result.purchaseData)
                        Log.d("MyGoldViewModel", "购买成功，开始后端验证")
                        verifyPurchase(purchaseData)
                    }
                    is PurchaseResult.Error -> {
                        Log.e("MyGoldViewModel", "购买失败: ${result.message}")
                        _uiState.update {
                            it.copy(
                                isLoading = false,
                                errorMessage = result.message
                            )
                        }
                        // refresh follows every handled result, both here and in verifyPurchase's
                        // success and error branches.
                        paymentProvider.refresh()
                    }
                }
            }
        }
    }
    
    private fun observeTeenMode() {
        viewModelScope.launch {
            // This reads adolescentModelKey straight from the DataStore. teenMode is true only
            // when the stored value equals 1, so a missing key (null) or any other value gives
            // false.
            with(preferencesManager) { context.dataStore }.data.map { it[PreferencesManager.PreferenceKeys.adolescentModelKey] }.collect { preferencesCode ->
                _uiState.update { it.copy(teenMode = preferencesCode == 1) }
            }
        }
    }
    
    /**
     * 验证购买结果
     */
    private fun verifyPurchase(purchaseData: PurchaseData) {
        // The token, signature and raw purchase JSON go to the backend first. The order is
        // consumed only after a Success result, so this path never consumes a purchase the backend
        // rejected.
        viewModelScope.launch {
            Log.d("MyGoldViewModel", "开始向后端验证购买")
            
            // 使用 WalletRepository 验证购买
            walletRepository.googlePayWithRequest(
                com.ixvera.globalchat.data.model.GooglePayRequest(
                    packageName = purchaseData.packageName,
                    productId = purchaseData.productId,
                    purchaseData = purchaseData.purchaseJson,
                    signature = purchaseData.signature,
                    purchaseToken = purchaseData.purchaseToken
                )
            ).collect { result ->
                when (result) {
                    is Resource.Success -> {
                        // refresh is called right after onPurchase returns, not inside the
                        // callback. It can therefore run before the consume result arrives.
                        Log.d("MyGoldViewModel", "后端验证成功，开始消费订单")
                        // 后端验证成功，开始消费订单
                        paymentProvider.onPurchase(
                            purchaseToken = purchaseData.purchaseToken,
                            callback = { success ->
                                // 处理订单消费结果
                                if (success) {
                                    Log.d("MyGoldViewModel", "订单消费成功，刷新金币余额")
                                    // 刷新金币余额
                                    loadGoldBalance()
                                    // On success, errorMessage carries the localized
                                    // wallet_recharge_success text, so the UI shows it through the
                                    // same channel as errors.
                                    _uiState.update {
                                        it.copy(
                                            isLoading = false,
                                            errorMessage = StringResources.getStringForLanguage(context, R.string.wallet_recharge_success, it.currentLanguage)
                                        )
                                    }
                                } else {
                                    Log.e("MyGoldViewModel", "订单消费失败")
                                    _uiState.update {
                                        it.copy(
                                            isLoading = false,
                                            errorMessage = StringResources.getStringForLanguage(context, R.string.wallet_recharge_failed, it.currentLanguage)
                                        )
                                    }
                                }
                            }
                        )
                        // 刷新购买结果状态
                        paymentProvider.refresh()
                    }
                    is Resource.ErrorResult -> {
                        // toString on a null message logs the text "null", unlike the uiState
                        // branch below, which falls back to localized text.
                        ApiHelpers.logError("后端验证失败: ", result.exception.message.toString(), "MyGoldViewModel")
                        _uiState.update {
                            it.copy(
                                isLoading = false,
                                errorMessage = result.exception.message ?: StringResources.getStringForLanguage(context, R.string.wallet_recharge_failed, it.currentLanguage)
                            )
                        }
                        paymentProvider.refresh()
                    }
                    is Resource.Loading -> {
                        Log.d("MyGoldViewModel", "后端验证中...")
                    }
                }
            }
        }
    }
    
    /**
     * 开始充值流程
     */
    fun startRecharge(
        activity: Activity?,
        packageItem: RechargePackage,
        onNavigateToPayment: (String, Double) -> Unit
    ) {
        // 导航到支付页面
        onNavigateToPayment(packageItem.id, packageItem.price)
    }
    
    /**
     * Starts one more balance collection.
     */
    fun refreshGoldBalance() {
        loadGoldBalance()
    }
    
    /**
     * 清除错误信息
     */
    fun clearError() {
        // Only errorMessage is reset. isLoading, the agreement fields and the other state stay as
        // they are.
        _uiState.update { it.copy(errorMessage = null) }
    }
    
    /**
     * Nothing extra is released here. All collectors launched in viewModelScope are cancelled when
     * the ViewModel is cleared.
     */
    override fun onCleared() {
        super.onCleared()
    }
    
    fun loadRechargeAgreement() {
        viewModelScope.launch {
            // isLoading is set before the request. Loading results from the flow do not touch
            // state, and both Success and ErrorResult reset it to false.
            _uiState.update {
                it.copy(isLoading = true)
            }
            
            // The "payRules" key selects which agreement the repository returns. On Success, the
            // returned HTML is stored and showAgreement turns true in the same update.
            walletRepository.getAgreement("payRules").collect { result ->
                when (result) {
                    is Resource.Success -> {
                        _uiState.update {
                            it.copy(
                                isLoading = false,
                                agreementHtmlContent = result.data,
                                showAgreement = true
                            )
                        }
                    }
                    is Resource.ErrorResult -> {
                        _uiState.update {
                            it.copy(
                                isLoading = false,
                                errorMessage = result.exception.message ?: StringResources.getStringForLanguage(context, R.string.wallet_load_agreement_failed, it.currentLanguage)
                            )
                        }
                    }
                    is Resource.Loading -> {
                        // 加载中
                    }
                }
            }
        }
    }
    
    fun closeAgreement() {
        // agreementHtmlContent is kept. Opening the agreement again still calls the repository,
        // because loadRechargeAgreement always fetches.
        _uiState.update { it.copy(showAgreement = false) }
    }
    
    // 根据充值套餐获取对应的金币数量
    fun getGoldAmount(rechargePackage: RechargePackage): Int {
        // The result is whatever the injected PackagePricer's priceOf returns for the package.
        // This function is the gold count the UI displays for it.
        return goldAmountProvider.priceOf(rechargePackage)
    }
}
