package com.ixvera.globalchat.data.model

/**
 * 消息类型
 */
enum class MessageType {
    /**
     * Declaration order fixes each constant's ordinal, so inserting or reordering entries shifts
     * later ordinals.
     */
    TEXT,           // 普通文本消息
    IMAGE,          // 图片消息
    SOUND,          // 音频消息
    VOICE,          // 语音消息
    VIDEO,          // 视频消息
    FILE,           // 文件消息
    FACE,           // 表情消息
    CUSTOM,         // 自定义消息
    GIFT,           // 礼物消息
    SYSTEM_HINT,    // 系统提示消息
    UNKNOWN         // 未知类型
}
