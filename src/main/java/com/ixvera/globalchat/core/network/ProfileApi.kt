package com.ixvera.globalchat.core.network

import com.ixvera.globalchat.data.model.HomeUser
import com.ixvera.globalchat.data.model.UserProfileRequest
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * 个人资料 API 接口
 */
interface ProfileApi {
    
    /**
     * 获取用户详细信息接口
     * POST /individual/individualInformation
     * 根据请求参数获取用户详细信息
     * 
     * @param request 获取用户详细信息请求参数
     * @return 用户详细信息
     */
    @POST("individual/individualInformation")
    suspend fun getUserProfile(@Body request: UserProfileRequest): ApiResponse<HomeUser>
}
