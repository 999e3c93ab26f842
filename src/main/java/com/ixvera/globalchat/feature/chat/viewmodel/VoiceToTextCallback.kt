/*
 * Writes the IM SDK's voice-to-text result for one message into the chat view model's UI state
 * flow. On success the transcript replaces that message's content. On error the content is kept
 * and an error text is set. Both paths match the message by messageId and clear its isTranslating
 * flag.
 */
package com.ixvera.globalchat.feature.chat.viewmodel

import localization.StringResources
import com.ixvera.globalchat.R
import com.ixvera.globalchat.core.logger.Logger
import kotlinx.coroutines.flow.update

/**
 * 语音转文字回调
 */
internal class VoiceToTextCallback(
    private val viewModel: ChatViewModel,
    private val messageId: String
) : com.tencent.imsdk.v2.V2TIMValueCallback<String> {

    override fun onSuccess(text: String?) {
        Logger.i("ChatViewModel", "Voice to text success: $text")
        // update applies the change atomically; if no message has this id, the list is unchanged.
        viewModel._uiState.update { state ->
            state.copy(
                messages = state.messages.map { msg ->
                    if (msg.id == messageId) {
                        // A null transcript becomes empty content rather than keeping the old
                        // content.
                        msg.copy(
                            content = text ?: "",
                            isTranslating = false
                        )
                    } else {
                        msg
                    }
                }
            )
        }
    }

    override fun onError(code: Int, desc: String?) {
        Logger.e("ChatViewModel", "Voice to text failed: code=$code, desc=$desc")
        // The language used in the error text comes from this snapshot, taken before the update
        // runs.
        val originalState = viewModel._uiState.value
        viewModel._uiState.update { state ->
            state.copy(
                messages = state.messages.map { msg ->
                    if (msg.id == messageId) msg.copy(isTranslating = false) else msg
                },
                errorMessage = StringResources.getString(
                    viewModel.context,
                    R.string.chat_translate_failed,
                    originalState.currentLanguage,
                    desc ?: ""
                )
            )
        }
    }
}
