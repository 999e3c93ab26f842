/*
 * Holds one user's profile fields as an immutable serializable record and converts them into a
 * Visitor.
 */
package com.ixvera.globalchat.data.model

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so JSON missing any key still decodes, with userId and nickName
 * becoming empty strings.
 */
@Serializable
data class UnmatchUser(
    val userId: String = "",
    val nickName: String = "",
    val avatar: String? = null,
    val sex: Int? = null,
    val age: Int? = null,
    val realNameStatus: Int = 0,
    val hideVip: Int = 0,
    val characteristicTagId: String? = null,
    val characteristicTagName: String? = null,
    val interestTagId: String? = null,
    val interestTagName: String? = null,
    val recordId: String? = null,
    val signature: String? = null,
    val albumUrl: String? = null,
    val whetherFollow: Int = 0
) {
    /**
     * Passes all fifteen fields; the first five are positional, so they depend on Visitor's
     * parameter order.
     */
    fun toVisitor() = Visitor(userId, nickName, avatar, sex, age, albumUrl = albumUrl, characteristicTagId = characteristicTagId, characteristicTagName = characteristicTagName, hideVip = hideVip, interestTagId = interestTagId, interestTagName = interestTagName, realNameStatus = realNameStatus, recordId = recordId, signature = signature, whetherFollow = whetherFollow)
}
