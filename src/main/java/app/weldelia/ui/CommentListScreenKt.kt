/*
 * Shows a post's comment list driven entirely by CommentListViewModel's state. It starts the first
 * load for postId, toasts errors, and chooses between a spinner, an empty text and a
 * pull-to-refresh list. It asks for the next page when the last row is composed. Rows here are
 * read-only apart from voice playback and translation, and translated text is shown in an alert
 * dialog rather than inline.
 */
@file:JvmName("CommentListScreenKt")

package app.weldelia.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import app.common.showToast
import app.ui.browse.CommonTopBar
import app.ui.components.EmptyView
import app.ui.components.LoadingView
import app.ui.components.PullRefreshContainer
import com.ixvera.globalchat.R
import com.ixvera.globalchat.feature.weldelia.viewmodel.CommentListViewModel
import localization.localizedString

/** Every comment of a post, newest first, paged as the list scrolls; voice comments play and translate. */
@Composable
fun CommentListScreen(
    postId: String,
    onBack: () -> Unit,
    viewModel: CommentListViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    // Reading value here subscribes the screen, so each state emission recomposes it.
    val ui = viewModel.uiState.collectAsState().value
    val lang = ui.languageIndex

    // Runs on first composition and again only if postId changes.
    LaunchedEffect(postId) { viewModel.loadCommentList(postId) }
    // Keyed on the message, so each new message toasts once and is then cleared; a null message
    // does nothing.
    LaunchedEffect(ui.errorMessage) {
        ui.errorMessage?.let {
            context.showToast(it)
            viewModel.clearError()
        }
    }

    Column(Modifier.fillMaxSize().background(Color(0xFFF5F5F5))) {
        CommonTopBar(title = localizedString(context, R.string.voice_post_all_comments, lang), onBack = onBack)
        Box(Modifier.fillMaxWidth().weight(1f)) {
            // The spinner shows only while loading with nothing to show; once comments exist, the
            // list stays visible during any later load.
            when {
                ui.isLoading && ui.comments.isEmpty() -> LoadingView(Modifier.fillMaxSize())
                ui.comments.isEmpty() -> EmptyView(localizedString(context, R.string.voice_post_no_comments, lang))
                else -> PullRefreshContainer(refreshing = ui.isRefreshing, onRefresh = { viewModel.refresh() }) {
                    LazyColumn(Modifier.fillMaxSize()) {
                        items(ui.comments.size) { index ->
                            val comment = ui.comments[index]
                            // The last row asks for the next page.
                            if (index == ui.comments.lastIndex && ui.hasMore && !ui.isLoadingMore) {
                                // Keyed on the list size, so it fires once per size. With 20
                                // comments, row 19 asks; after a page grows the list to 40, row 39
                                // asks again.
                                LaunchedEffect(ui.comments.size) { viewModel.loadMore() }
                            }
                            // Likes, deletion, inline translation and picture taps are off here:
                            // onLike and onDelete are null, canDelete is false, translation is
                            // null, and onImageClick keeps its no-op default.
                            CommentRow(
                                comment = comment,
                                language = lang,
                                isPlaying = ui.playingCommentId == comment.commentId,
                                translation = null,
                                isTranslating = ui.translatingCommentId == comment.commentId,
                                canDelete = false,
                                onUserClick = {},
                                onPlay = { viewModel.togglePlayback(comment.commentId, comment.url) },
                                onTranslate = { viewModel.translateComment(comment.commentId, comment.url) },
                                onLike = null,
                                onDelete = null
                            )
                        }
                    }
                }
            }
        }
    }
    // Both conditions are required, so a set flag with no text yet shows nothing. The only button
    // is labelled cancel and closes the dialog.
    if (ui.showTranslationDialog && ui.translatedText != null) {
        AlertDialog(
            onDismissRequest = { viewModel.dismissTranslationDialog() },
            confirmButton = { SmallAction(localizedString(context, R.string.common_cancel, lang)) { viewModel.dismissTranslationDialog() } },
            text = { Text(ui.translatedText) }
        )
    }
}
