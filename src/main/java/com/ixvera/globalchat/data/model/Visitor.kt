/*
 * Holds one visitor entry decoded from JSON, with defaults for every field so that absent keys
 * still decode, and derives read-only flags from its integer codes.
 */
package com.ixvera.globalchat.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Visitor(
    val userId: String = "",
    val nickName: String = "",
    val avatar: String? = null,
    val sex: Int? = null,
    val age: Int? = null,
    @SerialName("visitNum") private val _visitNum: Int = 1,
    val voiceUrl: String? = null,
    val voiceDuration: Int? = null,
    val isOnline: Boolean = false,
    val visitTime: Long? = null,
    val isNew: Boolean = false,
    val albumUrl: String? = null,
    val characteristicTagId: String? = null,
    val characteristicTagName: String? = null,
    val hideVip: Int = 0,
    val interestTagId: String? = null,
    val interestTagName: String? = null,
    val realNameStatus: Int = 0,
    val recordId: String? = null,
    val signature: String? = null,
    val whetherFollow: Int = 0,
    val avatarStatus: Int = 0,
    val country: String? = null,
    val purpose: String? = null,
    val isRead: Int = 0,
) {
    /**
     * Reads the private value decoded from the "visitNum" key, which is 1 when that key is absent.
     */
    val visitCount: Int get() = _visitNum
    val isVip: Boolean get() = hideVip == 1
    /**
     * A whetherFollow of 1 sets only this flag, while 2 also sets isMutualFollow.
     */
    val isFollowed: Boolean get() = whetherFollow > 0
    val isMutualFollow: Boolean get() = whetherFollow == 2
    /**
     * Only a status of exactly 2 counts, so 1 gives false.
     */
    val isRealNameVerified: Boolean get() = realNameStatus == 2
}
