/*
 * Declares the Retrofit endpoints for the voice square feed, a user's own posts, post details,
 * publishing, deleting and liking posts, voice translation and post comments. All are suspend POST
 * calls. Apart from addPost, which sends an AddPostRequest body, every argument goes in the URL
 * query string, so values such as comment text or a voice URL appear in the request URL. Paged
 * calls take pageNo and pageSize, and the calls that change data return the server's result as a
 * plain string.
 */
package com.ixvera.globalchat.core.network

import com.ixvera.globalchat.data.model.AddPostRequest
import com.ixvera.globalchat.data.model.VoiceCommentListResponse
import com.ixvera.globalchat.data.model.WeldeLia
import com.ixvera.globalchat.data.model.WeldeLiaResponse
import com.ixvera.globalchat.data.model.VoiceTranslationResponse
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Query keys differ from parameter names in places: getWeldeLiaList sends userId as othUserId,
 * deleteComment sends commentId as id, and likeComment sends it as recordId, so renaming a Kotlin
 * parameter does not change what the server receives.
 */
interface WeldeLiaApi {
    /**
     * 获取语音广场列表
     */
    @POST("post/queryPostList")
    suspend fun getVoiceSquareList(
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int
    ): ApiResponse<WeldeLiaResponse>

    /**
     * 获取用户的语音发布列表
     */
    @POST("individual/minePostList")
    suspend fun getWeldeLiaList(
        @Query("othUserId") userId: String,
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int
    ): ApiResponse<WeldeLiaResponse>

    /**
     * 获取语音帖子详情
     */
    @POST("post/queryPostDetails")
    suspend fun getPostDetails(@Query("postId") postId: String): ApiResponse<WeldeLia>

    /**
     * 发布语音帖子
     */
    @POST("post/addPost")
    suspend fun addPost(@Body request: AddPostRequest): ApiResponse<String>

    /**
     * 删除语音帖子
     */
    @POST("post/deletePost")
    suspend fun deleteWeldeLia(@Query("postId") postId: String): ApiResponse<String>

    /**
     * 点赞帖子
     */
    @POST("post/addLike")
    suspend fun likePost(@Query("postId") postId: String): ApiResponse<String>

    /**
     * 翻译语音
     */
    @POST("voice/translate")
    suspend fun translateVoice(@Query("url") url: String): ApiResponse<VoiceTranslationResponse>

    /**
     * 添加帖子评论
     */
    @POST("post/addComment")
    suspend fun addComment(
        @Query("postId") postId: String,
        @Query("content") content: String,
        @Query("contentType") contentType: Int,
        @Query("url") url: String
    ): ApiResponse<String>

    /**
     * 获取评论列表
     */
    @POST("post/queryCommentList")
    suspend fun getCommentList(
        @Query("postId") postId: String,
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int
    ): ApiResponse<VoiceCommentListResponse>

    /**
     * 删除评论
     */
    @POST("post/deleteComment")
    suspend fun deleteComment(
        @Query("id") commentId: String,
        @Query("postId") postId: String
    ): ApiResponse<String>

    /**
     * 点赞评论
     */
    @POST("post/commentLike")
    suspend fun likeComment(
        @Query("postId") postId: String,
        @Query("recordId") commentId: String
    ): ApiResponse<String>
}
