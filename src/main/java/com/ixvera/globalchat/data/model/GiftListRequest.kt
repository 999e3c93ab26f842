/*
 * Serializable paging parameters for a gift list request: a page number and page size.
 */
package com.ixvera.globalchat.data.model

import kotlinx.serialization.Serializable

@Serializable
data class GiftListRequest(
    val pageNo: Int,
    val pageSize: Int,
)
