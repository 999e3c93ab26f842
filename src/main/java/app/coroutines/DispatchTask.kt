/*
 * Runnable that resumes owner with Unit, undispatched on task, so the coroutine continues directly
 * inside run.
 */
package app.coroutines

import kotlinx.coroutines.CancellableContinuation

class DispatchTask(
    @JvmField
    val owner: CancellableContinuation<Unit>,
    @JvmField
    val task: ViewHandlerHolder
) : Runnable {
    override fun run() {
        with(owner) {
            task.resumeUndispatched(Unit)
        }
    }
}
