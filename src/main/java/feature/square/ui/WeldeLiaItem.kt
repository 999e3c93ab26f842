/*
 * Draws one post of the voice-square list by index, then leaves a gap below it. Per-post flags
 * come from comparing the post id with ids in the shared UI state. Click handlers either call the
 * view model with this post's fields or pass those fields to callbacks supplied by the caller.
 */
package feature.square.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ixvera.globalchat.data.model.WeldeLia
import com.ixvera.globalchat.feature.square.viewmodel.VoiceSquareUiState
import com.ixvera.globalchat.feature.square.viewmodel.VoiceSquareViewModel

/**
 * 语音广场列表项
 */
internal class WeldeLiaItem(
    private val posts: List<WeldeLia>,
    private val onPostStateChange: (String, Boolean) -> Unit,
    private val onUserIdClick: (String) -> Unit,
    private val viewModel: VoiceSquareViewModel,
    private val onUserInfoClick: (String, String, String) -> Unit,
    private val onImageClick: (List<String>, Int) -> Unit,
    private val onVideoUrlClick: (String) -> Unit,
    private val state: State<VoiceSquareUiState>
) {

    /**
     * index must lie within posts. Reading state.value here makes each item recompose on any UI
     * state change.
     */
    @Composable
    fun invoke(scope: LazyItemScope, index: Int) {
        val post = posts[index]
        val currentUserId = state.value.currentUserId
        val currentLanguage = state.value.currentLanguage
        // Progress is shown only for the playing post; when playingPostId is "a", post "b" gets
        // isPlaying false and progress 0f. onPostStateChange receives false from onPost and true
        // from a text click. Content translation is skipped when content is null. A missing
        // nickname or avatar is passed on as an empty string.
        VoiceSquareItem(
            post = post,
            currentUserId = currentUserId,
            appLanguage = currentLanguage,
            isPlaying = state.value.playingPostId == post.postId,
            playProgress = if (state.value.playingPostId == post.postId) state.value.playProgress else 0f,
            translatedText = state.value.contentTranslations[post.postId],
            isTranslatingVoice = state.value.translatingPostId == post.postId,
            isTeenMode = state.value.isTeenMode,
            onPost = { onPostStateChange(post.postId, false) },
            onUserClick = { onUserIdClick(post.userId) },
            onVoicePlayToggle = { viewModel.togglePlayback(post.postId, post.videoUrl) },
            onLikeClick = { viewModel.toggleLike(post.postId) },
            onTextClick = { onPostStateChange(post.postId, true) },
            onGiftClick = { viewModel.showGiftPanel(post) },
            onMoreClick = { viewModel.showPostMenu(post) },
            onVoiceTranslateClick = { viewModel.translateVoice(post.postId, post.videoUrl) },
            onContentTranslateClick = {
                post.content?.let { viewModel.translateContent(post.postId, it) }
            },
            onLikeUserClick = { viewModel.likeUser(post.postId, post.userId) },
            onUserInfoClick = { onUserInfoClick(post.userId, post.nickName ?: "", post.avatar ?: "") },
            onImageClick = { images, index -> onImageClick(images, index) },
            onVideoUrlClick = { url -> onVideoUrlClick(url) }
        )
        // The 12 dp gap follows every item, including the last one.
        Spacer(modifier = Modifier.height(12.dp))
    }
}
