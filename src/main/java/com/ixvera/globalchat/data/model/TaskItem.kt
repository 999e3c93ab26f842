/*
 * Serializable task record where every field has a default, so keys missing from the input decode
 * as empty strings or zero.
 */
package com.ixvera.globalchat.data.model

import kotlinx.serialization.Serializable

@Serializable
data class TaskItem(
    val id: String = "",
    val title: String = "",
    val exp: Int = 0,
    val points: Int = 0,
    val signDay: Int = 0,
    val totalDay: Int = 0,
    val state: Int = 0
)
