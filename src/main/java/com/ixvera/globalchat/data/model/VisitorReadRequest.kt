/*
 * Serializable request naming one record; recordId has no default, so decoding requires it.
 */
package com.ixvera.globalchat.data.model

import kotlinx.serialization.Serializable

@Serializable
data class VisitorReadRequest(
    val recordId: String
)
