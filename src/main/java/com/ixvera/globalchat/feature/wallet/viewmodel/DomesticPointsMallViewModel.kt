/*
 * Drives the domestic points-mall screen. It loads the catalogue of mall items, tracks the
 * selected item, binds Alipay or WeChat accounts and submits point exchanges, publishing every
 * outcome into one immutable DomesticPointsMallUiState held in a MutableStateFlow. Repository
 * calls return flows of Resource, and each collector maps Loading, Success and ErrorResult onto
 * loading flags, data fields, dialog flags or a message. Language flags collected from
 * PreferencesManager are kept in the state and choose the localized strings. A typical path is
 * setPointsBalance from the screen, then onItemClick, then bindThirdPartyAccount if needed, then
 * exchangeItem.
 */
package com.ixvera.globalchat.feature.wallet.viewmodel

import localization.StringResources
import android.app.Activity
import android.content.Context
import android.content.IntentFilter
import android.os.Build
import app.result.Resource
import com.ixvera.globalchat.R
import com.ixvera.globalchat.core.logger.Logger
import com.ixvera.globalchat.data.local.PreferencesManager
import com.ixvera.globalchat.data.model.PointsMallItem
import com.ixvera.globalchat.data.model.ThirdPartyBindDetail
import com.ixvera.globalchat.data.repository.DomesticWalletRepository
import com.ixvera.globalchat.feature.wallet.utils.WeChatAuthReceiver
import wallet.auth.alipayAuthCodeCoroutine
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessView
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import java.net.URLEncoder
import javax.inject.Inject
import kotlin.coroutines.resume

/**
 * The application context, not an Activity, serves string lookups and broadcast receiver
 * registration; an Activity is passed in only through bindThirdPartyAccount for the Alipay call.
 */
@HiltViewModel
class DomesticPointsMallViewModel @Inject constructor(
    @param:ApplicationContext private val context: Context,
    private val walletRepository: DomesticWalletRepository,
    private val preferencesManager: PreferencesManager,
    private val wxApi: IWXAPI
) : ViewModel() {

    /**
     * Every write goes through update, which applies the copy against the latest state, so
     * concurrent collectors don't overwrite each other's fields.
     */
    private val _uiState = MutableStateFlow(DomesticPointsMallUiState())
    val uiState: StateFlow<DomesticPointsMallUiState> = _uiState.asStateFlow()

    /**
     * Both loaders start coroutines in viewModelScope at construction, so they are cancelled when
     * the ViewModel is cleared; neither waits for the other.
     */
    init {
        loadLanguage()
        loadMallItems()
    }

    private fun loadLanguage() {
        viewModelScope.launch {
            // This collection never ends by itself; each emitted value replaces currentLanguage,
            // so strings resolved later follow the latest setting while messages already stored
            // keep their old language.
            preferencesManager.flagsFlow.collect { flags ->
                _uiState.update { it.copy(currentLanguage = flags) }
            }
        }
    }

    /**
     * 加载积分平台列表
     */
    private fun loadMallItems() {
        // Loading clears any earlier message; on failure the exception message wins and the
        // localized load-failed text is used only when that message is null, while mallItems keep
        // their previous value.
        viewModelScope.launch {
            walletRepository.getPointsMallList().collect { resource ->
                when (resource) {
                    is Resource.Loading -> {
                        _uiState.update { it.copy(isLoading = true, errorMessage = null) }
                    }
                    is Resource.Success -> {
                        _uiState.update {
                            it.copy(
                                isLoading = false,
                                mallItems = resource.data,
                                errorMessage = null
                            )
                        }
                    }
                    is Resource.ErrorResult -> {
                        _uiState.update {
                            it.copy(
                                isLoading = false,
                                errorMessage = resource.exception.message ?: StringResources.getString(context, R.string.common_load_failed, it.currentLanguage)
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * 清除错误信息
     */
    fun clearError() {
        // errorMessage also carries the bind success texts, so this clears those too.
        _uiState.update { it.copy(errorMessage = null) }
    }

    /**
     * 关闭兑换结果弹窗
     */
    fun dismissSuccessDialog() {
        _uiState.update { it.copy(showSuccessDialog = false) }
    }

    /**
     * Clearing selectedItem together with the flag means the next withdrawal starts from a fresh
     * onItemClick.
     */
    fun dismissDialog() {
        _uiState.update { it.copy(showWithdrawDialog = false, selectedItem = null) }
    }

    /**
     * selectedItem is set first for every type. Type 2 waits for the bind details and opens the
     * withdraw dialog only if they load; type 1 opens it at once; any other type just records the
     * selection.
     */
    fun onItemClick(item: PointsMallItem) {
        _uiState.update { it.copy(selectedItem = item) }
        when (item.type) {
            2 -> fetchThirdPartyBindDetail()
            1 -> _uiState.update { it.copy(showWithdrawDialog = true) }
        }
    }

    /**
     * Unlike loadMallItems, success here also raises showWithdrawDialog, so a failed detail fetch
     * leaves the dialog closed and shows the message instead.
     */
    private fun fetchThirdPartyBindDetail() {
        viewModelScope.launch {
            walletRepository.getThirdPartyBindDetail().collect { resource ->
                when (resource) {
                    is Resource.Loading -> {
                        _uiState.update { it.copy(isLoading = true, errorMessage = null) }
                    }
                    is Resource.Success -> {
                        _uiState.update {
                            it.copy(
                                isLoading = false,
                                thirdPartyBindDetail = resource.data,
                                showWithdrawDialog = true
                            )
                        }
                    }
                    is Resource.ErrorResult -> {
                        _uiState.update {
                            it.copy(
                                isLoading = false,
                                errorMessage = resource.exception.message ?: StringResources.getString(context, R.string.common_load_failed, it.currentLanguage)
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * 第三方账号绑定
     */
    fun bindThirdPartyAccount(activity: Activity, paymentMethod: Int) {
        // isLoading is raised before dispatch; 0 selects Alipay and 1 WeChat, and each helper
        // lowers isLoading on its own success and failure paths.
        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true, errorMessage = null) }

            when (paymentMethod) {
                0 -> bindAlipayAccount(activity)
                1 -> bindWeChatAccount()
            }
        }
    }

    /**
     * 支付宝授权并绑定
     */
    private suspend fun bindAlipayAccount(activity: Activity) {
        // 支付宝授权获取 auth_code
        val authCode = withContext(Dispatchers.IO) {
            // The Alipay auth call runs on Dispatchers.IO so it does not block the main thread
            // while waiting for the user.
            alipayAuthCodeCoroutine(activity)
        }

        // A null or empty code ends the flow here, before any backend call.
        if (authCode.isNullOrEmpty()) {
            _uiState.update {
                it.copy(
                    isLoading = false,
                    errorMessage = StringResources.getString(context, R.string.login_alipay_auth_failed, it.currentLanguage)
                )
            }
            return
        }

        // 调用后台绑定接口
        walletRepository.bindThirdAccount(authCode, 2).collect { resource ->
            when (resource) {
                is Resource.Success -> {
                    // The account type 2 sent with the code matches the Alipay value in
                    // exchangeItem's payType mapping. The returned string becomes alipayName; if
                    // no details were loaded yet, a new ThirdPartyBindDetail is built from the
                    // Alipay fields alone.
                    val bindInfo = resource.data
                    val currentDetail = _uiState.value.thirdPartyBindDetail
                    val updatedDetail = if (currentDetail != null) {
                        currentDetail.copy(alipay = true, alipayName = bindInfo)
                    } else {
                        ThirdPartyBindDetail(alipay = true, alipayName = bindInfo)
                    }
                    _uiState.update {
                        it.copy(
                            isLoading = false,
                            thirdPartyBindDetail = updatedDetail
                        )
                    }
                    // The success text is read after the first update and written through
                    // errorMessage, so the screen shows it in the same place as failures.
                    val content = StringResources.getString(context, R.string.bind_alipay_success, _uiState.value.currentLanguage)
                    _uiState.update {
                        it.copy(
                            errorMessage = content
                        )
                    }
                }
                is Resource.ErrorResult -> {
                    // isLoading is lowered here; Loading emissions are ignored because
                    // bindThirdPartyAccount already raised it.
                    _uiState.update {
                        it.copy(
                            isLoading = false,
                            errorMessage = resource.exception.message ?: StringResources.getString(context, R.string.login_alipay_bind_failed, it.currentLanguage)
                        )
                    }
                }
                is Resource.Loading -> {

                }
            }
        }
    }

    /**
     * 微信授权并绑定
     */
    private suspend fun bindWeChatAccount() {
        // Checked before any receiver is registered, so a missing app ends the call without a
        // registration to undo.
        if (!wxApi.isWXAppInstalled) {
            _uiState.update {
                it.copy(
                    isLoading = false,
                    errorMessage = StringResources.getString(context, R.string.login_wechat_not_installed, it.currentLanguage)
                )
            }
            return
        }

        // 微信授权获取 code
        val code = suspendCancellableCoroutine<String?> { continuation ->
            val receiver = WeChatAuthReceiver(continuation)
            // The receiver is registered before the request is sent so that a result broadcast
            // arriving quickly is not missed; the continuation is handed to WeChatAuthReceiver.
            val filter = IntentFilter("com.ixvera.globalchat.WECHAT_LOGIN_RESULT")

            // From Android 13 an export flag can be passed, and RECEIVER_NOT_EXPORTED keeps
            // broadcasts from other apps away from this receiver.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // Android 13+ 注册时指定 RECEIVER_NOT_EXPORTED
                context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
            } else {
                context.registerReceiver(receiver, filter)
            }

            Logger.d("ThirdPartyAuthHelper", "Broadcast receiver registered for action: com.ixvera.globalchat.WECHAT_LOGIN_RESULT")

            val req = SendAuth.Req().apply {
                scope = "snsapi_userinfo"
                // The state carries the current time, so each request gets a distinct value such
                // as wechat_bind_ followed by the millisecond count.
                state = "wechat_bind_${System.currentTimeMillis()}"
            }

            Logger.d("ThirdPartyAuthHelper", "Sending WeChat auth request...")
            val requestSent = wxApi.sendReq(req)
            Logger.d("ThirdPartyAuthHelper", "WeChat auth request sent: success=$requestSent")

            // If the request was not sent, no result will arrive, so the receiver is removed and
            // the coroutine resumes with null, which leads to the auth-failed message below; the
            // isActive check avoids resuming twice.
            if (!requestSent) {
                try {
                    context.unregisterReceiver(receiver)
                } catch (e: Exception) {
                    Logger.w("ThirdPartyAuthHelper", "Failed to unregister receiver: ${e.message}")
                }
                if (continuation.isActive) {
                    continuation.resume(null)
                }
            }

            // If the waiting coroutine is cancelled, the receiver is removed; runCatching absorbs
            // the exception thrown when it was already unregistered.
            continuation.invokeOnCancellation {
                runCatching { context.unregisterReceiver(receiver) }
            }
        }

        // Null covers both a request that was never sent and an empty result; either way the
        // backend is not called.
        if (code.isNullOrEmpty()) {
            _uiState.update {
                it.copy(
                    isLoading = false,
                    errorMessage = StringResources.getString(context, R.string.login_wechat_auth_failed, it.currentLanguage)
                )
            }
            return
        }

        // 调用后台绑定接口
        walletRepository.bindThirdAccount(code, 1).collect { resource ->
            when (resource) {
                is Resource.Success -> {
                    // Mirrors the Alipay branch with account type 1, which matches WeChat in
                    // exchangeItem's payType mapping; the returned string becomes wechatName.
                    val bindInfo = resource.data
                    val currentDetail = _uiState.value.thirdPartyBindDetail
                    val updatedDetail = if (currentDetail != null) {
                        currentDetail.copy(wechat = true, wechatName = bindInfo)
                    } else {
                        ThirdPartyBindDetail(wechat = true, wechatName = bindInfo)
                    }
                    _uiState.update {
                        it.copy(
                            isLoading = false,
                            thirdPartyBindDetail = updatedDetail
                        )
                    }
                    // As with Alipay, the success text goes through errorMessage in the current
                    // language.
                    val content = StringResources.getString(context, R.string.bind_wechat_success, _uiState.value.currentLanguage)
                    _uiState.update {
                        it.copy(
                            errorMessage = content
                        )
                    }
                }
                is Resource.ErrorResult -> {
                    _uiState.update {
                        it.copy(
                            isLoading = false,
                            errorMessage = resource.exception.message ?: StringResources.getString(context, R.string.login_wechat_bind_failed, it.currentLanguage)
                        )
                    }
                }
                is Resource.Loading -> {

                }
            }
        }
    }

    /**
     * 兑换平台商品
     * @param paymentMethod 0:支付宝 1:微信
     */
    fun exchangeItem(item: PointsMallItem, paymentMethod: Int = 0) {
        // The check uses the balance last given to setPointsBalance; for example with 50.0 points
        // and an item costing 100, only the insufficient message is set and no request is made.
        val currentBalance = _uiState.value.pointsBalance
        if (currentBalance < item.pointsNum) {
            _uiState.update {
                it.copy(
                    errorMessage = StringResources.getString(context, R.string.points_mall_insufficient, it.currentLanguage)
                )
            }
            return
        }
        // Type 1 always sends 0; type 2 sends 2 for Alipay (0), 1 for WeChat (1) and 2 for any
        // other method; other types send 0. For example type 2 with paymentMethod 1 gives payType
        // 1.
        val payType = when (item.type) {
            1 -> 0
            2 -> when (paymentMethod) {
                0 -> 2 // 支付宝
                1 -> 1 // 微信
                else -> 2
            }
            else -> 0
        }
        viewModelScope.launch {
            walletRepository.exchangeMallItem(item.id, payType).collect { resource ->
                when (resource) {
                    is Resource.Loading -> {
                        _uiState.update { it.copy(isLoading = true, errorMessage = null) }
                    }
                    is Resource.Success -> {
                        val exchangeResult = resource.data
                        // A type 1 result opens the success dialog with the server's title and
                        // content; the local balance drops by pointsNum, so 300.0 minus 100 leaves
                        // 200.0.
                        if (item.type == 1) {
                            _uiState.update {
                                it.copy(
                                    isLoading = false,
                                    pointsBalance = it.pointsBalance - item.pointsNum,
                                    showSuccessDialog = true,
                                    vipTitle = exchangeResult.title,
                                    vipContent = exchangeResult.content
                                )
                            }
                        } else {
                            val packageInfo = exchangeResult.packageInfo
                            // For WeChat with a non-empty package, only wechatPayPackageInfo is
                            // published, where it can be passed to launchWeChatWithdraw; otherwise
                            // the withdraw success dialog opens with the item name as the amount
                            // text.
                            if (paymentMethod == 1 && !packageInfo.isNullOrEmpty()) {
                                _uiState.update {
                                    it.copy(
                                        isLoading = false,
                                        pointsBalance = it.pointsBalance - item.pointsNum,
                                        wechatPayPackageInfo = exchangeResult.packageInfo
                                    )
                                }
                            } else {
                                _uiState.update {
                                    it.copy(
                                        isLoading = false,
                                        pointsBalance = it.pointsBalance - item.pointsNum,
                                        selectedPaymentMethod = paymentMethod,
                                        showWithdrawSuccessDialog = true,
                                        withdrawAmount = item.name
                                    )
                                }
                            }
                        }
                    }
                    is Resource.ErrorResult -> {
                        // Failures open the fail dialog instead of setting errorMessage, and the
                        // balance is left unchanged.
                        _uiState.update {
                            it.copy(
                                isLoading = false,
                                showWithdrawFailDialog = true,
                                withdrawFailMessage = resource.exception.message ?: StringResources.getString(context, R.string.common_load_failed, it.currentLanguage)
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Resetting the amount text means a later dialog never shows a previous item's name.
     */
    fun dismissWithdrawSuccessDialog() {
        _uiState.update {
            it.copy(
                withdrawAmount = "",
                showWithdrawSuccessDialog = false
            )
        }
    }

    /**
     * The message is reset along with the flag so the next failure dialog starts empty.
     */
    fun dismissWithdrawFailDialog() {
        _uiState.update {
            it.copy(
                withdrawFailMessage = "",
                showWithdrawFailDialog = false
            )
        }
    }

    /**
     * Removes the package stored by exchangeItem, so a collector seeing later states does not find
     * it again.
     */
    fun clearWechatPayPackageInfo() {
        _uiState.update {
            it.copy(
                wechatPayPackageInfo = null,
            )
        }
    }

    /**
     * Checks that WeChat is installed, then compares the app's supported API level with a required
     * minimum, then sends a WXOpenBusinessView request. A refused send and any thrown exception
     * both end in errorMessage; none of these paths touch isLoading.
     */
    fun launchWeChatWithdraw(packageInfo: String) {
        try {
            if (!wxApi.isWXAppInstalled) {
                _uiState.update {
                    it.copy(errorMessage = StringResources.getString(context, R.string.login_wechat_not_installed, it.currentLanguage))
                }
                return
            }
            // 微信版本过低时无法拉起商家转账
            if (wxApi.wxAppSupportAPI < 671100211) {
                _uiState.update {
                    it.copy(errorMessage = "请升级微信版本后再试")
                }
                return
            }
            val req = WXOpenBusinessView.Req().apply {
                businessType = "requestMerchantTransfer"
                // URL-encoding as UTF-8 keeps characters such as & or = inside the package from
                // splitting the query into extra parameters.
                query = "mchId=YOUR_MCH_ID&appId=YOUR_WECHAT_APP_ID&package=" + URLEncoder.encode(packageInfo, "UTF-8")
            }
            if (!wxApi.sendReq(req)) {
                _uiState.update {
                    it.copy(errorMessage = StringResources.getString(context, R.string.payment_wechat_launch_failed, it.currentLanguage))
                }
            }
        } catch (e: Exception) {
            _uiState.update {
                it.copy(errorMessage = "拉起微信提现失败: ${e.message}")
            }
        }
    }

    /**
     * 刷新第三方支付账号信息
     */
    private fun refreshThirdPartyBindDetail() {
        // Reloads the bind details quietly: Loading and errors leave the state untouched, and
        // success replaces thirdPartyBindDetail without opening any dialog.
        viewModelScope.launch {
            walletRepository.getThirdPartyBindDetail().collect { resource ->
                when (resource) {
                    is Resource.Loading -> { }
                    is Resource.Success -> {
                        _uiState.update { it.copy(thirdPartyBindDetail = resource.data) }
                    }
                    is Resource.ErrorResult -> { }
                }
            }
        }
    }

    /**
     * Sets the balance that exchangeItem checks against; successful exchanges then subtract from
     * this value locally.
     */
    fun setPointsBalance(balance: Double) {
        _uiState.update { it.copy(pointsBalance = balance) }
    }
}
