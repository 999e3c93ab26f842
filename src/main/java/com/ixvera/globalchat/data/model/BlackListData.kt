/*
 * Decodes one page of blacklisted users; missing fields default to an empty list with current 1
 * and size 10.
 */
package com.ixvera.globalchat.data.model

import kotlinx.serialization.Serializable

@Serializable
data class BlackListData(
    val records: List<BlackListUser> = emptyList(),
    val total: Int = 0,
    val size: Int = 10,
    val current: Int = 1,
    val pages: Int = 0
)
