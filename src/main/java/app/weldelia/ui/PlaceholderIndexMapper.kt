/*
 * Reads and discards the item at the index, so a bad index still throws, then returns null.
 */
package app.weldelia.ui

class PlaceholderIndexMapper(val nullMapper: NullItemMapper, val items: List<Any?>) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        items[(p1 as Number).toInt()]
        return nullMapper.invoke(null)
    }
}
