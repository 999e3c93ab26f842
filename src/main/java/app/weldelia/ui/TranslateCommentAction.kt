/*
 * Captures a view model and a comment; each invocation asks the view model to translate that
 * comment, passing its id and content.
 */
package app.weldelia.ui

import com.ixvera.globalchat.data.model.VoiceComment
import com.ixvera.globalchat.feature.weldelia.viewmodel.CommentListViewModel

/**
 * 评论 CommentItem 的 onTranslate 回调。
 *
 * @param item 当前评论
 */
class TranslateCommentAction(
    val model: CommentListViewModel,
    val item: VoiceComment
) : () -> Unit {
    override fun invoke() {
        val comment = item
        model.translateComment(comment.commentId, comment.content)
    }
}
