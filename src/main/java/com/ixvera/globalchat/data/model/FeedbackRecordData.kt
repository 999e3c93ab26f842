/*
 * Serializable list of feedback records with a total, defaulting to an empty list and zero.
 */
package com.ixvera.globalchat.data.model

import kotlinx.serialization.Serializable

@Serializable
data class FeedbackRecordData(
    val records: List<FeedbackRecord> = emptyList(),
    val total: Int = 0,
)
