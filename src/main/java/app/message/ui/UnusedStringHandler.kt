/*
 * Fits a three-string callback slot but ignores every argument.
 */
package app.message.ui

class UnusedStringHandler : (String, String, String) -> Unit {
    override fun invoke(callId: String, action: String, peerId: String) {}
}
