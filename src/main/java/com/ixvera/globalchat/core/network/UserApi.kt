package com.ixvera.globalchat.core.network

import com.ixvera.globalchat.data.model.PostHistory
import com.ixvera.globalchat.data.model.UserDetails
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 用户相关 API 接口
 */
interface UserApi {
    
    /**
     * 加载用户信息接口
     * POST /individual/individualDetails
     * 
     * @return 用户详细信息
     */
    @POST("individual/individualDetails")
    suspend fun getUserDetails(): ApiResponse<UserDetails>
    
    /**
     * 加载个人动态历史接口
     * GET /individual/post/history
     * 
     * @return ApiResponse<PostHistory> 动态历史数据
     */
    @GET("individual/post/history")
    suspend fun getPostHistory(): ApiResponse<PostHistory>
    
    /**
     * 获取系统头像列表接口
     * GET /common/avatar/list
     * 
     * @return ApiResponse<List<String>> 系统头像URL列表
     */
    @GET("common/avatar/list")
    suspend fun getSystemAvatarList(): ApiResponse<List<String>>
    
    /**
     * 添加拉黑接口
     * POST /user/userShielding/addShielding
     * 
     * @param shieldingUserId 需要拉黑的用户ID
     * @return 操作结果
     */
    @POST("user/userShielding/addShielding")
    suspend fun addShielding(@Query("shieldingUserId") shieldingUserId: String): ApiResponse<String>
}
