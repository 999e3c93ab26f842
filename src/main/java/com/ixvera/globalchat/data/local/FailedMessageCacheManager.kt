/*
 * Keeps a per-chat list of chat messages in SharedPreferences, stored as one JSON array under the
 * key "failed_messages_" followed by the chat ID. saveMessage and removeMessage each load the
 * whole list through loadMessages, change it in memory and write it back. Every method prints and
 * swallows exceptions. A stored list that fails to decode therefore reads as empty, and the next
 * save overwrites it with a fresh list.
 */
package com.ixvera.globalchat.data.local

import android.content.Context
import android.content.SharedPreferences

import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.edit

import com.ixvera.globalchat.feature.chat.viewmodel.ChatMessageItem

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

@Singleton
@StabilityInferred(parameters = 0)
class FailedMessageCacheManager @Inject constructor(
    @ApplicationContext context: Context,
    private val json: Json
) {
    /**
     * Every chat's list lives in this one preferences file, separated only by key.
     */
    private val prefs: SharedPreferences = context.getSharedPreferences("failed_messages_cache", Context.MODE_PRIVATE)

    fun saveMessage(chatId: String, message: ChatMessageItem) {
        try {
            val key = "failed_messages_$chatId"
            val currentList = loadMessages(chatId).toMutableList()
            // A message whose id is already stored replaces the old entry in place. For example,
            // saving id "b" into [a, b, c] keeps that order, while a new id "d" is appended.
            val existingIndex = currentList.indexOfFirst { it.id == message.id }
            if (existingIndex >= 0) {
                currentList[existingIndex] = message
            } else {
                currentList.add(message)
            }
            val serialized = json.encodeToString(ListSerializer(ChatMessageItem.serializer()), currentList)
            // The androidx edit extension applies the change asynchronously by default. This
            // method returns before the write reaches disk.
            prefs.edit { putString(key, serialized) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun loadMessages(chatId: String): List<ChatMessageItem> {
        return try {
            val key = "failed_messages_$chatId"
            // A chat with nothing stored returns an empty list without touching the decoder.
            val serialized = prefs.getString(key, null) ?: return emptyList()
            json.decodeFromString(ListSerializer(ChatMessageItem.serializer()), serialized)
        } catch (e: Exception) {
            e.printStackTrace()
            emptyList()
        }
    }

    fun removeMessage(chatId: String, messageId: String) {
        try {
            val key = "failed_messages_$chatId"
            val currentList = loadMessages(chatId).toMutableList()
            currentList.removeAll { it.id == messageId }
            // Removing the last message deletes the key instead of storing "[]". Later loads then
            // take the early empty-list path.
            if (currentList.isEmpty()) {
                prefs.edit { remove(key) }
            } else {
                val serialized = json.encodeToString(ListSerializer(ChatMessageItem.serializer()), currentList)
                prefs.edit { putString(key, serialized) }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
