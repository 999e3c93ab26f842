/*
 * Click handler for one comment that asks the detail view model to translate the comment's text,
 * passing the comment id and its content.
 */
package app.weldelia.ui

import com.ixvera.globalchat.data.model.VoiceComment
import com.ixvera.globalchat.feature.weldelia.viewmodel.WeldeLiaDetailViewModel

internal class CommentContentTranslateClick(
    private val model: WeldeLiaDetailViewModel,
    private val comment: VoiceComment
) : () -> Unit {
    override fun invoke() {
        model.translateCommentContent(comment.commentId, comment.content)
    }
}
