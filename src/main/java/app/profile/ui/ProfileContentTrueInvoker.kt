/*
 * Calls the stored suspend callback with true when invoked.
 */
package app.profile.ui

class ProfileContentTrueInvoker(
    private val onValueChanged: suspend (Boolean) -> Unit,
) {
    suspend operator fun invoke() = onValueChanged(true)
}
