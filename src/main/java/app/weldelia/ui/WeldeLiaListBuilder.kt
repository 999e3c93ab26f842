/*
 * Fills a lazy list with one row per post from the current UI state, each followed by a 12 dp
 * spacer, and adds a loading row after the posts while more are loading. Each row reads playback,
 * translation and login flags from the UI state and sends clicks either to the view model or to
 * the supplied callbacks. Image and video clicks write into the mutable states that the caller
 * passes in.
 */
package app.weldelia.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ixvera.globalchat.feature.certification.ui.CertificationNavigationLambda
import com.ixvera.globalchat.feature.weldelia.viewmodel.WeldeLiaUiState
import com.ixvera.globalchat.feature.weldelia.viewmodel.WeldeLiaViewModel

class WeldeLiaListBuilder(
    private val uiState: State<WeldeLiaUiState>,
    private val onPostClick: (String) -> Unit,
    private val viewModel: WeldeLiaViewModel,
    private val onReply: (String) -> Unit,
    private val expandedState: MutableState<List<String>?>,
    private val imageIndexState: MutableIntState,
    private val videoUrlState: MutableState<String?>
) : Function1<LazyListScope, Unit> {

    override fun invoke(lazyListScope: LazyListScope) {
        val posts = uiState.value.posts
        // One instance is shared by all rows, and its result for each post becomes that row's item
        // key, so rows keep their state when posts shift.
        val postKey = CertificationNavigationLambda(5)
        lazyListScope.items(
            count = posts.size,
            key = { index -> postKey.invoke(posts[index]) },
            // Posts share no content type
            contentType = { index2 ->
                posts[index2]
                null
            }
        ) { index ->
            val post = posts[index]
            // Only the post whose id matches playingPostId gets the real progress and the other
            // posts get 0. The translating flags work the same way, comparing each post id against
            // a single id in the state.
            WeldeLiaItemDefaults(
                post = post,
                currentLanguage = uiState.value.currentLanguage,
                isPlaying = uiState.value.playingPostId == post.postId,
                playProgress = if (uiState.value.playingPostId == post.postId) uiState.value.playProgress else 0f,
                onPostClick = { onPostClick(post.postId) },
                onVoiceBubbleClick = { viewModel.togglePlayback(post.postId, post.videoUrl) },
                onLikeClick = { viewModel.toggleLike(post.postId) },
                onReplyClick = { onReply(post.postId) },
                onDeleteClick = { viewModel.deletePost(post.postId) },
                onImageClick = { images, index ->
                    expandedState.value = images
                    imageIndexState.intValue = index
                },
                onVideoClick = { videoUrlState.value = it },
                isTranslatingAudio = uiState.value.translatingPostId == post.postId,
                onTranslateAudioClick = { viewModel.translateVoice(post.postId, post.videoUrl) },
                isOthUserLoggedIn = uiState.value.othUserId != null,
                translatedContent = uiState.value.contentTranslations[post.postId],
                isTranslatingContent = uiState.value.translatingContentPostId == post.postId,
                onTranslateContentClick = {
                    post.content?.let { viewModel.translateContent(post.postId, it) }
                }
            )
            // The spacer sits inside the same list item, so each post carries its own 12 dp gap
            // below it.
            Spacer(modifier = Modifier.height(12.dp))
        }
        // This row is added after all post items, so it shows at the end of the list only while
        // isLoadingMore is true.
        if (uiState.value.isLoadingMore) {
            lazyListScope.item(content = Singletons.loadingItemLambda)
        }
    }
}
