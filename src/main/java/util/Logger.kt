/*
 * Passes a tagged message straight to Android's debug log, and Java can call it as a static
 * method.
 */
package util

import android.util.Log

object Logger {
    /**
     * Writes message at debug level under tag.
     */
    @JvmStatic
    fun log(tag: String?, message: String) {
        Log.d(tag, message)
    }
}
