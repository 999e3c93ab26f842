/*
 * Renders a points mall page: a gradient header shows the balance and frozen points passed in by
 * the caller, and a two-column grid shows the items from PointsMallViewModel's uiState. The screen
 * pushes the balance into the view model and turns each error message into a toast. It keeps the
 * tapped item and the visibility of the confirm dialog in local remembered state. Confirming calls
 * viewModel.exchangeItem, after which the view model's uiState drives the loading overlay and the
 * success dialog. Two private composables draw one item card and the card holding the two point
 * figures.
 */
package app.wallet.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import app.common.showToast
import localization.StringResources
import app.ui.browse.CommonTopBar
import app.ui.components.EmptyView
import app.ui.components.LoadingView
import com.ixvera.globalchat.R
import com.ixvera.globalchat.data.model.PointsMallItem
import com.ixvera.globalchat.feature.wallet.viewmodel.PointsMallViewModel

/**
 * The balance and frozen parameters are only displayed here, and balance is also forwarded to the
 * view model; the exchange itself goes through the view model.
 */
@Composable
fun PointsMallScreen(
    balance: Double,
    frozen: Double,
    controller: NavController?=null,
    viewModel: PointsMallViewModel = hiltViewModel(),
    onBack: () -> Unit = {},
    onDetailClick: () -> Unit = {},
    onVipConfirm: () -> Unit = {},

) {
    // Collecting as state makes every emission recompose the screen; loading, items, language,
    // errors and the success dialog are all read from this one snapshot.
    val uiState by viewModel.uiState.collectAsState()
    // Both flags are kept with remember, not rememberSaveable, so a configuration change resets
    // them and closes an open confirm dialog.
    val showDialog = remember { mutableStateOf(false) }
    val selectedItem = remember { mutableStateOf<PointsMallItem?>(null) }
    val context = LocalContext.current

    // 当传入的余额变化时更新 ViewModel
    LaunchedEffect(balance) {
        // Keyed on balance, so the effect reruns only when the value changes; recomposing with the
        // same 120.0 does not call setPointsBalance again.
        viewModel.setPointsBalance(balance)
    }

    // 监听错误消息并显示 Toast
    LaunchedEffect(uiState.errorMessage) {
        // The effect restarts whenever errorMessage changes; a null value does nothing, and each
        // non-null message is shown once before clearError is called.
        uiState.errorMessage?.let { errorMsg ->
            context.showToast(errorMsg)
            viewModel.clearError()
        }
    }

    // 背景渐变 - #f58b2d to #ffc02e
    val bgGradient = Brush.horizontalGradient(
        listOf(Color(0xFFF58B2D), Color(0xFFFFC02E))
    )

    // The page and the processing overlay are siblings in this Box, so the overlay, declared
    // later, is drawn on top of the page.
    Box(modifier = Modifier.fillMaxSize()) {
        // 主内容
        Column(
            modifier = Modifier.fillMaxSize().background(Color(0xFFF5F5F5)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // 顶部背景区域 (337dp 高度)
            Box(
                modifier = Modifier.fillMaxWidth().height(337.dp).background(bgGradient)
            ) {
                // VIP 图片 (154x230)
                Image(
                    painter = painterResource(id = R.mipmap.img_vip),
                    contentDescription = null,
                    modifier = Modifier.width(154.dp).height(230.dp).align(Alignment.BottomEnd),
                    contentScale = ContentScale.Crop
                )
                // 渐变遮罩 (151dp 高度)
                Image(
                    painter = painterResource(id = R.mipmap.zhezhao),
                    contentDescription = null,
                    modifier = Modifier.fillMaxWidth()
                        .height(151.dp)
                        .align(Alignment.BottomEnd),
                    contentScale = ContentScale.FillBounds
                )

                // 顶部栏 - 积分明细文字按钮
                CommonTopBar(
                    title = StringResources.localizedString(context, R.string.points_mall, uiState.currentLanguage),
                    onBack = onBack,
                    backgroundColor = Color.Transparent,
                    titleColor = Color.White,
                    backIcon = R.mipmap.ic_back_white,
                    end = {
                        Text(
                            text = StringResources.localizedString(context, R.string.points_detail, uiState.currentLanguage),
                            color = Color.White,
                            fontSize = 14.sp,
                            modifier = Modifier.clickable { onDetailClick() }
                        )
                    }
                )

                // 积分详情卡片 (80dp 高度)
                Column(
                    modifier = Modifier.align(Alignment.Center),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Double.toInt truncates toward zero, so 99.9 shows as "99" and -0.5 as "0";
                    // fractions never reach the card.
                    PointsDetailCard(
                        withdrawable = balance.toInt().toString(),
                        frozen = frozen.toInt().toString(),
                        language = uiState.currentLanguage,
                        modifier = Modifier.padding(horizontal = 10.dp)
                    )
                }
            }

            // VIP 列表内容区域 - 白色卡片圆角内容
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .offset(y = (-120).dp)
                    .padding(10.dp)
                    .clip(RoundedCornerShape(10.dp))
                    .background(Color.White)
                    .padding(start = 60.dp, end = 60.dp, top = 32.dp)
            ) {
                // 显示加载动画
                if (uiState.isLoading && uiState.mallItems.isEmpty()) {
                    // Three cases follow: loading with no items shows a full loader, any items
                    // show the grid, and anything else, meaning not loading and empty, shows
                    // EmptyView. A reload with items already present keeps the grid and uses the
                    // overlay below instead.
                    LoadingView(modifier = Modifier.fillMaxSize())
                } else if (uiState.mallItems.isNotEmpty()) {
                    // 2 列表格布局
                    LazyVerticalGrid(
                        columns = GridCells.Fixed(2),
                        modifier = Modifier.fillMaxSize(),
                        verticalArrangement = Arrangement.spacedBy(46.dp),
                        horizontalArrangement = Arrangement.spacedBy(55.dp),
                    ) {
                        // No key is given, so cells are identified by position. A tap records the
                        // item first, then opens the dialog, so the dialog condition sees both
                        // values set.
                        items(uiState.mallItems) { item ->
                            MallItemCard(
                                item = item,
                                currentLanguage = uiState.currentLanguage,
                                onClick = {
                                    selectedItem.value = item
                                    showDialog.value = true
                                }
                            )
                        }
                    }
                } else {
                    // Reached whenever loading is false and the list is empty.
                    EmptyView(modifier = Modifier.fillMaxSize())
                }
            }
        }

        // 处理中的加载覆盖层
        if (uiState.isLoading && uiState.mallItems.isNotEmpty()) {
            // This overlay appears only while loading with items present, such as during an
            // exchange, and dims the whole screen with 50% black over the grid.
            LoadingView(modifier = Modifier.fillMaxSize().background(Color.Black.copy(alpha = .5f)))
        }
    }

    // 兑换确认对话框
    if (showDialog.value && selectedItem.value != null) {
        // The null check in the condition above is what the !! relies on. selectedItem is never
        // reset to null, so after the first tap showDialog alone decides visibility.
        val item = selectedItem.value!!
        // The dialog closes itself through onDismiss before it calls onConfirm, which exchanges
        // the selected item.
        ActualPointsDialog(
            item = item,
            index = uiState.currentLanguage,
            onDismiss = { showDialog.value = false },
            onConfirm = {
                selectedItem.value?.let { selected -> viewModel.exchangeItem(selected) }
            }
        )
    }

    // 兑换成功对话框
    if (uiState.showSuccessDialog) {
        // Visibility comes from the view model, not local state, so the dialog stays open until
        // dismissDialog clears it there; the caller's onVipConfirm runs only after that call.
        VipSuccessDialog(
            title = uiState.vipTitle,
            content = uiState.vipContent,
            onDismiss = {
                viewModel.dismissSuccessDialog()
                onVipConfirm()
            }
        )
    }
}

// 商城中的单个 VIP 卡片，底部显示所需积分
@Composable
private fun MallItemCard(
    item: PointsMallItem,
    currentLanguage: Int,
    onClick: () -> Unit
) {
    val context = LocalContext.current
    // The 186dp box holds the 142dp card image at the top and the 22dp points bar at the bottom,
    // which leaves a 22dp gap; the whole box, gap included, is clickable.
    Box(
        modifier = Modifier
            .width(90.dp)
            .height(186.dp)
            .clickable(onClick = onClick)
    ) {
        Box(
            modifier = Modifier
                .width(90.dp)
                .height(142.dp)
                .align(Alignment.TopCenter)
        ) {
            Image(
                painter = painterResource(id = R.mipmap.vipcard),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.FillBounds
            )
            // The column is centered over the card image, but the trailing spacer counts toward
            // the centered content, so the text block sits about 12.5dp above the true center.
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = "VIP",
                    color = Color(0xFFE0BB82),
                    fontSize = 30.sp,
                    fontStyle = FontStyle.Italic,
                    fontWeight = FontWeight.Black
                )
                Text(
                    text = item.name,
                    color = Color(0xFFE0BB82),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Medium
                )
                // Without this spacer, "VIP" and the name would sit at the card's center instead
                // of toward its upper part.
                Spacer(modifier = Modifier.height(25.dp))
            }
        }

        // 所需积分
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(22.dp)
                .clip(RoundedCornerShape(4.dp))
                .background(Color(0xFFE0BB82))
                .align(Alignment.BottomCenter),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The 18dp badge and 4dp gap leave 68dp of the 90dp bar for the number, with the group
            // centered horizontally.
            Image(
                painter = painterResource(id = R.mipmap.badge_icon),
                contentDescription = null,
                modifier = Modifier.size(18.dp)
            )
            Spacer(modifier = Modifier.width(4.dp))
            // The raw pointsNum value is shown without grouping or localization.
            Text(
                text = item.pointsNum.toString(),
                color = Color.White,
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold
            )
        }
    }
}

// 积分详情卡片：左侧为可提现积分，右侧为冻结积分
@Composable
private fun PointsDetailCard(
    modifier: Modifier = Modifier,
    withdrawable: String,
    frozen: String,
    language: Int
) {
    // The context only resolves the two localized labels; the numbers arrive already formatted as
    // strings.
    val context = LocalContext.current
    // The caller's modifier comes first in the chain, so its 10dp horizontal padding sits outside
    // the rounded clip and the cream background.
    Row(
        modifier = modifier
            .height(80.dp)
            .clip(RoundedCornerShape(10.dp))
            .background(Color(0xFFFFF9EB)),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Both columns use weight 1f, so they split the width left after the 1dp divider equally,
        // whatever the length of either number.
        Column(
            modifier = Modifier.weight(1f),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = withdrawable,
                color = Color(0xFFA9E161),
                fontSize = 28.sp,
                fontWeight = FontWeight.Bold
            )
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = StringResources.localizedString(context, R.string.points_withdrawable, language),
                color = Color(0xFF999999),
                fontSize = 12.sp
            )
        }

        // 分隔线
        Spacer(
            modifier = Modifier
                .height(45.dp)
                .width(1.dp)
                .background(Color(0xFFE1DDD5))
        )

        Column(
            modifier = Modifier.weight(1f),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The frozen figure uses grey, unlike the green withdrawable figure, but keeps the
            // same size and weight, so the two halves line up.
            Text(
                text = frozen,
                color = Color(0xFFC1C1C1),
                fontSize = 28.sp,
                fontWeight = FontWeight.Bold
            )
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = StringResources.localizedString(context, R.string.points_frozen, language),
                color = Color(0xFF999999),
                fontSize = 12.sp
            )
        }
    }
}
