/*
 * Click handler that asks for one comment to be translated from its url rather than its text,
 * keyed by the comment id.
 */
package app.weldelia.ui

import com.ixvera.globalchat.data.model.VoiceComment
import com.ixvera.globalchat.feature.weldelia.viewmodel.WeldeLiaDetailViewModel

internal class CommentTranslateClick(
    private val model: WeldeLiaDetailViewModel,
    private val comment: VoiceComment
) : () -> Unit {
    override fun invoke() {
        model.translateComment(comment.commentId, comment.url)
    }
}
