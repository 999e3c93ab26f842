/*
 * Renders one row of a lazy comment list: it takes the item at the given index, passes it and the
 * shared comment UI state to CommentItem2, and adds a 12 dp gap below it.
 */
package app.weldelia.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ixvera.globalchat.data.model.VoiceComment
import com.ixvera.globalchat.feature.weldelia.viewmodel.CommentListUiState
import com.ixvera.globalchat.feature.weldelia.viewmodel.CommentListViewModel

class CommentItemRenderer(
    val items: List<Any?>,
    val model: CommentListViewModel,
    val state: State<CommentListUiState>
) : @Composable
(LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        // Unchecked cast: every entry reached here must be a VoiceComment, or a ClassCastException
        // is thrown.
        val comment = items[index] as VoiceComment

        // The playing and translating flags are true only for the comment whose id matches the
        // state, and progress is reported only for the playing comment, with 0f for the rest.
        // Keying remember on model and comment keeps the same action objects across recompositions
        // until either key changes.
        CommentItem2(
            comment = comment,
            currentLocale = state.value.currentLanguage,
            isPlaying = state.value.playingCommentId == comment.commentId,
            playProgress = if (state.value.playingCommentId == comment.commentId) state.value.playProgress else 0f,
            isTranslating = state.value.translatingCommentId == comment.commentId,
            onPlayClick = remember(model, comment) { TogglePlaybackAction(model, comment) },
            onTranslate = remember(model, comment) { TranslateCommentAction(model, comment) }
        )
        Spacer(modifier = Modifier.height(12.dp))
    }
}
