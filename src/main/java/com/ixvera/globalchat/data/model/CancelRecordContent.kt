/*
 * Serializable record with a required status and a nullable cancelAccountContent string that may
 * be absent.
 */
package com.ixvera.globalchat.data.model

import kotlinx.serialization.Serializable

@Serializable
data class CancelRecordContent(
    val cancelAccountContent: String? = null,
    val status               : Int,
)
