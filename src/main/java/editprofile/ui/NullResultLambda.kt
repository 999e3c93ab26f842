/*
 * A one-argument function that ignores its input and returns null; NULL_RESULT is one shared
 * instance of it.
 */
package editprofile.ui

import kotlin.jvm.internal.Lambda

class NullResultLambda : Lambda<Nothing?>(1), Function1<Any?, Nothing?> {
    override fun invoke(value: Any?): Nothing? {
        return null
    }

    companion object {
        @JvmField
        val NULL_RESULT = NullResultLambda()
    }
}
