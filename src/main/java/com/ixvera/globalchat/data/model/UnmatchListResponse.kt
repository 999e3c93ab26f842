/*
 * Holds one decoded page of unmatched users, with its paging counters kept as strings.
 */
package com.ixvera.globalchat.data.model

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so absent JSON keys decode as an empty first page.
 */
@Serializable
data class UnmatchListResponse(
    val records: List<UnmatchUser> = emptyList(),
    val current: String = "1",
    val total: String = "0",
    val size: String = "0",
    val pages: String = "0"
)
