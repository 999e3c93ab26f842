/*
 * Shows a list of interaction messages, keeps it in step with a view model, and lets each row play
 * voice, translate, like and open a post menu. InteractiveMessageScreen collects the view model's
 * uiState and chooses a loading view, an empty view or a refreshable list of
 * InteractiveMessageItem rows. Each row's taps are routed back to view model calls or to the
 * screen's callbacks. Voice playback and translation are matched to rows by the interaction id
 * hdId, and VoicePlayerBar, VoiceWaveform and VoiceBar turn the single shared progress value into
 * coloured bars. One-shot signals in the state, the error text and the scroll-to-top flag, are
 * handled in effects and then cleared through the view model so they can fire again.
 * PostMenuBottomSheet and TranslationResultDialog build their labels from StringResources using
 * the current language index.
 */
@file:JvmName("InteractiveMessageScreenKt")

package app.message.ui

import android.widget.Toast
import localization.StringResources
import app.ui.browse.CommonTopBar
import app.ui.components.EmptyView
import app.ui.components.LoadingView
import app.ui.components.PullRefreshContainer
import app.ui.components.TranslatableText
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.hilt.navigation.compose.hiltViewModel
import coil.compose.AsyncImage
import com.ixvera.globalchat.R
import com.ixvera.globalchat.core.ui.components.ImagePreviewDialog
import com.ixvera.globalchat.data.model.WeldeLia
import com.ixvera.globalchat.feature.message.viewmodel.InteractiveMessageViewModel

/**
 * 互动消息主界面
 */
@kotlin.OptIn(ExperimentalMaterial3Api::class)
@Composable
fun InteractiveMessageScreen(
    viewModel: InteractiveMessageViewModel = hiltViewModel(),
    onBack: () -> Unit = {},
    onImageClick: (String) -> Unit = {},
    onCopyClick: (String) -> Unit = {},
    onOpenPost: (String, String) -> Unit = { _, _ -> },
    modifier: Modifier = Modifier
) {
    // The context is captured here so the error effect below can build a Toast with it.
    val context = LocalContext.current
    // Every emission of uiState recomposes the screen, and the effects and derived state below
    // read from this snapshot.
    val state by viewModel.uiState.collectAsState()
    val listState = rememberLazyListState()
    // A null list means no preview dialog is shown, and a tap on a row image sets it to a one-item
    // list. Plain remember keeps this state only for as long as the screen stays in composition.
    var imageToPreview by remember { mutableStateOf<List<String>?>(null) }
    var imageToPreviewIndex by remember { mutableIntStateOf(0) }
    // derivedStateOf rereads the scroll layout and the state on every change, but its value
    // changes only when the result flips between true and false. Example: with 20 posts, once row
    // 19 is the last visible row and no load is running, 19 >= 19 gives true. An empty list stays
    // false because of the isNotEmpty guard, even though lastOrNull falls back to index 0.
    val shouldLoadMore by remember {
        derivedStateOf {
            val lastVisibleIndex = listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0
            state.posts.isNotEmpty() && lastVisibleIndex >= state.posts.size - 1 && !state.isLoading
        }
    }
    // Because the effect is keyed on the flag, loadMore is launched once each time the flag turns
    // true, not on every scroll frame. While a load is running, isLoading forces the flag to
    // false. Once posts are appended, the last visible index drops below size - 1 again, so the
    // flag stays false.
    LaunchedEffect(shouldLoadMore) {
        if (shouldLoadMore) {
            viewModel.loadMore()
        }
    }
    // Keyed on the message text. clearError runs right after the Toast is shown, so the key
    // returns to null and the same text arriving later still counts as a change and fires again.
    LaunchedEffect(state.errorMessage) {
        state.errorMessage?.let { message ->
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
            viewModel.clearError()
        }
    }
    // scrollToItem jumps without animation. Resetting the flag afterwards lets the next request
    // flip the key and run the effect again.
    LaunchedEffect(state.shouldScrollToTop) {
        if (state.shouldScrollToTop) {
            listState.scrollToItem(0)
            viewModel.resetScrollToTop()
        }
    }
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(androidx.compose.ui.graphics.Color(0xFFF5F5F5))
    ) {
        // The title text is fixed here and is not taken from StringResources like the menu and
        // dialog labels are.
        CommonTopBar(
            title = "互动消息",
            onBack = onBack,
            backgroundColor = Color.White,
            showBack = true
        )
        Spacer(modifier = Modifier.height(10.dp))
        Box(modifier = Modifier.fillMaxSize()) {
            // The order of the branches matters. The loader is shown only while loading with no
            // posts, so a refresh or page load over existing posts keeps the list on screen. A
            // list that is empty and not loading falls through to EmptyView.
            when {
                state.isLoading && state.posts.isEmpty() -> {
                    LoadingView(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(
                                color = androidx.compose.ui.graphics.Color.White,
                                shape = RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp)
                            )
                    )
                }
                state.posts.isEmpty() -> {
                    EmptyView(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(
                                color = androidx.compose.ui.graphics.Color.White,
                                shape = RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp)
                            )
                    )
                }
                else -> {
                    // The refresh spinner follows isRefreshing, which is separate from isLoading.
                    // This keeps the pull gesture's spinner apart from the first-load view above.
                    PullRefreshContainer(
                        refreshing = state.isRefreshing,
                        onRefresh = { viewModel.refresh() },
                        modifier = Modifier.fillMaxSize()
                    ) {
                        LazyColumn(
                            modifier = Modifier
                                .fillMaxSize()
                                .padding(horizontal = 10.dp)
                                .clip(shape = RoundedCornerShape(10.dp))
                                .background(androidx.compose.ui.graphics.Color.White),
                            state = listState,
                            contentPadding = PaddingValues(vertical = 16.dp)
                        ) {
                            // Interaction ids (hdId) are the item keys and must be unique in the
                            // list, since LazyColumn rejects a key used twice; they also keep row
                            // state attached when rows are inserted or removed.
                            items(
                                count = state.posts.size,
                                key = { index -> state.posts[index].hdId }
                            ) { index ->
                                val post = state.posts[index]
                                // Only the playing post receives the shared progress value; every
                                // other row is drawn at 0, with no passed bars.
                                // Playback and translations are kept per interaction (hdId), since
                                // several interactions can be on one post.
                                val isPlaying = state.playingPostId == post.hdId
                                // Example: with playProgress 0.4, only the playing row gets 0.4,
                                // and every other row gets 0 and so has no highlighted bars.
                                val playProgress = if (isPlaying) state.playProgress else 0f
                                // Content and voice translations are tracked by separate ids, and
                                // a row shows the busy state if either one names its hdId.
                                val isTranslating = state.translatingContentPostId == post.hdId || state.translatingPostId == post.hdId
                                // A translation shows expanded when it arrives.
                                val isExpanded = state.contentTranslations[post.hdId] != null
                                // The item click marks the message read only when recordId is not
                                // null, then passes postId to onImageClick. The avatar click
                                // passes userId to onCopyClick. A translate tap on a voice post
                                // (contentType 2) sends videoUrl to translateVoice, and any other
                                // type sends content to translateContent, with an empty string
                                // standing in for null.
                                InteractiveMessageItem(
                                    post = post,
                                    language = state.currentLanguage,
                                    isPlaying = isPlaying,
                                    playProgress = playProgress,
                                    isTranslating = isTranslating,
                                    onItemClick = {
                                        post.recordId?.let { viewModel.markMessageAsRead(it) }
                                        onImageClick(post.postId)
                                    },
                                    onAvatarClick = { onCopyClick(post.userId) },
                                    onPlayClick = { viewModel.togglePlayback(post.hdId, post.videoUrl) },
                                    onLikeClick = { viewModel.toggleLike(post.postId) },
                                    // InteractiveMessageItem draws no control for this callback, and
                                    // the view model has no onActionClick.
                                    onActionClick = {},
                                    onMoreClick = { viewModel.showPostMenu(post) },
                                    onTranslateClick = {
                                        if (post.contentType == 2) viewModel.translateVoice(post.hdId, post.videoUrl)
                                        else viewModel.translateContent(post.hdId, post.content ?: "")
                                    },
                                    onImageClickInItem = { imageUrl ->
                                        imageToPreview = listOf(imageUrl)
                                        imageToPreviewIndex = 0
                                    },
                                    translatedText = state.contentTranslations[post.hdId],
                                    isExpanded = isExpanded,
                                    onContentClick = { onImageClick(post.postId) }
                                )
                            }
                        }
                    }
                }
            }
        }
        // The sheet stays composed for as long as the state holds a selected post. Report hides
        // the menu itself before calling onOpenPost with the user id and nickname (empty when
        // null). Delete and block only forward to the view model.
        state.selectedPostForMenu?.let { post ->
            PostMenuBottomSheet(
                post = post,
                currentUserId = state.currentUserId,
                currentLanguage = state.currentLanguage,
                onDismiss = { viewModel.hidePostMenu() },
                onDelete = { viewModel.deletePost(post.postId) },
                onReport = {
                    viewModel.hidePostMenu()
                    onOpenPost(post.userId, post.nickName ?: "")
                },
                onBlock = { viewModel.blockUser(post.userId) }
            )
        }
    }
    // The preview is placed outside the Column so that its dialog does not take part in the list's
    // layout. Dismissing it resets the local state to null, which removes the dialog.
    imageToPreview?.let { images ->
        ImagePreviewDialog(
            images = images,
            initialIndex = imageToPreviewIndex,
            onDismiss = { imageToPreview = null }
        )
    }
}
/**
 * Draws one message row only from its parameters and holds no state of its own, so the caller
 * decides playback, translation and expansion. Avatar, name badges, age badge, body, time, like
 * count and more button are stacked in that order, and a divider closes the row.
 */
@Composable
internal fun InteractiveMessageItem(
    post: WeldeLia,
    language: Int,
    isPlaying: Boolean,
    playProgress: Float,
    isTranslating: Boolean,
    onItemClick: () -> Unit,
    onAvatarClick: () -> Unit,
    onPlayClick: () -> Unit,
    onLikeClick: () -> Unit,
    onActionClick: () -> Unit,
    onMoreClick: () -> Unit,
    onTranslateClick: () -> Unit,
    onImageClickInItem: (String) -> Unit = {},
    translatedText: String? = null,
    isExpanded: Boolean = false,
    onContentClick: () -> Unit = {}
) {
    // The whole row is clickable. The avatar, the image, the like row and the more button each
    // have their own clickable, which takes the press, so tapping them does not also fire
    // onItemClick.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onItemClick)
            .padding(18.dp)
    ) {
        Column(
            modifier = Modifier.fillMaxWidth()
        ) {
            Row(
                modifier = Modifier.fillMaxWidth()
            ) {
                // The grey background is what shows while the avatar is loading, or when
                // post.avatar gives no image.
                Box(
                    modifier = Modifier
                        .size(44.dp)
                        .clip(RoundedCornerShape(4.dp))
                        .background(androidx.compose.ui.graphics.Color(0xFFEEEEEE))
                        .clickable(onClick = onAvatarClick)
                ) {
                    AsyncImage(
                        model = post.avatar,
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop
                    )
                }
                Spacer(modifier = Modifier.width(12.dp))
                // Weight 1 gives the text column all the width left after the 44dp avatar and the
                // 12dp gap.
                Column(modifier = Modifier.weight(1f)) {
                    Row(
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = post.nickName?:"",
                            fontSize = 15.sp,
                            color = androidx.compose.ui.graphics.Color(0xFF333333),
                            fontWeight = FontWeight.Bold
                        )
                        Spacer(modifier = Modifier.width(8.dp))
                        // The 56dp VIP logo is drawn only when hideVip equals 1, and any other
                        // value leaves just the spacers.
                        if (post.hideVip==1){
                            Image(
                                painter = painterResource(id = R.mipmap.icon_vip_logo),
                                contentDescription = null,
                                modifier = Modifier.size(56.dp)
                            )
                        }
                        Spacer(modifier = Modifier.width(21.dp))
                        // The new badge appears only for isRead equal to 0, and any other value
                        // hides it.
                        if (post.isRead == 0) {
                            Image(
                                painter = painterResource(id = R.mipmap.icon_new),
                                contentDescription = null
                            )
                        }
                    }
                    Spacer(modifier = Modifier.height(4.dp))
                    // The age badge is skipped for an age of 0 or less. The sex code "1" or "2"
                    // chooses a specific icon, and any other string, an empty one included, falls
                    // back to the neutral icon.
                    if (post.age>0){
                        Box(
                            contentAlignment = Alignment.Center,
                        ) {
                            Image(
                                painter =  painterResource(
                                    id = when (post.sex) {
                                        "1" -> R.mipmap.home_icon_nanxing
                                        "2" -> R.mipmap.home_icon_nvxing
                                        else -> R.mipmap.home_icon_no
                                    }
                                ),
                                contentDescription = null,
                                modifier = Modifier.height(18.dp),
                                contentScale = ContentScale.FillHeight
                            )
                            // The 12dp start padding moves the number right, past the symbol drawn
                            // at the left of the badge image.
                            Text(
                                text = "${post.age}",
                                modifier = Modifier.padding(horizontal = 8.dp).padding(start = 12.dp),
                                color = Color.White,
                                fontSize = 11.sp,
                            )
                        }

                    }
                    Spacer(modifier = Modifier.height(8.dp))
                    // Type 1 draws optional text and an optional image, and type 2 draws the voice
                    // bar and its translation line. Any other value draws nothing here, leaving
                    // only the time and the actions.
                    when (post.contentType) {
                        1 -> {
                            // Null or empty content is skipped, so no translate control appears
                            // for posts that have only an image.
                            post.content?.takeIf { it.isNotEmpty() }?.let { content ->
                                TranslatableText(
                                    text = content,
                                    fallbackText = translatedText,
                                    isEnabled = isTranslating,
                                    language = language,
                                    onClick = onTranslateClick,
                                    expanded = isExpanded,
                                    fontSize = 14.sp,
                                    lineHeight = 20.sp,
                                    modifier = Modifier.fillMaxWidth()
                                )
                                Spacer(modifier = Modifier.height(8.dp))
                            }
                            // The image is limited to 200dp tall and keeps its aspect ratio with
                            // Fit. A tap sends this one URL to onImageClickInItem, not the whole
                            // row.
                            post.imgUrl?.takeIf { it.isNotEmpty() }?.let { imgUrl ->
                                AsyncImage(
                                    model = imgUrl,
                                    contentDescription = null,
                                    modifier = Modifier
                                        .heightIn(max = 200.dp)
                                        .clip(RoundedCornerShape(10.dp))
                                        .clickable { onImageClickInItem(imgUrl) },
                                    contentScale= ContentScale.Fit
                                )
                                Spacer(modifier = Modifier.height(8.dp))
                            }
                        }
                        2 -> {
                            // The duration is an Int shown with a trailing double quote, for
                            // example 15 becomes 15".
                            VoicePlayerBar(
                                duration = post.formattedDuration,
                                isPlaying = isPlaying,
                                progress = playProgress,
                                onPlayClick = onPlayClick
                            )
                            Spacer(modifier = Modifier.height(8.dp))
                            // Voice posts pass no source text, so only the translate control or
                            // translatedText appears here.
                            TranslatableText(
                                text = "",
                                fallbackText = translatedText,
                                isEnabled = isTranslating,
                                language = language,
                                onClick = onTranslateClick,
                                expanded = isExpanded
                            )
                            Spacer(modifier = Modifier.height(8.dp))
                        }
                    }
                    Text(
                        text = post.createStr?:"",
                        fontSize = 10.sp,
                        color = androidx.compose.ui.graphics.Color(0xFFC1C1C1)
                    )

                    Spacer(modifier = Modifier.height(12.dp))
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Only this inner row reacts to a like tap. The filled or empty icon and
                        // the count come straight from post, so they change only when the caller
                        // passes an updated post.
                        Row(
                            verticalAlignment = Alignment.CenterVertically,
                            modifier = Modifier.clickable(onClick = onLikeClick)
                        ) {
                            Image(
                                painter = painterResource(
                                    id = if (post.isLiked) {
                                        R.mipmap.icon_zan_yes
                                    } else {
                                        R.mipmap.icon_zan_no
                                    }
                                ),
                                contentDescription = null,
                                modifier = Modifier.size(20.dp)
                            )
                            Spacer(modifier = Modifier.width(4.dp))
                            Text(
                                text = post.likeCount.toString(),
                                color = androidx.compose.ui.graphics.Color(0xFF666666),
                                fontSize = 12.sp
                            )
                        }
                        // The more button opens the menu through onMoreClick, and its own
                        // clickable keeps the tap from also reaching the row.
                        Image(
                            painter = painterResource(id = R.mipmap.btn_gengduo),
                            contentDescription = null,
                            modifier = Modifier
                                .size(24.dp)
                                .clickable(onClick = onMoreClick)
                        )
                    }
                    Spacer(modifier = Modifier.height(12.dp))
                    // A Spacer with a background is used as a 1dp divider at the foot of each row.
                    Spacer(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(1.dp)
                            .background(androidx.compose.ui.graphics.Color(0xFFF5F5F5).copy(alpha = 0.8f))
                    )
                }
            }
        }
    }
}
/**
 * A bottom sheet whose items depend on ownership: the author sees only delete, and everyone else
 * sees report and block. A cancel item that calls onDismiss is always shown. skipPartiallyExpanded
 * makes the sheet open fully at once instead of stopping at half height. Labels are looked up
 * through StringResources with currentLanguage, which defaults to 0.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun PostMenuBottomSheet(
    post: WeldeLia,
    currentUserId: String,
    currentLanguage: Int = 0,
    onDismiss: () -> Unit,
    onDelete: () -> Unit,
    onReport: () -> Unit,
    onBlock: () -> Unit,
) {
    val context = LocalContext.current
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Ownership is a plain string match between the current user id and the post's userId, so an
    // empty currentUserId counts as someone else's post unless userId is empty too.
    val isOwnPost = currentUserId == post.userId
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        shape = RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp),
        containerColor = Color.White
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 16.dp)
        ) {
            if (isOwnPost) {
                MenuItemText(
                    text = StringResources.getString(context, R.string.voice_post_delete, currentLanguage),
                    onClick = onDelete
                )
            } else {
                MenuItemText(
                    text = StringResources.getString(context, R.string.voice_post_report, currentLanguage),
                    onClick = onReport
                )
                MenuItemText(
                    text = StringResources.getString(context, R.string.voice_post_block, currentLanguage),
                    onClick = onBlock
                )
            }
            MenuItemText(
                text = StringResources.getString(context, R.string.common_cancel, currentLanguage),
                onClick = onDismiss,
                isCancel = true
            )
        }
    }
}
/**
 * One centred, full-width menu entry. The padding is applied after clickable, so the whole padded
 * area takes the tap. isCancel only changes the text to the lighter grey.
 */
@Composable
private fun MenuItemText(
    text: String,
    onClick: () -> Unit,
    isCancel: Boolean = false
) {
    Text(
        text = text,
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 20.dp, vertical = 16.dp),
        color = if (isCancel) Color(0xFF999999) else Color(0xFF333333),
        fontSize = 16.sp,
        textAlign = TextAlign.Center
    )
}
/**
 * A dialog that shows translatedText under a localized title, with a confirm button and a copy
 * button laid out at equal weight. Confirm calls onDismiss. Copy passes the same text to onCopy
 * and does not close the dialog itself, so closing is left to the caller.
 */
@Composable
fun TranslationResultDialog(
    translatedText: String,
    currentLanguage: Int,
    onDismiss: () -> Unit,
    onCopy: (String) -> Unit,
) {
    val context = LocalContext.current
    Dialog(onDismissRequest = onDismiss) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(16.dp))
                .background(Color.White)
                .padding(24.dp)
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = StringResources.getString(context, R.string.voice_post_translation_result, currentLanguage),
                    modifier = Modifier.fillMaxWidth(),
                    color = Color(0xFF333333),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                )
                Spacer(modifier = Modifier.height(16.dp))
                Text(
                    text = translatedText,
                    modifier = Modifier.fillMaxWidth(),
                    color = Color(0xFF666666),
                    fontSize = 16.sp
                )
                Spacer(modifier = Modifier.height(24.dp))
                Row(
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.Top
                ) {
                    Button(
                        onClick = onDismiss,
                        modifier = Modifier.weight(1f),
                        shape = RoundedCornerShape(8.dp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = Color(0xFFE0E0E0)
                        )
                    ) {
                        Text(StringResources.getString(context, R.string.common_confirm, currentLanguage))
                    }
                    Button(
                        onClick = { onCopy(translatedText) },
                        modifier = Modifier.weight(1f),
                        shape = RoundedCornerShape(8.dp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = Color(0xFFF58B2D)
                        )
                    ) {
                        Text(StringResources.getString(context, R.string.voice_post_copy, currentLanguage))
                    }
                }
            }
        }
    }
}
/**
 * A 200 by 42dp pill with an orange gradient whose whole surface calls onPlayClick. The waveform
 * takes the width left after the duration text and a 12dp gap.
 */
@Composable
internal fun VoicePlayerBar(
    duration: Int,
    isPlaying: Boolean,
    progress: Float,
    onPlayClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .width(200.dp)
            .height(42.dp)
            .clip(RoundedCornerShape(30.dp))
            .background(
                brush = Brush.horizontalGradient(
                    colors = listOf(
                        Color(0xFFF58B2D),
                        Color(0xFFFFC02E)
                    )
                )
            )
            .clickable(onClick = onPlayClick)
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        VoiceWaveform(
            isPlaying = isPlaying,
            progress = progress,
            modifier = Modifier.weight(1f)
        )
        Spacer(modifier = Modifier.width(12.dp))
        Text(
            text = "${duration}\"",
            color = Color(0xFF333333),
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold
        )
    }
}
/**
 * 语音波形图
 */
@Composable
internal fun VoiceWaveform(
    isPlaying: Boolean,
    progress: Float = 0f,
    modifier: Modifier = Modifier
) {
    // The amplitude swings between 0.6 and 1.0 and back, 550ms each way, without end. Its value is
    // read only in the playing branch below, so bars move only while isPlaying is true.
    val infiniteTransition = rememberInfiniteTransition(label = "voice_wave")
    val animatedAmplitude by infiniteTransition.animateFloat(
        initialValue = 0.6f,
        targetValue = 1.0f,
        animationSpec = infiniteRepeatable(
            animation = tween(550),
            repeatMode = RepeatMode.Reverse
        ),
        label = "voice_amp"
    )
    // Base height ratios for the bars, with the same 16 values on each side. Values above 1 are
    // clamped by coerceIn below, so a large entry draws a full-height bar.
    val leftBars = listOf(0.10f, 0.0f, 1.0f, 3.0f, 1.5f, 0.5f, 0.4f, 0.8f, 1.0f, 0.2f, 0.3f, 0.0f, 0.1f, 0.0f, 0.1f, 0.0f)
    val rightBars = listOf(0.10f, 0.0f, 1.0f, 3.0f, 1.5f, 0.5f, 0.4f, 0.8f, 1.0f, 0.2f, 0.3f, 0.0f, 0.1f, 0.0f, 0.1f, 0.0f)
    val minBarHeight = 4.dp
    val maxBarHeight = 12.dp
    // Both lists hold 16 entries, so totalBars is 32. This count is the denominator each VoiceBar
    // uses to place itself along the progress.
    val totalBars = leftBars.size + rightBars.size
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(2.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            leftBars.forEachIndexed { index, baseRatio ->
                val ratio = if (isPlaying) {
                    baseRatio * animatedAmplitude
                } else {
                    baseRatio * 0.5f
                }
                // Height is 4dp plus 8dp times the clamped ratio. Example: paused, 3.0 x 0.5 = 1.5
                // clamps to 1 and gives 12dp. A ratio of 0 clamps to 0.15 and gives 4 + 1.2 =
                // 5.2dp, so no bar vanishes.
                val height = minBarHeight + (maxBarHeight - minBarHeight) * ratio.coerceIn(0.15f, 1.0f)
                VoiceBar(
                    height = height,
                    index = index,
                    totalBars = totalBars,
                    progress = progress
                )
            }
        }
        Spacer(modifier = Modifier.width(8.dp))
        Row(
            horizontalArrangement = Arrangement.spacedBy(2.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            rightBars.forEachIndexed { index, baseRatio ->
                val ratio = if (isPlaying) {
                    baseRatio * animatedAmplitude
                } else {
                    baseRatio * 0.5f
                }
                val height = minBarHeight + (maxBarHeight - minBarHeight) * ratio.coerceIn(0.15f, 1.0f)
                VoiceBar(
                    height = height,
                    index = leftBars.size + index,
                    totalBars = totalBars,
                    progress = progress
                )
            }
        }
    }
}
@Composable
@JvmName("VoiceBar")
internal fun VoiceBar(
    height: Dp,
    index: Int,
    totalBars: Int,
    progress: Float
) {
    // A bar counts as passed when its share of the bar count is below progress. Example: at
    // progress 0.5, indices 0 to 15 give at most 0.46875 and turn white, while index 16 gives
    // exactly 0.5 and stays dark. At progress 0 no bar is passed, and at 1.0 all 32 are, since the
    // highest share is 31/32.
    val barProgress = index.toFloat() / totalBars
    val isPassed = barProgress < progress
    // The colour change is animated over 300ms so bars fade as progress moves past them. The label
    // carries the index so each bar's animation can be told apart in tooling.
    val barColor by animateColorAsState(
        targetValue = if (isPassed) Color.White else Color(0xFF333333),
        animationSpec = tween(300),
        label = "bar_color_$index"
    )
    Box(
        modifier = Modifier
            .width(2.5.dp)
            .height(height)
            .clip(RoundedCornerShape(1.25.dp))
            .background(barColor)
    )
}
