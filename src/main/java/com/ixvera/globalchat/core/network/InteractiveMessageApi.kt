package com.ixvera.globalchat.core.network

import com.ixvera.globalchat.data.model.WeldeLiaResponse
import com.ixvera.globalchat.data.model.VoiceTranslationResponse
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 互动消息API接口
 */
interface InteractiveMessageApi {
    
    /**
     * 获取互动消息列表
     * POST /user/userMessage/post/list
     * 
     * @param pageNo 当前页码
     * @param pageSize 每页数量
     * @return 互动消息列表
     */
    @POST("user/userMessage/post/list")
    suspend fun getInteractiveMessageList(
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int
    ): ApiResponse<WeldeLiaResponse>
    
    /**
     * 互动消息文本翻译
     * POST /translate
     * 
     * @param text 需要翻译的文本
     * @return 翻译结果
     */
    @POST("translate")
    suspend fun translateText(
        @Query("text") text: String
    ): ApiResponse<String>
    
    /**
     * 互动消息语音翻译
     * POST /voice/translate
     * 
     * @param url 语音文件URL
     * @return 翻译结果
     */
    @POST("voice/translate")
    suspend fun translateVoice(
        @Query("url") url: String
    ): ApiResponse<VoiceTranslationResponse>
    
    /**
     * 互动消息点赞
     * POST /post/addLike
     * 
     * @param postId 动态ID
     * @return 操作结果
     */
    @POST("post/addLike")
    suspend fun likePost(
        @Query("postId") postId: String
    ): ApiResponse<String>
    
    /**
     * 删除互动消息
     * POST /post/deletePost
     * 
     * @param postId 动态ID
     * @return 删除结果
     */
    @POST("post/deletePost")
    suspend fun deletePost(
        @Query("postId") postId: String
    ): ApiResponse<String>
}
