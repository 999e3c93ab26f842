/*
 * A coroutine dispatcher backed by an Android Handler. Blocks are posted to the handler's looper,
 * and delays use postDelayed. The immediate variant runs a block in place when the caller is
 * already on that looper and posts otherwise.
 */
package app.coroutines

import android.os.Handler
import android.os.Looper
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellableContinuation

/**
 * Dispatches onto [handler]'s looper. The [immediate] form runs blocks in place when already on
 * that looper.
 */
class ViewHandlerHolder private constructor(
    private val handler: Handler,
    private val invokeImmediately: Boolean
) : DelayedDispatcher() {
    constructor(handler: Handler) : this(handler, false)

    /**
     * Built once per instance. The immediate form returns itself, so asking an immediate
     * dispatcher for its immediate form allocates nothing new.
     */
    override val immediate: ViewHandlerHolder =
        if (invokeImmediately) this else ViewHandlerHolder(handler, true)

    override fun isDispatchNeeded(context: CoroutineContext): Boolean =
        !invokeImmediately || Looper.myLooper() != handler.looper

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        handler.post(block)
    }

    override fun scheduleResumeAfterDelay(timeMillis: Long, continuation: CancellableContinuation<Unit>) {
        val task = DispatchTask(continuation, this)
        // Capped so that uptime plus the delay cannot overflow.
        handler.postDelayed(task, timeMillis.coerceAtMost(Long.MAX_VALUE / 2))
        // On cancellation the pending task is removed from the handler, so it does not run after
        // the coroutine is cancelled.
        continuation.invokeOnCancellation { handler.removeCallbacks(task) }
    }
}
