/*
 * A three-argument callback that ignores all its arguments, for callers needing a do-nothing
 * handler.
 */
package app.vip

class NoOpTripleAction : (String, Double, String) -> Unit {
    override fun invoke(first: String, second: Double, third: String) {}
}
