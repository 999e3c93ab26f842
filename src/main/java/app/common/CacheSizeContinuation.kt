/*
 * Adds the size of the internal cache directory and, when there is one, the external cache
 * directory, then formats the total; any exception gives "0KB".
 */
package app.common

import android.content.Context

class CacheSizeContinuation(private val context: Context) {
    fun calculate(): String {
        return try {
            val size = FileUtils.calculateSize(context.cacheDir) + (context.externalCacheDir?.let { FileUtils.calculateSize(it) } ?: 0L)
            FileUtils.formatSize(size)
        } catch (e: Exception) {
            e.printStackTrace()
            "0KB"
        }
    }
}
