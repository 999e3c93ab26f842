/*
 * Renders the points exchange screen. It draws a gradient header with the withdrawable and frozen
 * balances, a two-column grid of exchangeable items, and a set of dialogs, all driven by the
 * ViewModel's uiState flow. The screen sends the incoming withdrawable balance to the ViewModel
 * and forwards item taps to onItemClick. It shows whichever dialog the state flags select, and its
 * dismiss callbacks hand control back to the ViewModel. One-shot values, such as an error message
 * or a WeChat package, are used in a LaunchedEffect and then cleared. Item cards choose a VIP or a
 * plain layout by item type.
 */
package com.ixvera.globalchat.feature.wallet.ui

import android.app.Activity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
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
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import app.common.showToast
import app.ui.browse.CommonTopBar
import app.ui.components.EmptyView
import app.ui.components.LoadingView
import app.wallet.ui.ActualPointsDialog
import app.wallet.ui.VipSuccessDialog
import coil.compose.AsyncImage
import localization.StringResources
import com.ixvera.globalchat.R
import com.ixvera.globalchat.data.model.PointsMallItem
import com.ixvera.globalchat.feature.wallet.viewmodel.DomesticPointsMallViewModel

/**
 * 国内积分商城页面
 * 支持提现型商品兑换
 */
@Composable
fun DomesticPointsMallScreen(
    withdrawable: Double,
    frozen: Double,
    navController: NavController? = null,
    viewModel: DomesticPointsMallViewModel = hiltViewModel(),
    onBack: () -> Unit = {},
    onDetailClick: () -> Unit = {}, // 查看详情
    onRecharge: () -> Unit = {}
) {
    val context = LocalContext.current
    // uiState is collected as Compose State, so each new emission recomposes the screen. That
    // re-evaluates which list view and which dialogs appear.
    val uiState by viewModel.uiState.collectAsState()

    // 设置积分余额
    LaunchedEffect(withdrawable) {
        // The effect is keyed on withdrawable, so the ViewModel gets the balance on first
        // composition and again only when the caller passes a different value. The frozen amount
        // is displayed but never sent to the ViewModel.
        viewModel.setPointsBalance(withdrawable)
    }

    // 显示错误信息
    LaunchedEffect(uiState.errorMessage) {
        // The effect restarts whenever errorMessage changes. clearError is called right after the
        // toast, so the message is used once instead of being re-shown by later recompositions.
        uiState.errorMessage?.let { errorMessage ->
            context.showToast(errorMessage)
            viewModel.clearError()
        }
    }
    LaunchedEffect(uiState.wechatPayPackageInfo) {
        // This uses the same one-shot pattern for a WeChat withdrawal package.
        // launchWeChatWithdraw receives the package before clearWechatPayPackageInfo runs, so the
        // launch always sees the value.
        uiState.wechatPayPackageInfo?.let {wechatPayPackageInfo ->
            viewModel.launchWeChatWithdraw(wechatPayPackageInfo)
            viewModel.clearWechatPayPackageInfo()
        }
    }

    DisposableEffect(Unit) {
        onDispose { }
    }

    // 渐变色：从 #F58B2D 到 #FFC02E
    val backgroundGradient = Brush.horizontalGradient(
        colors = listOf(
            Color(0xFFF58B2D),
            Color(0xFFFFC02E)
        )
    )

    // Children of this Box draw in order. The 300dp header comes first. The white list panel comes
    // next; its 200dp top padding makes it overlap the header's lower 100dp. The loading overlay
    // draws last, on top of both.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFFF5F5F5))
    ) {

        Box(modifier = Modifier
            .fillMaxWidth()
            .height(300.dp)
            .background(brush = backgroundGradient)) {

            Image(
                painter = painterResource(R.mipmap.img_vip),
                contentDescription = null,
                modifier = Modifier
                    .width(154.dp)
                    .height(230.dp)
                    .align(Alignment.BottomEnd),
                contentScale = ContentScale.Crop
            )
            // This image is drawn after the VIP art at the same bottom-end anchor. It spans the
            // full width, so it covers the lower 151dp of that art.
            Image(
                painter = painterResource(R.mipmap.zhezhao),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(151.dp)
                    .align(Alignment.BottomEnd),
                contentScale = ContentScale.FillBounds
            )

            // The title and the detail link are resolved through StringResources with
            // uiState.currentLanguage. They re-render in the new language whenever that state
            // field changes.
            CommonTopBar(
                title = StringResources.getLocalizedString(context, R.string.points_mall, uiState.currentLanguage),
                onBack = onBack,
                backgroundColor = Color.Transparent,
                titleColor = Color.White,
                backIcon = R.mipmap.ic_back_white,
                end = {
                    Text(
                        text = StringResources.getLocalizedString(context, R.string.points_detail, uiState.currentLanguage),
                        modifier = Modifier.clickable { onDetailClick() },
                        color = Color.White,
                        fontSize = 14.sp
                    )
                }
            )

            // 内容区域
            Column(
                modifier = Modifier
                    .align(Alignment.Center),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The Double balances become text through toInt(), which truncates toward zero.
                // For example, 1234.9 shows as 1234 and -0.5 shows as 0.
                DomesticPointsDetailCard(
                    modifier = Modifier.padding(horizontal = 10.dp),
                    withdrawable = withdrawable.toInt().toString(),
                    frozen = frozen.toInt().toString(),
                    language = uiState.currentLanguage
                )
            }
        }

        // 兑换列表
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .padding(top = 200.dp)
                .padding(10.dp)
                .clip(RoundedCornerShape(10.dp))
                .background(Color.White)
                .padding(horizontal = 20.dp, vertical = 24.dp)
        ) {
            // Branch order matters. The spinner replaces the grid only while loading with no
            // items. Once items exist, a reload keeps the grid, and the overlay further down draws
            // over it. When nothing is loading and the list is empty, EmptyView is shown.
            when {
                uiState.isLoading && uiState.mallItems.isEmpty() -> {
                    LoadingView(modifier = Modifier.fillMaxSize())
                }
                uiState.mallItems.isEmpty() -> {
                    EmptyView(modifier = Modifier.fillMaxSize())
                }
                else -> {
                    // The grid has two fixed columns, so each cell is half of the panel's inner
                    // width. The cards inside are a fixed 100dp wide.
                    LazyVerticalGrid(
                        columns = GridCells.Fixed(2),
                        modifier = Modifier.fillMaxSize(),
                        verticalArrangement = Arrangement.spacedBy(46.dp),
                        horizontalArrangement = Arrangement.spacedBy(40.dp)
                    ) {
                        // index is the item's position in mallItems and is passed to the card. A
                        // type of 1 selects the VIP layout, and every other type value falls to
                        // the plain card. Both layouts send the tapped item to
                        // viewModel.onItemClick.
                        itemsIndexed(uiState.mallItems) { index, item ->
                            if (item.type == 1) { // VIP卡
                                DomesticMallItemVipCard(item, index){
                                    viewModel.onItemClick(item)
                                }
                            } else {
                                DomesticMallItemCard(item, index){
                                    viewModel.onItemClick(item)
                                }
                            }
                        }
                    }
                }

            }
        }

        // 加载遮罩
        if (uiState.isLoading && uiState.mallItems.isNotEmpty()) {
            // The overlay appears only when loading while items already exist. It dims the whole
            // screen with half-transparent black on top of the grid.
            LoadingView(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = 0.5f))
            )
        }
    }

    // 实际积分弹窗
    if (uiState.showWithdrawDialog && uiState.selectedItem != null) {
        // selectedItem is read once into item, so the index lookup and both callbacks use the same
        // object. indexOf gives -1 if that item is no longer in mallItems. If context is not an
        // Activity, the safe cast yields null and the bind request is skipped without any message.
        val item = uiState.selectedItem!!
        // The chosen method (0 Alipay, 1 WeChat) goes to the exchange; binding an account needs
        // the Activity for the Alipay and WeChat SDKs.
        ActualPointsDialog(
            item = item,
            index = uiState.mallItems.indexOf(item),
            detail = uiState.thirdPartyBindDetail,
            onDismiss = { viewModel.dismissDialog() },
            onConfirm = { method -> viewModel.exchangeItem(item, method) },
            onAction = { method -> (context as? Activity)?.let { viewModel.bindThirdPartyAccount(it, method) } }
        )
    }

    // 提现成功弹窗
    if (uiState.showWithdrawSuccessDialog) {
        // Dismissing first calls the ViewModel to close this dialog and then runs onRecharge.
        // Unlike the VIP success dialog, it does not pop the navigation stack.
        WithdrawSuccessDialog(
            amount = uiState.withdrawAmount,
            paymentMethod = uiState.selectedPaymentMethod,
            language = uiState.currentLanguage,
            onDismiss = {
                viewModel.dismissWithdrawSuccessDialog()
                onRecharge()
            }
        )
    }

    // 提现失败弹窗
    if (uiState.showWithdrawFailDialog) {
        // Dismissing only tells the ViewModel to close the fail dialog. No caller callback runs
        // here.
        WithdrawFailDialog(
            failMessage = uiState.withdrawFailMessage,
            language = uiState.currentLanguage,
            onDismiss = {
                viewModel.dismissWithdrawFailDialog()
            }
        )
    }

    // VIP成功弹窗
    if (uiState.showSuccessDialog) {
        // On dismiss, the steps run in this order: the ViewModel closes the dialog, onRecharge
        // runs, then this screen is popped from navController. When navController is null, the
        // screen stays where it is.
        VipSuccessDialog(
            title = uiState.vipTitle,
            content = uiState.vipContent,
            onDismiss = {
                viewModel.dismissSuccessDialog()
                onRecharge()
                navController?.popBackStack()
            }
        )
    }
}

// ==================== 组件：商品卡片 ====================

/**
 * 积分兑换项卡片
 */
@Composable
internal fun DomesticMallItemCard(
    item: PointsMallItem,
    index: Int,
    onClick: () -> Unit
) {
    val context = LocalContext.current

    // The card is 135dp tall. The 100dp image box sits at the top and the 22dp price bar at the
    // bottom, which leaves a 13dp gap between them.
    Box(
        modifier = Modifier
            .width(100.dp)
            .height(135.dp)
            .clickable(onClick = onClick)
    ) {
        Box(
            modifier = Modifier
                .width(100.dp)
                .height(100.dp)
                .align(Alignment.TopCenter)
        ) {
            // Coil loads the picture from item.image. FillBounds stretches it to the 100dp square,
            // so art with another aspect ratio is distorted rather than cropped.
            AsyncImage(
                model = item.image,
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.FillBounds
            )

            Box(modifier = Modifier.fillMaxSize()) {
                // The name row is centred at the bottom of the image square, raised 5dp from its
                // edge.
                Row (modifier = Modifier
                    .wrapContentWidth()
                    .padding(bottom = 5.dp)
                    .align(Alignment.BottomCenter), verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.Start){
                    Text(
                        text = "${item.name}",
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Black,
                        color = Color(0xFFFF9A4D)
                    )
                }
            }
        }

        // 积分价格
        Row(
            modifier = Modifier
                .width(100.dp)
                .height(20.dp+2.dp)
                .clip(RoundedCornerShape(4.dp))
                .background(Color(0xFFFF9A4D))
                .align(Alignment.BottomCenter),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {
            // The 18dp badge, a 4dp spacer and the points number are centred together inside the
            // bar.
            Image(
                painter = painterResource(R.mipmap.badge_icon),
                contentDescription = null,
                modifier = Modifier.size(18.dp)
            )
            Spacer(modifier = Modifier.width(4.dp))
            Text(
                text = "${item.pointsNum}",
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold,
                color = Color.White
            )
        }
    }
}


/**
 * 积分兑换项卡片
 */
@Composable
internal fun DomesticMallItemVipCard(
    item: PointsMallItem,
    index: Int,
    onClick: () -> Unit
) {
    val context = LocalContext.current

    // The frame and the price bar match the plain card. Only the overlay over the image differs:
    // an outlined VIP tag at the top left and a larger centred name.
    Box(
        modifier = Modifier
            .width(100.dp)
            .height(135.dp)
            .clickable(onClick = onClick)
    ) {
        Box(
            modifier = Modifier
                .width(100.dp)
                .height(100.dp)
                .align(Alignment.TopCenter)
        ) {
            AsyncImage(
                model = item.image,
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.FillBounds
            )

            Column(modifier = Modifier
                .fillMaxSize()
                .padding(start = 16.dp, top = 8.dp),
                verticalArrangement = Arrangement.Top, horizontalAlignment =
                    Alignment.Start) {
                // Disabling font padding and trimming the line height at both ends keeps the
                // outlined tag tight around the glyphs. As a result, the 2dp vertical padding is
                // the visible gap inside the border.
                Text(
                    text = "VIP",
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Black,
                    color = Color(0xFFE0BB82),
                    fontStyle = FontStyle.Italic,
                    modifier = Modifier
                        .border(width = (0.4).dp, color = Color(0xFFE0BB82), RoundedCornerShape(4.dp))
                        .padding(horizontal = 4.dp,vertical = 2.dp),
                    style = TextStyle(
                        platformStyle = PlatformTextStyle(includeFontPadding = false),
                        lineHeightStyle = LineHeightStyle(
                            alignment = LineHeightStyle.Alignment.Center,
                            trim = LineHeightStyle.Trim.Both
                        )
                    )
                )
            }

            // This second full-size column draws over the tag column. It covers 15dp to 100dp,
            // whose centre is at 57.5dp. The name plus its 25dp spacer is centred there, which
            // puts the name's centre at about 45dp, roughly 5dp above the middle of the image.
            Column(modifier = Modifier
                .fillMaxSize()
                .padding(top = 15.dp),
                verticalArrangement = Arrangement.Center, horizontalAlignment =
                    Alignment.CenterHorizontally) {
                Text(
                    text = "${item.name}",
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Medium,
                    color = Color(0xFFE0BB82)
                )
                Spacer(modifier = Modifier.height(25.dp))
            }
        }

        // 积分价格
        Row(
            modifier = Modifier
                .width(100.dp)
                .height(20.dp + 2.dp)
                .clip(RoundedCornerShape(4.dp))
                .background(Color(0xFFE0BB82))
                .align(Alignment.BottomCenter),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {
            Image(
                painter = painterResource(R.mipmap.badge_icon),
                contentDescription = null,
                modifier = Modifier.size(18.dp)
            )
            Spacer(modifier = Modifier.width(4.dp))
            // The price bar repeats the plain card's layout with the VIP gold colour. Its text
            // comes from pointsNum.toString() instead of a string template.
            Text(
                text = item.pointsNum.toString(),
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold,
                color = Color.White
            )
        }
    }
}

// ==================== 组件：积分明细卡片 ====================

/**
 * 积分明细卡片（可提现积分 / 冻结积分）
 */
@Composable
internal fun DomesticPointsDetailCard(
    modifier: Modifier = Modifier,
    withdrawable: String,
    frozen: String,
    language: Int
) {
    val context = LocalContext.current

    // The two weight(1f) columns split the width left after the 1dp divider evenly between them.
    // Because the weights take all the free space, SpaceEvenly has nothing left to spread.
    Row(
        modifier = modifier
            .height(80.dp)
            .clip(RoundedCornerShape(10.dp))
            .background(color = Color(0xFFFFF9EB)),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // 可提现积分
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The values arrive already formatted as strings, so this card does no number
            // formatting of its own.
            Text(
                text = withdrawable,
                fontSize = 28.sp,
                fontWeight = FontWeight.Bold,
                color = Color(0xFFA9E161)
            )
            Spacer(modifier = Modifier.height(4.dp))
            // Both labels are resolved with the language index passed in by the caller, not read
            // from any state.
            Text(
                text = StringResources.getLocalizedString(context, R.string.points_withdrawable, language),
                fontSize = 12.sp,
                color = Color(0xFF999999)
            )
        }

        // 分隔线
        Spacer(
            modifier = Modifier
                .height(45.dp)
                .width(1.dp)
                .background(Color(0xFFE1DDD5))
        )

        // 冻结积分
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = frozen,
                fontSize = 28.sp,
                fontWeight = FontWeight.Bold,
                color = Color(0xFFC1C1C1)
            )
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = StringResources.getLocalizedString(context, R.string.points_frozen, language),
                fontSize = 12.sp,
                color = Color(0xFF999999)
            )
        }
    }
}


// ==================== 预览 ====================

@Preview(showBackground = true, backgroundColor = 0xFFF5F5F5)
@Composable
private fun PreviewCardGrid() {
    // Arguments are positional: id, name, pointsNum, image, detailImg, type, planId, items. The
    // first two entries are type 1 (VIP) and the last two are type 2.
    val items = listOf(
        PointsMallItem("1", "月卡", 3000, "https://cdn.example/mall/mall_vip.png", "", 1, 1, emptyList()),
        PointsMallItem("2", "季卡", 7800, "https://cdn.example/mall/mall_vip.png", "", 1, 2, emptyList()),
        PointsMallItem("3", "1元红包", 100, "https://cdn.example/mall/redpack_01.png", "", 2, 1, listOf("每日最多可提现3次")),
        PointsMallItem("4", "10元红包", 1000, "https://cdn.example/mall/redpack_02.png", "", 2, 2, listOf("每日最多可提现3次")),
    )

    // The preview list is built with positional arguments, including both the type 1 and the type
    // 2 entries. Every entry goes through DomesticMallItemCard with index 0 and an empty click
    // handler.
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = Modifier
            .fillMaxWidth()
            .padding(20.dp),
        verticalArrangement = Arrangement.spacedBy(20.dp),
        horizontalArrangement = Arrangement.spacedBy(20.dp)
    ) {
        items(items) { item ->
            DomesticMallItemCard(item, 0){
            }
        }
    }
}

/**
 * 预览：红包商品卡片
 */
@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
private fun PreviewRedPacketCard() {
    // This item uses named arguments, so each field is explicit. It is type 2 with one rule line
    // in items.
    val item = PointsMallItem(
        id = "2",
        name = "1元红包",
        pointsNum = 3000,
        image = "https://cdn.example/mall/redpack_01.png",
        detailImg = "",
        type = 2,
        planId = 1,
        items = listOf("每日最多可提现3次")
    )

    // The single card is centred with 16dp of padding around it.
    Box(
        modifier = Modifier
            .padding(16.dp),
        contentAlignment = Alignment.Center
    ) {
        DomesticMallItemCard(item, 0){
        }
    }
}

/**
 * 预览：VIP 会员卡片
 */
@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
private fun PreviewVipCard() {
    // This item is type 1 with an empty items list.
    val item = PointsMallItem(
        id = "1",
        name = "月卡",
        pointsNum = 3000,
        image = "https://cdn.example/mall/mall_vip.png",
        detailImg = "",
        type = 1,
        planId = 1,
        items = emptyList()
    )

    // The card is centred with 16dp of padding, like the red packet preview.
    Box(
        modifier = Modifier
            .padding(16.dp),
        contentAlignment = Alignment.Center
    ) {
        DomesticMallItemCard(item, 0){
        }
    }
}
