/*
 * Chooses which tab screen fills the home scaffold body from selectedTab, and wires each screen's
 * callbacks to navigation or to shared state. Every screen's clicks go through the one
 * NavController, with route strings built here or taken from AppRoutes and ChatRoutes. Image and
 * video clicks never navigate; they write mediaPreviewState, and whatever reads that state shows
 * the preview. pageIndexState is read by both HOME and DISCOVER, but only HOME's language callback
 * writes it, so a language picked on HOME also shows on DISCOVER.
 */
package app.home.screen

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import app.home.ui.HomeTabScreen
import app.home.ui.NewHomeScreen
import app.message.ui.MessageScreen
import app.ui.browse.HomeTab
import invite.MineScreen
import com.ixvera.globalchat.core.notification.AppStateManager
import com.ixvera.globalchat.feature.home.viewmodel.HomeTabViewModel
import com.ixvera.globalchat.feature.home.viewmodel.NewHomeViewModel
import com.ixvera.globalchat.feature.mine.viewmodel.MineViewModel
import com.ixvera.globalchat.feature.square.viewmodel.VoiceSquareViewModel
import com.ixvera.globalchat.navigation.AppRoutes
import com.ixvera.globalchat.navigation.ChatRoutes
import feature.square.ui.VoiceSquareScreen
import kotlinx.coroutines.CoroutineScope

/** Scaffold content of the home screen: shows the screen of the selected tab. */
class HomeContentLambda(
    private val controller: NavController,
    private val newHomeViewModel: NewHomeViewModel,
    private val coroutineScope: CoroutineScope,
    private val voiceSquareViewModel: VoiceSquareViewModel,
    private val listState: LazyListState,
    private val isVisitor: Boolean,
    private val appStateManager: AppStateManager,
    private val homeTabViewModel: HomeTabViewModel,
    private val mineViewModel: MineViewModel,
    private val selectedTab: MutableState<HomeTab>,
    private val pageIndexState: MutableState<Int>,
    private val mediaPreviewState: MutableState<MediaViewState>
) {
    /**
     * invoke takes only the scaffold padding; everything the tab screens share, or keep across tab
     * switches, comes in through the constructor.
     */
    @Composable
    fun invoke(paddingValues: PaddingValues) {
        // fillMaxSize comes before padding, so the box takes the whole slot and the tab screen
        // sits inside the padded area, anchored top-left.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
            contentAlignment = Alignment.TopStart
        ) {
            // mutableState.value gives Compose tracking
            when (selectedTab.value) {
                // Profile clicks here, in SQUARE and in DISCOVER all build their route with
                // AppRoutes.UserProfileRoutes.route(userId).
                HomeTab.HOME -> {
                    // Read during composition so a change to pageIndexState (the language)
                    // recomposes this screen.
                    val pageIndex = pageIndexState.value
                    // onLanguageSelected updates the view model first and then writes
                    // pageIndexState, which recomposes this branch; choosing language 2 makes both
                    // HOME and DISCOVER read 2.
                    NewHomeScreen(
                        languageIndex = pageIndex,
                        onUserClick = { userId -> controller.navigate(AppRoutes.UserProfileRoutes.route(userId)) },
                        onSignInClick = { controller.navigate(AppRoutes.SignIn.route) },
                        onFilterClick = { controller.navigate(AppRoutes.Filter.route) },
                        onLanguageSelected = { language ->
                            newHomeViewModel.changeLanguage(language)
                            pageIndexState.value = language
                        },
                        viewModel = newHomeViewModel
                    )
                }
                // The post detail route is built inline: post 42 opened with input focus gives
                // voice_post_detail/42?shouldFocusInput=true. The chat callback's third argument
                // is dropped, and chatRoute gets only the id and nickname.
                HomeTab.SQUARE -> {
                    // listState comes from the constructor, so the scroll position survives this
                    // tab leaving composition.
                    VoiceSquareScreen(
                        viewModel = voiceSquareViewModel,
                        onPostClick = { postId, focusInput -> controller.navigate("voice_post_detail/$postId?shouldFocusInput=$focusInput") },
                        onUserProfileClick = { userId -> controller.navigate(AppRoutes.UserProfileRoutes.route(userId)) },
                        onPublishClick = { controller.navigate(AppRoutes.VOICE_SQUARE_ROUTES.destination.route) },
                        onChatClick = { userId, nickName, _ -> controller.navigate(ChatRoutes.chatRoute(userId, nickName)) },
                        onImageClick = { urls, index -> mediaPreviewState.value = MediaViewState.ImagePreview(urls, index) },
                        onVideoClick = { url -> mediaPreviewState.value = MediaViewState.VideoPlayer(url) },
                        listState = listState,
                    )
                }
                // Only three route keys are rewritten; for example "liked_me" becomes
                // "visitor_list/liked_me", while any other route string is navigated to unchanged.
                // Chat here passes id, name and avatar to chatRoute.
                HomeTab.MESSAGE -> {
                    // isVip is false whenever isVisitor is true.
                    MessageScreen(
                        onNavigateToUserDetail = { route ->
                            controller.navigate(if (route == "viewed_me" || route == "liked_me" || route == "voice_message") "visitor_list/$route" else route)
                        },
                        onSearchClick = { controller.navigate(AppRoutes.OpenVip.route) },
                        onChatClick = { userId, userName, avatar -> controller.navigate(ChatRoutes.chatRoute(userId, userName, avatar)) },
                        onNavigateToRestrictionGuide = { controller.navigate(AppRoutes.OpenVip.route) },
                        isVip = !isVisitor,
                        appStateManager = appStateManager,
                    )
                }
                // Image previews go through mediaPreviewState as in SQUARE. This tab has no
                // language callback, so it only reads the index that HOME sets.
                HomeTab.DISCOVER -> {
                    // The same pageIndexState (the language) as HOME.
                    val pageIndex = pageIndexState.value
                    HomeTabScreen(
                        languageIndex = pageIndex,
                        onUserClick = { userId -> controller.navigate(AppRoutes.UserProfileRoutes.route(userId)) },
                        onImagePreview = { urls, index -> mediaPreviewState.value = MediaViewState.ImagePreview(urls, index) },
                        viewModel = homeTabViewModel
                    )
                }
                // realType picks its review path by position in the list, so 2 gives
                // certification_review_manual/passport. Any value outside 1 to 4, such as 0 or 5,
                // falls back to idcard through getOrElse. An auditStatus of 0 or 3 ignores
                // realType. onSettingsClick and onSettingClick open the same Settings route.
                // onVipCardClick puts endTime straight into renew_vip/<endTime>. onStatClick uses
                // the same visitor_list/ prefix as the message tab's rewritten routes.
                HomeTab.MINE -> {
                    // The other jobs' routes are registered by their own screens.
                    MineScreen(
                        model = mineViewModel,
                        onAvatarClick = { controller.navigate(AppRoutes.EditProfile.route) },
                        onRealNameClick = { auditStatus, _, realType ->
                            // Not yet certified, or rejected: start over; otherwise the review page of the certificate type (realType 1 to 4).
                            val route = if (auditStatus == 0 || auditStatus == 3) AppRoutes.CertificationTypeSelect.route
                                else "certification_review_manual/" + listOf("idcard", "passport", "residence", "hkmacaopass").getOrElse(realType - 1) { "idcard" }
                            controller.navigate(route)
                        },
                        onSettingsClick = { controller.navigate(AppRoutes.Settings.route) },
                        onServiceClick = { controller.navigate(AppRoutes.CustomerService.route) },
                        onSettingClick = { controller.navigate(AppRoutes.Settings.route) },
                        onWalletClick = { controller.navigate(AppRoutes.Wallet.route) },
                        onVipClick = { controller.navigate(AppRoutes.OpenVip.route) },
                        onVipCardClick = { endTime -> controller.navigate("renew_vip/$endTime") },
                        onCheckInClick = { controller.navigate(AppRoutes.SignIn.route) },
                        onStatClick = { type -> controller.navigate("visitor_list/$type") },
                        onZallaTiaClick = { controller.navigate(AppRoutes.MutualLike.route) },
                        onVoiceHistoryClick = { controller.navigate(AppRoutes.NewWeldeLia.route) }
                    )
                }
            }
        }

    }

}
