/*
 * Function object that ignores its argument and always returns null.
 */
package feature.square.ui

/**
 * 空lambda
 */
internal class NullItemLambda : (Any?) -> Nothing? {
    override fun invoke(p1: Any?): Nothing? = null
    companion object {
        val NULL_LAMBDA = NullItemLambda()
    }
}
