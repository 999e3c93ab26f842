/*
 * Delivers one duration-or-error outcome to each callback in a list, as a coroutine body that
 * never suspends. Every callback gets the same duration and error pair. An exception thrown by one
 * callback is swallowed, so later callbacks still run. invoke builds a fresh instance through
 * create and runs it at once.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.audio

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

internal class NotifyCallbacksBlock(
    val callbacks: List<Function2<Int?, Exception?, Unit>>,
    val duration: Int?,
    val error: Exception?,
    completion: Continuation<in NotifyCallbacksBlock>?
) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // A failed incoming result throws before any callback runs.
        result.throwOnFailure()
        for (callback in callbacks) {
            try {
                callback(duration, error)
            } catch (e: Exception) { }
        }
        return Unit
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return NotifyCallbacksBlock(callbacks, duration, error, completion as Continuation<in NotifyCallbacksBlock>) as Continuation<Unit>
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        return (create(p1, p2) as NotifyCallbacksBlock).invokeSuspend(Result.success(Unit))
    }
}
