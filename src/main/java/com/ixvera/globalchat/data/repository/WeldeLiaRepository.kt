/*
 * Wraps the chat network calls for posts, comments, likes and translation so callers receive each
 * result as a Flow of Resource. Each public method hands a suspending block to executeRequest from
 * BaseRepository. The block makes one call on the injected WeldeLiaApi (or CommonApi for text
 * translation), checks the response envelope with isSuccess, and then either returns the extracted
 * value or throws an Exception carrying the server's error message. The class keeps no state of
 * its own beyond the two injected APIs, so the methods can be called in any order.
 */
package com.ixvera.globalchat.data.repository

import app.result.Resource
import com.ixvera.globalchat.core.network.CommonApi
import com.ixvera.globalchat.core.network.WeldeLiaApi
import com.ixvera.globalchat.data.model.AddPostRequest
import com.ixvera.globalchat.data.model.VoiceComment
import com.ixvera.globalchat.data.model.WeldeLia
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow

/**
 * 语音广场仓库类
 */
@Singleton
class WeldeLiaRepository @Inject constructor(
    private val weldeLiaApi: WeldeLiaApi,
    private val commonApi: CommonApi
) : BaseRepository() {

    /**
     * 获取语音广场列表
     * @param current 页码（从1开始）
     * @param size 每页大小
     */
    fun getVoiceSquareList(
        current: Int = 1,
        size: Int = 10
    ): Flow<Resource<List<WeldeLia>>> = executeRequest {
        // current and size go to the server unchanged, so paging starts at 1 as the parameter
        // notes say.
        val response = weldeLiaApi.getVoiceSquareList(current, size)
        if (response.isSuccess() && response.data != null) {
            // Only the records of the page are returned. Any paging metadata in data is dropped,
            // so callers must detect the end of the list themselves, for example when fewer than
            // size records arrive.
            response.data.records
        } else {
            // A success flag with null data is treated as a failure here as well, not as an empty
            // list.
            throw Exception(response.getErrorMessage())
        }
    }

    /**
     * 获取语音贴子列表
     * @param userId 用户ID
     * @param current 页码
     * @param size 每页大小
     */
    fun getWeldeLiaList(
        userId: String? = null,
        current: Int = 1,
        size: Int = 10
    ): Flow<Resource<List<WeldeLia>>> = executeRequest {
        // A null userId is sent as an empty string rather than being left out of the request.
        val response = weldeLiaApi.getWeldeLiaList(userId ?: "", current, size)
        if (response.isSuccess() && response.data != null) {
            response.data.records
        } else {
            throw Exception(response.getErrorMessage())
        }
    }

    /**
     * 发布贴子
     * @param type 贴子类型
     * @param content 文字内容
     * @param imgs 图片URL
     * @param videoUrl 视频链接
     * @param duration 时长
     * @param addr 所在位置
     * @param lat 地址纬度
     * @param lng 地址经度
     */
    fun addPost(
        type: Int,
        content: String? = null,
        imgs: String? = null,
        videoUrl: String? = null,
        duration: Double? = null,
        addr: String? = null,
        lat: String? = null,
        lng: String? = null
    ): Flow<Resource<String>> = executeRequest {
        // Every optional field passes through as given, including nulls. How nulls are serialized
        // depends on AddPostRequest and the API converter.
        val request = AddPostRequest(
            type = type,
            content = content,
            imgs = imgs,
            videoUrl = videoUrl,
            duration = duration,
            addr = addr,
            lat = lat,
            lng = lng
        )
        val response = weldeLiaApi.addPost(request)
        if (response.isSuccess()) {
            // Write calls succeed on isSuccess alone, since no data is read. A null msg becomes a
            // fixed English confirmation string.
            response.msg ?: "Post added successfully"
        } else {
            throw Exception(response.getErrorMessage())
        }
    }

    /**
     * 贴子点赞
     * @param postId 贴子ID
     */
    fun likePost(postId: String): Flow<Resource<String>> = executeRequest {
        // Calling likePost twice sends two requests. Whether the second one unlikes the post is up
        // to the server.
        val response = weldeLiaApi.likePost(postId)
        if (response.isSuccess()) {
            response.msg ?: "Like successful"
        } else {
            throw Exception(response.getErrorMessage())
        }
    }

    /**
     * 获取贴子详情
     * @param postId 贴子ID
     */
    fun getPostDetails(postId: String): Flow<Resource<WeldeLia>> = executeRequest {
        val response = weldeLiaApi.getPostDetails(postId)
        if (response.isSuccess() && response.data != null) {
            // The smart cast on response.data relies on the null check in the same condition.
            response.data
        } else {
            throw Exception(response.getErrorMessage())
        }
    }

    /**
     * 贴子评论列表
     * @param postId 贴子ID
     * @param current 页码
     * @param size 每页大小
     */
    fun getCommentList(
        postId: String,
        current: Int = 1,
        size: Int = 20
    ): Flow<Resource<List<VoiceComment>>> = executeRequest {
        val response = weldeLiaApi.getCommentList(postId, current, size)
        if (response.isSuccess() && response.data != null) {
            // Paging mirrors getVoiceSquareList, but the default size is 20 instead of 10.
            response.data.records
        } else {
            throw Exception(response.getErrorMessage())
        }
    }

    /**
     * 贴子评论
     * @param postId 贴子ID
     * @param content 评论内容
     * @param contentType 评论内容类型
     * @param url 评论链接
     */
    fun addComment(
        postId: String,
        content: String,
        contentType: Int,
        url: String? = null
    ): Flow<Resource<String>> = executeRequest {
        // A null url is sent as an empty string, so a text-only comment still supplies all four
        // arguments.
        val response = weldeLiaApi.addComment(postId, content, contentType, url ?: "")
        if (response.isSuccess()) {
            response.msg ?: "Comment added successfully"
        } else {
            throw Exception(response.getErrorMessage())
        }
    }

    /**
     * 评论点赞
     * @param postId 贴子ID
     * @param commentId 评论ID
     */
    fun likeComment(
        postId: String,
        commentId: String
    ): Flow<Resource<String>> = executeRequest {
        // Both IDs are required, and they are passed in the order postId, commentId.
        val response = weldeLiaApi.likeComment(postId, commentId)
        if (response.isSuccess()) {
            response.msg ?: "Like successful"
        } else {
            throw Exception(response.getErrorMessage())
        }
    }

    /**
     * 删除语音贴子
     * @param postId 贴子ID
     */
    fun deleteWeldeLia(postId: String): Flow<Resource<String>> = executeRequest {
        val response = weldeLiaApi.deleteWeldeLia(postId)
        if (response.isSuccess()) {
            response.msg ?: "Delete successful"
        } else {
            throw Exception(response.getErrorMessage())
        }
    }

    /**
     * 删除贴子评论
     * @param commentId 评论ID
     * @param postId 贴子ID
     */
    fun deleteComment(
        commentId: String,
        postId: String
    ): Flow<Resource<String>> = executeRequest {
        // The argument order here is commentId then postId, which is the reverse of likeComment.
        val response = weldeLiaApi.deleteComment(commentId, postId)
        if (response.isSuccess()) {
            response.msg ?: "Comment deleted successfully"
        } else {
            throw Exception(response.getErrorMessage())
        }
    }
    /**
     * 翻译文字接口
     */
    fun translateText(text: String): Flow<Resource<String>> =

        executeRequest {
            val response = commonApi
                .translateText(text)
            // An empty translated string counts as a failure. That makes the non-null assertion
            // hold whenever the success branch is taken.
            if (response.isSuccess() && !response.data.isNullOrEmpty()) response.data!!
            else throw Exception(response.getErrorMessage())
        }

    /**
     * 翻译语音
     * @param url 语音地址
     */
    fun translateVoice(url: String): Flow<Resource<String>> = executeRequest {
        val response = weldeLiaApi.translateVoice(url)

        // There are two levels of checks. The outer envelope must succeed with data present, and
        // then the inner translation result is checked on its own.
        if (response.isSuccess() && response.data != null) {
            val translationRes = response.data
            // The result needs both the ok flag and non-empty translated text. For example,
            // ok=true with translated="" still throws.
            if (translationRes.ok && !translationRes.translated.isNullOrEmpty()) {
                translationRes.translated!!
            } else {
                // When the inner message is null, a fixed Chinese fallback message is used instead
                // of the envelope's error message.
                throw Exception(translationRes.message ?: "翻译失败")
            }
        } else {
            throw Exception(response.getErrorMessage())
        }
    }
}
