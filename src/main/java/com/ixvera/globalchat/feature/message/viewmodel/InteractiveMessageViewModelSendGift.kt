/*
 * Sends a gift for a post through giftApi. On reply code 1, it mirrors the result in _uiState: an
 * optional animation URL, a raised giftCount on the matching post and a userGold value re-read
 * from walletApi. Any other code, or any thrown exception, ends in an errorMessage instead. The
 * wallet read has its own catch, so its failure leaves the gift updates in place.
 */
package com.ixvera.globalchat.feature.message.viewmodel

import android.util.Log
import localization.StringResources
import com.ixvera.globalchat.data.model.Gift
import com.ixvera.globalchat.data.model.SendGiftRequest
import com.ixvera.globalchat.data.model.WeldeLia
import kotlinx.coroutines.flow.update

internal suspend fun InteractiveMessageViewModel.sendGift(
    gift: Gift,
    count: Int,
    post: WeldeLia,
) {
    try {
        Log.d("InteractiveMessageVM", "Sending gift: ${gift.giftName} x$count to ${post.userId}")

        val request = SendGiftRequest(
            giftId = gift.id,
            giftNum = count,
            source = 1,
            receiveUserId = post.userId,
            postId = post.postId
        )

        // Any exception from this call skips every state change except the fallback errorMessage
        // set in the outer catch.
        val response = giftApi.sendGift(request)

        if (response.code == 1) {
            Log.i("InteractiveMessageVM", "Gift sent successfully")

            // Play gift animation if available
            if (!gift.gifsUrl.isNullOrBlank()) {
                _uiState.update { it.copy(giftAnimationUrl = gift.gifsUrl) }
                Log.i("InteractiveMessageVM", "Playing gift animation: ${gift.gifsUrl}")
            }

            // Update post gift count in UI
            _uiState.update { state ->
                state.copy(
                    posts = state.posts.map { p ->
                        if (p.postId == post.postId) {
                            // Only the post with the same postId changes; e.g. giftCount 3 sent
                            // with count 5 becomes 8.
                            p.copy(giftCount = p.giftCount + count)
                        } else p
                    }
                )
            }

            // Update user gold in UI
            try {
                val walletResponse = walletApi.getWalletData()
                if (walletResponse.code == 1) {
                    // A missing data or gold field yields 0 rather than keeping the previous
                    // balance.
                    val newGoldBalance = walletResponse.data?.gold?.toInt() ?: 0
                    _uiState.update { it.copy(userGold = newGoldBalance) }
                    Log.i("InteractiveMessageVM", "Updated user gold: $newGoldBalance")
                }
            } catch (e: Exception) {
                Log.e("InteractiveMessageVM", "Failed to update user gold", e)
            }
        } else {
            // The server's msg wins; the localized fallback is used only when msg is null.
            val errorMessage = response.msg
                ?: StringResources.getLocalizedString(context, com.ixvera.globalchat.R.string.voice_post_send_gift_failed, _uiState.value.currentLanguage)
            _uiState.update {
                it.copy(errorMessage = errorMessage)
            }
        }
    } catch (e: Exception) {
        Log.e("InteractiveMessageVM", "Send gift error", e)
        val currentState = _uiState.value
        _uiState.update {
            it.copy(errorMessage = StringResources.getLocalizedString(context, com.ixvera.globalchat.R.string.voice_post_send_gift_failed, currentState.currentLanguage))
        }
    }
}
