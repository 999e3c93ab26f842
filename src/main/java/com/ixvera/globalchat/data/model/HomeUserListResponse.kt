/*
 * Holds an optional token and a user list that is serialized under the name "records".
 */
package com.ixvera.globalchat.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class HomeUserListResponse(
    val token: String? = null,
    @SerialName("records")
    val userList: List<HomeUser>? = null
)
