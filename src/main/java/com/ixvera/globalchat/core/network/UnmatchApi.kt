package com.ixvera.globalchat.core.network

import com.ixvera.globalchat.data.model.LikeOrNotRequest
import com.ixvera.globalchat.data.model.UnmatchListRequest
import com.ixvera.globalchat.data.model.UnmatchListResponse
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * 取消匹配 API 接口
 */
interface UnmatchApi {
    
    /**
     * 被解除匹配列表
     * POST /user/userLikeRecord/releaseList
     * 获取被解除匹配的用户列表，分页加载
     * 
     * @param request 解除匹配列表请求参数
     * @return 解除匹配列表数据
     */
    @POST("user/userLikeRecord/releaseList")
    suspend fun getUnmatchList(@Body request: UnmatchListRequest): ApiResponse<UnmatchListResponse>
    
    /**
     * 恢复匹配接口
     * POST /user/userLikeRecord/likeOrNot
     * 
     * @param request 喜欢请求参数
     * @return 操作结果
     */
    @POST("user/userLikeRecord/likeOrNot")
    suspend fun restoreMatch(@Body request: LikeOrNotRequest): ApiResponse<String>
}
