/*
 * Serializable request with a single recordId string, which has no default and must be supplied.
 */
package com.ixvera.globalchat.data.model

import kotlinx.serialization.Serializable

@Serializable
data class ZallaTiaReadRequest(
    val recordId: String
)
