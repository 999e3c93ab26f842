/*
 * Calls the stored suspend callback with false when invoked.
 */
package app.profile.ui

class ProfileContentFalseInvoker(
    private val onValueChanged: suspend (Boolean) -> Unit,
) {
    suspend operator fun invoke() = onValueChanged(false)
}
