/*
 * Maps a list index to a result: the number argument picks an item, which the navigation function
 * then transforms.
 */
package app.message.ui

import app.ui.actions.NavigationLambda

/**
 * 申明 ItemTransformer，按下标取列表项并交给捕获的函数计算结果
 */
class ItemTransformer(
    private val navigation: NavigationLambda,
    private val items: List<*>
) : Function1<Any?, Any?> {
    override fun `invoke`(p1: Any?): Any? {
        val idx = (p1 as Number).toInt()
        val target = items[idx]
        val result = navigation(target)
        return result
    }
}
