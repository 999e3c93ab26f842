package app.home.screen

import account.ui.ActionHandler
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
import app.callbacks.ActionDispatcher
import app.callbacks.SafeCallbackDispatcher
import app.callbacks.ScreenCallbackDispatcher
import app.home.ui.HomeTabScreen
import app.home.ui.NewHomeScreen
import app.message.ui.MessageScreen
import app.nav.routes.GiftNavigator
import app.nav.routes.MallNavigator
import app.ui.actions.ActionCallback
import app.ui.actions.ViewModelActionLambda
import app.ui.actions.ViewModelCallbackLambda
import app.ui.actions.ViewModelTriggerLambda
import app.ui.browse.HomeTab
import app.ui.lambda2.LambdaHandler
import app.weldelia.ui.ViewModelActions
import app.wallet.ui.WalletLambdaHandler
import coil.decode.a_2
import com.ixvera.globalchat.core.notification.AppStateManager
import com.ixvera.globalchat.feature.certification.viewmodel.CertificationInvoker
import com.ixvera.globalchat.feature.certification.viewmodel.VoiceDetailInvoker
import com.ixvera.globalchat.feature.home.viewmodel.HomeTabViewModel
import com.ixvera.globalchat.feature.home.viewmodel.NewHomeViewModel
import com.ixvera.globalchat.feature.improve.viewmodel.AgeRangeChangeHandler
import com.ixvera.globalchat.feature.mine.viewmodel.MineViewModel
import com.ixvera.globalchat.feature.square.viewmodel.VoiceSquareViewModel
import feature.square.ui.VoiceSquareScreen
import invite.MineScreen
import w9.z_2

/** Scaffold content of the home screen: shows the screen of the selected tab. */
class HomeContentLambda(
    private val controller: NavController,
    private val newHomeViewModel: NewHomeViewModel,
    private val coroutineScope: z_2,
    private val voiceSquareViewModel: VoiceSquareViewModel,
    private val listState: LazyListState,
    private val isVisitor: Boolean,
    private val appStateManager: AppStateManager,
    private val homeTabViewModel: HomeTabViewModel,
    private val mineViewModel: MineViewModel,
    private val selectedTab: MutableState<HomeTab>,
    private val pageIndexState: MutableState<Int>,
    private val mediaPreviewState: MutableState<MediaViewState>
) : @Composable (PaddingValues) -> Unit {
    /**
     * Scaffold body content. paddingValues holds the Scaffold's insets and is applied below, so no
     * tab draws under the bars.
     */
    @Composable
    override fun invoke(paddingValues: PaddingValues) {
        // fillMaxSize comes before padding, so the Box takes the whole slot and only its content
        // area shrinks by the insets.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
            contentAlignment = Alignment.TopStart
        ) {
            // mutableState.value gives Compose tracking
            when (selectedTab.value) {
                // Only the selected tab's branch is composed. Switching tabs drops the old screen
                // from composition, so any state it remembers is lost unless the constructor
                // supplies it, as with listState.
                HomeTab.HOME -> {
                    // Read during composition so a change to pageIndexState recomposes this
                    // screen. WalletLambdaHandler below receives the state object itself, not this
                    // snapshot of its value.
                    val pageIndex           = readStateInt(pageIndexState)
                    // The integer arguments go to each handler unchanged. One class appears with
                    // several values across tabs (NavRouteHandler with 0, 1 and 2), so keep each
                    // number paired with its callback when moving lines.
                    NewHomeScreen(
                        pageIndex = pageIndex,
                        onCallMuteToggle = UserOrVisitorRouteHandler(
                            controller, 0),
                        onNavigateToOtherUserPost = NavRouteHandler2(
                            controller,
                            0
                        ),
                        onNavigateToMessages = ActionCallback(
                            controller,
                            7
                        ),
                        onNavigateToAppeal = WalletLambdaHandler(
                            newHomeViewModel,
                            coroutineScope,
                            pageIndexState,
                            1
                        ),
                        viewModel = newHomeViewModel
                    )
                }
                HomeTab.VOICE_SQUARE -> {
                    // listState comes from the constructor, so the scroll position survives this
                    // tab leaving composition. GiftNavigator and AgeRangeChangeHandler get
                    // mediaPreviewState itself, the same object MallNavigator gets on FACE_TEST.
                    VoiceSquareScreen(
                        viewModel = voiceSquareViewModel,
                        onNavigateToRegister = VoiceDetailInvoker(
                            controller,
                            1
                        ),
                        onNavigateToChat = UserChatNavigator(
                            controller
                        ),
                        onNavigateToPost = ScreenCallbackDispatcher(
                            controller,
                            14
                        ),
                        onMessagesClick = a_2(controller, 6),
                        onVoiceRoomClick = ChatNavigator(controller),
                        onNavigateToWallet = GiftNavigator(
                            mediaPreviewState,
                            1
                        ),
                        onOpenCountrySelector = AgeRangeChangeHandler(
                            mediaPreviewState,
                            2
                        ),
                        listState = listState,
                    )
                }
                HomeTab.MESSAGE -> {
                    // showLogoutDialog is false whenever isVisitor is true.
                    val showLogoutDialog = !isVisitor
                    MessageScreen(
                        onNavigateToChat = UserOrVisitorRouteHandler(
                            controller,
                            1
                        ),
                        onUserClick = NavRouteOrDialogHandler(
                            controller,
                            1
                        ),
                        onVoiceRoomClick = ChatOrErrorHandler(controller, 0),
                        onMessagesClick = ActionDispatcher(controller, 7),
                        onRoomJoinClick = NavRouteHandler(controller, 2),
                        showLogoutDialog = showLogoutDialog,
                        appStateManager = appStateManager,
                    )
                }
                HomeTab.FACE_TEST -> {
                    // This is the same pageIndexState as HOME, so both tabs read one shared value.
                    val pageIndex           = readStateInt(pageIndexState)
                    // pageIndex is named but stays first, as Kotlin requires before positional
                    // arguments. The two nulls fill the second and third parameters, so reordering
                    // these arguments changes which parameters get null.
                    HomeTabScreen(
                        pageIndex = pageIndex,
                        null,
                        null,
                        onNavigateToWeldeLia = CertificationInvoker(
                            controller,
                            1
                        ),
                        onMessagesClick = ActionHandler(
                            controller,
                            3
                        ),
                        onNavigateToWallet = MallNavigator(
                            mediaPreviewState,
                            2
                        ),
                        viewModel = homeTabViewModel
                    )
                }
                HomeTab.MESSAGES -> {
                    // Every callback here is built from controller alone or with an integer. Only
                    // mineViewModel carries other state.
                    MineScreen(
                        viewModel = mineViewModel,
                        onOpenCountrySelector = NavRouteHandler(
                            controller,
                            0
                        ),
                        onNavigateToProfileEdit = CertificationReviewNavigator(
                            controller
                        ),
                        onNavigateToWallet = ViewModelTriggerLambda(
                            controller,
                            8
                        ),
                        onMessagesClick = LambdaHandler(
                            controller,
                            10
                        ),
                        onVoiceRoomClick = ViewModelActions(
                            controller,
                            4
                        ),
                        onRoomJoinClick = ViewModelActionLambda(
                            controller,
                            5
                        ),
                        onRoomCreateClick = SafeCallbackDispatcher(
                            controller,
                            7
                        ),
                        onNavigateToVoicePriceSettings = NavRouteOrDialogHandler(
                            controller,
                            0
                        ),
                        onUserIdClick = ViewModelCallbackLambda(
                            controller,
                            8
                        ),
                        onNavigateToMyRooms = NavRouteHandler(
                            controller,
                            1
                        ),
                        onSettingsClick = NavRouteHandler2(
                            controller,
                            1
                        )
                    )
                }
            }
        }

    }

}
