/*
 * Sends a gift for a voice-square post through the view model's gift API and writes the outcome
 * into the view model's shared UI state. On success it sets the animation URL, adds the sent count
 * to the matching post's gift count, then refreshes the gold balance from the wallet API. On a
 * non-success code or an exception it stores a localized error message instead. Each instance
 * holds one gift, count and target post, so a send builds a new object and calls invoke from a
 * coroutine.
 */
package com.ixvera.globalchat.feature.square.viewmodel

import android.util.Log

import com.ixvera.globalchat.R
import com.ixvera.globalchat.data.model.Gift
import com.ixvera.globalchat.data.model.SendGiftRequest
import com.ixvera.globalchat.data.model.WeldeLia

import kotlinx.coroutines.flow.update

import localization.StringResources

internal class VoiceSquareSendGiftAction(
    private val gift: Gift,
    private val count: Int,
    private val post: WeldeLia,
    private val viewModel: VoiceSquareViewModel
) {
    /**
     * Runs inside with(viewModel) so giftApi, walletApi, _uiState and context resolve against the
     * view model; it suspends on each network call.
     */
    suspend operator fun invoke() {
        with(viewModel) {
            try {
                Log.d("VoiceSquareViewModel", "Sending gift: ${gift.giftName} x$count to ${post.userId}")

                // The gift count is sent as giftNum; source is always 1 here.
                val request = SendGiftRequest(
                    giftId = gift.id,
                    giftNum = count,
                    source = 1,
                    receiveUserId = post.userId,
                    postId = post.postId
                )
                val response = giftApi.sendGift(request)

                // Only code 1 counts as success; any other code goes to the error branch, which
                // prefers the server's msg and falls back to the localized string only when msg is
                // null.
                if (response.code == 1) {
                    Log.i("VoiceSquareViewModel", "Gift sent successfully")

                    // 播放礼物动画
                    if (!gift.gifsUrl.isNullOrBlank()) {
                        // A null or blank gifsUrl leaves giftAnimationUrl unchanged, so no animation is
                        // triggered for it.
                        _uiState.update { it.copy(giftAnimationUrl = gift.gifsUrl) }
                        Log.i("VoiceSquareViewModel", "Playing gift animation: ${gift.gifsUrl}")
                    }

                    // 更新礼物次数
                    _uiState.update { state ->
                        state.copy(
                            posts = state.posts.map {
                                if (it.postId == post.postId) {
                                    // The count is added locally, not reloaded from the server: a
                                    // post with giftCount 3 receiving a count of 5 shows 8, and
                                    // posts with other ids are returned unchanged.
                                    it.copy(giftCount = it.giftCount + count)
                                } else it
                            }
                        )
                    }

                    // 更新用户余额; a failure here is only logged
                    try {
                        val walletResponse = walletApi.getWalletData()
                        // A wallet response code other than 1 leaves userGold as it was.
                        if (walletResponse.code == 1) {
                            // A null data or gold field sets userGold to 0 rather than keeping the
                            // previous balance.
                            val gold = walletResponse.data?.gold?.toInt() ?: 0
                            _uiState.update { it.copy(userGold = gold) }
                            Log.i("VoiceSquareViewModel", "Updated user gold: $gold")
                        }
                    } catch (e: Exception) {
                        Log.e("VoiceSquareViewModel", "Failed to update user gold", e)
                    }
                } else {
                    // The language is read from state at failure time so the fallback message
                    // matches the UI's current language.
                    val currentLanguage = _uiState.value.currentLanguage
                    _uiState.update {
                        it.copy(
                            errorMessage = response.msg ?: StringResources.getLocalizedString(
                                context,
                                R.string.voice_post_send_gift_failed,
                                currentLanguage
                            )
                        )
                    }
                }
            } catch (e: Exception) {
                // Reached for failures in sending the request; wallet errors are caught by the
                // inner block, so a successful gift is never reported as failed because of them.
                Log.e("VoiceSquareViewModel", "Send gift error", e)
                val currentLanguage = _uiState.value.currentLanguage
                _uiState.update {
                    it.copy(
                        errorMessage = StringResources.getLocalizedString(
                            context,
                            R.string.voice_post_send_gift_failed,
                            currentLanguage
                        )
                    )
                }
            }
        }
    }
}
