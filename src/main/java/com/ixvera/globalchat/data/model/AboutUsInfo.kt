/*
 * Serializable logo, content and business strings, each defaulting to empty when absent from the
 * input.
 */
package com.ixvera.globalchat.data.model

import kotlinx.serialization.Serializable

@Serializable
data class AboutUsInfo(
    val logo: String = "",
    val content: String = "",
    val business: String = "",
)
