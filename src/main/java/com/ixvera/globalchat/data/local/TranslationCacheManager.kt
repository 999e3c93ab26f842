/*
 * Reads cached message translations from the SharedPreferences file "translation_cache", using the
 * message ID itself as the key.
 */
package com.ixvera.globalchat.data.local

import android.content.Context
import android.content.SharedPreferences

import androidx.compose.runtime.internal.StabilityInferred

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
@StabilityInferred(parameters = 0)
class TranslationCacheManager @Inject constructor(
    @ApplicationContext context: Context
) {
    private val prefs: SharedPreferences = context.getSharedPreferences(
        "translation_cache",
        Context.MODE_PRIVATE
    )

    /**
     * 获取翻译
     * @param messageId 消息 ID
     * @return 翻译后的文本，null 表示无缓存
     */
    fun getTranslation(messageId: String): String? {
        // Returns null when no entry exists for this ID. This class offers no way to write
        // entries.
        return prefs.getString(messageId, null)
    }
}
