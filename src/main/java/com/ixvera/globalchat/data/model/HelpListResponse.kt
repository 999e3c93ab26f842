/*
 * Decoded help list reply; only code is required, and data defaults to null.
 */
package com.ixvera.globalchat.data.model

import kotlinx.serialization.Serializable

@Serializable
data class HelpListResponse(
    val code: Int,
    val data: HelpListData? = null,
    val msg: String = "",
    val time: String = ""
)
