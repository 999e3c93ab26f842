/*
 * Turns a tap position on the agreement text into an action. It implements (Offset) -> Unit, so it
 * can be passed directly as onTap. It maps the offset to a character through the stored layout and
 * then dispatches on that character's "URL" annotation.
 */
package app.auth.components

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult

class AgreementLinkClickHandler(
    private val state: MutableState<TextLayoutResult?>,
    private val annotatedText: AnnotatedString,
    private val scope: PointerInputScope,
    private val onUserAgreementClick: () -> Unit,
    private val onPrivacyPolicyClick: () -> Unit,
    private val onCheckedChange: (Boolean) -> Unit,
    private val checked: Boolean
) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        val layoutResult = state.value ?: return
        val position = layoutResult.getOffsetForPosition(offset)
        // A zero-width range at the tapped character returns any annotation that covers it.
        val annotation = annotatedText.getStringAnnotations("URL", position, position).firstOrNull()
        if (annotation != null) {
            // An item other than "user" or "privacy" is ignored, and the tap does not toggle the
            // checkbox.
            when (annotation.item) {
                "user" -> onUserAgreementClick()
                "privacy" -> onPrivacyPolicyClick()
            }
        } else {
            onCheckedChange(!checked)
        }
    }

}
