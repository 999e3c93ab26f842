/*
 * Serializable feedback payload where type and content are required, while contact and image URL
 * default to empty strings.
 */
package com.ixvera.globalchat.data.model

import kotlinx.serialization.Serializable

@Serializable
data class AddFeedbackRequest(
    val feedbackType: String,
    val content: String,
    val contact: String = "",
    val imgUrl: String = "",
)
