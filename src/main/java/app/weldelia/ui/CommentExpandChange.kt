/*
 * Callback for one comment that saves the new expanded or collapsed state of its content in the
 * view model, keyed by comment id.
 */
package app.weldelia.ui

import com.ixvera.globalchat.data.model.VoiceComment
import com.ixvera.globalchat.feature.weldelia.viewmodel.WeldeLiaDetailViewModel

internal class CommentExpandChange(
    private val model: WeldeLiaDetailViewModel,
    private val comment: VoiceComment
) : (Boolean) -> Unit {
    override fun invoke(expanded: Boolean) {
        model.saveCommentContentExpandState(comment.commentId, expanded)
    }
}
