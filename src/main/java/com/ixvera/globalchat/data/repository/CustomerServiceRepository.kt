/*
 * Loads the "contactUs" customer service configuration through executeRequest, so collectors
 * receive Loading and then either Success or ErrorResult.
 */
package com.ixvera.globalchat.data.repository

import app.result.Resource
import com.ixvera.globalchat.core.network.CustomerServiceApi
import com.ixvera.globalchat.data.model.CustomerServiceInfo
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow

/**
 * 在线客服仓库
 */
@Singleton
class CustomerServiceRepository @Inject constructor(
    private val customerServiceApi: CustomerServiceApi
) : BaseRepository() {
    
    /**
     * 获取在线客服信息
     */
    fun getCustomerServiceInfo(): Flow<Resource<CustomerServiceInfo>> = executeRequest {
        val response = customerServiceApi.getConfigInfo("contactUs")
        // Both the success flag and non-null data are needed; a successful response with null data
        // is still treated as a failure and thrown.
        if (response.isSuccess() && response.data != null) {
            response.data!!
        } else {
            // executeRequest turns this into Resource.ErrorResult, and a null msg becomes its fallback
            // text.
            throw Exception(response.msg)
        }
    }
}
