/*
 * Holds Alipay and WeChat binding flags with their names; absent fields decode as false or empty.
 */
package com.ixvera.globalchat.data.model

import kotlinx.serialization.Serializable

@Serializable
data class ThirdPartyBindDetail(
    val alipay: Boolean = false,
    val alipayName: String = "",
    val wechat: Boolean = false,
    val wechatName: String = ""
)
