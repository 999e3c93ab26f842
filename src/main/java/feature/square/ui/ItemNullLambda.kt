/*
 * Reads the argument as an index and forwards that list element to nullItemLambda, returning its
 * result.
 */
package feature.square.ui

/**
 * Item的空lambda
 */
private class ItemNullLambda(
    private val nullItemLambda: NullItemLambda,
    private val list: List<Any?>
) : (Any?) -> Nothing? {
    override fun invoke(p1: Any?): Nothing? {
        val index = (p1 as Number).toInt()
        return nullItemLambda(list[index])
    }
}
