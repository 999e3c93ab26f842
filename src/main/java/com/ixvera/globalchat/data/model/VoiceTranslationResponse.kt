/*
 * Holds a decoded voice translation reply; missing fields take defaults, so an absent ok reads as
 * false.
 */
package com.ixvera.globalchat.data.model

import kotlinx.serialization.Serializable

@Serializable
data class VoiceTranslationResponse(
    val errorCode: String? = null,
    val message: String? = null,
    val ok: Boolean = false,
    val translated: String? = null,
)
