@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.audio

import com.ixvera.globalchat.core.audio.AudioDurationManager
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

/**
 * Holds the state of a suspended loadDuration call, so the call can continue from where it
 * stopped.
 */
class LoadDurationContinuation(
    val manager: AudioDurationManager,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    var result: Any? = null
    var labelState: Int = 0
    var path: String? = null
    var retrieverRef: Ref.ObjectRef<*>? = null
    var audioManager: AudioDurationManager? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Keeps the raw result value for the resumed call
        this.result = result.value
        // The sign bit marks this call as a resumption
        this.labelState = this.labelState or Int.MIN_VALUE
        // Passes this object back so the resumed call can read labelState and the saved fields.
        return AudioDurationManager.loadDuration(this.manager, null, this)
    }
}
