/*
 * Serializable model with one required certifyId string; decoding fails if the key is absent.
 */
package com.ixvera.globalchat.data.model

import kotlinx.serialization.Serializable

@Serializable
data class DomesticCertificationInitResponse(
    val certifyId: String
)
