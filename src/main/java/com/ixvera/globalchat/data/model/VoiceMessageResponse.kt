/*
 * Decodes a voice message response; keys left out of the JSON become zero, or a null voiceList.
 */
package com.ixvera.globalchat.data.model

import kotlinx.serialization.Serializable

@Serializable
data class VoiceMessageResponse(
    val hideVip: Int = 0,
    val num: Int = 0,
    val voiceList: VisitorListData? = null
)
