package com.ixvera.globalchat.feature.wallet.viewmodel

import com.ixvera.globalchat.data.model.PointsMallItem
import com.ixvera.globalchat.data.model.ThirdPartyBindDetail

/**
 * 积分商城UI状态
 */
data class DomesticPointsMallUiState(
    val pointsBalance: Double = 0.0,
    val mallItems: List<PointsMallItem> = emptyList(),
    val isLoading: Boolean = false,
    val errorMessage: String? = null,
    val currentLanguage: Int = 0,
    val showSuccessDialog: Boolean = false,
    val vipTitle: String = "",
    val vipContent: String = "",
    val thirdPartyBindDetail: ThirdPartyBindDetail? = null,
    // 提现相关字段
    val showWithdrawDialog: Boolean = false,
    val selectedItem: PointsMallItem? = null,
    val selectedPaymentMethod: Int = 0,
    val showWithdrawSuccessDialog: Boolean = false,
    val showWithdrawFailDialog: Boolean = false,
    val withdrawAmount: String = "",
    val withdrawFailMessage: String = "",
    // 微信支付相关字段
    val wechatPayPackageInfo: String? = null
)
