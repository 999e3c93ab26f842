package com.ixvera.globalchat.data.model

/**
 * 目的筛选类型
 */
enum class PurposeFilter { ALL, MARRIAGE, FRIEND, CHAT }
