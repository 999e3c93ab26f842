/*
 * Serializable page number and page size, plus a keywords value that callers may omit.
 */
package com.ixvera.globalchat.data.model

import kotlinx.serialization.Serializable

@Serializable
data class UnmatchListRequest(
    val pageNo: Int,
    val pageSize: Int,
    val keywords: String = ""
)
