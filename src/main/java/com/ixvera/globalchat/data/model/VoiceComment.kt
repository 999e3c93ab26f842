/*
 * Holds one comment decoded with kotlinx.serialization, where JSON keys id, likeNum and existLike
 * fill renamed properties and every field has a default, so absent keys still decode; getters turn
 * integer flags into booleans and pick a duration.
 */
package com.ixvera.globalchat.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlin.math.roundToInt

/**
 * The defaults also let code build an instance with only the fields it knows.
 */
@Serializable
data class VoiceComment(
    @SerialName("id") val commentId: String = "",
    val userId: String = "",
    val avatar: String? = null,
    val nickName: String? = null,
    val hideVip: Int = 0,
    val content: String? = null,
    val contentType: Int = 0, // 2=voice
    val url: String? = null,
    @SerialName("likeNum") val likeCount: Int = 0,
    @SerialName("existLike") val isLike: Int = 0, // 1=liked
    val createTime: String? = null,
    val createTimeStr: String? = null,
    val author: Boolean = false,
    val duration: Double? = null,
    val online: Int = 0,
    val isoCode: String? = null,
    val voiceDuration: Int? = null
) {
    // 计算属性
    val isLiked: Boolean get() = isLike == 1
    /**
     * Only contentType 2 counts as voice, so the default 0 gives false, just as isLiked needs
     * isLike exactly 1.
     */
    val isVoiceComment: Boolean get() = contentType == 2
    /**
     * duration wins over voiceDuration when both are set; only duration is rounded to whole
     * seconds, and neither yields 0.
     */
    val formattedDuration: Int get() = duration?.let { it.roundToInt() } ?: voiceDuration ?: 0
}
