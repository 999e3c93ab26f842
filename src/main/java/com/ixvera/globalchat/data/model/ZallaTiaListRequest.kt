/*
 * Serializable request holding a keyword, a type and paging numbers, each with a default value.
 */
package com.ixvera.globalchat.data.model

import kotlinx.serialization.Serializable

@Serializable
data class ZallaTiaListRequest(
    val keyword: String = "",
    val type: Int = -1,
    val pageNo: Int = -1,
    val pageSize: Int = -1
)
