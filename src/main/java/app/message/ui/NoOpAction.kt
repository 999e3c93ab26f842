/*
 * A shared click handler that does nothing when invoked.
 */
package app.message.ui

object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
