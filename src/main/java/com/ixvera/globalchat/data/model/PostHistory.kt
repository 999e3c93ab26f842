package com.ixvera.globalchat.data.model

import kotlinx.serialization.Serializable

/**
 * 动态消息模型
 * @param content 动态内容
 * @param imgs 图片列表
 * @param type 动态类型，1:图文动态，2:视频动态，3:语音动态
 * @param url 地址
 * @param videoCover 视频封面
 */
@Serializable
data class PostHistory(
    val content: String? = null,
    val imgs: List<String>? = null,
    val type: Int = 0,
    val url: String? = null,
    val videoCover: String? = null // 视频封面
) {
    /**
     * 判断是否为图文动态
     */
    fun isImageType(): Boolean = type == 1

    /**
     * 判断是否为视频动态
     */
    fun isVideoType(): Boolean = type == 2

    /**
     * 判断是否为语音动态
     */
    fun isVoiceType(): Boolean = type == 3

    /**
     * 获取有效的图片列表
     */
    fun getImageUrls(): List<String> {
        // A null imgs gives an empty list, and only empty strings are dropped: ["a", "", " "]
        // returns ["a", " "], since blank entries stay.
        return imgs?.filter { it.isNotEmpty() } ?: emptyList()
    }
}
