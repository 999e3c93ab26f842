package com.ixvera.globalchat.core.network

import com.ixvera.globalchat.data.model.GiftListRequest
import com.ixvera.globalchat.data.model.GiftListResponse
import com.ixvera.globalchat.data.model.SendGiftRequest
import na.a_2
import na.o_2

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
    @o_2("gift/gift/giftList")
    suspend fun getGiftList(@a_2 request: GiftListRequest): ApiResponse<GiftListResponse>
    
    /**
     * 发送礼物
     * POST /gift/gift/sendGift
     * 发送礼物
     * 
     * @param request 发送礼物请求参数
     * @return 操作结果
     */
    @o_2("gift/gift/sendGift")
    suspend fun sendGift(@a_2 request: SendGiftRequest): ApiResponse<String>
}
