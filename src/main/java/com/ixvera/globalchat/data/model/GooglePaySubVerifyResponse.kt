/*
 * Serializable verification outcome; a missing success field decodes as false and a missing
 * message as null.
 */
package com.ixvera.globalchat.data.model

import kotlinx.serialization.Serializable

@Serializable
data class GooglePaySubVerifyResponse(
    val success: Boolean = false,
    val message: String? = null,
)
