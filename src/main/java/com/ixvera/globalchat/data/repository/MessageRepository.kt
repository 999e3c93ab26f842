/*
 * Turns two MessageApi count requests into flows of Resource through executeRequest, where each
 * block either returns the reply's data or throws with the reply's error text. The two differ only
 * on a successful reply that has no data: the unread count treats it as a failure, while the
 * notify count substitutes an empty ChatNotifyResponse.
 */
package com.ixvera.globalchat.data.repository

import app.result.Resource
import com.ixvera.globalchat.core.network.MessageApi
import com.ixvera.globalchat.data.model.ChatNotifyResponse
import com.ixvera.globalchat.data.model.UnreadMessageInfo
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow

/**
 * 消息数量仓库类：未读消息数量与聊天提示通知数量
 */
@Singleton
class MessageRepository @Inject constructor(
    private val messageApi: MessageApi
) : BaseRepository() {

    /**
     * 获取未读消息数量
     * A successful reply without data is reported as an error.
     */
    fun getUnreadMessageCount(): Flow<Resource<UnreadMessageInfo>> = executeRequest {
        val response = messageApi.getUnreadMessageCount()
        if (response.isSuccess() && response.data != null) {
            response.data
        } else {
            // The exception carries getErrorMessage(), so the failure text comes from the reply
            // rather than from a fixed string.
            throw Exception(response.getErrorMessage())
        }
    }

    /**
     * 获取聊天提示通知数量
     * A successful reply without data counts as no notifications.
     */
    fun getChatNotifyCount(): Flow<Resource<ChatNotifyResponse>> = executeRequest {
        val response = messageApi.getChatNotifyCount()
        if (response.isSuccess()) {
            response.data ?: ChatNotifyResponse()
        } else {
            throw Exception(response.getErrorMessage())
        }
    }
}
