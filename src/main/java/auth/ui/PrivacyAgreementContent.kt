/*
 * Two function objects for Compose UI: one turns a tap position on laid-out annotated text into a
 * link action, and the other fills a lazy list with one row per entry of a given list.
 */
package auth.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import app.auth.components.LazyItemContentLambda
import app.auth.components.LazyItemKeyLambda
import app.auth.components.NullLambda

internal class PrivacyAgreementContent(
    private val state: MutableState<TextLayoutResult?>,
    private val text: AnnotatedString,
    private val onUserClick: () -> Unit,
    private val onPrivacyClick: () -> Unit,
) : (Offset) -> Unit {
    /**
     * This needs the layout from the last text measurement in state; until that is set, taps are
     * ignored.
     */
    override fun invoke(position: Offset) {
        val layout = state.value ?: return
        val offset = layout.getOffsetForPosition(position)
        // A zero-width range at the tapped character matches any URL annotation that covers it,
        // and only the first match counts.
        val link = text.getStringAnnotations("URL", offset, offset).firstOrNull() ?: return
        // Annotation values other than "user" and "privacy" fall through, so an unknown link tag
        // does nothing.
        when (link.item) {
            "user" -> onUserClick()
            "privacy" -> onPrivacyClick()
        }
    }
}

internal class ItemListContent(
    private val list: List<Any?>,
    private val text: String,
    private val onItemClick: (Any?) -> Unit,
    private val onClick: () -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // One item per list entry, no keys, content type resolved per index
        scope.items(
            list.size,
            null,
            LazyItemKeyLambda(NullLambda, list),
            composableLambdaInstance(-632812321, true, LazyItemContentLambda(list, text, onItemClick, onClick))
                as @Composable LazyItemScope.(Int) -> Unit,
        )
    }
}
