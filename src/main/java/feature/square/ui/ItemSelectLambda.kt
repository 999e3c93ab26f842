/*
 * Reads the argument as an index and returns itemContent applied to that list element.
 */
package feature.square.ui

/**
 * Item选择器
 */
private class ItemSelectLambda(
    private val itemContent: (Any?) -> Any?,
    private val list: List<Any?>
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val index = (p1 as Number).toInt()
        return itemContent(list[index])
    }
}
