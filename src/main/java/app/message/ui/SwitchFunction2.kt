/*
 * Picks its behaviour by caseIndex. Case 0 casts both arguments to String and returns Unit. Any
 * other index casts p1 to Int and returns it plus one, so 4 gives 5. A wrong argument type throws
 * ClassCastException.
 */
package app.message.ui

import kotlin.coroutines.CoroutineContext

class SwitchFunction2(val caseIndex: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any {
        return when (caseIndex) {
            0 -> {
                val userId = p1 as String
                val message = p2 as String
                Unit
            }
            else -> {
                val selectedCount = p1 as Int
                val callback = p2 as CoroutineContext.Element?
                selectedCount + 1
            }
        }
    }
}
