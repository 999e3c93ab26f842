/*
 * Serializable feedback entry whose fields all have defaults, so absent keys decode as empty
 * strings or status 0.
 */
package com.ixvera.globalchat.data.model

import kotlinx.serialization.Serializable

@Serializable
data class FeedbackRecord(
    val id: String = "",
    val feedbackTypeCategoryName: String = "",
    val content: String = "",
    val contact: String = "",
    val imgUrl: String = "",
    val status: Int = 0,
    val createTime: String = "",
)
