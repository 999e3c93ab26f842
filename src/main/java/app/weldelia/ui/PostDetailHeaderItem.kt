/*
 * Renders the post header at the top of the detail list by passing the current UI state and
 * view-model actions to showWeldeLiaDetailItemDefault. Plain values are read from uiState on each
 * composition. Callbacks either point straight at view-model methods or write into the caller's
 * shared image-preview state: imageUrls, imageIndex and selectedPostImage. A post must be loaded
 * before this item is composed.
 */
package app.weldelia.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ixvera.globalchat.feature.weldelia.viewmodel.WeldeLiaDetailUiState
import com.ixvera.globalchat.feature.weldelia.viewmodel.WeldeLiaDetailViewModel

private class PostDetailHeaderItem(
    private val onUserClick: (String) -> Unit,
    private val uiState: State<WeldeLiaDetailUiState>,
    private val model: WeldeLiaDetailViewModel,
    private val imageUrls: MutableState<List<String>>,
    private val imageIndex: MutableIntState,
    private val selectedPostImage: MutableState<String?>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        Box(
            modifier = Modifier.padding(horizontal = 10.dp),
            contentAlignment = Alignment.TopStart
        ) {
            val postId = uiState.value.post?.postId
            // The expanded flag is computed once per postId and kept with remember. It reflects
            // the state stored when the post was first shown, not saves made later through
            // onPostContentExpandChange.
            val postContentExpanded = remember(postId) {
                val currentPost = uiState.value.post
                // Defaults to expanded. A null post or a null stored state compares unequal to
                // false and gives true, so only a stored false collapses the content.
                currentPost?.postId?.let { currentPostId -> model.getPostContentExpandState(currentPostId) } != false
            }
            // The remember block above allows a null post, but this line throws if the post is
            // null.
            val post = uiState.value.post!!
            showWeldeLiaDetailItemDefault(
                post=post,
                currentUserId=uiState.value.currentUserId,
                currentLanguage=uiState.value.currentLanguage,
                isPlaying=uiState.value.isPlaying,
                playProgress=uiState.value.playProgress,
                isTranslatingPostContent=uiState.value.isTranslatingPostContent,
                postContentTranslation=uiState.value.postContentTranslation,
                isPostContentExpanded=postContentExpanded,
                onUserClick={ onUserClick(uiState.value.post?.userId.orEmpty()) },
                onTogglePostPlayback=model::togglePostPlayback,
                onEditPost=model::openEditPost,
                onOrderTerminate=model::outOfBook,
                onCancelOrderTerminate=model::cancelOutOfBook,
                onTranslatePostContent={ model.translatePostContent(uiState.value.post) },
                onPostContentExpandChange=model::savePostContentExpandState,
                onPostImageClick={ urls: List<String>, index: Int ->
                    imageUrls.value = urls
                    imageIndex.intValue = index
                },
                onSelectedPostImageChange={ imageUrl -> selectedPostImage.value = imageUrl }
            )
        }
    }
}
