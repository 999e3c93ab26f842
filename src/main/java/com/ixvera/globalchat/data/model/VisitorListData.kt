/*
 * Holds one page of visitor records; the total, size and page counts are strings that default to
 * "0".
 */
package com.ixvera.globalchat.data.model

import kotlinx.serialization.Serializable

@Serializable
data class VisitorListData(
    val records: List<com.ixvera.globalchat.data.model.Visitor> = emptyList(),
    val total: String = "0",
    val size: String = "0",
    val pages: String = "0"
)
