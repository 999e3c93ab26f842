/*
 * Serializable success and vip flags plus a time integer; missing fields become false or zero.
 */
package com.ixvera.globalchat.data.model

import kotlinx.serialization.Serializable

@Serializable
data class CheckGreetData(
    val success: Boolean = false,
    val time: Int = 0,
    val vip: Boolean = false,
)
