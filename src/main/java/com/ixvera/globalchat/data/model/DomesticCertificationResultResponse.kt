/*
 * Serializable model with one required passed flag; decoding fails when the key is missing.
 */
package com.ixvera.globalchat.data.model

import kotlinx.serialization.Serializable

@Serializable
data class DomesticCertificationResultResponse(
    val passed: Boolean
)
