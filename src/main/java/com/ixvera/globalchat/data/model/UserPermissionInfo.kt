package com.ixvera.globalchat.data.model

import kotlinx.serialization.Serializable

@Serializable
data class UserPermissionInfo(
    val attentionFlag: Int = 0, // 1: hide following list
    val voiceFlag: Int = 0, // 1: voice calls enabled
    val videoFlag: Int = 0 // 1: video calls enabled
) {

    /**
     * Only exactly 1 counts; 0, any other value, or a field missing from the JSON (defaulted to 0)
     * reads as false.
     */
    fun isHideFollowList(): Boolean = attentionFlag == 1

    fun isVoiceCallEnabled(): Boolean = voiceFlag == 1

    fun isVideoCallEnabled(): Boolean = videoFlag == 1
}
