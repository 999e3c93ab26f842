package com.ixvera.globalchat.core.network

import com.ixvera.globalchat.data.model.ChatNotifyResponse
import com.ixvera.globalchat.data.model.UnreadMessageInfo
import com.ixvera.globalchat.data.model.VisitorReadRequest
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * 消息相关 API 接口
 */
interface MessageApi {
    
    /**
     * 获取未读消息数量接口
     * POST /message/Message/messageNoReadNum
     * 获取用户的未读消息数量
     * 
     * @return 未读消息数量信息
     */
    @POST("message/Message/messageNoReadNum")
    suspend fun getUnreadMessageCount(): ApiResponse<UnreadMessageInfo>
    
    /**
     * 标记访客已读接口
     * POST /user/userMessage/read
     * 标记访客已读接口
     * 
     * @param request 访客已读请求参数
     * @return 操作结果
     */
    @POST("user/userMessage/read")
    suspend fun markInteractiveMessageAsRead(@Body request: VisitorReadRequest): ApiResponse<Unit>
    
    /**
     * 标记语音消息已读
     * POST /message/Message/processed
     * 标记语音消息为已读状态
     * 
     * @param request 访客已读请求参数
     * @return 操作结果
     */
    @POST("message/Message/processed")
    suspend fun markVoiceMessageAsRead(@Body request: VisitorReadRequest): ApiResponse<Unit>
    
    /**
     * 获取聊天提示通知
     * POST /user/userMessage/chat/notify
     * 获取聊天提示通知未读消息数量
     * 
     * @return 聊天通知数量信息
     */
    @POST("user/userMessage/chat/notify")
    suspend fun getChatNotifyCount(): ApiResponse<ChatNotifyResponse>
}
