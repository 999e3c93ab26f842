/*
 * Builds the home screen in Compose: a header, a three-column grid of user avatars fed by
 * NewHomeViewModel's uiState, a language dialog and an update check, with JvmName fixing the JVM
 * class for these top-level functions as NewHomeScreenKt. NewHomeScreen collects the view model
 * state and passes the user list, paging flags and callbacks to IrregularUserGrid, which deals
 * users round-robin into three columns and draws each through UserCard. Taps go back up as user
 * ids to the caller's onUserClick, or as likeUser and loadMore calls on the view model. The
 * languageIndex passed in picks the label in TopBar and the localized title, and is also handed to
 * the dialog and the update check.
 */
@file:JvmName("NewHomeScreenKt")

package app.home.ui

import android.content.pm.PackageManager
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import localization.StringResources
import app.ui.components.CheckVersionUpdate
import app.ui.components.LanguageSelectionDialog
import coil.compose.AsyncImage
import com.ixvera.globalchat.R
import com.ixvera.globalchat.data.model.HomeUser
import com.ixvera.globalchat.feature.home.viewmodel.NewHomeViewModel

/**
 * Navigation, sign-in, filter and language changes leave through the lambda parameters, while user
 * data, liking, paging and clearing update info go through the view model, which hiltViewModel
 * supplies by default. languageIndex is only read here, so the screen changes language only when
 * the caller passes a new index after onLanguageSelected.
 */
@Composable
fun NewHomeScreen(
    languageIndex: Int,
    onUserClick: (String) -> Unit = {},
    onSignInClick: () -> Unit = {},
    onFilterClick: () -> Unit = {},
    onLanguageSelected: (Int) -> Unit = {},
    viewModel: NewHomeViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    // collectAsState turns the view model's state stream into Compose state, so each new uiState
    // recomposes this screen and everything that reads its fields.
    val uiState by viewModel.uiState.collectAsState()
    // Local UI state that is true while the language dialog is shown; remember keeps it across
    // recompositions but not once the screen leaves composition.
    var showLanguageDialog by remember { mutableStateOf(false) }

    // 获取版本号用于应用内更新检查
    val currentVersionCode = remember {
        // Computed once when the screen enters composition, since remember has no keys; if the
        // package lookup throws NameNotFoundException the value falls back to 0, and that is what
        // CheckVersionUpdate receives as index.
        try {
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            packageInfo.versionCode
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            0
        }
    }

    // Background Gradient
    val gradient = Brush.verticalGradient(
        colors = listOf(
            Color(0xFFFFA726), // Start color (Orange)
            Color(0xFFFFB74D), // End color (Light orange)
        )
    )

    // 语言切换回调
    val handleLanguageClick = remember { { showLanguageDialog = true } }

    // Box stacks its children in order, so the dialog and the update check declared after the
    // Column are drawn above the grid.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(gradient), // 使用渐变背景
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The language callback only opens the local dialog, while sign-in and filter go
            // straight to the caller's lambdas.
            TopBar(languageIndex, handleLanguageClick, onSignInClick, onFilterClick)

            // Content Area
            if (uiState.userList.isNotEmpty()) {
                // Each wrapper is remembered against the callback or view model it captures, so
                // the grid receives the same lambda instances across recompositions; user clicks
                // are reduced to the user's id, and favorites call likeUser with that id.
                IrregularUserGrid(
                    list = uiState.userList,
                    languageIndex = languageIndex,
                    onUserClick = remember(onUserClick) { { user: HomeUser -> onUserClick(user.id) } },
                    onFavoriteClick = remember(viewModel) { { user: HomeUser -> viewModel.likeUser(user.id) } },
                    onLoadMore = remember(viewModel) { { viewModel.loadMore() } },
                    hasMore = uiState.hasMore,
                    isLoading = uiState.isLoadingMore
                )
            } else if (!uiState.isLoading) {
                // 显示空状态
                Box(
                    modifier = Modifier
                        .fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    // Reached only when the list is empty and isLoading is false; while the first
                    // load is running with no users, the area below the header stays blank.
                    Text(
                        text = "暂无用户",
                        color = Color.White,
                        fontSize = 16.sp
                    )
                }
            }
        }

        // 语言选择弹窗
        if (showLanguageDialog) {
            // Picking a language forwards the index and then hides the dialog; dismissing only
            // hides it, so languageIndex stays as it was.
            LanguageSelectionDialog(
                currentLanguageCode = languageIndex,
                onLanguageSelected = remember(onLanguageSelected) {
                    { index: Int ->
                        onLanguageSelected(index)
                        showLanguageDialog = false
                    }
                },
                onDismiss = remember { { showLanguageDialog = false } }
            )
        }

        // 版本更新检查组件
        // With no onConfirm, confirming opens the app's store listing (StoreRedirectAction).
        CheckVersionUpdate(
            info = uiState.updateInfo,
            index = currentVersionCode,
            count = languageIndex,
            onDismiss = remember(viewModel) { { viewModel.clearUpdateInfo() } }
        )
    }
}

/**
 * Draws a 65 dp header under the status bar with three children aligned inside one Box rather than
 * a Row: the bordered language chip at the start, the localized title in the center, and a white
 * pill holding the sign-in and filter icons at the end.
 */
@Composable
internal fun TopBar(
    languageIndex: Int,
    onLanguageClick: () -> Unit,
    onSignInClick: () -> Unit,
    onFilterClick: () -> Unit
) {
    val context = LocalContext.current

    // Maps the index to the chip's label, so languageIndex 3 shows "Қазақ"; any index without a
    // branch, such as 4 or -1, falls back to "English". The title below looks up its own text
    // through StringResources with the same index.
    val currentLanguage = when (languageIndex) {
        0 -> "中文"
        1 -> "English"
        2 -> "Русский"
        3 -> "Қазақ"
        5 -> "O'zbek"
        else -> "English"
    }

    // 使用 remember 缓存点击回调
    val handleLanguageClick = remember(onLanguageClick) { { onLanguageClick() } }
    // Keyed on the incoming callback, so the click lambda keeps its identity until the parent
    // passes a different one.
    val handleSignInClick = remember(onSignInClick) { { onSignInClick() } }
    val handleFilterClick = remember(onFilterClick) { { onFilterClick() } }

    // Header: language selector, title and actions
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .statusBarsPadding()
            .height(65.dp)
            .padding(horizontal = 24.dp)
    ) {
        // Left: Language Selector
        Box(
            modifier = Modifier
                .align(Alignment.CenterStart)
                .clip(RoundedCornerShape(10.dp))
                .border(1.dp, Color.White, RoundedCornerShape(10.dp))
                .clickable(onClick = handleLanguageClick)
                .padding(horizontal = 12.dp, vertical = 1.dp)
        ) {
            Text(
                text = currentLanguage,
                color = Color.White,
                fontSize = 14.sp
            )
        }

        // Center: Title
        Text(
            text = StringResources.getLocalizedString(context, R.string.home_profile_name_default, languageIndex),
            modifier = Modifier.align(Alignment.Center),
            color = Color.White,
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold
        )

        // Right: Sign In & Filter (White Background)
        Row(
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .clip(RoundedCornerShape(20.dp))
                .background(Color.White) // White background
                .padding(horizontal = 8.dp, vertical = 1.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(6.dp)
        ) {
            // Sign In Icon
            Image(
                painter = painterResource(id = R.mipmap.icon_qiandao),
                contentDescription = "Sign In",
                modifier = Modifier
                    .size(32.dp)
                    .clickable(onClick = handleSignInClick)
            )

            // Separator
            Spacer(
                modifier = Modifier
                    .width(2.dp)
                    .height(15.dp)
                    .background(Color(0x50FFA723))
            )

            // Filter Icon
            Image(
                painter = painterResource(id = R.mipmap.nav_icon_shaixuan),
                contentDescription = "Filter",
                modifier = Modifier
                    .size(32.dp)
                    .clickable(onClick = handleFilterClick)
            )
        }
    }
}

/**
 * 用户卡片组件，使用 remember 缓存点击回调
 */
@Composable
@JvmName("UserCard")
internal fun UserCard(
    user: HomeUser,
    cardSize: Dp,
    languageIndex: Int,
    onUserClick: () -> Unit,
    onFavoriteClick: () -> Unit
) {
    // 为每个卡片创建独立的动画状态
    val isAnimated = remember(user.id) { androidx.compose.runtime.mutableStateOf(false) }
    // Each card animates in once per user id: isAnimated starts false, so scale targets 0.85 and
    // alpha 0, then the effect below sets it true and the card springs to full size while fading
    // in over 450 ms. Rows that scroll out of the LazyColumn lose this remembered state, so they
    // replay the entrance when they come back.
    val scaleAnim = animateFloatAsState(
        targetValue = if (isAnimated.value) 1f else 0.85f,
        animationSpec = spring(
            dampingRatio = Spring.DampingRatioMediumBouncy,
            stiffness = Spring.StiffnessMedium
        ),
        label = "scale_${user.id}"
    )
    val alphaAnim = animateFloatAsState(
        targetValue = if (isAnimated.value) 1f else 0f,
        animationSpec = tween(
            durationMillis = 450,
            easing = FastOutSlowInEasing
        ),
        label = "alpha_${user.id}"
    )

    // 触发动画
    LaunchedEffect(user.id) {
        // Runs after the first composition for this user, so the first frame uses the starting
        // values and the two animations then move toward 1.
        isAnimated.value = true
    }

    // 使用 remember 缓存头像点击回调
    val handleAvatarClick = remember(onUserClick) { { onUserClick() } }

    Column(
        modifier = Modifier
            .width(cardSize)
            .graphicsLayer {
                // Reading the animated values inside the graphicsLayer block defers those state
                // reads to the layer phase, so each animation frame updates the layer without
                // recomposing the card's content.
                scaleX = scaleAnim.value
                scaleY = scaleAnim.value
                alpha = alphaAnim.value
            },
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        // The avatar box is a cardSize square; badges are aligned inside it and then moved with
        // offset, which shifts them on screen without changing the box's measured size, so they
        // can reach past the circle.
        Box(
            modifier = Modifier.size(cardSize),
            contentAlignment = Alignment.TopStart
        ) {
            AsyncImage(
                model = user.avatar,
                contentDescription = user.nickName,
                contentScale = ContentScale.Crop,
                modifier = Modifier
                    .fillMaxSize()
                    .clip(CircleShape)
                    .border(1.dp, Color.White, CircleShape)
                    .clickable(onClick = handleAvatarClick)
            )

            // 蓝V标识
            if (user.realNameStatus == 2) {
                // Verified badge appears only when realNameStatus is exactly 2; any other value
                // draws nothing here.
                Image(
                    painter = painterResource(id = R.mipmap.home_icon_renzheng),
                    contentDescription = "Verified",
                    modifier = Modifier
                        .size(24.dp)
                        .align(Alignment.CenterEnd)
                        .offset(x = 8.dp, y = (-1).dp)
                )
            }

            // 皇冠标识
            if (user.hideVip == 1) {
                // Drawn at the top-end corner when hideVip equals 1, pushed 4 dp right and 8 dp
                // down from that corner.
                Image(
                    painter = painterResource(id = R.mipmap.home_list_vip),
                    contentDescription = "VIP",
                    modifier = Modifier
                        .size(24.dp)
                        .align(Alignment.TopEnd)
                        .offset(x = 4.dp, y = 8.dp)
                )
            }

            // 在线标识（绿点）
            if (user.onlineFlag == 1) {
                // Online dot for onlineFlag equal to 1; the negative x offset pulls it in from the
                // square's corner toward the edge of the circular avatar.
                Box(
                    modifier = Modifier
                        .size(14.dp)
                        .align(Alignment.BottomEnd)
                        .offset(x = (-15).dp, y = (-4).dp)
                        .background(Color(0xFF4CAF50), CircleShape)
                        .border(2.dp, Color.White, CircleShape)
                )
            }

            // VIP 皇冠图标在底部中间
            if (user.hideVip == 1) {
                // Also gated on hideVip equal to 1, placed under the bottom center of the avatar,
                // with the 10 dp offset letting it hang below the box.
                Image(
                    painter = painterResource(id = R.mipmap.home_list_vip),
                    contentDescription = "VIP",
                    modifier = Modifier
                        .size(21.dp)
                        .align(Alignment.BottomCenter)
                        .offset(y = 10.dp)
                )
            }
        }

        // 国旗和名字
        Row(
            modifier = Modifier
                .padding(top = 8.dp)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {
            val context = LocalContext.current
            // Flags are found by resource name, so the ISO code is lowercased first: "KZ" becomes
            // "kz" and resolves only if a mipmap with that name exists. A null or empty code skips
            // the lookup.
            val countryCode = user.isoCode?.lowercase()
            
            if (!countryCode.isNullOrEmpty()) {
                // getIdentifier returns 0 when no mipmap has that name, and the check below uses
                // that to skip the flag instead of passing 0 to painterResource.
                val flagResId = context.resources.getIdentifier(
                    countryCode,
                    "mipmap",
                    context.packageName
                )
                
                if (flagResId != 0) {
                    Image(
                        painter = painterResource(id = flagResId),
                        contentDescription = user.isoCode,
                        modifier = Modifier
                            .size(18.dp)
                            .clip(CircleShape)
                            .border(1.dp, Color.White, CircleShape)
                    )
                }
            }
            // The spacer is added even when no flag is drawn, so in that case the name sits 5 dp
            // right of the center of the row.
            Spacer(modifier = Modifier.width(5.dp))
            // Long names are cut to one line with an ellipsis, bounded by the cardSize width set
            // on the outer Column.
            Text(
                text = user.nickName,
                color = Color.White,
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        }
    }
}

/**
 * Lays users out in rows of three equal-width columns inside a LazyColumn and asks for more data
 * through ScrollEndEffect. User i goes to column i mod 3 in row i / 3, so the grid reads left to
 * right, then top to bottom.
 */
@Composable
internal fun IrregularUserGrid(
    list: List<HomeUser>,
    languageIndex: Int,
    onUserClick: (HomeUser) -> Unit,
    onFavoriteClick: (HomeUser) -> Unit,
    onLoadMore: () -> Unit,
    hasMore: Boolean,
    isLoading: Boolean
) {
    // Split items into three columns
    val column1Items = list.filterIndexed { index, _ -> index % 3 == 0 }
    // With 7 users, column 1 gets indices 0, 3 and 6, column 2 gets 1 and 4, and column 3 gets 2
    // and 5.
    val column2Items = list.filterIndexed { index, _ -> index % 3 == 1 }
    val column3Items = list.filterIndexed { index, _ -> index % 3 == 2 }

    // The row count is the longest column, and for a non-empty list that is always column 1
    // because it takes index 0 first: 7 users give 3 rows, and the last row holds one card. An
    // empty list gives 0 rows.
    val itemCount = maxOf(
        column1Items.size,
        maxOf(column2Items.size, column3Items.size)
    )

    // 使用 remember 缓存滚动状态
    val scrollState = androidx.compose.foundation.lazy.rememberLazyListState()
    
    // Card size
    val cardSize = 100.dp

    // 使用 remember 缓存 LazyColumn 内容，避免重组
    val lazyColumnContent = remember<LazyListScope.() -> Unit>(
        itemCount, column1Items, cardSize,
        onUserClick, onFavoriteClick, column2Items, column3Items, languageIndex
    ) {
        {
            // The content lambda is rebuilt only when one of its remember keys changes by equals.
            // Each lazy item is one row keyed by its row index, and its three weighted boxes keep
            // their width when empty, so cards stay in their columns.
            items(
                count = itemCount,
                key = { index ->
                    // 为每个项目生成唯一的 key
                    index
                }
            ) { index ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 12.dp),
                    horizontalArrangement = Arrangement.Center
                ) {
                    // Column 1
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .padding(horizontal = 0.dp),
                        contentAlignment = Alignment.TopCenter
                    ) {
                        // This bounds check leaves a slot empty on the last row when the number of
                        // users is not a multiple of 3.
                        if (index < column1Items.size) {
                            val user = column1Items[index]
                            // The per-card lambdas capture this user, turning the grid's HomeUser
                            // callbacks into the no-argument ones UserCard takes.
                            UserCard(
                                user = user,
                                cardSize = cardSize,
                                languageIndex = languageIndex,
                                onUserClick = { onUserClick(user) },
                                onFavoriteClick = { onFavoriteClick(user) }
                            )
                        }
                    }

                    // Column 2
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .padding(horizontal = 0.dp),
                        contentAlignment = Alignment.TopCenter
                    ) {
                        if (index < column2Items.size) {
                            val user = column2Items[index]
                            UserCard(
                                user = user,
                                cardSize = cardSize,
                                languageIndex = languageIndex,
                                onUserClick = { onUserClick(user) },
                                onFavoriteClick = { onFavoriteClick(user) }
                            )
                        }
                    }

                    // Column 3
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .padding(horizontal = 0.dp),
                        contentAlignment = Alignment.TopCenter
                    ) {
                        if (index < column3Items.size) {
                            val user = column3Items[index]
                            UserCard(
                                user = user,
                                cardSize = cardSize,
                                languageIndex = languageIndex,
                                onUserClick = { onUserClick(user) },
                                onFavoriteClick = { onFavoriteClick(user) }
                            )
                        }
                    }
                }
            }
        }
    }

    // Fills the space below the header; scrollState is shared with the effect below, so
    // ScrollEndEffect sees the same scroll position the user moves.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize(),
        state = scrollState,
        content = lazyColumnContent
    )

    // 滚动监听和无限加载
    androidx.compose.runtime.LaunchedEffect(list.size, hasMore, isLoading) {
        // The effect restarts whenever the list size, hasMore or isLoading changes, cancelling the
        // run before it, so ScrollEndEffect always gets current values along with the LazyColumn's
        // scrollState.
        app.home.ui.ScrollEndEffect(
            listState = scrollState,
            users = list,
            hasMore = hasMore,
            isLoadingMore = isLoading,
            onLoadMore = onLoadMore
        )
    }
}
