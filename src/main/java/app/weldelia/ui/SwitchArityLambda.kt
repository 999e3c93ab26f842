package app.weldelia.ui

import androidx.compose.ui.unit.IntOffset
import com.ixvera.globalchat.feature.chat.viewmodel.ChatMessageItem
import kotlin.coroutines.CoroutineContext

/**
 * Several two-argument lambdas sharing one class; [arity] selects which one runs.
 */
class SwitchArityLambda(
    private val arity: Int
) : (Any?, Any?) -> Any? {

    override fun invoke(any: Any?, any2: Any?): Any? {
        return when (arity) {
            // Branches 0 to 2 only check the argument types, throwing ClassCastException on a
            // mismatch, and return Unit.
            0 -> {
                any as String
                any2 as String
                Unit
            }
            1 -> {
                any as Double
                any2 as Double
                Unit
            }
            2 -> {
                any as ChatMessageItem
                any2 as IntOffset
                Unit
            }
            else -> {
                // The result is true if the accumulated value is already true or this element is a
                // CopyableThreadContextElement.
                val value = any as Boolean
                val element = any2 as CoroutineContext.Element
                value || element is kotlinx.coroutines.CopyableThreadContextElement<*>
            }
        }
    }
}
