/*
 * Carries page number, page size, a seanType code and optional filters for a home user list query.
 */
package com.ixvera.globalchat.data.model

import kotlinx.serialization.Serializable

@Serializable
data class HomeUserListRequest(
    val pageNo: Int = 0,
    val pageSize: Int = 0,
    val seanType: Int = 0,
    val gender: Int? = null,
    val ageMax: Int? = null,
    val ageMin: Int? = null,
    val realStatus: Int? = null,
    val online: Int? = null
    )
