package app.home.screen

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionLayout
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.compose.currentBackStackEntryAsState
import com.ixvera.globalchat.core.im.IMManager
import com.ixvera.globalchat.core.notification.AppStateManager
import com.ixvera.globalchat.data.model.FilterOptions
import com.ixvera.globalchat.feature.home.viewmodel.HomeTabViewModel
import com.ixvera.globalchat.feature.home.viewmodel.NewHomeViewModel
import com.ixvera.globalchat.feature.mine.viewmodel.MineViewModel
import com.ixvera.globalchat.feature.square.viewmodel.VoiceSquareViewModel
import com.ixvera.globalchat.ui.screen.HomeViewModel
import app.ui.browse.HomeTab

@OptIn(ExperimentalSharedTransitionApi::class)
@Composable
fun HomeScreen(
    navController: NavController,
    modifier: Modifier = Modifier,
    homeViewModel: HomeViewModel = hiltViewModel(),
    newHomeViewModel: NewHomeViewModel = hiltViewModel(),
    homeTabViewModel: HomeTabViewModel = hiltViewModel(),
    mineViewModel: MineViewModel = hiltViewModel(),
    voiceSquareViewModel: VoiceSquareViewModel = hiltViewModel(),
    appStateManager: AppStateManager? = null,
    imManager: IMManager? = null,
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    var homeTabState by rememberSaveable { mutableStateOf<HomeTab>(HomeTab.Home) }
    var selectedTab by remember { mutableStateOf(0) }

    val homeTabUiState by homeTabViewModel.uiState.collectAsState()
    val mineUiState by mineViewModel.uiState.collectAsState()
    val voiceSquareUiState by voiceSquareViewModel.uiState.collectAsState()
    val totalUnreadCount by imManager?.totalUnreadCount?.collectAsState() ?: remember { mutableStateOf(0L) }

    // 首页浮层切换状态
    var homeState by remember { mutableStateOf<HomeState>(HomeState.Main) }
    val listState = rememberLazyListState()

    // 弹窗状态
    val showFilterDialog = remember { mutableStateOf(false) }

    val currentBackStackEntry by navController.currentBackStackEntryAsState()

    // 当前路由是否为访客列表或互相喜欢页面
    val isVisitorOrZallaTiaRoute = remember(currentBackStackEntry) {
        val route = currentBackStackEntry?.destination?.route
        (route != null && route.startsWith("visitor_list/")) || route == "mutual_like"
    }

    // 监听返回导航结果，收集筛选条件
    LaunchedEffect(currentBackStackEntry) {
        currentBackStackEntry?.savedStateHandle?.get<FilterOptions>("filter_options")?.let { filterOptions ->
            // 应用筛选条件
            newHomeViewModel.applyFilterOptions(filterOptions)
            currentBackStackEntry?.savedStateHandle?.remove<FilterOptions>("filter_options")
        }
    }

    LaunchedEffect(Unit) {
        LaunchHomeStateEffect(scope, homeViewModel, { selectedTab }, { selectedTab = it }, { showFilterDialog.value = it })
    }

    // 监听观察者状态变化
    val shouldOpen by appStateManager?.shouldOpen?.collectAsState() ?: remember { mutableStateOf(false) }
    LaunchedEffect(shouldOpen) {
        handleAppStateChange(shouldOpen, appStateManager, { homeTabState }, { homeTabState = it })
    }

    // 监听导航到聊天事件
    LaunchedEffect(homeTabUiState.navigateToChatId, homeTabUiState.shouldSwipeRight) {
        handleHomeTabChange(navController, homeTabViewModel, homeTabUiState)
    }

    // ✅ 使用 SharedTransitionLayout 包装内容，支持共享元素动画
    SharedTransitionLayout(
        modifier = modifier
            .fillMaxSize()
    ) {
        AnimatedContent(
            targetState = homeState,
            transitionSpec = { fadeIn() togetherWith fadeOut() },
            label = "home_overlay_transition"
        ) { tabState ->
            HomeOverlayContent(
                sharedTransitionScope = this@SharedTransitionLayout,
                homeTabViewModel = homeTabViewModel,
                mineViewModel = mineViewModel,
                voiceSquareViewModel = voiceSquareViewModel,
                navController = navController,
                homeViewModel = homeViewModel,
                scope = scope,
                homeTabState = homeTabState,
                selectedTab = selectedTab,
                totalUnreadCount = totalUnreadCount,
                newHomeViewModel = newHomeViewModel,
                listState = listState,
                isVisitorOrZallaTiaRoute = isVisitorOrZallaTiaRoute,
                appStateManager = appStateManager,
                homeState = homeState,
                homeTabUiState = homeTabUiState,
                context = context,
                mineUiState = mineUiState,
                voiceSquareUiState = voiceSquareUiState,
                showFilterDialog = showFilterDialog,
                tabState = tabState
            )
        }
    }
}
