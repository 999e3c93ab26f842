/*
 * Suspend pointer-input block that waits for taps and passes each one to a PrivacyAgreementContent
 * instance used as the onTap handler. That instance gets the layout-result state, the annotated
 * text and both link callbacks. The state is nullable because it can still hold null before the
 * text has been laid out. detectTapGestures suspends for as long as the pointer input stays
 * active.
 */
package auth.ui

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult

@Suppress("unused")
class PrivacyTextTapCoroutine(
    private val state: MutableState<TextLayoutResult?>,
    private val string: AnnotatedString,
    private val onFirstLinkClick: () -> Unit,
    private val onSecondLinkClick: () -> Unit
) {
    suspend operator fun invoke(pointerScope: PointerInputScope) {
        pointerScope.detectTapGestures(
            onTap = PrivacyAgreementContent(
                state,
                string,
                onFirstLinkClick,
                onSecondLinkClick
            )
        )
    }
}
