/*
 * Looks up the item at a numeric index and passes that item to mapper.
 */
package app.weldelia.ui

class ItemAtIndexMapper(val mapper: NavigationLambdas, val items: List<Any?>) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return mapper.invoke(items[(p1 as Number).toInt()])
    }
}
