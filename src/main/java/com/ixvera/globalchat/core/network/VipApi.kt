package com.ixvera.globalchat.core.network

import com.ixvera.globalchat.data.model.CheckGreetData
import com.ixvera.globalchat.data.model.VipBenefit
import com.ixvera.globalchat.data.model.VipCard
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * VIP 相关 API 接口
 */
interface VipApi {
    /**
     * 查询 VIP 类型列表
     *
     * @return VIP 卡片列表
     */
    @GET("vip/vipType/queryVipType")
    suspend fun queryVipTypes(): ApiResponse<List<VipCard>>

    /**
     * 查询 VIP 权益类型
     *
     * @return VIP 权益类型列表
     */
    @GET("vip/vipBenefit/queryVipBenefits")
    suspend fun getVipBenefits(): ApiResponse<List<VipBenefit>>

    /**
     * 校验打招呼规则
     *
     * @return 打招呼规则校验结果
     */
    @GET("vip/vipBenefit/check/greet")
    suspend fun checkGreet(): ApiResponse<CheckGreetData>

    /**
     * 获取协议信息
     *
     * @param byName 协议标识名
     * @return 协议内容
     */
    @GET("config/config/getAgreement")
    suspend fun getAgreement(@Query("configName") byName: String): ApiResponse<String>
}
