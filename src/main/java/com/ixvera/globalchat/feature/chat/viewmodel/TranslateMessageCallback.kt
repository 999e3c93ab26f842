/*
 * Handles the IM SDK's translation result for one message and sends it to the chat view model. A
 * usable result is applied to the message by messageId. An SDK error, or a result that is blank or
 * fails the target-script check, goes to the backend translation instead.
 */
package com.ixvera.globalchat.feature.chat.viewmodel

import com.ixvera.globalchat.core.logger.Logger

/**
 * 翻译回调：校验目标语言字符，不匹配则降级到后端 API
 */
internal class TranslateMessageCallback(
    private val message: ChatMessageItem,
    private val viewModel: ChatViewModel,
    private val targetLanguage: String,
    private val messageId: String
) : com.tencent.imsdk.v2.V2TIMValueCallback<java.util.HashMap<String, String>> {

    override fun onSuccess(resultMap: java.util.HashMap<String, String>?) {
        // The result map is keyed by the source text, so a missing key falls back to an empty
        // string and then to the backend.
        val translatedText = resultMap?.get(message.content) ?: ""
        // Both checks must pass: non-blank text and containsTargetScript for targetLanguage.
        if (!translatedText.isBlank() && viewModel.containsTargetScript(translatedText, targetLanguage)) {
            Logger.i("ChatViewModel", "Tencent IM translation success")
            viewModel.applyTranslation(messageId, translatedText)
        } else {
            Logger.w("ChatViewModel", "Tencent IM result missing target script ($targetLanguage), fallback to backend API")
            viewModel.translateViaBackend(messageId, message.content)
        }
    }

    /**
     * The error code and description are only logged; the backend retry takes the same inputs as
     * the failed-check path.
     */
    override fun onError(code: Int, desc: String?) {
        Logger.w("ChatViewModel", "Tencent IM translate error: code=$code desc=$desc, fallback to backend API")
        viewModel.translateViaBackend(messageId, message.content)
    }
}
