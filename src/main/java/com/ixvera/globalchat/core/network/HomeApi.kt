package com.ixvera.globalchat.core.network

import com.ixvera.globalchat.data.model.HomeUserListRequest
import com.ixvera.globalchat.data.model.HomeUserListResponse
import com.ixvera.globalchat.data.model.LikeOrNotRequest
import com.ixvera.globalchat.data.model.LikeOrNotUndoResponse
import com.ixvera.globalchat.data.model.UploadMessageRequest
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * 首页相关 API 接口
 */
interface HomeApi {

    /**
     * 获取首页用户列表
     * POST /home/homeUserList
     * 获取首页用户列表，根据筛选参数获取用户数据
     *
     * @param request 用户列表请求参数
     * @return 用户列表数据
     */
    @POST("home/homeUserList")
    suspend fun getHomeUserList(@Body request: HomeUserListRequest): ApiResponse<HomeUserListResponse>

    /**
     * Takes the same HomeUserListRequest and returns the same HomeUserListResponse as
     * getHomeUserList, but posts to the v1 path. Moving a caller between the two changes only the
     * endpoint, so both server responses must keep parsing into HomeUserListResponse.
     */
    @POST("home/homeUserList/v1")
    suspend fun getHomeUserListNew(@Body request: HomeUserListRequest): ApiResponse<HomeUserListResponse>
    /**
     * 喜欢/Super喜欢/不喜欢接口
     * POST /user/userLikeRecord/likeOrNot
     * 喜欢/Super喜欢/不喜欢接口（统一接口）
     *
     * @param request 喜欢或不喜欢请求参数
     * @return 操作结果
     */
    @POST("user/userLikeRecord/likeOrNot")
    suspend fun likeOrNot(@Body request: LikeOrNotRequest): ApiResponse<String>
    
    /**
     * 撤回喜欢/不喜欢接口
     * POST /user/userLikeRecord/undo
     * 撤回喜欢/不喜欢接口
     *
     * @param request 撤回喜欢或不喜欢请求参数
     * @return 操作结果
     */
    @POST("user/userLikeRecord/undo")
    suspend fun likeOrNotUndo(@Body request: LikeOrNotRequest): ApiResponse<LikeOrNotUndoResponse>
    
    /**
     * 上报用户喜欢语音接口
     * POST /message/Message/voiceMail
     *
     * @param request 上报用户喜欢语音请求参数
     * @return 操作结果
     */
    @POST("message/Message/voiceMail")
    suspend fun uploadMessage(@Body request: UploadMessageRequest): ApiResponse<String>
}
