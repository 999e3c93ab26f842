/*
 * Click handler that toggles playback of one comment, giving the view model both the comment id
 * and the comment's url to play.
 */
package app.weldelia.ui

import com.ixvera.globalchat.data.model.VoiceComment
import com.ixvera.globalchat.feature.weldelia.viewmodel.WeldeLiaDetailViewModel

internal class CommentPlaybackClick(
    private val model: WeldeLiaDetailViewModel,
    private val comment: VoiceComment
) : () -> Unit {
    override fun invoke() {
        model.toggleCommentPlayback(comment.commentId, comment.url)
    }
}
