/*
 * Reads an audio file's duration as a coroutine body, caches it on the manager in whole seconds,
 * then suspends in manager.notifyCallbacks. The label field marks the resume point, so the work
 * happens once, and a resumed call only rethrows a failure before returning Unit. retrieverRef is
 * shared with whoever built the block, so the retriever created here stays reachable through it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.audio

import android.media.MediaMetadataRetriever
import com.ixvera.globalchat.core.audio.AudioDurationManager
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

class LoadDurationBlock(
    val retrieverRef: Ref.ObjectRef<MediaMetadataRetriever>,
    val path: String,
    val manager: AudioDurationManager,
    completion: Continuation<in LoadDurationBlock>?
) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    /**
     * 0 means not started and 1 means the notify call is under way; any other value throws.
     */
    var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val SUSPENDED = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                result.throwOnFailure()
                val retriever = MediaMetadataRetriever()
                retrieverRef.element = retriever
                retriever.setDataSource(path, HashMap())
                val retriever2 = retrieverRef.element
                // 9 is MediaMetadataRetriever.METADATA_KEY_DURATION, in milliseconds
                val durationMs = retriever2?.extractMetadata(9)?.toLongOrNull() ?: 0L
                if (durationMs > 0L) {
                    // Truncates toward zero: 2999 ms gives 2, and anything under 1000 ms caches 0.
                    val durationSeconds = (durationMs / 1000.0).toInt()
                    manager.durationCache[path] = durationSeconds
                    // Set before the call so that a resumption enters case 1 instead of reading
                    // the file again.
                    label = 1
                    if (manager.notifyCallbacks(path, durationSeconds, null, this) === SUSPENDED) return SUSPENDED
                } else {
                    // Missing, non-numeric or zero metadata ends here with nothing cached.
                    throw IllegalStateException("Failed to get audio duration")
                }
            }
            1 -> {
                result.throwOnFailure()
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return LoadDurationBlock(retrieverRef, path, manager, completion as Continuation<in LoadDurationBlock>) as Continuation<Unit>
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        return (create(p1, p2) as LoadDurationBlock).invokeSuspend(Result.success(Unit))
    }
}
