/*
 * Wraps an optional list of ReportType with a required code; data decodes as null when absent.
 */
package com.ixvera.globalchat.data.model

import kotlinx.serialization.Serializable

@Serializable
data class ReportTypeResponse(
    val code: Int,
    val data: List<ReportType>? = null,
    val msg: String = "",
    val time: String = ""
)
