/*
 * A three-string callback that ignores its arguments and does nothing.
 */
package feature.square.ui

internal class NoOpThreeArgAction : (String, String, String) -> Unit {
    override fun invoke(first: String, second: String, third: String) {
    }
}
