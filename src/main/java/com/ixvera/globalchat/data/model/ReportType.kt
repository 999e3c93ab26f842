/*
 * Pairs a report id with its reasonTitle; either field missing from input decodes as an empty
 * string.
 */
package com.ixvera.globalchat.data.model

import kotlinx.serialization.Serializable

@Serializable
data class ReportType(
    val id: String = "",
    val reasonTitle: String = ""
)
