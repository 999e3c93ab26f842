/*
 * Composes the post detail page around one view-model state: a top bar, a LazyColumn with the post
 * header, a comment-count link and the comment rows, and the reply bar below. These sit inside a
 * Box whose later children (loading spinner, post menu, share overlay, gift panel, picture
 * preview) draw over the column. Taps become view-model calls or navigation callbacks, except that
 * recording first asks for the microphone permission and pictures come back from the system
 * picker. Two remembered states, previewUrls and previewIndex, are shared between the picture taps
 * and the preview dialog, and one FocusRequester is shared between the focus effect and the reply
 * text field. The helper composables below take plain values and callbacks and keep no state.
 */
@file:JvmName("WeldeLiaDetailScreenKt")

package app.weldelia.ui

import android.Manifest
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.common.showToast
import app.ui.actions.UiDispatchLambda
import app.ui.browse.CommonTopBar
import app.ui.components.GiftIconButton
import app.ui.components.GiftSelectorDialog
import app.ui.components.LoadingView
import app.ui.components.TranslatableText
import coil.compose.AsyncImage
import com.ixvera.globalchat.R
import com.ixvera.globalchat.core.ui.components.ImagePreviewDialog
import com.ixvera.globalchat.data.model.VoiceComment
import com.ixvera.globalchat.data.model.WeldeLia
import com.ixvera.globalchat.feature.weldelia.viewmodel.WeldeLiaDetailViewModel
import feature.square.ui.PostImageGrid
import feature.square.ui.WeldeLiaShareOverlay
import localization.localizedString

/**
 * A post with its comments. The post can be played, translated, liked, shared, deleted by its
 * author (then [loginNavigator] goes back asking the previous screen to refresh) or reported and
 * its author blocked by anyone else. Replies are text, optionally with a picture, or a recorded
 * voice; comments can be liked, translated and deleted by their author or the post's.
 * [navigateToCommentList] opens the full list, [profileNav] a user's profile and
 * [navigateToPostDetail] the report page.
 */
@Composable
fun WeldeLiaDetailScreen(
    postId: String,
    shouldFocusInput: Boolean,
    loginNavigator: (Boolean) -> Unit,
    profileNav: (String) -> Unit,
    navigateToCommentList: (String) -> Any,
    navigateToPostDetail: (() -> Unit)?,
    viewModel: WeldeLiaDetailViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    // The State holder itself is kept because the permission callback passes it on, so the result
    // can be handled against the current state; ui below is only this composition's snapshot.
    val state = viewModel.uiState.collectAsState()
    val ui = state.value
    val lang = ui.currentLanguage
    // Remembered so the same requester stays attached to the reply text field across
    // recompositions.
    val focusRequester = remember { FocusRequester() }
    // The pictures and the tapped index while the full-screen preview shows.
    val previewUrls = remember { mutableStateOf(emptyList<String>()) }
    val previewIndex = remember { mutableIntStateOf(0) }
    // GetContent yields null when the picker is cancelled, so only an actual choice replaces the
    // selected picture.
    val imagePicker = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) viewModel.setSelectedImage(uri)
    }
    // Recording is never started from the button itself: the RECORD_AUDIO answer, granted or not,
    // is handed with the state holder, view model and context to UiDispatchLambda.
    val micPermission = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        UiDispatchLambda(state, viewModel, context, 3).invoke(granted)
    }

    // Loads the post on entry and again only if postId changes.
    LaunchedEffect(postId) { viewModel.loadPostDetail(postId) }
    // The key is whether a post exists, not the post itself, so focus is requested once when the
    // post first loads rather than on every update. requestFocus throws when the requester has no
    // composed target, as in voice mode where the text field is absent; runCatching absorbs that.
    LaunchedEffect(ui.post != null, shouldFocusInput) {
        if (ui.post != null && shouldFocusInput) runCatching { focusRequester.requestFocus() }
    }
    // Each new error message is toasted once and then cleared through the view model.
    LaunchedEffect(ui.errorMessage) {
        ui.errorMessage?.let {
            context.showToast(it)
            viewModel.clearError()
        }
    }
    // After a successful delete the screen leaves with true; the back arrow leaves with false.
    LaunchedEffect(ui.deletePostSuccess) {
        if (ui.deletePostSuccess) loginNavigator(true)
    }

    // Box children draw in order, so everything after the column overlays it.
    Box(Modifier.fillMaxSize().background(Color(0xFFF5F5F5))) {
        Column(Modifier.fillMaxSize()) {
            CommonTopBar(
                title = localizedString(context, R.string.voice_post_title, lang),
                onBack = { loginNavigator(false) }
            )
            // Copied to a local so the null check smart-casts inside the list lambdas.
            val post = ui.post
            // weight(1f) gives the list all the height the top bar and reply bar leave, keeping
            // the reply bar at the bottom.
            LazyColumn(Modifier.fillMaxWidth().weight(1f)) {
                // Until the post arrives the list is empty; only the bars are shown, plus the
                // spinner while loading.
                if (post != null) {
                    item {
                        // The gift callback is given only on other users' posts, so null hides the
                        // button on the viewer's own. Picture taps go through ImageUrlsUpdater,
                        // which receives the same two states the preview dialog at the end of the
                        // Box reads.
                        PostHeader(
                            post = post,
                            language = lang,
                            isPlaying = ui.isPlaying,
                            translation = ui.postContentTranslation,
                            isTranslating = ui.isTranslatingPostContent,
                            onUserClick = { profileNav(post.userId) },
                            onPlay = { viewModel.togglePlayback() },
                            onTranslate = { viewModel.translatePostContent(post.content) },
                            onTranslateVoice = { viewModel.translateVoice() },
                            onLike = { viewModel.toggleLike() },
                            onGift = if (post.userId != ui.currentUserId) ({ viewModel.showGiftPanel() }) else null,
                            onMore = { viewModel.showPostMenu() },
                            onImageClick = ImageUrlsUpdater(previewUrls, previewIndex)
                        )
                    }
                    item {
                        // The count comes from the post's commentCount, not from the loaded list.
                        // Tapping opens the full list for this postId.
                        Text(
                            text = localizedString(context, R.string.voice_post_all_comments, lang) + " (${post.commentCount})",
                            fontSize = 15.sp,
                            fontWeight = FontWeight.Bold,
                            color = Color(0xFF333333),
                            modifier = Modifier.clickable { navigateToCommentList(post.postId) }.padding(16.dp)
                        )
                    }
                    // The empty hint waits until comments stop loading, so it never flashes during
                    // the first fetch.
                    if (ui.comments.isEmpty() && !ui.isLoadingComments) {
                        item {
                            Text(
                                localizedString(context, R.string.voice_post_no_comments, lang),
                                color = Color(0xFF999999),
                                modifier = Modifier.fillMaxWidth().padding(24.dp),
                                textAlign = TextAlign.Center
                            )
                        }
                    }
                    // All loaded comments render in order; this list requests no further pages.
                    items(ui.comments.size) { index ->
                        val comment = ui.comments[index]
                        // The post's author can delete any comment on it, and others only their
                        // own: viewer u1 on u1's post sees delete on a comment by u2. A comment
                        // missing from the translation map gets null. Voice comments are
                        // translated from their url, text ones from their content. Picture taps go
                        // through ImagePreviewOpener with the same shared preview states.
                        CommentRow(
                            comment = comment,
                            language = lang,
                            isPlaying = ui.playingCommentId == comment.commentId,
                            translation = ui.commentContentTranslations[comment.commentId],
                            isTranslating = ui.translatingCommentId == comment.commentId,
                            canDelete = comment.userId == ui.currentUserId || post.userId == ui.currentUserId,
                            onUserClick = { profileNav(comment.userId) },
                            onPlay = { viewModel.toggleCommentPlayback(comment.commentId, comment.url) },
                            onTranslate = {
                                if (comment.isVoiceComment) viewModel.translateComment(comment.commentId, comment.url)
                                else viewModel.translateCommentContent(comment.commentId, comment.content)
                            },
                            onLike = { viewModel.toggleCommentLike(comment.commentId) },
                            onDelete = { viewModel.deleteComment(comment.commentId) },
                            onImageClick = ImagePreviewOpener(previewUrls, previewIndex)
                        )
                    }
                }
            }
            // Every input value comes from ui, and most actions go straight to the view model.
            // Starting a recording only launches the RECORD_AUDIO request, whose answer the
            // micPermission callback handles, and picking a picture launches the system picker for
            // image types.
            VoiceReplyBottomBar(
                text = ui.inputText,
                onTextChange = { viewModel.updateInputText(it) },
                voiceMode = ui.isVoiceMode,
                onToggleMode = { viewModel.toggleVoiceMode() },
                imageUri = ui.selectedImageUri,
                onRemoveImage = { viewModel.removeSelectedImage() },
                recording = ui.isRecordingReply,
                recordSeconds = ui.replyRecordingSeconds,
                hasRecording = ui.hasReplyRecording,
                recordedSeconds = ui.replyRecordedDuration,
                sending = ui.isSendingComment,
                playProgress = ui.replyPlayProgress,
                onStartRecording = { micPermission.launch(Manifest.permission.RECORD_AUDIO) },
                onStopRecording = { viewModel.stopRecordingReply() },
                onSendRecording = { viewModel.sendReplyRecording() },
                onPlayRecording = { viewModel.toggleReplyPlayback() },
                onDeleteRecording = { viewModel.deleteReplyRecording() },
                onPickImage = { imagePicker.launch("image/*") },
                onSend = { viewModel.sendTextComment() },
                language = lang,
                focusRequester = focusRequester
            )
        }
        // Drawn after the column so the spinner covers the page while isLoading is true.
        if (ui.isLoading) {
            LoadingView(modifier = Modifier.fillMaxSize())
        }
        // A separate local of the same post for the overlays below, again so the null checks
        // smart-cast.
        val post = ui.post
        if (post != null && ui.showPostMenu) {
            // Every action hides the menu first, so the sheet is gone before share, report, block
            // or delete proceeds. Without navigateToPostDetail, onReport stays null and the menu
            // omits report.
            PostMenuBottomSheet(
                post = post,
                currentUserId = ui.currentUserId,
                currentLanguage = lang,
                onDismiss = { viewModel.hidePostMenu() },
                onShare = { viewModel.hidePostMenu(); viewModel.showWeldeLiaShare() },
                onReport = navigateToPostDetail?.let { report -> { viewModel.hidePostMenu(); report() } },
                onBlock = { viewModel.hidePostMenu(); viewModel.blockUser(post.userId) },
                onDelete = { viewModel.hidePostMenu(); viewModel.deletePost() }
            )
        }
        if (post != null && ui.showSharePanel) {
            WeldeLiaShareOverlay(post = post, language = lang, onDismiss = { viewModel.hideWeldeLiaShare() })
        }
        if (ui.showGiftPanel) {
            // remember sits inside the if, so the sender is dropped when the panel closes and a
            // new one is made on reopening. Within one showing, it is rebuilt only if the view
            // model changes.
            val sendGift = remember(viewModel) { GiftSendOrEmitCounter(viewModel, 0) }
            // Recharge only closes the panel.
            GiftSelectorDialog(ui.giftList, ui.isLoadingGifts, ui.userGold, lang, onDismiss = { viewModel.hideGiftPanel() },
                onSendGift = { gift, count -> sendGift(gift, count) }, onRecharge = { viewModel.hideGiftPanel() })
        }
        // The preview shows while the shared URL list is non-empty; dismissing empties the list,
        // which removes the dialog.
        if (previewUrls.value.isNotEmpty()) {
            ImagePreviewDialog(images = previewUrls.value, initialIndex = previewIndex.intValue, onDismiss = { previewUrls.value = emptyList() })
        }
    }
}

/**
 * The reply bar under the comments: text (with an optional picture, picked by [onPickImage]) or,
 * in [voiceMode], a recorded voice: hold to record ([onStartRecording]), stop after
 * [recordSeconds], then play, delete or send the recording of [recordedSeconds]. A text is sent
 * by [onSend] unless [sending]. [playProgress], the recording's playback progress, is not drawn.
 */
@Composable
internal fun VoiceReplyBottomBar(
    text: String,
    onTextChange: (String) -> Unit,
    voiceMode: Boolean,
    onToggleMode: () -> Unit,
    imageUri: Uri?,
    onRemoveImage: () -> Unit,
    recording: Boolean,
    recordSeconds: Int,
    hasRecording: Boolean,
    recordedSeconds: Int,
    sending: Boolean,
    playProgress: Float,
    onStartRecording: () -> Unit,
    onStopRecording: () -> Unit,
    onSendRecording: () -> Unit,
    onPlayRecording: () -> Unit,
    onDeleteRecording: () -> Unit,
    onPickImage: () -> Unit,
    onSend: () -> Unit,
    language: Int,
    focusRequester: FocusRequester
) {
    // Passed to localizedString together with language for every label.
    val context = LocalContext.current
    Column(Modifier.fillMaxWidth().background(Color.White).padding(12.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // The picked picture's thumbnail shows in either mode whenever imageUri is set.
        imageUri?.let { uri ->
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                AsyncImage(model = uri, contentDescription = null, contentScale = ContentScale.Crop, modifier = Modifier.size(56.dp))
                SmallAction(localizedString(context, R.string.voice_record_remove, language), onRemoveImage)
            }
        }
        // Voice mode replaces the text field with recording controls; the first button switches
        // back through onToggleMode.
        if (voiceMode) {
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                SmallAction(localizedString(context, R.string.voice_post_comment_hint, language), onToggleMode)
                // Order matters: recording wins over hasRecording. Example: recording at 7 seconds
                // shows stop with 7", and after stopping, a 12-second take shows 12", delete and
                // send.
                when {
                    recording -> SmallAction(localizedString(context, R.string.voice_post_stop_recording, language) + " ${recordSeconds}\"", onStopRecording)
                    hasRecording -> {
                        SmallAction("${recordedSeconds}\"", onPlayRecording)
                        SmallAction(localizedString(context, R.string.voice_record_delete, language), onDeleteRecording)
                        SmallAction(localizedString(context, R.string.voice_post_send, language), onSendRecording)
                    }
                    else -> SmallAction(localizedString(context, R.string.voice_post_hold_to_record, language), onStartRecording)
                }
            }
        } else {
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // The focus requester is attached only here, so it has a target only while in text
                // mode.
                OutlinedTextField(
                    value = text,
                    onValueChange = onTextChange,
                    placeholder = { Text(localizedString(context, R.string.voice_post_comment_hint, language)) },
                    modifier = Modifier.weight(1f).focusRequester(focusRequester)
                )
                // Switches to voice mode; the picture button next to it opens the picker through
                // onPickImage.
                SmallAction(localizedString(context, R.string.voice_record_tab_voice, language), onToggleMode)
                SmallAction(localizedString(context, R.string.voice_post_picture, language), onPickImage)
                // Taps are ignored while sending, so a second tap during a send does not post the
                // text twice.
                SmallAction(localizedString(context, R.string.voice_post_send, language)) { if (!sending) onSend() }
            }
        }
    }
}

/**
 * The post's menu: its author can delete it; anyone else can report it or block its author; it
 * can be shared where [onShare] is given, reported where [onReport] is.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PostMenuBottomSheet(
    post: WeldeLia,
    currentUserId: String,
    currentLanguage: Int,
    onDismiss: () -> Unit,
    onShare: (() -> Unit)?,
    onReport: (() -> Unit)?,
    onBlock: () -> Unit,
    onDelete: () -> Unit
) {
    val context = LocalContext.current
    // Opens fully expanded, skipping the half-height stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        shape = RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp),
        containerColor = Color.White
    ) {
        Column(Modifier.fillMaxWidth().padding(vertical = 16.dp)) {
            // Entries appear in this order: share if given; then delete for the author, or report
            // (if given) and block for others; then cancel.
            if (onShare != null) MenuText(localizedString(context, R.string.voice_post_share, currentLanguage), onShare)
            // Authorship is decided only by comparing userId strings.
            if (post.userId == currentUserId) {
                MenuText(localizedString(context, R.string.voice_post_delete, currentLanguage), onDelete)
            } else {
                if (onReport != null) MenuText(localizedString(context, R.string.voice_post_report, currentLanguage), onReport)
                MenuText(localizedString(context, R.string.voice_post_block, currentLanguage), onBlock)
            }
            // Cancel calls onDismiss, the same callback as a swipe or an outside tap.
            MenuText(localizedString(context, R.string.common_cancel, currentLanguage), onDismiss)
        }
    }
}

/**
 * A full-width centred row; clickable comes before the padding, so the padded area takes taps.
 */
@Composable
private fun MenuText(text: String, onClick: () -> Unit) {
    Text(
        text = text,
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 20.dp, vertical = 16.dp),
        color = Color(0xFF333333),
        fontSize = 16.sp,
        textAlign = TextAlign.Center
    )
}

/**
 * Draws the post card: the author row, the content, type-specific media, and the like, gift and
 * more row, handing every tap to its callbacks.
 */
@Composable
private fun PostHeader(
    post: WeldeLia,
    language: Int,
    isPlaying: Boolean,
    translation: String?,
    isTranslating: Boolean,
    onUserClick: () -> Unit,
    onPlay: () -> Unit,
    onTranslate: () -> Unit,
    onTranslateVoice: () -> Unit,
    onLike: () -> Unit,
    onGift: (() -> Unit)?,
    onMore: () -> Unit,
    onImageClick: (List<String>, Int) -> Unit
) {
    val context = LocalContext.current
    Column(Modifier.fillMaxWidth().background(Color.White).padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // The avatar, nickname and time together form one profile tap target.
        Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.clickable(onClick = onUserClick)) {
            AsyncImage(model = post.avatar, contentDescription = null, contentScale = ContentScale.Crop, modifier = Modifier.size(44.dp).clip(RoundedCornerShape(8.dp)))
            Spacer(Modifier.width(10.dp))
            Column {
                // A null nickname or time string shows as empty text.
                Text(post.nickName ?: "", fontSize = 16.sp, fontWeight = FontWeight.Bold, color = Color(0xFF333333))
                Text(post.createTimeStr ?: "", fontSize = 12.sp, color = Color(0xFF999999))
            }
        }
        // Content is drawn only when non-empty; the translation and the translating flag are
        // passed on to TranslatableText as fallbackText and isEnabled.
        if (!post.content.isNullOrEmpty()) {
            TranslatableText(text = post.content, fallbackText = translation, isEnabled = isTranslating, language = language, onClick = onTranslate)
        }
        // Media by type: 1 shows pictures, 2 shows the video URL as plain text, and 3 shows voice
        // controls; any other type draws no media.
        when (post.type) {
            // A tap passes the whole picture list together with the index PostImageGrid reports.
            1 -> if (post.imageUrls.isNotEmpty()) PostImageGrid(post.imageUrls, onImageClick = { onImageClick(post.imageUrls, it) })
            2 -> post.videoUrl?.let { Text(it, fontSize = 12.sp, color = Color(0xFF999999)) }
            3 -> Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                // The glyph shows pause while playing and play otherwise, followed by
                // formattedDuration and a double-quote seconds mark.
                SmallAction((if (isPlaying) "❚❚ " else "▶ ") + "${post.formattedDuration}\"", onPlay)
                SmallAction(localizedString(context, R.string.voice_post_view_translation, language), onTranslateVoice)
            }
        }
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(16.dp)) {
            // The icon follows isLiked; tapping anywhere on the icon or the count calls onLike.
            Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.clickable(onClick = onLike)) {
                Image(
                    painter = painterResource(if (post.isLiked) R.mipmap.icon_zan_yes else R.mipmap.icon_zan_no),
                    contentDescription = localizedString(context, R.string.square_like_post, language),
                    modifier = Modifier.size(24.dp)
                )
                Text(" ${post.likeCount}", color = Color(0xFF666666), fontSize = 14.sp)
            }
            // Absent for the viewer's own posts, since the caller passes null there.
            if (onGift != null) GiftIconButton(onClick = onGift, text = localizedString(context, R.string.profile_gift, language))
            // Pushes the more icon to the far right of the row.
            Spacer(Modifier.weight(1f))
            Image(
                painter = painterResource(R.mipmap.btn_gengduo),
                contentDescription = localizedString(context, R.string.square_more, language),
                modifier = Modifier.size(24.dp).clickable(onClick = onMore)
            )
        }
    }
}

/** One comment: text, a picture (tapped, [onImageClick]) or a voice, with like, translate and (when allowed) delete. */
@Composable
internal fun CommentRow(
    comment: VoiceComment,
    language: Int,
    isPlaying: Boolean,
    translation: String?,
    isTranslating: Boolean,
    canDelete: Boolean,
    onUserClick: () -> Unit,
    onPlay: () -> Unit,
    onTranslate: () -> Unit,
    onLike: (() -> Unit)?,
    onDelete: (() -> Unit)?,
    onImageClick: (String) -> Unit = {}
) {
    val context = LocalContext.current
    Row(Modifier.fillMaxWidth().background(Color.White).padding(horizontal = 16.dp, vertical = 10.dp)) {
        // Only the avatar opens the profile here; the nickname is not clickable.
        AsyncImage(
            model = comment.avatar,
            contentDescription = null,
            contentScale = ContentScale.Crop,
            modifier = Modifier.size(36.dp).clip(RoundedCornerShape(6.dp)).clickable(onClick = onUserClick)
        )
        Spacer(Modifier.width(10.dp))
        Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text(comment.nickName ?: "", fontSize = 14.sp, color = Color(0xFF666666))
            // Voice comments get play and translate buttons, with any translation as plain text
            // below; for other comments, url is drawn as a picture.
            if (comment.isVoiceComment) {
                Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                    SmallAction((if (isPlaying) "❚❚ " else "▶ ") + "${comment.formattedDuration}\"", onPlay)
                    SmallAction(localizedString(context, R.string.voice_post_view_translation, language), onTranslate)
                }
                translation?.let { Text(it, fontSize = 14.sp, color = Color(0xFF666666)) }
            } else {
                // Text and picture are independent, so a comment may show either, both or neither.
                if (!comment.content.isNullOrEmpty()) {
                    TranslatableText(text = comment.content, fallbackText = translation, isEnabled = isTranslating, language = language, onClick = onTranslate, fontSize = 15.sp, lineHeight = 21.sp)
                }
                if (!comment.url.isNullOrEmpty()) {
                    AsyncImage(model = comment.url, contentDescription = null, contentScale = ContentScale.Crop, modifier = Modifier.size(96.dp).clip(RoundedCornerShape(6.dp)).clickable { onImageClick(comment.url) })
                }
            }
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                Text(comment.createTimeStr ?: "", fontSize = 12.sp, color = Color(0xFF999999))
                // No like control appears when onLike is null, as on the comment list screen.
                if (onLike != null) {
                    Text(
                        (if (comment.isLiked) "♥ " else "♡ ") + comment.likeCount,
                        fontSize = 12.sp,
                        color = Color(0xFF666666),
                        modifier = Modifier.clickable(onClick = onLike)
                    )
                }
                // Delete needs both the permission flag and a callback.
                if (canDelete && onDelete != null) {
                    Text(
                        localizedString(context, R.string.voice_post_delete, language),
                        fontSize = 12.sp,
                        color = Color(0xFFE25A4A),
                        modifier = Modifier.clickable(onClick = onDelete)
                    )
                }
            }
        }
    }
    // Emitted after the Row as a second node, so callers that stack it vertically get a 1dp
    // divider under each comment.
    Box(Modifier.fillMaxWidth().height(1.dp).background(Color(0xFFF0F0F0)))
}

/**
 * A pill-shaped text button used across these screens; the background is drawn before clickable
 * and padding, so the whole padded pill takes taps.
 */
@Composable
internal fun SmallAction(text: String, onClick: () -> Unit) {
    Text(
        text = text,
        fontSize = 13.sp,
        color = Color(0xFF333333),
        modifier = Modifier
            .background(Color(0xFFFFE7B0), RoundedCornerShape(14.dp))
            .clickable(onClick = onClick)
            .padding(horizontal = 10.dp, vertical = 6.dp)
    )
}
