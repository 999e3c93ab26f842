/*
 * Serializable pair of a reason id and cancelName, each optional when decoded.
 */
package com.ixvera.globalchat.data.model

import kotlinx.serialization.Serializable

@Serializable
data class CancelReasonType(
    val id   : String = "",
    val cancelName  : String = "",
)
