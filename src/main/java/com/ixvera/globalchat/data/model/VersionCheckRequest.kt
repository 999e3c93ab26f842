/*
 * Serializable request body pairing a version string with a type that defaults to zero.
 */
package com.ixvera.globalchat.data.model

import kotlinx.serialization.Serializable

@Serializable
data class VersionCheckRequest(
    val type: Int = 0,
    val version: String
)
