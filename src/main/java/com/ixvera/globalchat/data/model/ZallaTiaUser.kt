package com.ixvera.globalchat.data.model

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so kotlinx.serialization decodes a payload that omits any key,
 * filling in 0, empty text or null.
 */
@Serializable
data class ZallaTiaUser(
    val userId: String = "",
    val nickName: String = "",
    val avatar: String? = null,
    val sex: Int? = null,
    val age: Int? = null,
    val country: String? = null,
    val realNameStatus: Int = 0,
    val avatarStatus: Int = 0,
    val hideVip: Int = 0,
    val characteristicTagId: String? = null,
    val characteristicTagName: String? = null,
    val interestTagId: String? = null,
    val interestTagName: String? = null,
    val recordId: String? = null,
    val signature: String? = null,
    val albumUrl: String? = null,
    val whetherFollow: Int = 0,
    val isRead: Int = 0
) {
    /**
     * isNew has no counterpart here, so it comes only from the caller and stays false unless
     * passed. A property added to this class reaches Visitor only once it is listed below.
     */
    fun toVisitor(isNew: Boolean = false): Visitor {
        return Visitor(
            userId = userId,
            nickName = nickName,
            avatar = avatar,
            sex = sex,
            age = age,
            country = country,
            realNameStatus = realNameStatus,
            avatarStatus = avatarStatus,
            hideVip = hideVip,
            characteristicTagId = characteristicTagId,
            characteristicTagName = characteristicTagName,
            interestTagId = interestTagId,
            interestTagName = interestTagName,
            recordId = recordId,
            signature = signature,
            albumUrl = albumUrl,
            whetherFollow = whetherFollow,
            isRead = isRead,
            isNew = isNew
        )
    }
}
