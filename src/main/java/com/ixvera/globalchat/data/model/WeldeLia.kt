/*
 * Holds one post record decoded with kotlinx.serialization, plus derived read-only properties that
 * turn its raw numeric flags and comma-joined image string into ready-to-use values. Every field
 * has a default, so keys missing from the input take those defaults.
 */
package com.ixvera.globalchat.data.model

import kotlin.math.roundToInt
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WeldeLia(
    @SerialName("id")
    val postId: String = "",
    @SerialName("postId")
    val hdId: String = "",
    val userId: String = "",
    val avatar: String? = null,
    val nickName: String? = null,
    val isoCode: String? = null,
    val homeCity: String? = null,
    val videoUrl: String? = null,
    val videoCover: String? = null,
    @SerialName("likeNum")
    val likeCount: Int = 0,
    @SerialName("commentNum")
    val commentCount: Int = 0,
    @SerialName("giftNum")
    val giftCount: Int = 0,
    @SerialName("existLike")
    val isLike: Int = 0,
    val createTime: String? = null,
    val createTimeStr: String? = null,
    val createStr: String? = null,
    val age: Int = 0,
    val sex: String? = null,
    val hideVip: Int = 0,
    val realNameStatus: Int = 0,
    val type: Int = 0,
    val content: String? = null,
    val imgs: String? = null,        // 图片URL（逗号分隔）
    val readNum: Int = 0,
    val shareNum: Int = 0,
    val whetherFollow: Int = 0,
    val contentType: Int = 0,
    val imgUrl: String? = null,
    val duration: Double? = null,
    val isRead: Int = 0,
    val online: Int = 0,
    val recordId: String? = null,
    val voiceDuration: Int? = null
) {
    /** 时长取整：优先 duration，其次 voiceDuration，都没有时为 0 */
    val formattedDuration: Int
        get() = duration?.let { it.roundToInt() } ?: voiceDuration ?: 0

    /**
     * Splits on commas, trims each piece and drops blank pieces, so " a.jpg, ,b.jpg" gives
     * ["a.jpg", "b.jpg"]; a null imgs gives an empty list.
     */
    val imageUrls: List<String> get() =
        imgs?.split(",")?.map { it.trim() }?.filter { it.isNotEmpty() } ?: emptyList()

    /**
     * True only when isLike is exactly 1; any other value, such as 0 or 2, reads as not liked.
     */
    val isLiked: Boolean get() = isLike == 1

    /** VIP标签 */
    val isVip: Boolean get() = hideVip == 1
}
