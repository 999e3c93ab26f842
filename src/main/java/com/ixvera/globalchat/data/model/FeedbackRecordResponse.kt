/*
 * Serializable response wrapper: code is required, while record data defaults to null and the
 * message and time strings default to empty.
 */
package com.ixvera.globalchat.data.model

import kotlinx.serialization.Serializable

@Serializable
data class FeedbackRecordResponse(
    val code: Int,
    val data: FeedbackRecordData? = null,
    val msg: String = "",
    val time: String = "",
)
