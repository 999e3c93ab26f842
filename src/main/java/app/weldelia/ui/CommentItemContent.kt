/*
 * Renders one comment row of a lazy list from its index. The comment is looked up in the list, and
 * its playback, translation and expansion values are derived from the shared detail UI state.
 * These values go to showCommentItemDefault together with per-comment click handlers built around
 * the view model, followed by a 12 dp spacer. The caller's image URL and index states are handed
 * to the image preview handler.
 */
package app.weldelia.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ixvera.globalchat.data.model.VoiceComment
import com.ixvera.globalchat.feature.weldelia.viewmodel.WeldeLiaDetailUiState
import com.ixvera.globalchat.feature.weldelia.viewmodel.WeldeLiaDetailViewModel

/**
 * The constructor takes the whole comment list and the shared states, and invoke picks one row
 * from them by index.
 */
internal class CommentItemContent(
    private val comments: List<VoiceComment>,
    private val onUserClick: (VoiceComment) -> Unit,
    private val model: WeldeLiaDetailViewModel,
    private val state: State<WeldeLiaDetailUiState>,
    private val imageUrlsState: MutableState<List<String>>,
    private val imageIndexState: MutableIntState,
) {
    /**
     * The index must lie within comments, or the lookup throws IndexOutOfBoundsException.
     * state.value is read during composition, so the row recomposes whenever the detail UI state
     * changes.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val comment = comments[index]
        // The expansion state is fetched from the model once per comment id and kept across
        // recompositions.
        val isContentExpanded = remember(comment.commentId) {
            model.getCommentContentExpandState(comment.commentId)
        }

        val uiStateVal = state.value
        val isCommentPlaying = uiStateVal.playingCommentId == comment.commentId
        // Only the playing comment shows progress. For example, if playingCommentId is 5 and this
        // comment is 7, the progress is 0f.
        val commentPlayProgress = if (isCommentPlaying) uiStateVal.commentPlayProgress else 0f
        val isCommentTranslating = uiStateVal.translatingCommentId == comment.commentId
        // This is null when no translation is stored for this comment.
        val translatedCommentText = uiStateVal.commentContentTranslations[comment.commentId]

        // The handlers are remembered per model and comment, so they are rebuilt only when those
        // change. The preview opener is remembered without keys.
        showCommentItemDefault(
            comment = comment,
            currentUserId = uiStateVal.currentUserId,
            currentLanguage = uiStateVal.currentLanguage,
            isCommentPlaying = isCommentPlaying,
            commentPlayProgress = commentPlayProgress,
            isCommentTranslating = isCommentTranslating,
            translatedText = translatedCommentText,
            isContentExpanded = isContentExpanded,
            onUserClick = remember(onUserClick, comment) { CommentUserClick({ _: String -> onUserClick(comment) }, comment) },
            onPlayClick = remember(model, comment) { CommentPlaybackClick(model, comment) },
            onTranslateClick = remember(model, comment) { CommentTranslateClick(model, comment) },
            onContentTranslateClick = remember(model, comment) { CommentContentTranslateClick(model, comment) },
            onContentExpandChange = remember(model, comment) { CommentExpandChange(model, comment) },
            onLikeClick = remember(model, comment) { CommentLikeClick(model, comment) },
            onMenuClick = remember(model, comment) { CommentMenuClick(model, comment) },
            onImagePreview = remember { ImagePreviewOpener(imageUrlsState, imageIndexState) }
        )
        Spacer(modifier = Modifier.height(12.dp))
    }
}
