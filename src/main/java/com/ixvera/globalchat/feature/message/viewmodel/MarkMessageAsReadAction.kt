/*
 * Sends a read request for one recordId through messageApi. Only when the response reports success
 * does it set isRead to 1 on every post with that recordId in the shared UI state and then call
 * refresh on the view model. An unsuccessful response or a thrown Exception is logged and not
 * rethrown.
 */
package com.ixvera.globalchat.feature.message.viewmodel

import android.util.Log
import com.ixvera.globalchat.data.model.VisitorReadRequest
import kotlinx.coroutines.flow.update

/**
 * Marks an interactive message as read on the server, updates the matching post locally and refreshes.
 */
internal class MarkMessageAsReadAction(
    private val viewModel: InteractiveMessageViewModel,
    private val recordId: String,
) {
    suspend operator fun invoke() {
        try {
            val request = VisitorReadRequest(recordId = recordId)
            val response = viewModel.messageApi.markInteractiveMessageAsRead(request)

            if (response.isSuccess()) {
                viewModel._uiState.update { state ->
                    state.copy(
                        posts = state.posts.map { post ->
                            if (post.recordId == recordId) {
                                post.copy(isRead = 1)
                            } else {
                                // Posts with other recordIds are kept as the same objects.
                                post
                            }
                        }
                    )
                }
                viewModel.refresh()
            } else {
                Log.e("InteractiveMessageVM", "标记已读失败: ${response.getErrorMessage()}")
            }
        } catch (e: Exception) {
            Log.e("InteractiveMessageVM", "标记已读异常: ${e.message}", e)
        }
    }
}
