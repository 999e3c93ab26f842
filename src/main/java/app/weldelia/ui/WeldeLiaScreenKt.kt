/*
 * Shows a user's post list from WeldeLiaViewModel's uiState and sends each tap either to the view
 * model (playback, like, translation, paging, delete) or to the navigation callbacks. Besides the
 * view model state, the screen keeps two pieces of its own state: the post whose menu is open, and
 * the preview pictures with the tapped index. Each of them, when set, draws its overlay (bottom
 * sheet or image dialog) on top of the list. A refresh request that arrives through needRefresh is
 * handled by reloading and then calling onRefreshHandled, which puts the flag back to false so
 * that the next request can fire again.
 */
@file:JvmName("WeldeLiaScreenKt")

package app.weldelia.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.common.showToast
import app.ui.browse.CommonTopBar
import app.ui.components.EmptyView
import app.ui.components.LoadingView
import app.ui.components.PullRefreshContainer
import com.ixvera.globalchat.R
import com.ixvera.globalchat.core.ui.components.ImagePreviewDialog
import com.ixvera.globalchat.data.model.WeldeLia
import com.ixvera.globalchat.feature.weldelia.viewmodel.WeldeLiaViewModel
import feature.square.ui.VoiceSquareItem
import kotlinx.coroutines.flow.StateFlow
import localization.localizedString

/**
 * A user's posts: the signed-in user's own (no `othUserId`), which can be deleted, or another
 * user's. A post opens its detail ([onPostClick]) or its comments ([onCommentClick]). When the
 * entry's [needRefresh] turns true (a post was deleted in the detail) the list reloads and
 * [onRefreshHandled] clears the flag.
 */
@Composable
fun WeldeLiaScreen(
    needRefresh: StateFlow<Boolean>,
    onBack: () -> Unit,
    onCommentClick: (String) -> Any,
    onPostClick: (String) -> Any,
    onRefreshHandled: () -> Unit,
    viewModel: WeldeLiaViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    val ui = viewModel.uiState.collectAsState().value
    val refresh = needRefresh.collectAsState().value
    // A null selectedPostId marks the signed-in user's own list. This flag alone decides whether
    // the more button opens a menu and which user id the menu sheet gets.
    val ownList = ui.selectedPostId == null
    // Non-null exactly while the menu sheet shows. It is set only for the own list and cleared on
    // dismiss or delete.
    val menuPost = remember { mutableStateOf<WeldeLia?>(null) }
    // The pictures and the tapped index while the full-screen preview shows.
    val previewUrls = remember { mutableStateOf(emptyList<String>()) }
    val previewIndex = remember { mutableIntStateOf(0) }

    // Keyed on the flag's value, so the effect restarts whenever it flips. The view model reload
    // is started first and the flag is cleared after it. A StateFlow that stayed true would not
    // emit another true, so a later request would go unseen.
    LaunchedEffect(refresh) {
        if (refresh) {
            viewModel.refresh()
            onRefreshHandled()
        }
    }
    // Keyed on the message. Clearing it to null afterwards means the same text can appear again as
    // a new key later.
    LaunchedEffect(ui.error) {
        ui.error?.let {
            context.showToast(it)
            viewModel.clearError()
        }
    }

    Column(Modifier.fillMaxSize().background(Color(0xFFF5F5F5))) {
        CommonTopBar(title = localizedString(context, R.string.voice_post_my_posts, ui.language), onBack = onBack)
        // The weight makes this box take all the height left under the top bar, so the loading,
        // empty and list states fill the same area.
        Box(Modifier.fillMaxWidth().weight(1f)) {
            when {
                // The full-screen spinner shows only before any post is loaded. Once posts exist,
                // a reload shows only through the pull-refresh indicator and the list stays
                // visible.
                ui.isLoading && ui.posts.isEmpty() -> LoadingView(Modifier.fillMaxSize())
                ui.posts.isEmpty() -> EmptyView(localizedString(context, R.string.voice_post_no_comments, ui.language))
                else -> PullRefreshContainer(refreshing = ui.isRefreshing, onRefresh = { viewModel.refresh() }) {
                    LazyColumn(Modifier.fillMaxSize().padding(horizontal = 10.dp)) {
                        items(ui.posts.size) { index ->
                            val post = ui.posts[index]
                            // Paging starts when the last item is composed, more pages exist and
                            // no page is loading. Keyed on the list size, it fires once per
                            // length: with 20 posts, composing index 19 calls loadMore once, and
                            // after 20 more arrive, index 39 calls it again.
                            if (index == ui.posts.lastIndex && ui.hasMore && !ui.isLoadingMore) {
                                LaunchedEffect(ui.posts.size) { viewModel.loadMore() }
                            }
                            VoiceSquareItem(
                                post = post,
                                // The author's actions (gift, like, chat) and online dot don't show:
                                // this list has none of them.
                                currentUserId = post.userId,
                                appLanguage = ui.language,
                                isPlaying = ui.playingPostId == post.postId,
                                playProgress = if (ui.playingPostId == post.postId) ui.playbackProgress else 0f,
                                translatedText = ui.contentTranslations[post.postId],
                                isTranslatingVoice = ui.translatingPostId == post.postId || ui.translatingWeldeLiaId == post.postId,
                                isTeenMode = false,
                                onPost = { onPostClick(post.postId) },
                                onUserClick = {},
                                onVoicePlayToggle = { viewModel.togglePlayback(post.postId, post.videoUrl) },
                                onLikeClick = { viewModel.toggleLike(post.postId) },
                                onTextClick = { onCommentClick(post.postId) },
                                onGiftClick = {},
                                onMoreClick = { if (ownList) menuPost.value = post },
                                onVoiceTranslateClick = { viewModel.translateVoice(post.postId, post.videoUrl) },
                                onContentTranslateClick = { post.content?.let { viewModel.translateContent(post.postId, it) } },
                                onLikeUserClick = {},
                                onUserInfoClick = {},
                                onImageClick = ImageUrlsUpdater(previewUrls, previewIndex)
                            )
                            Spacer(Modifier.height(12.dp))
                        }
                    }
                }
            }
        }
    }
    // Only the own list has a menu, and only its delete applies.
    menuPost.value?.let { post ->
        PostMenuBottomSheet(
            post = post,
            currentUserId = if (ownList) post.userId else "",
            currentLanguage = ui.language,
            onDismiss = { menuPost.value = null },
            onShare = null,
            onReport = null,
            onBlock = {},
            onDelete = { menuPost.value = null; viewModel.deletePost(post.postId) }
        )
    }
    // The dialog stays up while the picture list is non-empty. Dismissing it empties the list, and
    // that alone hides it.
    if (previewUrls.value.isNotEmpty()) {
        ImagePreviewDialog(images = previewUrls.value, initialIndex = previewIndex.intValue, onDismiss = { previewUrls.value = emptyList() })
    }
}
