package com.ixvera.globalchat.core.network

import na.f_2
import na.o_2
import na.t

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
    @o_2("translate")
    suspend fun translateText(
        @t("text") text: String
    ): ApiResponse<String>
    
    /**
     * 获取图片水印地址
     * GET /common/watermark
     * 
     * @param url 原始图片URL
     * @return ApiResponse<String> 水印图片地址
     */
    @f_2("common/watermark")
    suspend fun getWatermarkUrl(
        @t("url") url: String
    ): ApiResponse<String>
}
