/*
 * Keeps translated text and a translated-or-original flag for each post and each comment in plain
 * maps keyed by id, which callers read and write directly. Singleton injection shares one
 * instance.
 */
package com.ixvera.globalchat.core.manager

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class TranslationCacheManager @Inject constructor() {
    // 帖子翻译缓存: postId -> 翻译后的内容
    val postTranslations: MutableMap<String, String> = mutableMapOf()
    // 帖子翻译状态: true = 已翻译，false = 显示原文
    val postTranslated: MutableMap<String, Boolean> = mutableMapOf()
    // 评论翻译缓存: commentId -> 翻译后的内容
    val commentTranslations: MutableMap<String, String> = mutableMapOf()
    // 评论翻译状态
    val commentTranslated: MutableMap<String, Boolean> = mutableMapOf()

    // 根据评论ID获取翻译后的内容，不存在则返回null
    fun getCommentTranslation(commentId: String): String? = commentTranslations[commentId]

    // 存储预翻译的内容
    fun putPostTranslation(postId: String, translation: String) {
        // Storing the text also sets the flag, so the post shows its translation rather than the
        // original.
        postTranslations[postId] = translation
        postTranslated[postId] = true
    }
}
