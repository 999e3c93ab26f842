/*
 * Deletes the internal and external cache directories, then clears Coil's memory and disk caches,
 * and reports the outcome as a Boolean.
 */
package app.common

import android.content.Context
import coil.ImageLoader

class ClearAllCacheContinuation(private val context: Context) {
    @Suppress("unused")
	fun clearAll(): Boolean {
        return try {
            FileUtils.deleteRecursively(context.cacheDir)

            context.externalCacheDir?.let {
                FileUtils.deleteRecursively(it)
            }

            // This is nested so that a failure while clearing Coil's caches is only logged and the
            // method still returns true. The results of deleteRecursively are ignored, so only an
            // exception during deletion returns false.
            try {
                ImageLoader(context).memoryCache?.clear()
                ImageLoader(context).diskCache?.clear()
            } catch (e: Exception) {
                e.printStackTrace()
            }

            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
}
