/*
 * Yields null for every in-range index, because NullKeyFunction ignores the item it is given.
 */
package app.message.ui

import com.ixvera.globalchat.feature.message.viewmodel.MessageItem

class NullKeyMapperFunction(
    private val nullKeyFunction: NullKeyFunction,
    private val items: List<MessageItem>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = nullKeyFunction(items[index])
}
