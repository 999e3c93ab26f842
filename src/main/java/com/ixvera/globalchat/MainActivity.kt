/*
 * Decides at launch where the app should start and hosts the whole Compose UI under that choice. A
 * splash image stays up while a stored login is checked, the IM session is restored and, for users
 * whose profile is complete, the home user list is preloaded; only then is the chosen start route
 * passed to GlobalChatNavHost. Compose state fields link the startup coroutine, the system
 * splash-screen condition and the login-expiry listener. A global uncaught-exception handler is
 * installed in onCreate and restored in onDestroy. Lifecycle callbacks report foreground state and
 * notification taps to AppStateManager.
 */
package com.ixvera.globalchat

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.lifecycleScope
import com.ixvera.globalchat.core.auth.AuthStateManager
import com.ixvera.globalchat.core.im.IMManager
import com.ixvera.globalchat.core.notification.AppStateManager
import com.ixvera.globalchat.data.local.PreferencesManager
import com.ixvera.globalchat.navigation.GlobalChatNavHost
import com.ixvera.globalchat.navigation.Screen
import app.common.ErrorHandler
import common.OverlayManager
import common.ToastHelper
import dagger.hilt.android.AndroidEntryPoint
import app.helpers.ApiHelpers
import javax.inject.Inject
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import androidx.datastore.preferences.core.edit
import com.ixvera.globalchat.data.local.clearUserData
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import app.result.Resource
import localization.getSharedString
import theme.GlobalChatTheme

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    /**
     * Hilt fills these lateinit fields during super.onCreate, so none of them may be touched
     * before that call in onCreate.
     */
    @Inject
    lateinit var preferencesManager: PreferencesManager

    @Inject
    lateinit var authStateManager: AuthStateManager

    @Inject
    lateinit var imManager: IMManager

    @Inject
    lateinit var appStateManager: AppStateManager

    @Inject
    lateinit var filterRepository: com.ixvera.globalchat.data.repository.FilterRepository

    @Inject
    lateinit var homeRepository: com.ixvera.globalchat.data.repository.HomeRepository

    /**
     * The expiry listener sets this to true after clearing user data. AutoLoginCheck then rebuilds
     * navigation at LoginYY and resets it to false. While it is true, further expiry events are
     * dropped.
     */
    val loginExpiredState = mutableStateOf(false)

    // 初始化完成标志，用于控制Logo显示
    private var isInitialized = mutableStateOf(false)

    /**
     * This keeps the splash over Home until the main user-list request reports success or error.
     * Branches that skip the preload set it to true directly.
     */
    private var isHomeDataLoaded = mutableStateOf(false)

    /**
     * This holds the process default handler that was replaced, so onDestroy can put it back.
     */
    private var previousExceptionHandler: Thread.UncaughtExceptionHandler? = null

    /**
     * This remembers the handler this activity installed, so onDestroy only restores the previous
     * one if nobody has replaced ours since.
     */
    private var installedExceptionHandler: Thread.UncaughtExceptionHandler? = null

    /**
     * Auto Login 检查页面
     * 在进入GlobalChatNavHost之前，先检查登录状态并自动登录
     * 登录成功后显示Logo直到初始化完成
     */
    @Composable
    private fun AutoLoginCheck() {
        // This is cleared on every branch of the startup effect below. Clearing it is what lets
        // the status-bar effect run and the nav host appear.
        val showSplash = remember { mutableStateOf(true) }
        var startDestination by remember { mutableStateOf(Screen.LoginYY.route) }
        // Incrementing this changes the key() around the nav host, which discards its back stack
        // and builds a fresh one at the current startDestination.
        var navHostKey by remember { mutableStateOf(0) }

        val expired by loginExpiredState

        // This runs once when AutoLoginCheck enters composition. A stored login leads to an IM
        // login attempt. If that succeeds and infoStep is at least 3, the home list is preloaded
        // and the start is Home; with a lower infoStep the start is ImproveBasicInfo. If the IM
        // login fails, stored data is cleared and the start is LoginYY.
        LaunchedEffect(Unit) {
            val isLoggedIn = preferencesManager.isLoggedIn()
            if (isLoggedIn) {
                Log.d("MainActivity", "Valid login found, waiting for IM login...")

                // 等待IM自动登录完成
                val imLoginSuccess = waitForIMLogin()

                if (imLoginSuccess) {
                    Log.d("MainActivity", "IM login success, checking profile completion...")

                    // 获取用户资料完成度
                    val infoStep = preferencesManager.run { context.dataStore }.data
                        .map { it[PreferencesManager.PreferenceKeys.userInfoStepKey] ?: 0 }.first()
                    Log.d("MainActivity", "User infoStep: $infoStep")

                    // For example, infoStep 2 routes to ImproveBasicInfo, while 3 or more preloads
                    // and routes to Home.
                    if (infoStep >= 3) {
                        // 资料已完成，预加载主页数据
                        Log.d("MainActivity", "Profile completed, preloading home data with filter options...")

                        // This suspends until both launched list collections finish, so
                        // startDestination is only set afterwards.
                        preloadHomeData()

                        // A login that expired during the preload has been cleared and sent to LoginYY.
                        startDestination = if (preferencesManager.isLoggedIn()) Screen.Home.route else Screen.LoginYY.route
                    } else {
                        // infoStep<3，需要完善资料
                        Log.d("MainActivity", "User needs to improve profile (infoStep=$infoStep), navigate to ImproveBasicInfo")
                        isHomeDataLoaded.value = true
                        startDestination = Screen.ImproveBasicInfo.route
                    }
                } else {
                    // IM登录失败或超时 → 跳转到登录页
                    Log.e("MainActivity", "IM login failed or timeout, clear login and go to login screen")
                    // 清除用户数据
                    preferencesManager.run { context.dataStore }.edit { it.clearUserData() }
                    // The flags are read once and passed with the string resource to
                    // getSharedString to build the toast text.
                    val flags = preferencesManager.flagsFlow.first()
                    ToastHelper.show(this@MainActivity, getSharedString(this@MainActivity, R.string.login_im_err, flags))
                    isHomeDataLoaded.value = true
                    startDestination = Screen.LoginYY.route
                }
                // Clearing showSplash lets the status-bar effect run. isInitialized below releases
                // the system splash condition set in onCreate.
                showSplash.value = false

                // 标记初始化完成
                isInitialized.value = true

            } else {
                // 无有效登录状态 → Logo消失 → 显示登录页
                Log.d("MainActivity", "No valid login found, navigate to login screen")
                // 首次登录时，标记主页数据已"加载"（实际是不需要加载）
                isHomeDataLoaded.value = true
                startDestination = Screen.LoginYY.route
                showSplash.value = false

                // 标记初始化完成
                isInitialized.value = true
            }
        }

        // 当showSplash变为false时，恢复状态栏
        LaunchedEffect(showSplash.value) {
            if (!showSplash.value) {
                restoreStatusBar()
            }
        }

        // 监听 loginExpiredState，当登录过期时更新 startDestination
        LaunchedEffect(expired) {
            // Resetting the flag to false reopens the listener's duplicate check, so a later
            // expiry can be handled again.
            if (expired) {
                Log.d("MainActivity", "Login expired detected in UI, recreating navigation to login screen")
                startDestination = Screen.LoginYY.route
                navHostKey++
                loginExpiredState.value = false
            }
        }

        // 条件渲染：
        // 1. 初始化中或登录验证中 → 显示Logo
        // 2. 进入主页但主页数据未加载 → 继续显示Logo
        // 3. 其他情况 → 进入导航
        val shouldShowSplash = showSplash.value ||
                               (startDestination == Screen.Home.route && !isHomeDataLoaded.value)

        if (shouldShowSplash) {
            // 显示 Logo 启动屏
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                Image(
                    painter = painterResource(id = R.mipmap.splash),
                    contentDescription = "Splash Screen",
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop
                )
            }
        } else {
            // 进入主应用
            key(navHostKey) {
                GlobalChatNavHost(
                    startDestination = startDestination,
                    appStateManager = appStateManager,
                    imManager = imManager
                )
            }
        }
    }
    /**
     * This returns true at once if IM is already logged in. With saved token and sig it calls
     * login2. Without them it only polls for a login made elsewhere.
     */
    private suspend fun waitForIMLogin(): Boolean {
        // 检查 IM Manager 的登录状态
        return if (imManager.loggedInFlow.value) {
            // 已经登录，直接返回成功
            Log.d("MainActivity", "IM already logged in")
            true
        } else {
            // 尝试IM自动登录
            Log.d("MainActivity", "Attempting auto login IM")

            // 获取保存的用户凭据
            val savedToken = preferencesManager.preferencesFlow.first()
            val savedPhoneSign = preferencesManager.run { context.dataStore }.data
                .map { it[PreferencesManager.PreferenceKeys.sigKey] }.first()

            // The token and sig both come from DataStore; if either is null or empty, no login2
            // call is made.
            if (savedToken.isNullOrEmpty() || savedPhoneSign.isNullOrEmpty()) {
                // 没有保存的凭据，等待其他地方登录
                Log.e("MainActivity", "No saved IM credentials found")

                // Fifteen checks 200 ms apart take about 3000 ms, so the loop and the timeout
                // roughly coincide. If the timeout fires first the block yields null, which counts
                // as failure. Otherwise the result is the last read of loggedInFlow.
                withTimeoutOrNull(3000L) {
                    repeat(15) {
                        if (imManager.loggedInFlow.value) {
                            return@withTimeoutOrNull true
                        }
                        kotlinx.coroutines.delay(200)
                    }
                    imManager.loggedInFlow.value
                }.let { success ->
                    if (success == true) {
                        Log.d("MainActivity", "IM login completed via other path")
                        true
                    } else {
                        Log.e("MainActivity", "IM login timeout or failed")
                        false
                    }
                }
            } else {
                // 有保存的凭据，使用login2接口
                Log.d("MainActivity", "Found saved IM credentials, logging in...")

                // login2 returns a Result; on failure only the exception message is logged and
                // false is returned.
                val result = imManager.login2(savedToken, savedPhoneSign)
                if (result.isSuccess) {
                    Log.d("MainActivity", "IM auto login success")
                    true
                } else {
                    ApiHelpers.logError("IM auto login failed: ", result.exceptionOrNull()?.message.orEmpty(), "MainActivity")
                    false
                }
            }
        }
    }

    /**
     * 预加载首页数据
     * 同时加载两个接口：
     * - 接口1：userlist/new (v1)
     * - 接口2：主用户列表，加载完成（或失败）后关闭Logo
     */
    private suspend fun preloadHomeData() {
        // Two requests share one request object. Only the main list controls isHomeDataLoaded; the
        // other is just logged.
        Log.d("MainActivity", "Start preloading home user list...")

        // 获取用户的筛选选项
        val filterOptions = filterRepository.getFilterOptions()
        Log.d("MainActivity", "Preload with filter options: gender=${filterOptions.gender}, ageMin=${filterOptions.ageMin}, ageMax=${filterOptions.ageMax}, onlineOnly=${filterOptions.onlineOnly}, verifiedOnly=${filterOptions.verifiedOnly}")

        // 加载请求
        val request = com.ixvera.globalchat.data.model.HomeUserListRequest(
            pageNo = 1,
            pageSize = 30,  // 默认每页30个用户
            1,
            gender = when (filterOptions.gender) {
                // Gender maps MALE to 1 and FEMALE to 2, while ALL sends null. The verified and
                // online flags likewise send 1 or null.
                com.ixvera.globalchat.data.model.GenderFilter.MALE -> 1
                com.ixvera.globalchat.data.model.GenderFilter.FEMALE -> 2
                com.ixvera.globalchat.data.model.GenderFilter.ALL -> null
            },
            ageMax = filterOptions.ageMax,
            ageMin = filterOptions.ageMin,
            realStatus = if (filterOptions.verifiedOnly) 1 else null, // 只看认证用户
            online = if (filterOptions.onlineOnly) 1 else null // 只看在线用户
        )

        // 使用结构化并发，等待两个接口都加载完成
        kotlinx.coroutines.coroutineScope {
            // 加载新接口（v1）
            launch {
                // Results of this call are only logged and never change the splash state.
                homeRepository.getHomeUserListNew(request, forceRefresh = false).collect { resource ->
                    when (resource) {
                        is Resource.Success -> {
                            val data = resource.data
                            Log.d("MainActivity", "New home user list (v1) loaded: ${data?.userList?.size} users")
                        }
                        is Resource.ErrorResult -> {
                            ApiHelpers.logError("Failed to load new home user list (v1): ", resource.exception.message.orEmpty(), "MainActivity")
                        }
                        is Resource.Loading -> {
                            Log.d("MainActivity", "Loading new home user list (v1)...")
                        }
                    }
                }
            }

            // 加载主接口
            launch {
                // Only this collection sets isHomeDataLoaded. Loading emissions leave the splash
                // up, and both Success and ErrorResult release it. coroutineScope returns only
                // after both flows complete.
                homeRepository.getHomeUserList(request, forceRefresh = false).collect { resource ->
                    when (resource) {
                        is Resource.Success -> {
                            val data = resource.data
                            Log.d("MainActivity", "Home user list loaded successfully: ${data?.userList?.size} users")
                            isHomeDataLoaded.value = true
                        }
                        is Resource.ErrorResult -> {
                            Log.e("MainActivity", "Failed to load home user list: ${resource.exception.message}")
                            // 即使加载失败，也关闭logo页面，让用户进入主应用
                            isHomeDataLoaded.value = true
                        }
                        is Resource.Loading -> {
                            Log.d("MainActivity", "Loading home user list...")
                        }
                    }
                }
            }
        }
    }

    /**
     * From API 30 the insets controller shows the status bar, and a value of 0 under the
     * APPEARANCE_LIGHT_STATUS_BARS mask clears light-status-bar mode. Older versions set layout
     * flags that draw content behind the status bar. Both bars are then made transparent for
     * edge-to-edge content.
     */
    private fun restoreStatusBar() {
        // 恢复状态栏（启动完成后）
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.setDecorFitsSystemWindows(false)
            window.insetsController?.show(android.view.WindowInsets.Type.statusBars())
            window.insetsController?.setSystemBarsAppearance(
                0,
                android.view.WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
            )
        } else {
            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }

        // 设置状态栏透明
        @Suppress("DEPRECATION")
        window.statusBarColor = Color.TRANSPARENT

        // 设置导航栏透明
        window.navigationBarColor = Color.TRANSPARENT

        Log.d("MainActivity", "Status bar restored")
    }

    /**
     * The new handler chains to whatever default was installed before it, so uncaught errors it
     * does not absorb still reach that handler.
     */
    private fun setupGlobalExceptionHandler() {
        val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        previousExceptionHandler = defaultHandler
        // Every uncaught throwable is logged and posted to ErrorHandler on the UI thread. A
        // throwable is absorbed only when it occurs off the main thread and is one of the listed
        // app error types or an IOException. SocketTimeoutException, UnknownHostException and
        // ConnectException are all IOException subclasses, so the IOException check alone already
        // matches them. All other cases are forwarded to the previous default handler.
        val handler = Thread.UncaughtExceptionHandler { thread, throwable ->
            Log.e("GlobalExceptionHandler", "Uncaught exception on thread ${thread.name}", throwable)

            // Handle the error on UI thread safely
            runOnUiThread {
                try {
                    ErrorHandler.handleError(this, throwable)
                } catch (e: Exception) {
                    Log.e("ErrorHandler", "Failed to handle error safely", e)
                }
            }

            // App and network/IO errors off the main thread are treated as recoverable - just log and let it continue
            // Any other error goes to the default handler
            if (thread !== android.os.Looper.getMainLooper().thread &&
                (throwable is app.errors.IssueException ||
                throwable is app.errors.ErrorException ||
                throwable is app.errors.FaultException ||
                throwable is app.errors.FailureException ||
                throwable is app.errors.ProblemException ||
                throwable is java.net.SocketTimeoutException ||
                throwable is java.net.UnknownHostException ||
                throwable is java.net.ConnectException ||
                throwable is java.io.IOException)) {
                // These are recoverable errors - app continues running
                Log.w("GlobalExceptionHandler", "Recoverable error handled, app continues running: ${throwable.javaClass.simpleName}")
            } else {
                // Other errors - let default handler handle
                defaultHandler?.uncaughtException(thread, throwable)
            }
        }
        // This is recorded before installation so onDestroy can compare it by identity.
        installedExceptionHandler = handler
        Thread.setDefaultUncaughtExceptionHandler(handler)
    }

    /**
     * Two collectors on lifecycleScope share the activity's lifetime: one resets the expired flag
     * on each new token, and the other reacts to expiry events.
     */
    private fun setupLoginExpiredListener() {
        Log.d("MainActivity", "Setting up login expired listener")
        // Each stored token is a new sign-in, whose expiry is handled again.
        lifecycleScope.launch {
            // distinctUntilChanged means only a changed token value triggers the clear; null or
            // empty values are ignored.
            preferencesManager.preferencesFlow.distinctUntilChanged().collect { token ->
                if (!token.isNullOrEmpty()) authStateManager.clearLoginExpired()
            }
        }
        lifecycleScope.launch {
            Log.d("MainActivity", "Started collecting login expired events")
            // Stored user data and the home-list cache are cleared before the UI flag is raised.
            // As a result, the rebuilt LoginYY navigation sees no stale login or cached list.
            authStateManager.loginExpiredState.collect { message ->
                Log.w("MainActivity", "Received login expired event: $message")

                // Debounce: Check if already processing login expired event
                if (loginExpiredState.value) {
                    Log.w("MainActivity", "Login expired already being processed, ignoring")
                    return@collect
                }

                // Clear user info
                preferencesManager.run { context.dataStore }.edit { it.clearUserData() }
                homeRepository.clearHomeUserListCache()
                Log.d("MainActivity", "User data cleared")

                // Update UI state to trigger navigation to login screen
                runOnUiThread {
                    // Compose state is written on the main thread so that AutoLoginCheck's expiry
                    // effect picks up the change.
                    loginExpiredState.value = true
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // 安装 SplashScreen API（必须在 super.onCreate 之前调用）
        val splashScreen = installSplashScreen()

        super.onCreate(savedInstanceState)

        // Keep splash screen until initialized
        splashScreen.setKeepOnScreenCondition {
            // The system splash stays up while this returns true. Every branch of the startup
            // effect sets isInitialized, so it is eventually released.
            !isInitialized.value
        }

        // 设置全局异常处理器
        setupGlobalExceptionHandler()

        // 设置登录过期监听器
        setupLoginExpiredListener()

        // 处理通知点击
        handleNotificationIntent(intent)

        // 加载并应用用户保存的引导模式设置
        lifecycleScope.launch {
            // The saved flags are read once and applied through OverlayManager without blocking
            // onCreate.
            val flags = preferencesManager.flagsFlow.first()
            OverlayManager.applyGuideMode(this@MainActivity, flags)
        }

        // 启用边到边显示
        enableEdgeToEdge()
        // Window decor no longer fits system windows, so content draws under the system bars.
        androidx.core.view.WindowCompat.setDecorFitsSystemWindows(window, false)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // isNavigationBarContrastEnforced exists only from API 29, hence the version check.
            window.isNavigationBarContrastEnforced = false
        }

        // AutoLoginCheck is the only content, so every screen is reached through its choice of
        // start route.
        setContent {
            // 在最外层就设置主题，确保整个应用都有主题上下文
            GlobalChatTheme {
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = MaterialTheme.colorScheme.background
                ) {
                    AutoLoginCheck()
                }
            }
        }
    }

    override fun onDestroy() {
        // The previous handler is restored only if ours is still the default, so a handler
        // installed later by other code is not overwritten.
        if (Thread.getDefaultUncaughtExceptionHandler() === installedExceptionHandler) {
            Thread.setDefaultUncaughtExceptionHandler(previousExceptionHandler)
        }
        installedExceptionHandler = null
        previousExceptionHandler = null
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // AppStateManager's isForeground is false from onPause until the next onResume.
        appStateManager.isForeground.value = false
        Log.d("MainActivity", "App in background")
    }

    override fun onResume() {
        super.onResume()
        appStateManager.isForeground.value = true
        Log.d("MainActivity", "App in foreground")
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Taps that arrive while the activity already exists come through here instead of
        // onCreate.
        handleNotificationIntent(intent)
    }

    private fun handleNotificationIntent(intent: Intent?) {
        // Only this exact action string requests the message screen; other intents are ignored.
        if (intent?.action == "com.ixvera.globalchat.OPEN_MESSAGE") {
            Log.d("MainActivity", "Notification clicked, opening message screen")
            appStateManager.setOpenMessageScreenRequested(true)
        }
    }

}
