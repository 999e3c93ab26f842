/*
 * Sends a gift to a post's author, then updates the post's gift count locally and refreshes the
 * user's gold balance. Response code 1 is treated as success. Any other code, or an exception from
 * the send call, ends with a server or localized error message in state, and nothing else changes.
 */
package com.ixvera.globalchat.feature.weldelia.viewmodel

import android.util.Log
import com.ixvera.globalchat.R
import com.ixvera.globalchat.core.network.ApiResponse
import com.ixvera.globalchat.data.model.Gift
import com.ixvera.globalchat.data.model.SendGiftRequest
import com.ixvera.globalchat.data.model.WeldeLia
import com.ixvera.globalchat.data.model.WalletData
import kotlinx.coroutines.flow.update
import localization.StringResources

internal suspend fun WeldeLiaDetailViewModel.runSendGift(gift: Gift, count: Int, post: WeldeLia) {
    try {
        Log.d("WeldeLiaDetailViewModel", "Sending gift: ${gift.giftName} x$count to ${post.userId}")
        // The arguments are positional: gift id, count, a fixed 1, the author's user id and the
        // post id.
        val req = SendGiftRequest(
            gift.id,
            count,
            1,
            post.userId,
            post.postId
        )
        val resp = giftApi.sendGift(req)

        // When the server gives no msg, the fallback is the localized send-failure string.
        if (resp.code != 1) {
            val currentState = _uiState.value
            _uiState.update {
                it.copy(
                    errorMessage = resp.msg ?: StringResources.getString(
                        context,
                        R.string.voice_post_send_gift_failed,
                        currentState.currentLanguage
                    )
                )
            }
            return
        }

        Log.i("WeldeLiaDetailViewModel", "Gift sent successfully")

        // The animation URL is set only when it is non-blank, so gifts without one play nothing.
        if (!gift.gifsUrl.isNullOrBlank()) {
            _uiState.update { it.copy(giftAnimationUrl = gift.gifsUrl) }
            Log.i("WeldeLiaDetailViewModel", "Playing gift animation: ${gift.gifsUrl}")
        }

        // The count goes up locally without a refetch, so 10 gifts plus a count of 3 gives 13.
        // With no post, the post stays null.
        _uiState.update { state ->
            val newPost = state.post?.copy(
                giftCount = state.post.giftCount + count,
            )
            state.copy(post = newPost)
        }

        // The wallet refresh has its own try, so a failure there is only logged and is not
        // reported as a failed gift.
        try {
            val walletResp: ApiResponse<WalletData> = walletApi.getWalletData()
            if (walletResp.code == 1) {
                // Gold is converted with toInt, and missing data or a missing gold value sets 0.
                val newGold = walletResp.data?.gold?.toInt() ?: 0
                _uiState.update { it.copy(userGold = newGold) }
                Log.i("WeldeLiaDetailViewModel", "Updated user gold: $newGold")
            }
        } catch (e: Exception) {
            Log.e("WeldeLiaDetailViewModel", "Failed to update user gold", e)
        }
    } catch (e: Exception) {
        // Any exception thrown before the wallet step, including one from the send call, shows the
        // generic send-failure text rather than the exception message.
        Log.e("WeldeLiaDetailViewModel", "Send gift error", e)
        val currentState = _uiState.value
        _uiState.update {
            it.copy(
                errorMessage = StringResources.getString(
                    context,
                    R.string.voice_post_send_gift_failed,
                    currentState.currentLanguage
                )
            )
        }
    }
}
