/*
 * Serializable reply with two counts and an optional visitor list, each defaulting when absent.
 */
package com.ixvera.globalchat.data.model

import kotlinx.serialization.Serializable

@Serializable
data class LikeMeResponse(
    val hideVip: Int = 0,
    val num: Int = 0,
    val likeMeList: VisitorListData? = null
)
