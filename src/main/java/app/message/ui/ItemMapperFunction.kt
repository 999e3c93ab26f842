/*
 * Turns a list index into a key by passing the item at that index to the key factory.
 */
package app.message.ui

import com.ixvera.globalchat.feature.message.viewmodel.MessageItem


class ItemMapperFunction(
    private val keyFactory: (Any) -> Any,
    private val items: List<MessageItem>
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any = keyFactory(items[index])
}
