/*
 * Holds one deserialized page of points-mall items, with the paging counters kept as strings.
 */
package com.ixvera.globalchat.data.model

import kotlinx.serialization.Serializable

/**
 * JSON that leaves out a key gets the default, so a bare response reads as current "1", size "10".
 */
@Serializable
data class PointsMallListResponse(
    val records: List<PointsMallItem> = emptyList(),
    val total: String = "0",
    val pages: String = "0",
    val current: String = "1",
    val size: String = "10",
    val orders: List<String> = emptyList(),
    val searchCount: Boolean = true
)
