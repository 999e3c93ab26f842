package com.ixvera.globalchat.core.network

import com.ixvera.globalchat.data.model.GiftListRequest
import com.ixvera.globalchat.data.model.GiftListResponse
import com.ixvera.globalchat.data.model.SendGiftRequest
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * 礼物相关 API 接口
 */
interface GiftApi {
    
    /**
     * 获取礼物列表
     * POST /gift/gift/giftList
     * 获取礼物列表
     * 
     * @param request 礼物列表请求参数
     * @return 礼物列表数据
     */
    @POST("gift/gift/giftList")
    suspend fun getGiftList(@Body request: GiftListRequest): ApiResponse<GiftListResponse>
    
    /**
     * 发送礼物
     * POST /gift/gift/sendGift
     * 发送礼物
     * 
     * @param request 发送礼物请求参数
     * @return 操作结果
     */
    @POST("gift/gift/sendGift")
    suspend fun sendGift(@Body request: SendGiftRequest): ApiResponse<String>
}
