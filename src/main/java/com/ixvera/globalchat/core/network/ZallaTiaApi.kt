package com.ixvera.globalchat.core.network

import com.ixvera.globalchat.data.model.MarkAllAsReadRequest
import com.ixvera.globalchat.data.model.ZallaTiaListRequest
import com.ixvera.globalchat.data.model.ZallaTiaListResponse
import com.ixvera.globalchat.data.model.ZallaTiaReadRequest
import com.ixvera.globalchat.data.model.ZallaTiaReadResponse
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * 喜欢我/互相喜欢 API 接口
 */
interface ZallaTiaApi {
    
    /**
     * 获取喜欢我/互相喜欢列表
     * POST /user/userLikeRecord/like/list
     * 获取喜欢我用户列表，分页加载
     * 
     * @param request 喜欢列表请求参数
     * @return 喜欢列表数据
     */
    @POST("user/userLikeRecord/like/list")
    suspend fun getZallaTiaList(@Body request: ZallaTiaListRequest): ApiResponse<ZallaTiaListResponse>
    
    /**
     * 已读接口
     * POST /user/userLikeRecord/read
     * 已读喜欢我用户列表中的一条
     * 
     * @param request 已读请求参数
     * @return 已读响应数据
     */
    @POST("user/userLikeRecord/read")
    suspend fun markAsRead(@Body request: ZallaTiaReadRequest): ApiResponse<ZallaTiaReadResponse>
    
    /**
     * 喜欢我全部已读
     * POST /user/userLikeRecord/likeMe/reads
     * 已读喜欢我所有未读
     * 
     * @param request 全部已读请求参数
     * @return 操作结果
     */
    @POST("user/userLikeRecord/likeMe/reads")
    suspend fun markAllAsRead(@Body request: MarkAllAsReadRequest): ApiResponse<Unit>
    
    /**
     * 喜欢我已读 - 匹配行为
     * POST /user/userLikeRecord/likeMe/read
     * 传记录ID标记已读
     * 
     * @param request 匹配行为请求参数
     * @return 已读响应数据
     */
    @POST("user/userLikeRecord/likeMe/read")
    suspend fun likeMeRead(@Body request: ZallaTiaReadRequest): ApiResponse<ZallaTiaReadResponse>
}
