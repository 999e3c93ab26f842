/*
 * Holds one page of WeldeLia records; the paging counts are strings, and default to page "1" with
 * size "10" when absent.
 */
package com.ixvera.globalchat.data.model

import kotlinx.serialization.Serializable

@Serializable
data class WeldeLiaResponse(
    val records: List<WeldeLia> = emptyList(),
    val total: String = "0",
    val pages: String = "0",
    val current: String = "1",
    val size: String = "10",
)
