package com.ixvera.globalchat.data.model

import kotlinx.serialization.Serializable

/**
 * Unread counters returned by message/Message/messageNoReadNum. The *Num fields are totals and the
 * *New fields the entries not yet seen. Every field has a default, so missing keys decode as zero
 * or empty text.
 */
@Serializable
data class UnreadMessageInfo(
    val allMsgNum: Int = 0,
    val attentionMsgNum: Int = 0,
    val commentsMsgNum: Int = 0,
    val likeMeNew: Int = 0,
    val likeMeNum: Int = 0,
    val likeMsgNum: Int = 0,
    val likeNew: Int = 0,
    val likeNum: Int = 0,
    val systemCreateTime: String = "",
    val systemMsg: String = "",
    val systemMsgNum: Int = 0,
    val visitNew: Int = 0,
    val visitNum: Int = 0,
    val voiceNew: Int = 0
)
