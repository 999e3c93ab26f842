/*
 * Runs Alipay and WeChat Pay payments and publishes every outcome through one AlipaymentUiState
 * flow. Each start call sets isLoading and asks DomesticWalletRepository for a signed order, using
 * the VIP or gold endpoint according to paymentType, then hands that order to the matching SDK.
 * Alipay returns its result synchronously from PayTask on the IO dispatcher, and
 * handleAlipayResult maps it. WeChat's result arrives later as an in-app broadcast, which the
 * receiver registered in init forwards to handleWxpayResult. The language collected from
 * PreferencesManager is kept in the state and used to localise most messages, and the receiver is
 * unregistered in onCleared.
 */
package com.ixvera.globalchat.feature.wallet.viewmodel

import localization.StringResources
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.result.Resource
import com.alipay.sdk.app.PayTask
import com.ixvera.globalchat.R
import com.ixvera.globalchat.core.logger.Logger
import com.ixvera.globalchat.data.local.PreferencesManager
import com.ixvera.globalchat.data.model.AlipayOrderResponse
import com.ixvera.globalchat.data.model.WxpayOrderResponse
import com.ixvera.globalchat.data.repository.DomesticWalletRepository
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 支付ViewModel
 *
 * 负责处理支付宝和微信支付流程：
 * 1. 调用后端接口获取订单信息
 * 2. 调用支付SDK完成支付（协程方式）
 * 3. 通过广播接收微信支付结果
 * 4. 处理支付结果并更新UI状态
 */
@HiltViewModel
class AlipaymentViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val walletRepository: DomesticWalletRepository,
    private val preferencesManager: PreferencesManager,
    private val wxApi: IWXAPI
) : ViewModel() {

    /**
     * Every path ends by clearing isLoading and setting either paymentSuccess or errorMessage. The
     * one exception is a WeChat launch that succeeds: it only clears isLoading and leaves the
     * outcome to the broadcast.
     */
    private val _uiState = MutableStateFlow(AlipaymentUiState())
    val uiState: StateFlow<AlipaymentUiState> = _uiState.asStateFlow()

    /** 微信支付结果广播接收器 */
    private val wxpayResultReceiver = object : BroadcastReceiver() {
        // Only forwards the code. handleWxpayResult performs the state update inside
        // viewModelScope.
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action == WXPAY_RESULT_ACTION) {
                // A broadcast without the extra yields -1, which handleWxpayResult treats as a
                // plain failure. For example, a bare intent with only the action shows
                // payment_failed.
                val errCode = intent.getIntExtra(EXTRA_ERR_CODE, -1)
                handleWxpayResult(errCode)
            }
        }
    }

    /**
     * Registration errors are logged and not rethrown, so construction still succeeds. WeChat
     * outcomes can only reach the state through this receiver.
     */
    init {
        // 组件初始化时加载保存的语言设置
        loadLanguage()
        // 注册微信支付结果广播接收器
        try {
            // The filter matches on the action alone, so any intent with that action delivered to
            // the app reaches the receiver.
            val filter = IntentFilter(WXPAY_RESULT_ACTION)
            // Both branches register with the not-exported flag. API 33 and above call the
            // platform overload directly, and older versions go through ContextCompat, which
            // supplies the flag for them.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // Android 13+ 注册为不导出的接收器
                context.registerReceiver(
                    wxpayResultReceiver,
                    filter,
                    Context.RECEIVER_NOT_EXPORTED
                )
            } else {
                // Android 13 以下版本通过 ContextCompat 注册为不导出的接收器
                ContextCompat.registerReceiver(
                    context,
                    wxpayResultReceiver,
                    filter,
                    ContextCompat.RECEIVER_NOT_EXPORTED
                )
            }
        } catch (e: Exception) {
            Logger.e(TAG, "注册微信支付广播接收器失败: ${e.message}", throwable = e)
        }
    }

    /**
     * The action and extra key must match whatever sends the WeChat result broadcast. Changing
     * either one here alone means the receiver no longer gets results.
     */
    companion object {
        /** 日志标签 */
        private const val TAG = "AlipaymentViewModel"

        /** 微信支付结果广播的 action */
        private const val WXPAY_RESULT_ACTION = "com.ixvera.globalchat.WXPAY_RESULT"

        /** 广播中携带错误码的 extra 键 */
        private const val EXTRA_ERR_CODE = "errCode"
    }

    // ==================== 微信支付结果处理 ====================

    /**
     * 处理微信支付结果
     *
     * @param errCode 微信返回的错误码
     *   - 0: 支付成功
     *   - -1: 支付失败
     *   - -2: 用户取消
     */
    fun handleWxpayResult(errCode: Int) {
        viewModelScope.launch {
            // Codes 0, -1 and -2 each have their own branch. Any other value, such as -3, is
            // logged with its number and shown as payment_failed, the same as -1.
            when (errCode) {
                // Success only sets paymentSuccess and leaves errorMessage as it was; startWxpay
                // already cleared it before requesting the order.
                0 -> {
                    Logger.d(TAG, "微信支付成功")
                    _uiState.update {
                        it.copy(isLoading = false, paymentSuccess = true)
                    }
                }

                -1 -> {
                    Logger.e(TAG, "微信支付失败")
                    _uiState.update {
                        it.copy(
                            isLoading = false,
                            errorMessage = StringResources.getString(
                                context = context,
                                resId = R.string.payment_failed,
                                language = it.currentLanguage
                            )
                        )
                    }
                }

                -2 -> {
                    // Cancellation is also delivered through errorMessage, using the
                    // payment_cancelled text in the current language.
                    Logger.d(TAG, "用户取消微信支付")
                    _uiState.update {
                        it.copy(
                            isLoading = false,
                            errorMessage = StringResources.getString(
                                context = context,
                                resId = R.string.payment_cancelled,
                                language = it.currentLanguage
                            )
                        )
                    }
                }

                else -> {
                    Logger.e(TAG, "微信支付异常: errCode=$errCode")
                    _uiState.update {
                        it.copy(
                            isLoading = false,
                            errorMessage = StringResources.getString(
                                context = context,
                                resId = R.string.payment_failed,
                                language = it.currentLanguage
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * ViewModel 销毁时取消注册广播接收器
     */
    override fun onCleared() {
        super.onCleared()
        try {
            // unregisterReceiver throws if the receiver was never registered, for example when
            // registration in init failed. The catch keeps onCleared from propagating that
            // exception.
            context.unregisterReceiver(wxpayResultReceiver)
        } catch (e: Exception) {
            Logger.e(TAG, "取消注册微信支付广播接收器失败: ${e.message}", throwable = e)
        }
    }

    /**
     * 启动支付宝支付
     *
     * @param activity 当前 Activity，用于支付宝 SDK 调起和界面跳转
     * @param productId 产品ID（充值套餐ID或VIP商品ID）
     * @param price 金额
     * @param paymentType 支付类型：gold-金币充值，vip-开通会员
     */
    fun startAlipay(
        activity: Activity,
        productId: String,
        price: Double,
        paymentType: String = "gold"
    ) {
        // Loading is set and any old error cleared before the order request, so a message from an
        // earlier attempt is not shown during the new one. Any paymentType other than exactly
        // "vip" uses the gold endpoint; for example, "VIP" is sent as a gold order.
        viewModelScope.launch {
            // 1. 显示加载状态
            _uiState.update { it.copy(isLoading = true, errorMessage = null) }

            // 2. 调用后端接口获取订单信息（根据支付类型调用不同接口）
            val paymentFlow: Flow<Resource<AlipayOrderResponse>> = when (paymentType) {
                "vip" -> walletRepository.getAlipayOrderVipInfo(vipTypeId = productId, vipPrice = price)
                else -> walletRepository.getAlipayOrderInfo(goldTypeId = productId, goldPrice = price)
            }
            // The collect lambda suspends inside launchAlipayPayment, so the flow's next emission
            // is not handled until the Alipay call has returned. Loading emissions are ignored
            // because isLoading was already set.
            paymentFlow.collect { resource ->
                when (resource) {
                    is Resource.Success -> {
                        val orderResponse = resource.data
                        Logger.d(TAG, "获取支付宝订单信息成功: orderId=${orderResponse.orderId}, type=$paymentType")
                        // 3. 调用支付宝SDK（传入Activity）
                        val orderInfo = orderResponse.result
                        // orderResponse.result is the signed order string and is passed to the SDK
                        // unchanged; orderId is only logged.
                        launchAlipayPayment(activity, orderInfo)
                    }

                    is Resource.ErrorResult -> {
                        // The repository exception's message is preferred. Only a null message
                        // falls back to the localised payment_create_order_failed text, built with
                        // the language current at that moment.
                        val errorMsg = resource.exception.message ?: StringResources.getString(
                            context = context,
                            resId = R.string.payment_create_order_failed,
                            language = _uiState.value.currentLanguage
                        )
                        Logger.e(TAG, "获取支付宝订单信息失败: $errorMsg")
                        _uiState.update { it.copy(isLoading = false, errorMessage = errorMsg) }
                    }

                    is Resource.Loading -> {}
                }
            }
        }
    }

    /**
     * 调用后端接口获取微信支付订单信息，并启动微信支付
     *
     * @param activity 当前 Activity
     * @param productId 产品ID（充值套餐ID或VIP商品ID）
     * @param price 金额
     * @param paymentType 支付类型：gold-金币充值，vip-开通会员
     */
    fun startWxpay(
        activity: Activity,
        productId: String,
        price: Double,
        paymentType: String = "gold"
    ) {
        viewModelScope.launch {
            // 0. 先检查微信是否安装和版本
            _uiState.update { it.copy(isLoading = true, errorMessage = null) }

            // Both values are read before any order is created. A missing WeChat installation, or
            // one reporting too low a support level, therefore never triggers an order request to
            // the backend.
            val isWxInstalled = wxApi.isWXAppInstalled
            val wxSdkVersion = wxApi.wxAppSupportAPI
            Logger.d(TAG, "微信安装状态检查: isInstalled=$isWxInstalled, supportAPI=$wxSdkVersion")

            if (!isWxInstalled) {
                Logger.e(TAG, "微信未安装")
                _uiState.update {
                    it.copy(
                        isLoading = false,
                        errorMessage = StringResources.getString(
                            context = context,
                            resId = R.string.payment_wechat_not_installed,
                            language = it.currentLanguage
                        )
                    )
                }
                return@launch
            }

            // 检查微信版本是否支持支付 API
            if (wxSdkVersion < 637732352) {
                // Reached when the support level reported by the WeChat API is below the fixed
                // threshold. Unlike the other checks, this message is a fixed string rather than a
                // localised resource.
                Logger.e(TAG, "微信版本过低，不支持支付: $wxSdkVersion")
                _uiState.update {
                    it.copy(
                        isLoading = false,
                        errorMessage = "微信版本过低，请升级微信后重试"
                    )
                }
                return@launch
            }

            // 1. 调用后端接口获取订单信息（根据支付类型调用不同接口）
            val paymentFlow: Flow<Resource<WxpayOrderResponse>> = when (paymentType) {
                "vip" -> walletRepository.getWxpayOrderVipInfo(vipTypeId = productId, vipPrice = price)
                else -> walletRepository.getWxpayOrderInfo(goldTypeId = productId, goldPrice = price)
            }
            // Handled the same way as the Alipay flow: Loading is ignored, and ErrorResult shows
            // either the exception message or the localised fallback.
            paymentFlow.collect { resource ->
                when (resource) {
                    is Resource.Success -> {
                        val orderResponse = resource.data
                        // launchWxpayPayment is not suspending, so collection resumes as soon as
                        // the request has been handed to WeChat, not when the payment completes.
                        Logger.d(TAG, "获取微信支付订单信息成功: orderId=${orderResponse.orderId}, type=$paymentType")
                        // 2. 调用微信支付SDK
                        launchWxpayPayment(orderResponse)
                    }

                    is Resource.ErrorResult -> {
                        val errorMsg = resource.exception.message ?: StringResources.getString(
                            context = context,
                            resId = R.string.payment_create_order_failed,
                            language = _uiState.value.currentLanguage
                        )
                        Logger.e(TAG, "获取微信支付订单信息失败: $errorMsg")
                        _uiState.update { it.copy(isLoading = false, errorMessage = errorMsg) }
                    }

                    is Resource.Loading -> {}
                }
            }
        }
    }

    /**
     * 调用支付宝SDK完成支付
     *
     * 使用协程在IO线程中执行支付，确保主线程不会阻塞
     * 注意：需要传入Activity对象，PayTask构造函数要求传入Activity而非Context
     *
     * @param activity 当前Activity，用于支付宝SDK调起和界面跳转
     * @param orderInfo 支付宝订单签名字符串
     */
    private suspend fun launchAlipayPayment(activity: Activity, orderInfo: String) {
        // payV2 blocks until the Alipay flow returns, so it runs on IO. PayTask requires the
        // Activity, which is why startAlipay passes it through to here.
        withContext(Dispatchers.IO) {
            // An exception from creating PayTask or from paying is caught below and shown as
            // payment_failed on Main. handleAlipayResult switches to Main on its own.
            try {
                // 创建PayTask，PayTask构造函数要求传入Activity
                val payTask = PayTask(activity)

                // 使用同步方式调用，阻塞直到支付结果返回
                val payResult = payTask.payV2(orderInfo, true)

                // payResult is the SDK's key/value map; only resultStatus and memo are read from
                // it afterwards.
                Logger.d(TAG, "支付宝返回结果: $payResult")

                // 在主线程更新UI状态
                handleAlipayResult(payResult)
            } catch (e: Exception) {
                Logger.e(TAG, "支付宝支付异常: ${e.message}", throwable = e)
                // 在主线程更新UI
                withContext(Dispatchers.Main) {
                    _uiState.update {
                        it.copy(
                            isLoading = false,
                            errorMessage = StringResources.getString(
                                context = context,
                                resId = R.string.payment_failed,
                                language = it.currentLanguage
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * 启动微信支付
     *
     * @param orderInfo 微信支付订单信息
     */
    private fun launchWxpayPayment(orderInfo: WxpayOrderResponse) {
        try {
            // Only appId, partnerId and prepayId are checked here. For example, an empty prepayId
            // stops with a fixed error string and no call to WeChat, while packageValue, nonceStr,
            // timeStamp and sign are copied exactly as received.
            val wxpayResult = orderInfo.result

            // 校验必要参数
            if (wxpayResult.appId.isEmpty() ||
                wxpayResult.partnerId.isEmpty() ||
                wxpayResult.prepayId.isEmpty()
            ) {
                Logger.e(
                    TAG,
                    "微信支付参数不完整: appId=${wxpayResult.appId}, partnerId=${wxpayResult.partnerId}, prepayId=${wxpayResult.prepayId}"
                )
                _uiState.update {
                    it.copy(
                        isLoading = false,
                        errorMessage = "支付参数错误，请稍后重试"
                    )
                }
                return
            }

            // 构建微信支付请求
            val req = PayReq().apply {
                // Each PayReq field is copied one-to-one from the server's result, without any
                // reformatting.
                appId = wxpayResult.appId
                partnerId = wxpayResult.partnerId
                prepayId = wxpayResult.prepayId
                packageValue = wxpayResult.packageValue
                nonceStr = wxpayResult.nonceStr
                timeStamp = wxpayResult.timeStamp
                sign = wxpayResult.sign
            }

            Logger.d(TAG, "微信支付参数: appId=${wxpayResult.appId}, partnerId=${wxpayResult.partnerId}, prepayId=${wxpayResult.prepayId}")

            // 调起微信支付
            val result = wxApi.sendReq(req)
            Logger.d(TAG, "微信支付调起结果: $result")

            // A false result from sendReq is shown at once as payment_wechat_launch_failed. A true
            // result only clears isLoading, and paymentSuccess waits for the broadcast to arrive.
            if (!result) {
                // 微信支付调起失败
                _uiState.update {
                    it.copy(
                        isLoading = false,
                        errorMessage = StringResources.getString(
                            context = context,
                            resId = R.string.payment_wechat_launch_failed,
                            language = it.currentLanguage
                        )
                    )
                }
            } else {
                // 微信支付已调起，等待广播回调结果
                _uiState.update { it.copy(isLoading = false) }
            }
        } catch (e: Exception) {
            // Validation, building the request and sending it share this one catch, so any
            // exception among them ends as payment_failed.
            Logger.e(TAG, "微信支付异常: ${e.message}", throwable = e)
            _uiState.update {
                it.copy(
                    isLoading = false,
                    errorMessage = StringResources.getString(
                        context = context,
                        resId = R.string.payment_failed,
                        language = it.currentLanguage
                    )
                )
            }
        }
    }

    /**
     * 处理支付宝支付结果
     *
     * 根据支付宝返回的resultStatus判断支付结果状态
     *
     * @param result 支付宝返回的结果Map
     */
    private suspend fun handleAlipayResult(result: Map<String, String>) {
        // 切换到主线程更新UI状态
        withContext(Dispatchers.Main) {
            // resultStatus 支付状态码
            // 9000: 订单支付成功
            // 8000: 正在处理中，支付结果未知(有可能已经支付成功)
            // 4000: 订单支付失败
            // 6001: 用户中途取消
            // 6002: 网络连接出错
            val resultStatus = result["resultStatus"]
            // A missing memo becomes an empty string, so the 4000 branch can append it
            // conditionally and the log line never prints null.
            val memo = result["memo"] ?: ""  // 状态提示信息

            // resultStatus is compared as a string. A null value (key absent) or an unlisted code
            // such as "5000" falls through to else and shows payment_failed.
            when (resultStatus) {
                "9000" -> {
                    Logger.d(TAG, "支付成功")
                    // 9000 is the only Alipay status that sets paymentSuccess.
                    _uiState.update { it.copy(isLoading = false, paymentSuccess = true) }
                }

                "6001" -> {
                    Logger.d(TAG, "用户取消支付")
                    _uiState.update {
                        it.copy(
                            isLoading = false, errorMessage = StringResources.getString(
                                context = context,
                                resId = R.string.payment_cancelled,
                                language = it.currentLanguage
                            )
                        )
                    }
                }

                "8000" -> {
                    Logger.d(TAG, "支付正在处理中")
                    // 8000 clears isLoading and shows payment_processing_msg through errorMessage.
                    // paymentSuccess stays false here, even though the payment may still complete.
                    _uiState.update {
                        it.copy(
                            isLoading = false,
                            errorMessage = StringResources.getString(
                                context = context,
                                resId = R.string.payment_processing_msg,
                                language = it.currentLanguage
                            )
                        )
                    }
                }

                "4000" -> {
                    // The memo is appended after a colon only when it is non-empty. For example,
                    // memo "x" gives the payment_failed text followed by ": x", while an empty
                    // memo leaves the base text unchanged.
                    Logger.e(TAG, "支付失败: $memo")
                    _uiState.update {
                        it.copy(
                            isLoading = false,
                            errorMessage = StringResources.getString(
                                context = context,
                                resId = R.string.payment_failed,
                                language = it.currentLanguage
                            ) + if (memo.isNotEmpty()) ": $memo" else ""
                        )
                    }
                }

                "6002" -> {
                    Logger.e(TAG, "网络连接出错")
                    _uiState.update {
                        it.copy(
                            isLoading = false, errorMessage = StringResources.getString(
                                context = context,
                                resId = R.string.payment_network_error,
                                language = it.currentLanguage
                            )
                        )
                    }
                }

                else -> {
                    Logger.e(TAG, "支付异常: resultStatus=$resultStatus, memo=$memo")
                    _uiState.update {
                        it.copy(
                            isLoading = false,
                            errorMessage = StringResources.getString(
                                context = context,
                                resId = R.string.payment_failed,
                                language = it.currentLanguage
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * 从持久化存储加载保存的语言设置
     *
     * 在viewModelScope内异步收集语言设置
     */
    private fun loadLanguage() {
        // Collects for the ViewModel's whole lifetime, and each new flagsFlow value replaces
        // currentLanguage. Messages built after a change use the new language, while a message
        // already in the state keeps its old text.
        viewModelScope.launch {
            preferencesManager.flagsFlow.collect { language ->
                _uiState.update { it.copy(currentLanguage = language) }
            }
        }
    }

    /**
     * 清除错误状态
     */
    fun clearError() {
        // Only errorMessage is reset; paymentSuccess and isLoading keep their current values.
        _uiState.update { it.copy(errorMessage = null) }
    }
}
