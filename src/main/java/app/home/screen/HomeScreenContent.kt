/*
 * Chooses what the home screen shows based on mediaViewState. In the normal state it stacks a
 * Scaffold with bottom navigation and the tab content under a set of conditionally shown overlays
 * and dialogs. In the image-preview and video states it renders only that full-screen viewer. Each
 * overlay is shown or hidden by reading homeTabState, mineState or voiceSquareState. Its callbacks
 * go back to the matching view model, which updates that state, and the next recomposition adds or
 * removes the overlay. The viewers close by writing MediaViewState.Normal.NORMAL into mediaState.
 * The screen only switches once the caller passes that new value back in as mediaViewState.
 */
package app.home.screen

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.systemBars
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.navigation.NavController
import app.home.ui.VoiceRecordOverlay
import app.ui.browse.GuideOverlay
import app.ui.browse.HomeTab
import app.ui.components.GiftSelectorDialog
import app.ui.components.LoadingView
import app.ui.components.FullScreenSvgaPlayer
import app.weldelia.ui.PostMenuBottomSheet
// import app.weldelia.ui.WeldeLiaActions
import com.ixvera.globalchat.core.notification.AppStateManager
import com.ixvera.globalchat.core.ui.components.FullScreenVideoPlayer
import com.ixvera.globalchat.core.ui.components.ImagePreviewDialog
import com.ixvera.globalchat.feature.home.viewmodel.HomeTabUiState
import com.ixvera.globalchat.feature.home.viewmodel.HomeTabViewModel
import com.ixvera.globalchat.feature.home.viewmodel.NewHomeViewModel
import com.ixvera.globalchat.feature.home.viewmodel.RecordState
import com.ixvera.globalchat.feature.mine.viewmodel.MineUiState
import com.ixvera.globalchat.feature.mine.viewmodel.MineViewModel
import com.ixvera.globalchat.feature.square.viewmodel.VoiceSquareUiState
import com.ixvera.globalchat.feature.square.viewmodel.VoiceSquareViewModel
import com.ixvera.globalchat.ui.screen.HomeViewModel
import feature.square.ui.VoiceActionLambda
import feature.square.ui.WeldeLiaShareOverlay
import invite.InviteFriendOverlayWrapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.material3.Text

/**
 * 顶层内容槽。
 *
 * 覆盖场景（非图片 / 非视频状态）：
 *  - Scaffold 主体 + 底部导航栏
 *  - 录音总浮层 VoiceRecordOverlay
 *  - 全局 Loading / 用户列表加载
 *  - 全局错误弹窗（AlertDialog）
 *  - 邀请弹窗 InviteFriendOverlayWrapper
 *  - 帖子操作菜单 PostMenuBottomSheet
 *  - 帖子分享浮层 WeldeLiaShareOverlay
 *  - 礼物选择对话框 GiftSelectorDialog + SVGAPlayer
 *  - 发现页引导 GuideOverlay
 *
 * 图片预览 / 视频播放两态分别全屏渲染 ImagePreviewDialog / FullScreenVideoPlayer。
 */
@Composable
fun HomeScreenContent(
    mediaViewState: MediaViewState,
    homeTabViewModel: HomeTabViewModel,
    mineViewModel: MineViewModel,
    voiceSquareViewModel: VoiceSquareViewModel,
    navController: NavController,
    homeViewModel: HomeViewModel,
    coroutineScope: CoroutineScope,
    tabState: androidx.compose.runtime.MutableState<HomeTab>,
    language: androidx.compose.runtime.MutableState<Int>,
    timeState: androidx.compose.runtime.State<Long>,
    newHomeViewModel: NewHomeViewModel,
    listState: androidx.compose.foundation.lazy.LazyListState,
    enabled: Boolean,
    appStateManager: AppStateManager,
    mediaState: androidx.compose.runtime.MutableState<MediaViewState>,
    homeTabState: State<HomeTabUiState>,
    context: Context,
    mineState: State<MineUiState>,
    voiceSquareState: State<VoiceSquareUiState>,
    discoverGuideVisible: MutableState<Boolean>,
    modifier: Modifier = Modifier
) {
    // The branch comes from the mediaViewState parameter, not from mediaState, so the two have to
    // agree for a dismiss to take effect. The branches fully replace one another. While an image
    // or video is showing, none of the Scaffold, overlays or dialogs are in composition. Anything
    // they remembered is discarded and rebuilt when the screen returns to Normal, and that
    // includes the discover guide's LaunchedEffect.
    when (mediaViewState) {
        is MediaViewState.Normal -> {
            // Children of this Box are drawn in the order they are declared, so each later overlay
            // sits above the earlier ones and the guide overlay is topmost. The error AlertDialog
            // is the exception, because it opens in its own dialog window. The Scaffold only takes
            // the bottom system-bar inset, so the padding it hands to HomeContentLambda covers the
            // bottom bar and navigation bar but leaves the top edge unpadded.
            Box(
                modifier = modifier.fillMaxSize(),
                contentAlignment = Alignment.TopStart
            ) {
                // Scaffold 主体 + 底部导航栏
                Scaffold(
                    modifier = Modifier.fillMaxSize(),
                    bottomBar = { BottomNavigationBarContent(tabState, language, timeState) },
                    contentWindowInsets = WindowInsets.systemBars.only(WindowInsetsSides.Bottom),
                    content = { padding -> HomeContentLambda(
                        navController,
                        newHomeViewModel,
                        coroutineScope,
                        voiceSquareViewModel,
                        listState,
                        enabled,
                        appStateManager,
                        homeTabViewModel,
                        mineViewModel,
                        tabState,
                        language,
                        mediaState
                    ).invoke(padding) }
                )

                // 录音总浮层：非空闲状态时覆盖整个屏幕（含底部菜单）
                if (homeTabState.value.recordState != RecordState.Idle) {
                    // A bound reference such as homeTabViewModel::updateRecordState creates a new
                    // function object every time it is evaluated. Wrapping it in remember keyed on
                    // the view model keeps the same instance across recompositions, so
                    // VoiceRecordOverlay does not receive a changed parameter on every state tick,
                    // such as each recordingSeconds update. The same pattern is used for every
                    // callback below. The overlay appears for any recordState other than Idle and
                    // leaves composition as soon as the view model sets Idle again.
                    VoiceRecordOverlay(
                        recordState = homeTabState.value.recordState,
                        recordingSeconds = homeTabState.value.recordingSeconds,
                        isPlaying = homeTabState.value.isPlaying,
                        language = language.value,
                        onRecordAction = remember(homeTabViewModel) { homeTabViewModel::updateRecordState },
                        onCancelRecord = remember(homeTabViewModel) { homeTabViewModel::cancelRecording },
                        onStartPlay = remember(homeTabViewModel) { homeTabViewModel::togglePlayback }
                    )
                }

                // 全局加载遮罩
                if (homeTabState.value.isLoading) {
                    // fillMaxSize comes before background, so the half-transparent black covers
                    // the whole Box. Because it is declared after the Scaffold and the record
                    // overlay, it is drawn on top of both.
                    LoadingView(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(Color.Black.copy(alpha = 0.5f))
                    )
                }

                // 用户列表加载遮罩
                if (homeTabState.value.isLoadingUserList) {
                    // This flag is independent of isLoading, so both veils can be present at once.
                    // Two 0.5-alpha black layers stacked together darken the content by 1 − 0.5 ×
                    // 0.5 = 0.75, which is 75% instead of 50%. Each LoadingView also draws its own
                    // indicator.
                    LoadingView(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(Color.Black.copy(alpha = 0.5f))
                    )
                }

                // 全局错误弹窗
                homeTabState.value.errorMessage?.let { msg ->
                    AlertDialog(
                        onDismissRequest = remember(homeTabViewModel) { homeTabViewModel::clearError },
                        confirmButton = { HomeConfirmButtonLambda(homeTabViewModel, context, language).invoke() },
                        text = { Text(msg) }
                    )
                }

                // ==================== 邀请页面弹窗 ====================
                if (mineState.value.showInviteDialog) {
                    // Reading language.value here makes this composable recompose whenever the
                    // language changes, even while the invite fields are unchanged.
                    InviteFriendOverlayWrapper(
                        avatar = mineState.value.avatar,
                        nickname = mineState.value.nickname,
                        shareCode = mineState.value.shareCode,
                        bitmap = mineState.value.qrCodeBitmap,
                        highlighted = mineState.value.isGeneratingQR,
                        language = language.value,
                        mineViewModel = mineViewModel,
                        onDismiss = remember(mineViewModel) { mineViewModel::dismissInviteDialog }
                    )
                }

                // ==================== 语音广场 ====================
                // 根据 voiceSquareState 的状态字段渲染对应 UI 组件

                // 帖子操作菜单
                voiceSquareState.value.selectedPostForMenu?.let { menuPost ->
                    // menuPost is part of the remember keys, so the lambdas act on the post the
                    // menu is open for.
                    PostMenuBottomSheet(
                        post = menuPost,
                        currentUserId = voiceSquareState.value.currentUserId,
                        currentLanguage = language.value,
                        onDismiss = remember(voiceSquareViewModel) { voiceSquareViewModel::hidePostMenu },
                        onShare = remember(voiceSquareViewModel, menuPost) { { voiceSquareViewModel.hidePostMenu(); voiceSquareViewModel.showWeldeLiaShare(menuPost) } },
                        // VoiceSquareViewModel has no reportPost, so the feed's menu offers no report.
                        onReport = null,
                        onBlock = remember(voiceSquareViewModel, menuPost) { { voiceSquareViewModel.hidePostMenu(); voiceSquareViewModel.blockUser(menuPost.userId) } },
                        onDelete = remember(voiceSquareViewModel, menuPost) { { voiceSquareViewModel.hidePostMenu(); voiceSquareViewModel.deletePost(menuPost.postId) } }
                    )
                }

                // 分享面板
                if (voiceSquareState.value.showSharePanel) {
                    // Two conditions must both hold for the panel to appear: showSharePanel must
                    // be true and postForShare must be non-null. If the flag is set but the post
                    // is null, nothing is drawn. The post menu's onShare calls hidePostMenu before
                    // showWeldeLiaShare(menuPost), so the menu sheet closes and the share overlay
                    // opens for the same post. The gift dialog below keys onRecharge on both the
                    // view model and navController, since VoiceActionLambda captures both.
                    voiceSquareState.value.postForShare?.let { post ->
                        WeldeLiaShareOverlay(
                            post = post,
                            language = language.value,
                            onDismiss = remember(voiceSquareViewModel) { voiceSquareViewModel::hideWeldeLiaShare }
                        )
                    }
                }

                // 礼物选择器
                if (voiceSquareState.value.showGiftPanel) {
                    // This callback captures no post, so keying only on the view model is enough.
                    GiftSelectorDialog(
                        giftList = voiceSquareState.value.giftList,
                        isLoadingGifts = voiceSquareState.value.isLoadingGifts,
                        userGold = voiceSquareState.value.userGold,
                        language = language.value,
                        onDismiss = remember(voiceSquareViewModel) { voiceSquareViewModel::hideGiftPanel },
                        onSendGift = remember(voiceSquareViewModel) { voiceSquareViewModel::sendGift },
                        onRecharge = remember(voiceSquareViewModel, navController) { VoiceActionLambda(3, voiceSquareViewModel, navController) }
                    )
                }

                // 礼物动画
                voiceSquareState.value.giftAnimationUrl?.let { animationUrl ->
                    FullScreenSvgaPlayer(
                        svgaUrl = animationUrl,
                        onError = remember(voiceSquareViewModel) { voiceSquareViewModel::clearGiftAnimation }
                    )
                }

                // ==================== 发现页面引导浮层 ====================
                // 仅在发现页面且引导可见时显示
                if (discoverGuideVisible.value && tabState.value == HomeTab.DISCOVER) {
                    // 首次组合时清除引导已显示的记录
                    LaunchedEffect(Unit) {
                        // LaunchedEffect(Unit) runs once each time this if-block enters
                        // composition, not once per app run. For example, switching from DISCOVER
                        // to another tab and back while discoverGuideVisible is still true calls
                        // clearDiscoverGuideShownPreference again. So does returning from an image
                        // preview, because that branch removes the whole Box. onGuideComplete runs
                        // in the caller's coroutineScope rather than in this effect, so leaving
                        // the tab does not cancel it.
                        homeViewModel.clearDiscoverGuideShownPreference()
                    }

                    // 根据实际测量的按钮位置显示遮罩
                    GuideOverlay(
                        language = language.value,
                        centerX = homeTabState.value.actionButtonsOffsetX,
                        leftX = homeTabState.value.actionButtonsOffsetY,
                        rightX = homeTabState.value.actionButtonsWidth,
                        onGuideComplete = remember(coroutineScope, homeViewModel) { { coroutineScope.launch { ResetFlagEffect(homeViewModel, discoverGuideVisible) }; Unit } },
                        onButtonPositionUpdate = {}
                    )
                }
            }
        }
        is MediaViewState.ImagePreview -> {
            // 图片预览：隔离在此分支渲染
            ImagePreviewDialog(
                images = mediaViewState.urls,
                initialIndex = mediaViewState.index,
                onDismiss = remember { { mediaState.value = MediaViewState.Normal.NORMAL } }
            )
        }
        is MediaViewState.VideoPlayer -> {
            // 视频播放器：隔离在此分支渲染
            FullScreenVideoPlayer(
                url = mediaViewState.url,
                onDismiss = remember { { mediaState.value = MediaViewState.Normal.NORMAL } }
            )
        }
    }
}
