package com.ixvera.globalchat.core.network

import com.ixvera.globalchat.data.model.CustomerServiceInfo
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * 客服中心API接口
 */
interface CustomerServiceApi {
    
    /**
     * 获取客服信息
     * 
     * @param configGroup 配置组名称
     * @return 客服配置信息
     */
    @GET("config/config/queryByConfigGroup")
    suspend fun getConfigInfo(
        @Query("configGroup") configGroup: String
    ): ApiResponse<CustomerServiceInfo>
}
