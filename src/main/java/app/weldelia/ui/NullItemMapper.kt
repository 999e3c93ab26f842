/*
 * A shared, stateless mapper that ignores its argument and returns null.
 */
package app.weldelia.ui

/** 始终返回 null。 */
object NullItemMapper : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return null
    }
}
