/*
 * Builds the signed-in home screen by collecting the Hilt view models' UI state and holding the
 * selected tab, overlay, language and guide state, then passing all of it to HomeScreenContent. It
 * watches the navigation back stack to pick up filter options that another screen returns. Side
 * effects keyed on the back-stack entry, on notification clicks and on chat-navigation fields
 * drive tab switches and navigation. It also asks once for the notification permission on Android
 * 13 and later.
 */
@file:JvmName("HomeScreenKt")

package app.home.screen

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat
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

/**
 * The signed-in start screen: the bottom bar's tabs over [HomeScreenContent]. [parentNav] is the
 * app's controller; the managers come from the home destination.
 */
@Composable
fun HomeScreen(
    parentNav: NavController,
    modifier: Modifier = Modifier,
    homeViewModel: HomeViewModel = hiltViewModel(),
    newHomeViewModel: NewHomeViewModel = hiltViewModel(),
    homeTabViewModel: HomeTabViewModel = hiltViewModel(),
    mineViewModel: MineViewModel = hiltViewModel(),
    voiceSquareViewModel: VoiceSquareViewModel = hiltViewModel(),
    appStateManager: AppStateManager,
    imManager: IMManager? = null,
) {
    // The same controller feeds the back-stack observation, the chat navigation and the content,
    // so all of them see one navigation graph.
    val navController = parentNav
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Saveable, so the chosen tab survives configuration changes; it starts on HOME.
    val selectedTab = rememberSaveable { mutableStateOf(HomeTab.HOME) }
    // The language type; LaunchHomeStateEffect loads it from the preferences.
    val language = remember { mutableStateOf(0) }

    // The State holders themselves are passed down rather than their values, so the content reads
    // the newest UI state when it recomposes.
    val homeTabUiState = homeTabViewModel.uiState.collectAsState()
    val mineUiState = mineViewModel.uiState.collectAsState()
    val voiceSquareUiState = voiceSquareViewModel.uiState.collectAsState()
    // The unread badge comes from IM.
    val totalUnreadCount = imManager?.totalUnreadCount?.collectAsState() ?: remember { mutableStateOf(0L) }

    // 首页浮层切换状态（图片预览 / 视频播放）
    val mediaState = remember { mutableStateOf<MediaViewState>(MediaViewState.Normal.NORMAL) }
    val listState = rememberLazyListState()

    // 发现页引导浮层是否可见
    val discoverGuideVisible = remember { mutableStateOf(false) }

    // Changes whenever the top destination changes, which re-runs both the route check and the
    // filter pickup below.
    val currentBackStackEntry by navController.currentBackStackEntryAsState()

    // 当前路由是否为访客列表或互相喜欢页面
    val isVisitorOrZallaTiaRoute = remember(currentBackStackEntry) {
        // "visitor_list/42" matches by prefix, "mutual_like" must match exactly, and a null route
        // gives false; the result is passed to the content as enabled.
        val route = currentBackStackEntry?.destination?.route
        (route != null && route.startsWith("visitor_list/")) || route == "mutual_like"
    }

    // 监听返回导航结果，收集筛选条件
    LaunchedEffect(currentBackStackEntry) {
        // Returned filters arrive under "filter_options" in the entry's saved state; this runs
        // again each time the current entry changes.
        currentBackStackEntry?.savedStateHandle?.get<FilterOptions>("filter_options")?.let { filterOptions ->
            // 应用筛选条件
            newHomeViewModel.applyFilterOptions(filterOptions)
            // Removing the key after applying it means the same filters are not applied again when
            // this entry becomes current later.
            currentBackStackEntry?.savedStateHandle?.remove<FilterOptions>("filter_options")
        }
    }

    LaunchedEffect(Unit) {
        // It runs as a suspend call inside the effect, so it is cancelled if HomeScreen leaves
        // composition.
        LaunchHomeStateEffect(homeViewModel, language, discoverGuideVisible)
    }

    // New-message notifications need the user's consent from Android 13 on: asked once, on Home.
    val notificationPermission = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) {}
    // Saveable, so a rotation does not show the permission prompt again.
    val notificationAsked = rememberSaveable { mutableStateOf(false) }
    LaunchedEffect(Unit) {
        // It prompts only when not yet asked, on API 33 or above, and while the permission is not
        // granted; the empty callback ignores the user's answer.
        if (!notificationAsked.value && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
        ) notificationPermission.launch(Manifest.permission.POST_NOTIFICATIONS)
        // The flag is set in every case, even on older Android or when the permission is already
        // granted, so the check never runs again.
        notificationAsked.value = true
    }

    // 通知点击：切换到消息页
    val openMessageScreenRequested = appStateManager.openMessageScreenRequestedFlow.collectAsState()
    // Keyed on the flow's value, so each new request restarts NotificationClickEffect, which is
    // given selectedTab to switch.
    LaunchedEffect(openMessageScreenRequested.value) {
        NotificationClickEffect(appStateManager, openMessageScreenRequested, selectedTab)
    }

    // 监听导航到聊天事件
    LaunchedEffect(homeTabUiState.value.navigateToChatId, homeTabUiState.value.shouldSwipeRight) {
        // A change to either the chat id or shouldSwipeRight restarts the navigation effect.
        NavigateToChatEffect(navController, homeTabViewModel, homeTabUiState)
    }

    // The media overlay is passed both as its current value and as its holder, so the content can
    // read it and replace it; the unread count, which stays 0 without an IMManager, goes in as
    // timeState.
    HomeScreenContent(
        mediaViewState = mediaState.value,
        homeTabViewModel = homeTabViewModel,
        mineViewModel = mineViewModel,
        voiceSquareViewModel = voiceSquareViewModel,
        navController = navController,
        homeViewModel = homeViewModel,
        coroutineScope = scope,
        tabState = selectedTab,
        language = language,
        timeState = totalUnreadCount,
        newHomeViewModel = newHomeViewModel,
        listState = listState,
        enabled = isVisitorOrZallaTiaRoute,
        appStateManager = appStateManager,
        mediaState = mediaState,
        homeTabState = homeTabUiState,
        context = context,
        mineState = mineUiState,
        voiceSquareState = voiceSquareUiState,
        discoverGuideVisible = discoverGuideVisible,
        modifier = modifier
    )
}
