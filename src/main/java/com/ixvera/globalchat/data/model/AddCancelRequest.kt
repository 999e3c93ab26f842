/*
 * Serializable payload pairing a cancel id with optional context text, which defaults to empty.
 */
package com.ixvera.globalchat.data.model

import kotlinx.serialization.Serializable

@Serializable
data class AddCancelRequest(val cancelid: String, val cancelContext: String = "")
