/*
 * Serializable feedback type with an id, name and integer sort value, each defaulting when
 * missing.
 */
package com.ixvera.globalchat.data.model

import kotlinx.serialization.Serializable

@Serializable
data class FeedbackType(
    val id: String = "",
    val name: String = "",
    val sort: Int = 0,
)
