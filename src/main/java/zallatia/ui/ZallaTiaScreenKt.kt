/*
 * Builds a Compose screen that shows the view model's visitor list as a two-column grid of avatar
 * cards, with a search field and All/NEW tabs above it. ZallaTiaScreen collects model.uiState and
 * asks the model to load once. It sends typed text to model.search and tab taps to
 * model.selectTab, and draws state.filteredUsers through ZallaTiaCard. A card tap calls markAsRead
 * and then onNavigate. A remembered isResumed flag, driven by lifecycle events, blocks taps on the
 * cards and the info icon while the screen is paused.
 */
@file:JvmName("ZallaTiaScreenKt")

package zallatia.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import localization.StringResources
import app.ui.browse.CommonTopBar
import coil.compose.AsyncImage
import com.ixvera.globalchat.R
import com.ixvera.globalchat.data.model.Visitor
import com.ixvera.globalchat.feature.zallatia.viewmodel.ZallaTiaTab
import com.ixvera.globalchat.feature.zallatia.viewmodel.ZallaTiaViewModel

/**
 * 互相喜欢用户卡片：头像 + 未读时右上角的 NEW 标签
 */
@Composable
private fun ZallaTiaCard(
    visitor: Visitor,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    // An aspect ratio of 0.875 is width divided by height, so a card 175dp wide is 200dp tall.
    // When enabled is false the clickable modifier ignores taps entirely, so onClick never runs.
    Card(
        modifier = Modifier
            .aspectRatio(0.875f)
            .clickable(enabled = enabled) { onClick() },
        shape = RoundedCornerShape(10.dp),
        colors = CardDefaults.cardColors(containerColor = Color(0xFFF8F8F8))
    ) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // 有头像地址时加载网络图片，否则显示默认头像
            if (!visitor.avatar.isNullOrEmpty()) {
                // An avatar that is null or empty falls through to the bundled default image, so
                // every card shows a picture either way.
                AsyncImage(
                    model = visitor.avatar,
                    contentDescription = visitor.nickName,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop
                )
            } else {
                Image(
                    painter = painterResource(id = R.mipmap.ava_default),
                    contentDescription = visitor.nickName,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop
                )
            }

            // 未读时显示 NEW 标签
            if (visitor.isRead == 0) {
                // isRead == 0 is the same test TabRow uses for its NEW count, so the badges on
                // screen match that number. Explicit TopEnd alignment overrides the Box's TopStart
                // default, which moves the badge to the right corner.
                Image(
                    painter = painterResource(id = R.mipmap.icon_new),
                    contentDescription = null,
                    modifier = Modifier
                        .size(width = 35.dp, height = 18.dp)
                        .align(Alignment.TopEnd)
                )
            }
        }
    }
}

/**
 * 互相喜欢页面
 */
@Suppress("DEPRECATION")
@Composable
fun ZallaTiaScreen(
    model: ZallaTiaViewModel = hiltViewModel(),
    onBack: () -> Unit = {},
    onNavigate: (String) -> Unit = {},
    onInfo: () -> Unit = {}
) {
    val context = LocalContext.current
    // collectAsState recomposes the screen whenever uiState emits, so every branch below reads one
    // consistent snapshot of the state.
    val state by model.uiState.collectAsState()

    // 页面处于前台时才允许点击
    val lifecycleOwner = LocalLifecycleOwner.current
    // Starts as true so taps work on first display, before any lifecycle event arrives. remember
    // keeps the flag across recompositions but not after the screen leaves composition.
    var isResumed by remember { mutableStateOf(true) }

    // Keyed on lifecycleOwner, so a new owner disposes the old observer and registers a fresh one.
    // onDispose removes the observer so it does not keep writing isResumed once the screen is
    // gone.
    DisposableEffect(lifecycleOwner) {
        // Only ON_RESUME and ON_PAUSE change the flag; every other event leaves it as it was.
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> isResumed = true
                Lifecycle.Event.ON_PAUSE -> isResumed = false
                else -> {}
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }

    // The Unit key makes the load run once each time the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) { model.loadMutualLikes() }

    // Children of this Box are stacked in order, so the gradient header is drawn first and the
    // content Column is painted over it.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFFF5F5F5))
    ) {

        // 顶部渐变背景，底部叠加遮罩图
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .height(337.dp)
                .background(
                    Brush.horizontalGradient(
                        colors = listOf(
                            Color(0xFFF58B2D),
                            Color(0xFFFFC02E),
                        )
                    )
                )
        ) {
            // The weighted Spacer takes all the space left over, which pushes the 151dp mask image
            // to the bottom of the 337dp gradient band.
            Spacer(Modifier.weight(1f))
            Box(modifier = Modifier.fillMaxWidth()) {
                Image(
                    painter = painterResource(id = R.mipmap.zhezhao),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(151.dp)
                        .align(Alignment.BottomEnd),
                    contentScale = ContentScale.FillBounds
                )
            }
        }

        // Content starts at the top of the screen and sits over the header, which is why the top
        // bar and the search card are drawn on top of the gradient.
        Column(modifier = Modifier.fillMaxSize()) {

            // 顶部栏，右侧为信息图标
            Box(modifier = Modifier.fillMaxWidth()) {
                // Every label on this screen is resolved with state.currentLanguage, so changing
                // that value in the state re-resolves the text on the next recomposition.
                val topTitle = StringResources.getLocalizedString(context, R.string.mutual_like_title, state.currentLanguage)
                CommonTopBar(
                    title = topTitle,
                    onBack = onBack,
                    backgroundColor = Color.Transparent,
                    titleColor = Color.White,
                    backIcon = R.mipmap.ic_back_white
                )

                // statusBarsPadding pushes the icon below the status bar inset. The isResumed
                // check drops taps while the screen is paused.
                Image(
                    painter = painterResource(id = R.mipmap.icon_jiehcu),
                    contentDescription = StringResources.getLocalizedString(context, R.string.mutual_like_unmatch, state.currentLanguage),
                    modifier = Modifier
                        .statusBarsPadding()
                        .align(Alignment.CenterEnd)
                        .padding(end = 16.dp)
                        .size(24.dp)
                        .clickable { if (isResumed) onInfo() }
                )
            }

            // The field shows state.searchKeyword rather than local text, so typed text appears
            // only once the model writes it back into searchKeyword.
            SearchBar(
                keyword = state.searchKeyword,
                language = state.currentLanguage,
                onKeywordChange = { model.search(it) }
            )

            // 加载中
            if (state.isLoading) {
                // Loading is checked before the error, so a state that is loading and also has an
                // error shows only the spinner.
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator(color = Color(0xFFFFA726))
                }
                // Returning from the Column lambda skips the error and content sections, while the
                // top bar and search bar stay on screen.
                return@Column
            }

            // 错误
            state.error?.let { err ->
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    // The raw error string is shown as is, without going through StringResources.
                    Text(text = err, color = Color(0xFF999999), fontSize = 14.sp)
                }
                return@Column
            }

            // 主内容卡片：Tab + 用户网格
            Card(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(10.dp),
                shape = RoundedCornerShape(10.dp),
                colors = CardDefaults.cardColors(containerColor = Color.White)
            ) {
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Both counts come from allUsers rather than filteredUsers, so they stay the
                    // same whatever the search or tab. With five users, two of them unread, the
                    // tabs read "(5)" and "(2)".
                    TabRow(
                        tab = state.selectedTab,
                        allCount = state.allUsers.size,
                        newCount = state.allUsers.count { it.isRead == 0 },
                        language = state.currentLanguage,
                        onSelect = { model.selectTab(it) }
                    )

                    // Whatever filtering the active tab or keyword needs is taken from the state
                    // as already done. When the list is empty, a localized message is shown
                    // instead of the grid.
                    val displayList = state.filteredUsers
                    if (displayList.isEmpty()) {
                        Box(
                            modifier = Modifier.fillMaxSize(),
                            contentAlignment = Alignment.Center
                        ) {
                            Text(
                                text = StringResources.getLocalizedString(context, R.string.mutual_like_empty, state.currentLanguage),
                                color = Color(0xFF999999), fontSize = 14.sp
                            )
                        }
                    } else {
                        // Two fixed columns share the width evenly after the uneven padding of
                        // 30dp on the left and 25dp on the right. Inside, enabled = isResumed and
                        // the early return both block a paused tap. markAsRead gets recordId while
                        // onNavigate gets userId, and the record is marked before navigation
                        // starts.
                        LazyVerticalGrid(
                            columns = GridCells.Fixed(2),
                            modifier = Modifier
                                .fillMaxSize()
                                .padding(start = 30.dp, top = 0.dp, end = 25.dp, bottom = 30.dp),
                            verticalArrangement = Arrangement.spacedBy(10.dp),
                            horizontalArrangement = Arrangement.spacedBy(10.dp),
                            content = {
                                items(displayList) { visitor ->
                                    // 点击时标记已读并跳转；页面不在前台时忽略
                                    ZallaTiaCard(
                                        visitor = visitor,
                                        enabled = isResumed,
                                        onClick = {
                                            if (!isResumed) return@ZallaTiaCard
                                            model.markAsRead(visitor.recordId)
                                            onNavigate(visitor.userId)
                                        }
                                    )
                                }
                            }
                        )
                    }
                }
            }
        }
    }
}

/**
 * 搜索栏：搜索图标 + 昵称输入框
 */
@Composable
internal fun SearchBar(
    keyword: String,
    language: Int,
    onKeywordChange: (String) -> Unit
) {
    val context = LocalContext.current
    // The field is controlled from outside: keyword is both the value shown and the test for the
    // hint, and every edit goes to onKeywordChange.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp, vertical = 10.dp),
        shape = RoundedCornerShape(10.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(id = R.mipmap.icon_shousuo),
                contentDescription = StringResources.getLocalizedString(context, R.string.mutual_like_search, language),
                modifier = Modifier.size(24.dp)
            )

            // 输入为空时显示提示文字
                BasicTextField(
                    value = keyword,
                    onValueChange = onKeywordChange,
                    modifier = Modifier
                        .weight(1f)
                        .padding(start = 12.dp),
                    textStyle = TextStyle(color = Color(0xFF333333), fontSize = 14.sp),
                    cursorBrush = SolidColor(Color(0xFFFFA726)),
                    decorationBox = { innerTextField ->
                        if (keyword.isEmpty()) {
                            // The hint appears only while keyword is empty. innerTextField() is
                            // always called after it, because BasicTextField needs that call to
                            // draw the editable text.
                            Text(StringResources.getLocalizedString(context, R.string.mutual_like_search_hint, language), color = Color(0xFFCCCCCC), fontSize = 14.sp)
                        }
                        innerTextField()
                    }
                )
        }
    }
}

/**
 * 单个 Tab：标题 + 数量，选中时下方显示横条
 */
@Composable
private fun TabItem(
    label: String,
    count: Int,
    selected: Boolean,
    onClick: () -> Unit
) {
    // The selected tab switches all three colors together, and its label also turns bold.
    val labelColor = if (selected) Color(0xFFFF9A4D) else Color(0xFF999999)
    val countColor = if (selected) Color(0xFFA9E161) else Color(0xFFC1C1C1)
    val lineColor = if (selected) Color(0xFFFF9A4D) else Color.Transparent

    Column(
        modifier = Modifier.clickable { onClick() },
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = label,
                color = labelColor,
                fontSize = 16.sp,
                fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal
            )
            Text(
                text = "($count)",
                color = countColor,
                fontSize = 12.sp
            )
        }

        Spacer(modifier = Modifier.height(4.dp))
        // The bar is always laid out at 23 by 6 dp and only goes transparent when the tab is not
        // selected. This keeps the tab height the same, so switching tabs does not shift the grid.
        Box(
            modifier = Modifier
                .width(23.dp)
                .height(6.dp)
                .background(
                    color = lineColor,
                    shape = RoundedCornerShape(3.dp)
                )
        )
    }
}

/**
 * Two TabItems sit centered with 40dp between them. The All label is localized, but the NEW label
 * is a fixed string.
 */
@Composable
private fun TabRow(tab: ZallaTiaTab, allCount: Int, newCount: Int, language: Int, onSelect: (ZallaTiaTab) -> Unit) {
    val context = LocalContext.current
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 16.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        // Each tab reports its own ZallaTiaTab value through onSelect, and a tab is drawn as
        // selected when that value equals the tab passed in.
        TabItem(
            label = StringResources.getLocalizedString(context, R.string.mutual_like_tab_all, language),
            count = allCount,
            selected = tab == ZallaTiaTab.ALL,
            onClick = { onSelect(ZallaTiaTab.ALL) }
        )
        Spacer(modifier = Modifier.width(40.dp))
        TabItem(
            label = "NEW",
            count = newCount,
            selected = tab == ZallaTiaTab.NEW,
            onClick = { onSelect(ZallaTiaTab.NEW) }
        )
    }
}

/**
 * 180 divided by 0.875 is about 206, so the preview frame fits the card's aspect ratio exactly.
 */
@Preview(showBackground = true, widthDp = 180, heightDp = 206, name = "互相喜欢卡片 - NEW")
@Composable
private fun ZallaTiaCardWithNewPreview() {
    // enabled = false turns off the clickable, so the preview card does not react to taps.
    ZallaTiaCard(
        visitor = Visitor(
            "user_1",
            "测试用户",
            "",
            2,
            22
        ),
        enabled = false,
        onClick = {}
    )
}
