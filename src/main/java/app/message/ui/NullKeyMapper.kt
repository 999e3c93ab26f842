/*
 * Looks up the item at the index and passes it to NullKeyFunctionOuter, which returns null for it.
 */
package app.message.ui

import com.ixvera.globalchat.feature.message.viewmodel.MessageItem

class NullKeyMapper(
    private val nullKeyFunctionOuter: NullKeyFunctionOuter,
    private val items: List<MessageItem>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = nullKeyFunctionOuter(items[index])
}
