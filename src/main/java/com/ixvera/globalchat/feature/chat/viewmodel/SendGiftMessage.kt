/*
 * Sends a gift in three stages that share the view model's UI state. It first appends a temporary
 * SENDING gift entry, then asks the gift backend to process the gift. Only when the backend
 * replies with code 1 does it start the animation, refresh the gold balance and send a custom IM
 * message, whose callback later settles the temporary entry. A backend rejection marks the entry
 * FAILED and keeps it, while any thrown exception removes the entry and shows a localized error.
 */
package com.ixvera.globalchat.feature.chat.viewmodel

import localization.getLocalizedString
import com.ixvera.globalchat.R
import com.ixvera.globalchat.core.logger.Logger
import com.ixvera.globalchat.data.model.Gift
import com.ixvera.globalchat.data.model.GiftCustomMessage
import com.ixvera.globalchat.data.model.SendGiftRequest
import com.tencent.imsdk.v2.V2TIMMessage
import kotlinx.coroutines.flow.update

/**
 * 发送礼物消息
 * @param languageType 语言类型
 * @param gift 要发送的礼物对象
 * @param count 礼物数量
 */
suspend fun ChatViewModel.sendGiftMessage(
    languageType: Int,
    gift: Gift,
    count: Int
) {
    // The ID is declared outside the try so the catch block can find and remove the temporary
    // entry by it.
    val tempMessageId = "temp_gift_${System.currentTimeMillis()}"
    try {
        val giftName = gift.nameIn(languageType)

        Logger.d("ChatViewModel", "Sending gift: ${gift.giftName} x$count to $chatId")

        // 1. 显示发送中的临时消息
        val tempMessage = ChatMessageItem(
            id = tempMessageId,
            content = "$giftName x$count",
            isSelf = true,
            timestamp = System.currentTimeMillis(),
            type = MessageType.GIFT,
            status = MessageStatus.SENDING,
            giftInfo = gift.copy(),
            giftCount = count
        )

        _uiState.update { state ->
            state.copy(messages = state.messages + tempMessage)
        }

        // 2. 调用后端API发送礼物
        val request = SendGiftRequest(
            giftId = gift.id,
            giftNum = count,
            source = 2,
            receiveUserId = chatId
        )

        val response = giftApi.sendGift(request)

        // Only code 1 counts as success. Any other code marks the temporary entry FAILED with the
        // backend message and returns before an IM message is built, so the receiver is never
        // notified.
        if (response.code != 1) {
            // API调用失败，将临时消息标记为失败
            Logger.e("ChatViewModel", "Send gift API failed: ${response.msg}")
            val currentLanguage = _uiState.value.currentLanguage
            _uiState.update { state ->
                state.copy(
                    messages = state.messages.map { msg ->
                        if (msg.id == tempMessage.id) {
                            msg.copy(status = MessageStatus.FAILED)
                        } else {
                            msg
                        }
                    },
                    errorMessage = getLocalizedString(
                        context, R.string.chat_error_send_gift_failed, currentLanguage, response.msg ?: ""
                    )
                )
            }
            return
        }

        // From here the gift has been accepted by the backend; the animation URL is set only when
        // gifsUrl is non-null and not blank.
        Logger.i("ChatViewModel", "Send gift API success, now sending IM message")

        // 播放礼物动画
        gift.gifsUrl?.takeIf { it.isNotBlank() }?.let { animationUrl ->
            _uiState.update { state ->
                state.copy(giftAnimationUrl = gift.gifsUrl)
            }
            Logger.i("ChatViewModel", "Playing gift animation: ${gift.gifsUrl}")
        }

        // 更新本地金币余额
        try {
            // Failures here are caught locally so they never stop the IM notification. A reply
            // code other than 1 leaves userGold unchanged, and missing data sets it to 0.
            val walletResponse = walletApi.getWalletData()
            if (walletResponse.code == 1) {
                val newGold = walletResponse.data?.gold?.toInt() ?: 0
                _uiState.update { state ->
                    state.copy(userGold = newGold)
                }
                Logger.i("ChatViewModel", "User gold updated: $newGold")
            }
        } catch (e: Exception) {
            Logger.e("ChatViewModel", "Failed to update gold balance", e)
        }

        // 3. 发送腾讯云IM自定义消息通知对方
        val giftCustomMessage = GiftCustomMessage(
            gifsUrl = gift.gifsUrl,
            recieverId = chatId,
            giftName = giftName ?: "",
            giftNum = count.toString(),
            giftImg = gift.giftUrl,
            svga = gift.gifsUrl,
            businessID = "2"
        )

        // The serialized JSON goes into the custom message as raw bytes (Kotlin's toByteArray uses
        // UTF-8); gifsUrl fills both the gifsUrl and svga fields.
        val jsonString = json.encodeToString(GiftCustomMessage.serializer(), giftCustomMessage)
        val customMessage = imManager.getMessageManager().createCustomMessage(
            jsonString.toByteArray()
        )

        // Sending is asynchronous: this function returns before delivery, and
        // SendGiftMessageCallback later replaces the temporary entry or marks it failed.
        imManager.getMessageManager().sendMessage(
            customMessage,
            chatId,
            null,
            V2TIMMessage.V2TIM_PRIORITY_NORMAL,
            false,
            null,
            SendGiftMessageCallback(this, tempMessage)
        )

    } catch (e: Exception) {
        // An exception from any step, including the gift API call or message creation, removes the
        // temporary entry entirely instead of marking it FAILED.
        Logger.e("ChatViewModel", "Send gift exception", e)
        val currentLanguage = _uiState.value.currentLanguage
        _uiState.update { state ->
            state.copy(
                messages = state.messages.filter { it.id != tempMessageId },
                errorMessage = getLocalizedString(
                    context, R.string.chat_error_send_gift_failed, currentLanguage, e.message ?: ""
                )
            )
        }
    }
}
