package com.ixvera.globalchat.core.network

import com.ixvera.globalchat.data.model.HomeUser
import com.ixvera.globalchat.data.model.UserProfileRequest
import na.a_2
import na.o_2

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
    @o_2("individual/individualInformation")
    suspend fun getUserProfile(@a_2 request: UserProfileRequest): ApiResponse<HomeUser>
}
