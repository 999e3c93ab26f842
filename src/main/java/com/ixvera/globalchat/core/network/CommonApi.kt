package com.ixvera.globalchat.core.network

import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 通用 API 接口
 */
interface CommonApi {
    
    /**
     * 文案翻译接口
     * POST /translate
     * 
     * @param text 要翻译的文案
     * @return 翻译结果（字符串）
     */
    @POST("translate")
    suspend fun translateText(
        @Query("text") text: String
    ): ApiResponse<String>
    
    /**
     * 获取图片水印地址
     * GET /common/watermark
     * 
     * @param url 原始图片URL
     * @return ApiResponse<String> 水印图片地址
     */
    @GET("common/watermark")
    suspend fun getWatermarkUrl(
        @Query("url") url: String
    ): ApiResponse<String>
}
