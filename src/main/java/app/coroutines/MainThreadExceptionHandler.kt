/*
 * Forwards coroutine exceptions to a platform pre-handler that it obtains through a reflective
 * static method. The method lookup runs lazily inside a Thread extension property and stores its
 * result in a volatile field, so later calls reuse it. A second property gates the call by API
 * level, and handleException combines the two for the current thread.
 */
package app.coroutines

import android.os.Build
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * A coroutine exception handler that passes the exception given to [handleException]
 * to the platform's uncaught exception pre-handler on Android API 26 and 27.
 */
class MainThreadExceptionHandler :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    // Holds this handler until the lookup has run, then the found method or null
    @Volatile
    private var _preHandler: Any? = this

    /**
     * Using this as the not-looked-up marker lets a stored null mean "looked up, not found". The
     * method is invoked with a null receiver, and any result that is not an
     * UncaughtExceptionHandler becomes null.
     */
    private val Thread.uncaughtExceptionPreHandler: Thread.UncaughtExceptionHandler?
        get() {
            val current = _preHandler
            val method: Method? = if (current !== this@MainThreadExceptionHandler) {
                current as Method?
            } else {
                val found: Method? = try {
                    val declared = Thread::class.java.getDeclaredMethod("getUncaughtExceptionPreHandler")

                    // Only a public static method is kept, since it is invoked without an
                    // instance; any other form is stored as null.
                    if (!Modifier.isPublic(declared.modifiers) || !Modifier.isStatic(declared.modifiers)) {
                        null
                    } else {
                        declared
                    }
                } catch (e: Throwable) {
                    // Any lookup failure, including a missing method, is stored as null so later
                    // calls skip reflection.
                    null
                }
                _preHandler = found
                found
            }

            return method?.invoke(null) as? Thread.UncaughtExceptionHandler
        }

    private val Thread.preHandler: Thread.UncaughtExceptionHandler?
        get() {
            return if (Build.VERSION.SDK_INT in Build.VERSION_CODES.O..<Build.VERSION_CODES.P) {
                uncaughtExceptionPreHandler
            } else {
                null
            }
        }

    override fun handleException(
        context: CoroutineContext,
        exception: Throwable
    ) {
        // Reports against the thread running this handler; when no pre-handler is found, this
        // method passes the exception nowhere.
        Thread.currentThread().preHandler?.uncaughtException(Thread.currentThread(), exception)
    }
}
