/*
 * Reads the list item at the given number index, but always returns null.
 */
package app.message.ui

/**
 * 申明 NullItemKey，按下标取列表项，结果恒为 null
 */
class NullItemKey(
    private val noOp: NoOpCallback,
    private val items: List<*>
) : Function1<Any?, Any?> {
    override fun `invoke`(p1: Any?): Any? {
        val idx = (p1 as Number).toInt()
        items[idx]
        return null
    }
}
