/*
 * Serializable request body carrying a single target ID string.
 */
package com.ixvera.globalchat.data.model

import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization generates this class's serializer, keyed by the property name targetId.
 */
@Serializable
data class RestoreMatchRequest(
    val targetId: String
)
