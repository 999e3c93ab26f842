/*
 * Request body whose introduction text is serialized under the field name "signature".
 */
package com.ixvera.globalchat.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UpdateIntroductionRequest(
    @SerialName("signature")
    val introduction: String   // 简介内容（必传）
)
