/*
 * Serializable paging request carrying a user id, page number and page size.
 */
package com.ixvera.globalchat.data.model

import kotlinx.serialization.Serializable

@Serializable
data class VisitorListRequest(
    val userId: String = "",
    val pageNo: Int = 0,
    val pageSize: Int = 0
)
