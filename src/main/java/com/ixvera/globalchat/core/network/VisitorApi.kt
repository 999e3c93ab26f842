/*
 * Declares the Retrofit endpoints behind the like-me, visitor and voice-message lists and the call
 * that marks visitors as read, each a suspend POST that takes one request object as its body. The
 * three list calls share VisitorListRequest, so a field added to it goes to all three endpoints.
 */
package com.ixvera.globalchat.core.network

import com.ixvera.globalchat.data.model.LikeMeResponse
import com.ixvera.globalchat.data.model.VisitorListData
import com.ixvera.globalchat.data.model.VisitorListRequest
import com.ixvera.globalchat.data.model.VisitorReadRequest
import com.ixvera.globalchat.data.model.VoiceMessageResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface VisitorApi {
    /**
     * 获取谁喜欢我列表
     */
    @POST("user/userLikeRecord/likeMe")
    suspend fun getLikeMeList(@Body request: VisitorListRequest): ApiResponse<LikeMeResponse>

    /**
     * 获取访客列表
     */
    @POST("user/userVisitor/visitorList")
    suspend fun getVisitorList(@Body request: VisitorListRequest): ApiResponse<VisitorListData>

    /**
     * 获取语音消息列表
     */
    @POST("user/userLikeRecord/voice")
    suspend fun getVoiceList(@Body request: VisitorListRequest): ApiResponse<VoiceMessageResponse>

    /**
     * 标记访客为已读
     */
    @POST("user/userVisitor/processed")
    suspend fun markVisitorAsRead(@Body request: VisitorReadRequest): ApiResponse<Unit>
}
