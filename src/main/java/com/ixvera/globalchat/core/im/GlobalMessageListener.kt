/*
 * Builds a notification title and preview for each non-null incoming IM message and posts it
 * through the manager's notification helper. Text messages show their text, custom messages are
 * searched as JSON for a readable description, and other types show a localized type label, all in
 * the language read from preferences.
 */
package com.ixvera.globalchat.core.im

import com.ixvera.globalchat.R
import com.ixvera.globalchat.core.logger.Logger
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener
import app.notify.notifyNewMessageCoroutine
import com.tencent.imsdk.v2.V2TIMMessage
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import localization.getLocalizedString
import org.json.JSONObject

class GlobalMessageListener(private val manager: IMManager) : V2TIMAdvancedMsgListener() {

    override fun onRecvNewMessage(message: V2TIMMessage?) {
        val msg = message ?: return
        Logger.i("IMManager", "Global listener: Received new message from ${msg.userID}")

        // runBlocking holds this SDK callback until the flags flow emits once; that first value is
        // the language for every lookup below.
        val lang = runBlocking { manager.preferencesManager.flagsFlow.first() }
        // Falls back from nickname to user id to a localized generic label; e.g. a null nickname
        // with user id "u1" gives "u1".
        val title = msg.nickName ?: msg.userID ?: manager.context.getLocalizedString(R.string.notification_new_message, lang)
        
        val snippet = when (msg.elemType) {
            V2TIMMessage.V2TIM_ELEM_TYPE_TEXT -> msg.textElem?.text ?: manager.context.getLocalizedString(R.string.notification_default_content, lang)
            V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM -> {
                try {
                    val customElem = msg.customElem
                    // Bytes are read as UTF-8; null data yields null and so the localized custom
                    // label.
                    customElem?.data?.let { data ->
                        val jsonStr = String(data, Charsets.UTF_8)
                        // Bad JSON is logged and becomes null, which also skips the element
                        // description fallback.
                        val json = try { JSONObject(jsonStr) } catch (e: Exception) { 
                            Logger.w("IMManager", "Failed to parse custom message data: $jsonStr", e)
                            null 
                        }
                        
                        // optString returns an empty string for missing keys, so empties are
                        // skipped: listed top-level keys in order, then Desc/desc under MsgContent
                        // or msgContent, then the element description; e.g. {"msg":"","Desc":"hi"}
                        // gives "hi".
                        json?.let {
                            // 深度搜索 desc, 尝试各种常见路径
                            listOf("content", "message", "text", "msg", "Desc", "desc").firstNotNullOfOrNull { key ->
                                it.optString(key).takeIf { s -> s.isNotEmpty() }
                            } ?: (it.optJSONObject("MsgContent") ?: it.optJSONObject("msgContent"))?.let { content ->
                                listOf("Desc", "desc").firstNotNullOfOrNull { key ->
                                    content.optString(key).takeIf { s -> s.isNotEmpty() }
                                }
                            } ?: customElem.description?.takeIf { s -> s.isNotEmpty() }
                        }
                    }
                } catch (e: Exception) {
                    // Any other failure while extracting also ends in the custom label.
                    Logger.e("IMManager", "Error extracting desc from custom message", e)
                    null
                } ?: manager.context.getLocalizedString(R.string.message_type_custom, lang)
            }
            V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE -> manager.context.getLocalizedString(R.string.message_type_image, lang)
            V2TIMMessage.V2TIM_ELEM_TYPE_SOUND -> manager.context.getLocalizedString(R.string.message_type_sound, lang)
            V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO -> manager.context.getLocalizedString(R.string.message_type_video, lang)
            V2TIMMessage.V2TIM_ELEM_TYPE_FILE -> manager.context.getLocalizedString(R.string.message_type_file, lang)
            V2TIMMessage.V2TIM_ELEM_TYPE_FACE -> manager.context.getLocalizedString(R.string.message_type_face, lang)
            else -> manager.context.getLocalizedString(R.string.notification_default_content, lang)
        }
        val helper = manager.notificationHelper
        // The notification is sent asynchronously in the helper's scope, so this callback returns
        // without waiting for it.
        helper.coroutineScope.launch {
            helper.notifyNewMessageCoroutine(title, snippet)
        }
    }
}
