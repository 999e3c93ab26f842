/*
 * A key function that ignores its argument and always returns null.
 */
package app.message.ui

object NullKeyFunction : Function1<Any?, Any?> {
    override fun invoke(item: Any?): Any? = null
}
