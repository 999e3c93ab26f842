/*
 * Wraps InteractiveMessageApi calls for likes and comments on the user's posts, along with text
 * and voice translation. Each call returns a Flow built by executeRequest. Every block checks the
 * reply's success flag and either yields one plain value or throws with the server's error
 * message. Turning that value or that exception into a Resource is left to executeRequest.
 */
package com.ixvera.globalchat.data.repository

import app.result.Resource
import com.ixvera.globalchat.core.network.InteractiveMessageApi
import com.ixvera.globalchat.data.model.WeldeLia
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow

/**
 * 互动消息仓库类：我的动态收到的点赞与评论
 */
@Singleton
class InteractiveMessageRepository @Inject constructor(
    private val interactiveMessageApi: InteractiveMessageApi
) : BaseRepository() {

    /**
     * 获取互动消息列表
     * @param page 页码（从1开始）
     * @param pageSize 每页数量
     */
    fun getInteractiveMessageList(
        page: Int = 1,
        pageSize: Int = 10
    ): Flow<Resource<List<WeldeLia>>> = executeRequest {
        // Paging values go to the API as given.
        val response = interactiveMessageApi.getInteractiveMessageList(page, pageSize)
        // Only the records of the requested page are returned; a reply without data is an error.
        if (response.isSuccess() && response.data != null) {
            response.data.records
        } else {
            // getErrorMessage supplies the text for a failed reply.
            throw Exception(response.getErrorMessage())
        }
    }

    /**
     * 互动消息点赞
     * @param postId 动态ID
     */
    fun likePost(postId: String): Flow<Resource<String>> = executeRequest {
        val response = interactiveMessageApi.likePost(postId)
        if (response.isSuccess()) {
            // The server message is preferred, with a fixed text when it is null.
            response.msg ?: "Like successful"
        } else {
            throw Exception(response.getErrorMessage())
        }
    }

    /**
     * 删除互动消息
     * @param postId 动态ID
     */
    fun deletePost(postId: String): Flow<Resource<String>> = executeRequest {
        val response = interactiveMessageApi.deletePost(postId)
        // Same pattern as likePost: any reply marked success counts, with or without data.
        if (response.isSuccess()) {
            response.msg ?: "Delete successful"
        } else {
            throw Exception(response.getErrorMessage())
        }
    }

    /**
     * 翻译文字
     * @param text 需要翻译的文本
     */
    fun translateText(text: String): Flow<Resource<String>> = executeRequest {
        // A null translation is also raised as an error.
        val response = interactiveMessageApi.translateText(text)
        // An empty translation is raised as an error rather than returned.
        if (response.isSuccess() && !response.data.isNullOrEmpty()) response.data
        else throw Exception(response.getErrorMessage())
    }

    /**
     * 翻译语音
     * @param url 语音文件URL
     */
    fun translateVoice(url: String): Flow<Resource<String>> = executeRequest {
        val response = interactiveMessageApi.translateVoice(url)
        // A null payload is an error even when the reply is marked success.
        if (response.isSuccess() && response.data != null) {
            val translationRes = response.data
            // Both the outer success flag and the inner ok flag must hold, and the translation
            // must not be empty.
            if (translationRes.ok && !translationRes.translated.isNullOrEmpty()) {
                translationRes.translated
            } else {
                // The inner message is used first, with a fixed fallback when it is null.
                throw Exception(translationRes.message ?: "翻译失败")
            }
        } else {
            // An outer failure uses the reply's error message, not the inner one.
            throw Exception(response.getErrorMessage())
        }
    }
}
