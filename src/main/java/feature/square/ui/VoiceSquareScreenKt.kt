/*
 * Renders a feed of posts with Jetpack Compose, driven by the state flow of an injected view
 * model. The screen collects that state and shows a loading view, an empty view or a
 * pull-to-refresh list. It calls back into the view model to load more posts near the end of the
 * list, to clear an error once shown and to refresh. A separate card composable lays out one post
 * (author details, text, an image grid, a video cover or a voice bar, and an action row) and
 * reports every tap through callbacks without remembering anything itself. The voice bar draws 32
 * bars whose colour follows a playback fraction and whose height pulses while playing.
 */
@file:JvmName("VoiceSquareScreenKt")

package feature.square.ui

import android.annotation.SuppressLint
import android.widget.Toast
import androidx.compose.animation.BoundsTransform
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import coil.compose.AsyncImage
import com.ixvera.globalchat.R
import com.ixvera.globalchat.data.model.WeldeLia
import com.ixvera.globalchat.feature.square.viewmodel.VoiceSquareViewModel
import app.ui.components.LocalAnimatedContentScope
import app.ui.components.LocalSharedTransitionScope
import app.ui.components.TranslatableText
import app.ui.components.LoadingView
import app.ui.components.EmptyView
import app.ui.components.PullRefreshContainer
import app.ui.browse.CommonTopBar
import localization.localizedString

/**
 * Screen entry point. Navigation is left to the caller through the lambda parameters, and all data
 * and paging come from the view model. The list state can be passed in so the caller keeps the
 * scroll position across recompositions or screens.
 */
@Composable
fun VoiceSquareScreen(
    viewModel: VoiceSquareViewModel = hiltViewModel(),
    onPostClick: (String, Boolean) -> Unit = { _, _ -> },
    onSearchClick: (String, String) -> Unit = { _, _ -> },
    onUserProfileClick: (String) -> Unit = {},
    onPublishClick: () -> Unit = {}, // 发布帖子
    onChatClick: (String, String, String) -> Unit = { _, _, _ -> },
    onImageClick: (List<String>, Int) -> Unit = { _, _ -> },
    onVideoClick: (String) -> Unit = {},
    listState: LazyListState = rememberLazyListState(),
    modifier: Modifier = Modifier
) {
    // Captured once per composition so the toast and localized strings below can use it outside
    // the composable scope.
    val context = LocalContext.current
    // The raw State holder is kept as well as the delegated value, because it is handed to the row
    // builder, which can then read the latest state itself.
    val uiStateHolder = viewModel.uiState.collectAsState()
    // Reading uiState goes through the holder, so any read inside derivedStateOf or a composable
    // is tracked and triggers recomputation when the flow emits.
    val uiState by uiStateHolder

    // 滚动到接近末尾时触发加载更多的条件
    val shouldLoadMore = remember {
        // derivedStateOf recomputes whenever the list layout or uiState changes, but only produces
        // a new value when the boolean flips. This keeps scroll frames from recomposing the
        // screen.
        derivedStateOf {
            // When nothing is laid out yet there is no last visible item, and the index falls back
            // to 0.
            val lastVisibleIndex = listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0
            // Example: with 20 posts, totalItemsCount is 20, so the condition becomes true once
            // row 19 is visible, provided no load is running and the list is not empty.
            !uiState.isLoading && uiState.posts.isNotEmpty() &&
                lastVisibleIndex >= listState.layoutInfo.totalItemsCount - 1
        }
    }

    // Keyed on the boolean, so the effect relaunches only when the condition changes. While it
    // stays true, loadMore is not called again.
    LaunchedEffect(shouldLoadMore.value) {
        // The effect also relaunches when the value turns false, so the guard stops that run from
        // loading.
        if (shouldLoadMore.value) {
            // Once loading starts, isLoading makes the condition false again. The next trigger
            // needs another transition back to true.
            viewModel.loadMore()
        }
    }

    // 处理错误消息
    LaunchedEffect(uiState.errorMessage) {
        // A null message, such as after clearing, relaunches the effect but does nothing. The same
        // non-null message twice in a row does not relaunch it.
        uiState.errorMessage?.let {
            // The toast shows the message text as given, with no localization here.
            Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
            // Called after showing the toast so the same message is not shown again on the next
            // composition.
            viewModel.clearError()
        }
    }

    // Runs only when the flag's value changes. It stays set until the view model changes it, so a
    // second jump needs the value to change in between.
    LaunchedEffect(uiState.shouldScrollToTop) {
        // Compared with == true so that a null flag is treated as false.
        if (uiState.shouldScrollToTop == true) {
            // Jumps straight to the first row without animating.
            listState.scrollToItem(0)
        }
    }
    // The outer box stacks a coloured header behind the content. The content box starts lower and
    // covers the rest of the header.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(Color(0xFFF5F5F5))
    ) {
        // This 337dp gradient band shows above and behind the rounded white top of the list area,
        // which starts at status bar plus 56dp.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(337.dp)
                .background(
                    brush = Brush.horizontalGradient(
                        colors = listOf(
                            Color(0xFFF58B2D),
                            Color(0xFFFFC02E)
                        )
                    )
                )
        ) {
            // Overlay image anchored to the bottom 151dp of the header and stretched to fill that
            // area.
            Image(
                painter = painterResource(id = R.mipmap.zhezhao),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(151.dp)
                    .align(Alignment.BottomEnd),
                contentScale = ContentScale.FillBounds
            )
            // Title and publish label are resolved through localizedString with the state's
            // language, not the system locale.
            CommonTopBar(
                title = localizedString(context, R.string.square_title_all, uiState.currentLanguage),
                titleColor = Color.White,
                backgroundColor = Color.Transparent,
                showBack = false,
                end = {
                    Image(
                        painter = painterResource(R.mipmap.icon_fb),
                        contentDescription = localizedString(context, R.string.square_publish, uiState.currentLanguage),
                        modifier = Modifier
                            .size(25.dp)
                            .clickable {
                                // The publish icon only forwards the tap. It does not touch the
                                // view model.
                                onPublishClick()
                            })
                }
            )
        }

        // statusBarsPadding plus 56dp leaves room for the top bar drawn in the header above.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .statusBarsPadding()
                .padding(top = 56.dp)
        ) {
            // Branch order matters. The loading view only replaces an empty list, so a refresh or
            // load-more with existing posts keeps the list on screen.
            when {
                // Initial load: no posts yet and a request in flight.
                uiState.isLoading && uiState.posts.isEmpty() ->
                    // 显示骨架屏负载
                    LoadingView( modifier = Modifier
                        .fillMaxSize()
                        .background(
                            color = Color.White,
                            shape = RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp)
                        ))
                // Reached only when not loading, so it means the last load returned nothing.
                uiState.posts.isEmpty() -> {
                    EmptyView( modifier = Modifier
                        .fillMaxSize()
                        .background(
                            color = Color.White,
                            shape = RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp)
                        ))
                }

                else -> {
                    // 下拉刷新容器
                    PullRefreshContainer(
                        refreshing = uiState.isRefreshing,
                        onRefresh = { viewModel.refresh() },
                        modifier = Modifier.fillMaxSize()
                    ) {
                        // Uses the caller's listState, which is the same state the load-more
                        // condition reads above.
                        LazyColumn(
                            modifier = Modifier
                                .fillMaxSize()
                                .padding(horizontal = 10.dp),
                            state = listState
                        ) {
                            // Items are keyed by position only. Each row builder gets the whole
                            // post list, the callbacks, the view model and the state holder, and
                            // the result is invoked with the item scope and index.
                            items(uiState.posts.size) { index ->
                                WeldeLiaItem(uiState.posts, onPostClick, onUserProfileClick, viewModel, onChatClick, onImageClick, onVideoClick, uiStateHolder).invoke(this, index)
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * 视频不是图片，而是带播放小图标的封面
 */
@Composable
fun PostVideoThumbnail(
    videoUrl: String,
    videoCover: String? = null,
    onVideoClick: () -> Unit,
    modifier: Modifier = Modifier
) {

    // Height is capped at 200dp, and the black background fills any area the cover does not cover.
    // The whole box is clickable, not just the play badge.
    Box(
        modifier = modifier
            .heightIn(max = 200.dp)
            .clip(RoundedCornerShape(10.dp))
            .background(Color.Black)
            .clickable { onVideoClick() }
    ) {
        // With no cover URL only the black box and play badge show.
        if (!videoCover.isNullOrEmpty()) {
            // Fit keeps the cover's aspect ratio inside the 200dp cap, so nothing is cropped.
            AsyncImage(
                model = videoCover,
                contentDescription = null,
                modifier = Modifier
                    .heightIn(max = 200.dp)
                    .clip(RoundedCornerShape(10.dp)),
                contentScale = ContentScale.Fit
            )
        }
        // A 38dp translucent circle centred over the cover.
        Box(
            modifier = Modifier
                .align(Alignment.Center)
                .size(38.dp)
                .clip(CircleShape)
                .background(Color.Black.copy(alpha = 0.6f)),
            contentAlignment = Alignment.Center
        ) {
            // A text glyph is used as the play icon rather than an image resource.
            Text(
                text = "▶", color = Color.White,
                fontSize = 15.sp
            )
        }
    }
}

/**
 * Bar height in dp for a base height of 1.0 at full amplitude. Example: 12 * 3.0 * 1.0 = 36dp for
 * the tallest bar.
 */
private const val VOICE_WAVE_BAR_HEIGHT_MAX = 12
/**
 * Fixed amplitude factor used instead of the animation when not playing, so idle bars show at half
 * of peak height.
 */
private const val VOICE_WAVE_SILENCE_HEIGHT = 0.5f
/**
 * Milliseconds for one half-cycle of the pulse. RepeatMode.Reverse makes a full up-and-down cycle
 * 1100ms.
 */
private const val VOICE_WAVE_ANIMATION_DURATION = 550
/**
 * Gap in dp between bars within each group.
 */
private const val VOICE_WAVE_SPACING = 2

/**
 * 播放器样式条状-音频（白色/深灰波形+时长）
 */
@Composable
internal fun VoicePlayerBar(
    duration: Int,
    isAnimating: Boolean,
    progress: Float,
    onClick: () -> Unit
) {
    // Same orange-to-yellow gradient as the screen header.
    val gradientBrush = Brush.horizontalGradient(
        colors = listOf(
            Color(0xFFF58B2D),
            Color(0xFFFFC02E)
        )
    )
    // A fixed 200dp-wide pill. Clipping happens before the click, so the ripple follows the
    // rounded shape.
    Row(
        modifier = Modifier
            .width(200.dp)
            .height(42.dp)
            .clip(RoundedCornerShape(30.dp))
            .background(brush = gradientBrush)
            .clickable { onClick() }
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // 动态声波波形
        VoiceWaveform(
            isAnimating = isAnimating,
            progress = progress,
            modifier = Modifier.weight(1f)
        )
        // The waveform takes weight 1f, so it gets whatever width is left after this spacer and
        // the duration text.
        Spacer(modifier = Modifier.width(12.dp))
        // Prints the number with a trailing double quote, e.g. 15 becomes 15". No unit conversion
        // happens here.
        Text(
            "${duration}\"",
            color = Color(0xFF333333),
            fontSize = 14.sp,
            fontWeight = FontWeight(700)
        )
    }
}

/**
 * 动态宽度波形
 */
@SuppressLint("UnusedBoxWithConstraintsScope")
@Composable
internal fun VoiceWaveform(
    isAnimating: Boolean,
    progress: Float = 0f,
    modifier: Modifier = Modifier
) {
    // One infinite transition per waveform. It keeps running even when isAnimating is false, and
    // its value is simply ignored then.
    val infiniteTransition = rememberInfiniteTransition(label = "voice_wave")


    // Oscillates from 0.6 to 1 and back as an amplitude multiplier for every bar at once, so all
    // bars pulse together.
    val animatedHeight by infiniteTransition.animateFloat(
        initialValue = 0.6f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(
            animation = tween(VOICE_WAVE_ANIMATION_DURATION),
            repeatMode = RepeatMode.Reverse
        ),
        label = "voice_amp"
    )

    // 模拟声波高度列表
    val waveformHeights = listOf(
        0.1f, 0.0f, 1.0f, 3.0f, 1.5f, 0.5f, 0.4f, 0.8f,
        1.0f, 0.2f, 0.3f, 0.0f, 0.1f, 0.0f, 0.1f, 0.0f
    )
    // Two identical groups of bars are centred in the available width with an 8dp gap between
    // them.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // First group: bars 0 to 15 of the 32 used for progress colouring.
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.spacedBy(VOICE_WAVE_SPACING.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Iterates all 16 base heights. Height is 12 * base * amplitude in dp, with a 4dp
            // minimum. Example: base 0.0 gives 0dp, which is raised to 4dp, so flat bars stay
            // visible.
            waveformHeights.take(waveformHeights.size).forEachIndexed { index, baseHeight ->
                val barHeight = maxOf(
                    (VOICE_WAVE_BAR_HEIGHT_MAX * baseHeight *
                        (if (isAnimating) animatedHeight else VOICE_WAVE_SILENCE_HEIGHT)).dp,
                    4.dp
                )
                // allIndexSize is twice the list size, 32, so progress spans both groups.
                VoiceBar(
                    height = barHeight,
                    index = index,
                    allIndexSize = waveformHeights.size *2,
                    progress = progress
                )
            }
        }

        // Visual gap between the two groups. It is not counted in progress.
        Spacer(modifier = Modifier.width(8.dp))
        // Second group, the same heights repeated.
        Row(
            horizontalArrangement = Arrangement.spacedBy(VOICE_WAVE_SPACING.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Same height formula as the first group. Example when idle: base 1.5 gives 12 * 1.5 *
            // 0.5 = 9dp.
            waveformHeights.take(waveformHeights.size).forEachIndexed { index, baseHeight ->
                val barHeight = maxOf(
                    (VOICE_WAVE_BAR_HEIGHT_MAX * baseHeight *
                        (if (isAnimating) animatedHeight else VOICE_WAVE_SILENCE_HEIGHT)).dp,
                    4.dp
                )
                // Offsetting by 16 gives these bars indices 16 to 31, so they light up only in the
                // second half of playback.
                VoiceBar(
                    height = barHeight,
                    index = index + waveformHeights.size, // 使用唯一索引
                    allIndexSize = waveformHeights.size *2,
                    progress = progress
                )
            }
        }
    }
}

/**
 * 波形单条
 */
@Composable
@JvmName("VoiceBar")
internal fun VoiceBar(
    height: Dp,
    index: Int,
    allIndexSize: Int,
    progress: Float
) {
    // Total bar count across both groups, passed in by the waveform.
    val totalBars = allIndexSize
    // Position of this bar as a fraction in [0, 1). Example: index 8 of 32 gives 0.25.
    val barProgress = index / totalBars.toFloat()
    // A bar turns white once progress passes its position. Example: progress 0.5 lights indices 0
    // to 15, since 16/32 = 0.5 is not less than 0.5.
    val isActive = barProgress < progress

    // Colour changes fade over 300ms instead of snapping, so the lit edge moves smoothly as
    // progress updates.
    val animatedColor by animateColorAsState(
        targetValue = if (isActive) Color.White else Color(0xFF333333),
        animationSpec = tween(300, easing = FastOutSlowInEasing),
        label = "bar_color_${index}"
    )

    // Each bar is 2.5dp wide with fully rounded ends from the 1.25dp corner radius.
    Box(
        modifier = Modifier
            .width(2.5.dp)
            .height(height)
            .clip(RoundedCornerShape(1.25.dp))
            .background(animatedColor)
    )
}


/**
 * One post card. It shows the post's fields and the playback and translation state passed in, and
 * forwards every tap to a callback. Comparing userId with currentUserId hides the online dot, gift
 * action and follow/chat button on the user's own posts.
 */
@Composable
internal fun VoiceSquareItem(

    post: WeldeLia,
    currentUserId: String = "",
    appLanguage: Int,
    isPlaying: Boolean,
    playProgress: Float,
    translatedText: String?,
    isTranslatingVoice: Boolean,
    isTeenMode: Boolean,
    onPost: () -> Unit,
    onUserClick: () -> Unit,
    onVoicePlayToggle: () -> Unit,
    onLikeClick: () -> Unit,
    onTextClick: () -> Unit,
    onGiftClick: () -> Unit,
    onMoreClick: () -> Unit,
    onVoiceTranslateClick: () -> Unit,
    onContentTranslateClick: () -> Unit,
    onLikeUserClick: () -> Unit,
    onUserInfoClick: () -> Unit,
    onImageClick: (List<String>, Int) -> Unit = { _, _ -> },
    onVideoUrlClick: (String) -> Unit = {}
) {
    // Needed for resource lookup by name and for localized strings.
    val context = LocalContext.current
    // The whole card is clickable. Inner clickable elements take their own taps, so those do not
    // also open the post.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(10.dp))
            .background(Color.White)
            .clickable { onPost() }
            .padding(18.dp)
    ) {
        // The column holds the header row with avatar and details, then the action row.
        Column(modifier = Modifier.fillMaxWidth()) {
            // Avatar on the left, text details taking the remaining width.
            Row(modifier = Modifier.fillMaxWidth()) {
                // IntrinsicSize.Min lets this box size to its content's minimum height.
                Box(modifier = Modifier.height(IntrinsicSize.Min)) {
                    // Column wrapper around the 50dp avatar stack.
                    Column {
                        // The flag and online dot are aligned to the bottom corners of this 50dp
                        // box, overlapping the avatar.
                        Box(modifier = Modifier.size(50.dp)) {
                            // 头像
                            Box(
                                modifier = Modifier
                                    .size(50.dp)
                                    .clip(RoundedCornerShape(10.dp))
                                    .background(Color(0xFFEEEEEE))
                                    .clickable { onUserClick() }
                            ) {
                                // Crop fills the square avatar, trimming whatever does not fit.
                                AsyncImage(
                                    model = post.avatar,
                                    contentDescription = null,
                                    modifier = Modifier.fillMaxSize(),
                                    contentScale = ContentScale.Crop
                                )
                            }
                            // 国旗角标，按国家代码查找 mipmap 资源
                            val countryCode = (post.isoCode?.lowercase() ?: "cn").ifEmpty { "cn" }
                            // Looks up a mipmap named after the lowercased country code, e.g. "US"
                            // becomes "us". A null or empty code falls back to "cn". getIdentifier
                            // returns 0 when no such resource exists.
                            val resourceId = context.resources.getIdentifier(countryCode, "mipmap", context.packageName)

                            // If no flag resource matches, no flag is drawn rather than failing.
                            if (resourceId != 0) {
                                // Flag sits at the bottom-left of the avatar with a white ring.
                                Image(
                                    painter = painterResource(id = resourceId),
                                    contentDescription = post.isoCode,
                                    modifier = Modifier
                                        .size(20.dp)
                                        .align(Alignment.BottomStart)
                                        .clip(CircleShape)
                                        .border(1.dp, Color.White, CircleShape)
                                )
                            }
                            // 在线状态：自己不显示
                            if (post.userId != currentUserId) {
                                // Only the value 1 counts as online. Any other value, including
                                // unexpected ones, shows grey.
                                val color = when (post.online) {
                                    // Green dot for online.
                                    1 -> Color(0xFF4CAF50)
                                    else -> Color(0xFFBBBBBB)
                                }
                                // The white background, then 2dp padding, then the coloured
                                // background draws a white ring around the status dot.
                                Box(
                                    modifier = Modifier
                                        .size(12.dp)
                                        .align(Alignment.BottomEnd)
                                        .background(Color.White, CircleShape)
                                        .padding(2.dp)
                                        .background(color, CircleShape)
                                )
                            }
                        }
                    }
                }
                // Gap between avatar and details.
                Spacer(Modifier.width(12.dp))
                // weight(1f) lets the details column shrink so long text does not push the avatar
                // off screen.
                Column(modifier = Modifier.weight(1f)) {

                    // 昵称 + VIP 标识
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // A null nickname renders as empty text.
                        Text(
                            text = post.nickName ?: "",
                            modifier = Modifier.alignByBaseline(),
                            color = Color(0xFF333333),
                            fontSize = 16.sp,
                            fontWeight = FontWeight(700)
                        )
                        // The VIP logo is drawn when hideVip equals 1.
                        if (post.hideVip == 1)
                            // Both the name and logo use alignByBaseline to keep them level in the
                            // row.
                            Image(
                                painter = painterResource(id = R.mipmap.icon_vip_logo),
                                contentDescription = null,
                                modifier = Modifier
                                    .size(56.dp, 20.dp)
                                    .alignByBaseline()
                            )
                    }

                    // Small gap before the age and verification row.
                    Spacer(Modifier.height(4.dp))

                    // 性别年龄标签 + 实名认证标识
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Age 0 or less hides the whole badge.
                        if (post.age > 0)
                            // The image fills the badge height, and the age text is drawn on top
                            // of it.
                            Box(
                                contentAlignment = Alignment.Center,
                                modifier = Modifier
                                    .height(18.dp)
                                    .width(IntrinsicSize.Min)
                            ) {
                                // Background image chosen by the sex code: "1" and "2" each have
                                // their own image, and any other value, including null, uses a
                                // fallback.
                                Image(
                                    painter = painterResource(
                                        id = when (post.sex) {
                                            "1" -> R.mipmap.home_icon_nanxing
                                            "2" -> R.mipmap.home_icon_nvxing
                                            else -> R.mipmap.home_icon_no
                                        }
                                    ), contentDescription = null,
                                    modifier = Modifier
                                        .fillMaxHeight()
                                        .fillMaxWidth(),
                                    contentScale = ContentScale.Fit
                                )
                                // Font padding is removed and the line height trimmed on both
                                // sides so the number centres vertically in the 18dp badge.
                                Text(
                                    text = post.age.toString(),
                                    color = Color.White,
                                    fontSize = 11.sp,
                                    modifier = Modifier.padding(start = 6.dp),
                                    style = TextStyle(
                                        platformStyle = PlatformTextStyle(includeFontPadding = false),
                                        lineHeightStyle = LineHeightStyle(
                                            alignment = LineHeightStyle.Alignment.Center,
                                            trim = LineHeightStyle.Trim.Both
                                        )
                                    )
                                )
                            }

                        // Verification badge is shown only when realNameStatus is exactly 2.
                        if (post.realNameStatus == 2)
                            // Fixed 18dp icon aligned by baseline with the age badge.
                            Image(
                                painter = painterResource(id = R.mipmap.home_icon_renzheng),
                                contentDescription = null,
                                modifier = Modifier
                                    .size(18.dp)
                                    .alignByBaseline()
                            )
                    }

                    // Larger gap before the post body.
                    Spacer(Modifier.height(23.dp))
                    // Null and empty content both skip the text block and its spacer.
                    if (post.content != null && post.content.isNotEmpty() == true) {
                        // Translated text and the enabled flag come from the caller. The same
                        // isTranslatingVoice flag is used here and for the voice translation
                        // below.
                        TranslatableText(
                            text = post.content,
                            fallbackText = translatedText,
                            isEnabled = isTranslatingVoice,
                            language = appLanguage,
                            onClick = onContentTranslateClick
                        )
                        // Spacer only when text was shown, so empty posts get no extra gap.
                        Spacer(Modifier.height(8.dp))
                    }

                    // Media slot chosen by post type. Types other than 1, 2 and 3 show no media.
                    when (post.type) {
                        // Type 1 shows images, and only when the list is not empty.
                        1 ->
                            if (post.imageUrls.isNotEmpty()) {
                                // The grid reports just an index. This wraps it with the full URL
                                // list for the image viewer callback.
                                PostImageGrid(post.imageUrls, onImageClick = { index ->
                                    onImageClick.invoke(post.imageUrls, index)
                                })
                                // Gap after the grid.
                                Spacer(Modifier.height(8.dp))
                            }

                        // Type 2 shows a video, but only when a URL is present. A cover alone is
                        // not enough.
                        2 ->
                            if (post.videoUrl != null) {
                                // The cover may be null, in which case the thumbnail shows a black
                                // box with a play badge.
                                PostVideoThumbnail(
                                    post.videoUrl,
                                    post.videoCover,
                                    onVideoClick = {
                                        onVideoUrlClick.invoke(post.videoUrl)
                                    }
                                )
                                // Gap after the video thumbnail.
                                Spacer(Modifier.height(8.dp))
                            }

                        // Type 3 is a voice post: the player bar plus a translation line.
                        3 -> {
                            // post.formattedDuration is passed as an Int and printed as-is.
                            // Playback state and progress come from the caller.
                            VoicePlayerBar(
                                duration = post.formattedDuration,
                                isAnimating = isPlaying,
                                progress = playProgress,
                                onClick = onVoicePlayToggle
                            )
                            // Gap between the voice bar and its translation text.
                            Spacer(Modifier.height(8.dp))
                            // Empty source text, so anything shown comes from the translated
                            // fallback text.
                            TranslatableText(
                                text = "",
                                fallbackText = translatedText,
                                isEnabled = isTranslatingVoice,
                                language = appLanguage,
                                onClick = onVoiceTranslateClick
                            )
                            // Gap after the voice section.
                            Spacer(Modifier.height(8.dp))
                        }
                    }


                    // Location row appears only when homeCity is non-null and non-empty.
                    if (!post.homeCity.isNullOrEmpty()) {
                        // Pin icon and city on one line.
                        Row(
                            modifier = Modifier.padding(bottom = 4.dp),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // 12dp pin icon.
                            Image(
                                painter = painterResource(id = R.mipmap.icon_dingwei),
                                contentDescription = null,
                                modifier = Modifier.size(12.dp)
                            )
                            // Gap between icon and city name.
                            Spacer(Modifier.width(4.dp))
                            // Smart cast makes homeCity non-null here because of the check above.
                            Text(
                                text = post.homeCity,
                                color = Color(0xFF999999),
                                fontSize = 11.sp
                            )
                        }
                    }
                    // 发布时间
                    Text(
                        text = post.createTimeStr ?: "",
                        color = Color(0xFF999999),
                        fontSize = 12.sp
                    )
                }
            }

            // Together with the next spacer this leaves 24dp above the action row.
            Spacer(Modifier.height(12.dp))
            // Second 12dp spacer, see above.
            Spacer(Modifier.height(12.dp))
            // Likes, comments and gifts on the left and the more button on the right, pushed apart
            // by SpaceBetween.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // 左侧：点赞、评论和礼物
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // 16dp between each action group.
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(16.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Only forwards the tap. The liked icon and count change only when a new
                        // post arrives with new values.
                        Row(
                            modifier = Modifier.clickable { onLikeClick() },
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // Icon variant follows isLiked. The content description is localized
                            // with the app language.
                            Image(
                                painter = painterResource(id = if (post.isLiked) R.mipmap.icon_zan_yes else R.mipmap.icon_zan_no),
                                contentDescription = localizedString(context, R.string.square_like_post, appLanguage),
                                modifier = Modifier.size(24.dp)
                            )
                            // Gap between icon and count.
                            Spacer(Modifier.width(4.dp))
                            // Count shown as a raw number, with no abbreviation.
                            Text(
                                text = "${post.likeCount}",
                                color = Color(0xFF666666),
                                fontSize = 14.sp
                            )
                        }

                        // Comment action.
                        Row(
                            modifier = Modifier.clickable { onTextClick() },
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // Filled icon variant when there is at least one comment.
                            Image(
                                painter = painterResource(id = if (post.commentCount > 0) R.mipmap.icon_msg_yes else R.mipmap.icon_msg_no),
                                contentDescription = null,
                                modifier = Modifier.size(24.dp)
                            )
                            // Gap between icon and count.
                            Spacer(Modifier.width(4.dp))
                            // Raw comment count.
                            Text(
                                text = "${post.commentCount}",
                                color = Color(0xFF666666),
                                fontSize = 14.sp
                            )
                        }

                        // No gift action on the user's own posts.
                        if (post.userId != currentUserId) {
                            // Gift action.
                            Row(
                                modifier = Modifier.clickable { onGiftClick() },
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // Gift icon, always the same variant.
                                Image(
                                    painter = painterResource(id = R.mipmap.icon_lw_yes),
                                    contentDescription = null,
                                    modifier = Modifier.size(24.dp)
                                )
                                // Gap between icon and count.
                                Spacer(Modifier.width(4.dp))
                                // Raw gift count.
                                Text(
                                    text = "${post.giftCount}",
                                    color = Color(0xFF666666),
                                    fontSize = 14.sp
                                )
                            }
                        }
                    }
                }

                // 右侧：更多
                Image(
                    painter = painterResource(id = R.mipmap.btn_gengduo),
                    contentDescription = localizedString(context, R.string.square_more, appLanguage),
                    modifier = Modifier
                        .size(24.dp)
                        .clickable { onMoreClick() }
                )
            }
        }

        // 关注或私信按钮：自己不显示
        if (post.userId != currentUserId) {
            // whetherFollow >= 1 显示私信，否则显示喜欢
            val isChat = post.whetherFollow >= 1
            // whetherFollow of 1 or more shows the chat label. Example: 0 shows the like label,
            // and 2 shows chat.
            val actionText = if (isChat) {
                // Chat label localized with the app language.
                localizedString(context, R.string.home_action_chat, appLanguage)
            } else {
                // Like label localized with the app language.
                localizedString(context, R.string.home_action_like, appLanguage)
            }

            // Placed at the top-right of the card box, so it overlaps the header row instead of
            // taking layout space.
            Box(

                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .clip(RoundedCornerShape(10.dp))
                    .background(if (isChat) Color.White else Color(0xFFFFC02E))
                    .then(
                        if (isChat) Modifier.border(1.dp, Color.Black, RoundedCornerShape(10.dp))
                        else Modifier
                    )
                    .clickable {
                        // Chat state forwards to onUserInfoClick, otherwise to onLikeUserClick.
                        // Which screen opens is up to the caller.
                        if (isChat) onUserInfoClick() else onLikeUserClick()
                    }
                    .padding(horizontal = 10.dp, vertical = 4.dp),
                contentAlignment = Alignment.Center
            ) {
                // Text colour is chosen to contrast with the button background: black on white,
                // white on yellow.
                Text(
                    text = actionText,
                    color = if (isChat) Color.Black else Color.White,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Medium
                )
            }
        }
    }
}

/**
 * Lays out 1 to many image URLs and reports only the tapped index. The 2-image, 4-image and
 * general grid cases join in shared-element transitions when both composition locals provide a
 * scope.
 */
@OptIn(ExperimentalSharedTransitionApi::class)
@Composable
fun PostImageGrid(
    imageUrls: List<String>,
    onImageClick: (Int) -> Unit,
    modifier: Modifier = Modifier
) {

    //是否启用共享元素转场（在 SharedTransitionScope 内才启用）
    val scope = LocalSharedTransitionScope.current
    // The animated-content scope comes from a separate composition local. Both are needed for
    // sharedBounds.
    val scope2 = LocalAnimatedContentScope.current
    // If either scope is missing, no shared transitions are set up and plain modifiers are used.
    val sharedOn = scope != null && scope2 != null

    // 图片预览共享元素转场修饰符
    @Composable
    fun sharedMod(url: String): Modifier {
        // Returning a plain Modifier keeps the grids working outside a SharedTransitionScope.
        if (!sharedOn) return Modifier
        // The non-null assertions hold because sharedOn already checked both scopes.
        return with(scope!!) {
            // The key is "img_preview_" plus the URL. Another screen using the same key in the
            // same transition scope gets its bounds animated with a spring, without fade effects.
            Modifier.sharedBounds(
                sharedContentState = rememberSharedContentState(
                    "img_preview_$url"
                ),
                animatedVisibilityScope = scope2!!,
                enter = EnterTransition.None,
                exit = ExitTransition.None,
                boundsTransform = remember { BoundsTransform { _, _ -> spring() } },
            )
        }
    }

    // Layout depends on the exact count. Counts 3, 5 and more, and 0, fall to the general grid.
    when (imageUrls.size) {
        // Single image.
        1 -> {
            // 单张图片：使用原始比例，最高 200dp，不裁切
            AsyncImage(
                model = imageUrls[0],
                contentDescription = null,
                modifier = Modifier
                    .heightIn(max = 200.dp)
                    .clip(RoundedCornerShape(10.dp))
                    .clickable { onImageClick(0) },
                contentScale = ContentScale.Fit
            )
        }

        // Two equal squares side by side, each getting weight 1f.
        2 -> {
            // 两张图片：水平排列，正方形
            Row(
                modifier = modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top
            ) {
                // Index and URL both come from the list order, so the index reported on tap
                // matches the caller's list.
                imageUrls.forEachIndexed { index, uri ->

                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .aspectRatio(1f)
                            .then(sharedMod(uri))
                            .clip(RoundedCornerShape(10.dp))
                            .clickable { onImageClick(index) }
                    ) {
                        // Crop fills each square.
                        AsyncImage(
                            model = uri,
                            contentDescription = null,
                            modifier = Modifier.fillMaxSize(),
                            contentScale = ContentScale.Crop
                        )
                    }
                }
            }
        }

        // Four images as 2x2 squares rather than 3 plus 1.
        4 -> {
            // 四张图片：2x2 网格，正方形
            Column(
                modifier = modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // Fixed two rows.
                for (row in 0 until 2) {
                    // Each row holds two squares with an 8dp gap.
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.Top
                    ) {
                        // Two columns per row.
                        for (col in 0 until 2) {
                            // Row-major index. Example: row 1, column 0 gives 2, so the
                            // bottom-left square shows the third image.
                            val index = row * 2 + col
                            // Shared bounds are applied before clipping.
                            Box(
                                modifier = Modifier
                                    .weight(1f)
                                    .aspectRatio(1f)
                                    .then(sharedMod(imageUrls[index]))
                                    .clip(RoundedCornerShape(10.dp))
                                    .clickable { onImageClick(index) }
                            ) {
                                // Same URL used for the shared key and the image.
                                AsyncImage(
                                    model = imageUrls[index],
                                    contentDescription = null,
                                    modifier = Modifier.fillMaxSize(),
                                    contentScale = ContentScale.Crop
                                )
                            }
                        }
                    }
                }
            }
        }
        else -> {
            // 其余数量：使用网格布局，每行最多 3 张，正方形
            Column(
                modifier = modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // Rows of 3, rounded up. Example: 5 images give (5 + 2) / 3 = 2 rows. An empty
                // list gives 0 rows and draws nothing.
                val rowCount = (imageUrls.size + 2) / 3 // 向上取整
                // One Row per group of three.
                for (row in 0 until rowCount) {
                    // Each Row holds up to three squares with an 8dp gap.
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.Top
                    ) {
                        // Always three slots, so widths stay equal even on a partly filled last
                        // row.
                        for (col in 0 until 3) {
                            // Row-major index. Example: row 1, column 1 gives 4, the fifth image.
                            val index = row * 3 + col
                            // Slots past the end become spacers. Example: with 5 images, index 5
                            // in the second row is a spacer.
                            if (index < imageUrls.size) {
                                // Square cell with optional shared bounds, clipped and clickable.
                                Box(
                                    modifier = Modifier
                                        .weight(1f)
                                        .aspectRatio(1f)
                                        .then(sharedMod(imageUrls[index]))
                                        .clip(RoundedCornerShape(10.dp))
                                        .clickable { onImageClick(index) }
                                ) {
                                    // Crop fills each square cell.
                                    AsyncImage(
                                        model = imageUrls[index],
                                        contentDescription = null,
                                        modifier = Modifier.fillMaxSize(),
                                        contentScale = ContentScale.Crop
                                    )
                                }
                            } else {
                                // 空位留白
                                Spacer(modifier = Modifier.weight(1f))
                            }
                        }
                    }
                }
            }
        }
    }
}
