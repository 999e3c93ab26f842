/*
 * Builds asynchronous Handlers for a Looper and, at object load, tries to wrap one for the main
 * looper in a ViewHandlerHolder dispatcher.
 */
package app.coroutines

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

object MainHandler {
    /**
     * Kotlin masks an Int shift count to its low five bits, so 255 shr 255 is 255 shr 31, which is
     * 0.
     */
    const val ZERO_FLAGS: Int = 0xFF shr 0xFF

    fun createMainHandler(
        looper: Looper
    ): Handler {
        // On API 28 and later, Handler.createAsync is called by reflection. On earlier versions,
        // the (Looper, Callback, Boolean) constructor is called with true for async, and if that
        // constructor is missing a plain Handler is returned.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Handler::class.java
                .getDeclaredMethod("createAsync", Looper::class.java)
                .invoke(null, looper) as Handler
        } else {
            (try {
                Handler::class.java.getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    Boolean::class.java
                )
            } catch (e: NoSuchMethodException) {
                return Handler(looper)
            }).newInstance(
                looper,
                null,
                true
            )
        }
    }

    /**
     * runCatching turns any failure while building the handler or holder into null instead of
     * failing object initialization.
     */
    private val mainDispatcher: DelayedDispatcher? = kotlin.runCatching {
        ViewHandlerHolder(
            handler = createMainHandler(
                looper = Looper.getMainLooper()
            )
        )
    }.getOrNull()

    @Volatile
    private var choreographer: Choreographer? = null
}
