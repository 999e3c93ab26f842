/*
 * Click handler that passes the whole comment object, not just its id, to the view model so it can
 * show that comment's menu.
 */
package app.weldelia.ui

import com.ixvera.globalchat.data.model.VoiceComment
import com.ixvera.globalchat.feature.weldelia.viewmodel.WeldeLiaDetailViewModel

internal class CommentMenuClick(
    private val model: WeldeLiaDetailViewModel,
    private val comment: VoiceComment
) : () -> Unit {
    override fun invoke() {
        model.showCommentMenu(comment)
    }
}
