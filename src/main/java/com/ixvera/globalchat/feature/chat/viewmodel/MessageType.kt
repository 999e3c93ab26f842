/*
 * Serializable kinds of chat message, including gifts and system hints.
 */
package com.ixvera.globalchat.feature.chat.viewmodel

import kotlinx.serialization.Serializable

@Serializable
enum class MessageType { TEXT, IMAGE, VOICE, VIDEO, GIFT, SYSTEM_HINT }
