/*
 * Click handler that passes the id of the comment's author to the supplied onUserClick callback.
 */
package app.weldelia.ui

import com.ixvera.globalchat.data.model.VoiceComment

internal class CommentUserClick(
    private val onUserClick: (String) -> Unit,
    private val comment: VoiceComment
) : () -> Unit {
    override fun invoke() {
        onUserClick(comment.userId)
    }
}
