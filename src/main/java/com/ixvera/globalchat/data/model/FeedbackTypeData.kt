/*
 * Serializable page of feedback types: the JSON "rows" field fills records, and missing fields
 * default to empty.
 */
package com.ixvera.globalchat.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FeedbackTypeData(
    @SerialName("rows")
    val records: List<FeedbackType> = emptyList(),
    val total: Int = 0
)
