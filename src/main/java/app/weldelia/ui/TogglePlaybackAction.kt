/*
 * A click callback that captures a view model and a comment; each invocation toggles playback for
 * that comment by passing its id and content.
 */
package app.weldelia.ui

import com.ixvera.globalchat.data.model.VoiceComment
import com.ixvera.globalchat.feature.weldelia.viewmodel.CommentListViewModel

/** 播放按钮 onClick → 调 viewModel.togglePlayback(commentId, content)。 */
class TogglePlaybackAction(
    val model: CommentListViewModel,
    val item: VoiceComment
) : () -> Unit {
    override fun invoke() {
        val comment = item
        model.togglePlayback(comment.commentId, comment.content)
    }
}
