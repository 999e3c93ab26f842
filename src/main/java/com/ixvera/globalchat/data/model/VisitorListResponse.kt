/*
 * Serializable page of Visitor entries with a total count and a hasMore flag.
 */
package com.ixvera.globalchat.data.model

import kotlinx.serialization.Serializable

/**
 * Defaults let absent JSON fields decode as an empty list, zero and false.
 */
@Serializable
data class VisitorListResponse(
    val list: List<Visitor> = emptyList(),
    val total: Int = 0,
    val hasMore: Boolean = false
)
