/*
 * Click handler for one comment that asks the view model to toggle its like, identified only by
 * the comment id.
 */
package app.weldelia.ui

import com.ixvera.globalchat.data.model.VoiceComment
import com.ixvera.globalchat.feature.weldelia.viewmodel.WeldeLiaDetailViewModel

internal class CommentLikeClick(
    private val model: WeldeLiaDetailViewModel,
    private val comment: VoiceComment
) : () -> Unit {
    override fun invoke() {
        model.toggleCommentLike(comment.commentId)
    }
}
