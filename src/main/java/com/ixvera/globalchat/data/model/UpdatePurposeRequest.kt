/*
 * Serializable request body carrying a single purpose string.
 */
package com.ixvera.globalchat.data.model

import kotlinx.serialization.Serializable

@Serializable data class UpdatePurposeRequest(val purpose: String)
