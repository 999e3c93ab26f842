/*
 * Returns null for any item, whatever argument is passed in.
 */
package app.message.ui

object NullKeyFunctionOuter : Function1<Any?, Any?> {
    override fun invoke(item: Any?): Any? = null
}
