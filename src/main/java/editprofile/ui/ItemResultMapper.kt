/*
 * Looks up items at the numeric value, discards that element and always returns null; a non-Number
 * value or an out-of-range index throws.
 */
package editprofile.ui

import kotlin.jvm.internal.Lambda

class ItemResultMapper(

    private val nullResult: NullResultLambda,

    private val items: List<*>

) : Lambda<Nothing?>(1), Function1<Any?, Nothing?> {
    override fun invoke(value: Any?): Nothing? {
        items[(value as Number).toInt()]

        nullResult.javaClass

        return null
    }
}
