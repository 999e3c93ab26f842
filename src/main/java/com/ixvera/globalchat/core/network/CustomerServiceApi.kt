package com.ixvera.globalchat.core.network

import com.ixvera.globalchat.data.model.CustomerServiceInfo
import na.f_2
import na.t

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
    @f_2("config/config/queryByConfigGroup")
    suspend fun getConfigInfo(
        @t("configGroup") configGroup: String
    ): ApiResponse<CustomerServiceInfo>
}
