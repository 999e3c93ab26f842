/*
 * Collects a translation result flow for one post's text and reflects it in the view model's UI
 * state. Loading marks the post as translating. Success stores the text in the translation cache
 * and in contentTranslations, then clears the marker, while an error clears the marker and shows
 * the message.
 */
package com.ixvera.globalchat.feature.square.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

import app.result.Resource

internal class VoiceSquareTranslateContentCollector(
    private val viewModel: VoiceSquareViewModel,
    private val postId: String
) : FlowCollector<Resource<String>> {
    override suspend fun emit(value: Resource<String>) {
        when (value) {
            is Resource.Success -> {
                // 保存翻译内容到缓存
                viewModel.translationCacheManager.putPostTranslation(postId, value.data)

                // 更新 UI 状态
                viewModel._uiState.update { state ->
                    state.copy(
                        translatingPostId = null,
                        contentTranslations = state.contentTranslations
                            .toMutableMap()
                            .apply { put(postId, value.data) }
                    )
                }
            }

            is Resource.ErrorResult -> {
                viewModel._uiState.update {
                    it.copy(errorMessage = value.exception.message, translatingPostId = null)
                }
            }

            is Resource.Loading -> {
                viewModel._uiState.update { it.copy(translatingPostId = postId) }
            }
        }
    }
}
