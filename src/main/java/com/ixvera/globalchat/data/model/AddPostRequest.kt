/*
 * Serializable request body for adding a post: only the integer type is required, and every other
 * field defaults to null.
 */
package com.ixvera.globalchat.data.model

import kotlinx.serialization.Serializable

@Serializable
data class AddPostRequest(
    val type: Int,
    val content: String? = null,
    val imgs: String? = null,
    val videoUrl: String? = null,
    val duration: Double? = null,
    val addr: String? = null,
    val lat: String? = null,
    val lng: String? = null
)
