/*
 * Serializable request body carrying the sex value as an integer.
 */
package com.ixvera.globalchat.data.model

import kotlinx.serialization.Serializable

@Serializable data class UpdateSexRequest(val sex: Int)
