/*
 * Serializable response wrapping a feedback-type page; only code is required, and data may be
 * null.
 */
package com.ixvera.globalchat.data.model

import kotlinx.serialization.Serializable

@Serializable
data class FeedbackTypeResponse(
    val code: Int,
    val data: FeedbackTypeData? = null,
    val msg: String = "",
    val time: String = ""
)
