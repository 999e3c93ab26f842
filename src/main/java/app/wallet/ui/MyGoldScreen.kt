/*
 * Renders a wallet page with a gold balance on a gradient header and a card holding a three-column
 * grid of recharge packages, an agreement link and a pay button. All data comes from
 * MyGoldViewModel's uiState flow, while the chosen package is only a local index held in the
 * composable. Tapping a cell moves that index, and the pay button hands the package at that index,
 * the host Activity and the onPayClick callback to startRecharge. The agreement link asks the view
 * model to load the agreement, and while showAgreement is true the whole page is replaced by a web
 * view until closeAgreement is called. A "payment_success" flag in the nav back stack entry's
 * SavedStateHandle triggers a balance refresh, and each error message is shown once as a toast and
 * then cleared.
 */
package app.wallet.ui

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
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
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import app.common.showToast
import localization.StringResources
import app.ui.browse.CommonTopBar
import app.ui.components.LoadingView
import app.ui.web.WebViewScreen
import com.ixvera.globalchat.R
import com.ixvera.globalchat.feature.wallet.viewmodel.MyGoldViewModel

/**
 * Can run with or without a NavController: with one, system back pops the stack itself, and
 * without one it falls back to onBackClick. The top bar's back icon always calls onBackClick
 * directly and never goes through the BackHandler below.
 */
@Composable
fun MyGoldScreen(
    navController: NavController? = null,
    viewModel: MyGoldViewModel = hiltViewModel(),
    onBackClick: () -> Unit = {},
    onDetailClick: () -> Unit = {},
    onPayClick: (String, Double) -> Unit = { _, _ -> }
) {
    // The context is used both to look up localized strings for uiState.currentLanguage and to
    // show toasts.
    val context = LocalContext.current
    val view = LocalView.current
    val uiState by viewModel.uiState.collectAsState()
    // The selection starts at 0, so the first package is preselected. It is plain remember, so it
    // is lost when the activity is recreated. It is never reset when rechargePackages changes,
    // which is why every read below goes through getOrNull.
    val selectedIndex = remember { mutableStateOf(0) }

    // 处理返回键，确保能正确返回上一级
    BackHandler(onBack = {
        if (navController != null) {
            // 标记返回状态，用于其他页面刷新数据
            navController.previousBackStackEntry?.savedStateHandle?.set("wallet_returned", true)
            // The flag is written to the previous entry before popping, because after popBackStack
            // that entry becomes current and the screen underneath can read "wallet_returned" from
            // its own handle.
            navController.popBackStack()
        } else {
            // Reached only when no NavController was passed, so the host decides what back does.
            onBackClick()
        }
    })

    // 监听支付成功回调，刷新余额（当从支付页面返回时会调用）
    LaunchedEffect(Unit) {
        // Keyed on Unit, so it starts once when the screen enters composition, and collect keeps
        // it suspended for as long as the screen stays. If navController is null, the safe calls
        // skip everything and no refresh ever happens on return from payment. The key is removed
        // after handling so that the same true value is not acted on again when the effect starts
        // over.
        navController?.currentBackStackEntry?.savedStateHandle?.let { savedStateHandle ->
            savedStateHandle.getStateFlow<Boolean?>("payment_success", null)
                .collect { paymentSuccess ->
                    if (paymentSuccess == true) {
                        // 刷新账户余额
                        viewModel.refreshGoldBalance()
                        // 清除标记
                        savedStateHandle.remove<Boolean>("payment_success")
                    }
                }
        }
    }

    // 显示错误消息
    LaunchedEffect(uiState.errorMessage) {
        // The effect restarts whenever errorMessage changes. A null value does nothing, and a
        // non-null one is toasted and then cleared through the view model, so the next identical
        // message can show again.
        uiState.errorMessage?.let { errorMessage ->
            context.showToast(errorMessage)
            viewModel.clearError()
        }
    }

    // This is a safe cast, so activity is null when the composition's context is not itself an
    // Activity. In that case null is passed straight on to startRecharge.
    val activity = context as? Activity
    
    // 背景渐变色（#F58B2D 到 #FFC02E）
    val backgroundGradient = Brush.horizontalGradient(
        colors = listOf(
            Color(0xFFF58B2D),
            Color(0xFFFFC02E)
        )
    )

    // 如果显示协议页面，则显示协议页面
    if (uiState.showAgreement) {
        // While showAgreement is set, only the web view is drawn. selectedIndex and the
        // BackHandler above were already composed before this branch, so the chosen package
        // survives a trip to the agreement and back.
        WebViewScreen(
            htmlContent = uiState.agreementHtmlContent,
            title = StringResources.getString(context, R.string.my_gold_recharge_agreement, uiState.currentLanguage),
            lang = uiState.currentLanguage,
            onBackClick = remember(viewModel) {
                { viewModel.closeAgreement() }
            }
        )
        // The early return skips the whole wallet layout, including the loading overlay.
        return
    }

    // Children of this Box are stacked in declaration order. The 337dp header comes first, then
    // the card starting 220dp from the top, which overlaps the header by 117dp. The loading
    // overlay is drawn last, on top of everything.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = Color(0xFFF5F5F5))
    ) {
        // 导航栏背景（高度337dp）
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(337.dp)
                .background(backgroundGradient)
        ) {
            // CommonTopBar（叠加在背景上）
            CommonTopBar(
                title = StringResources.getString(context, R.string.my_gold_title, uiState.currentLanguage),
                onBack = onBackClick,
                backgroundColor = Color.Transparent,
                titleColor = Color.White,
                backIcon = R.mipmap.ic_back_white, // 使用白色返回图标
                end = {
                    // 右侧详情按钮
                    Text(
                        text = StringResources.getString(context, R.string.my_gold_detail, uiState.currentLanguage),
                        color = Color.White,
                        fontSize = 14.sp,
                        modifier = Modifier.clickable(onClick = { onDetailClick() })
                    )
                }
            )

            // 余额信息区域（在背景上，距顶部110dp）
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 110.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Top
            ) {
                // 余额数字
                Text(
                    text = uiState.goldBalance.toString(),
                    color = Color.White,
                    fontSize = 40.sp,
                    fontWeight = FontWeight.Bold
                )
                // 当前余额文字
                Text(
                    text = StringResources.getString(context, R.string.my_gold_current_balance, uiState.currentLanguage),
                    color = Color(0xFFFFE2AC),
                    fontSize = 12.sp
                )
            }

            // 构建金币图标图层组合（叠加zhezhao图片）
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = 100.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // 金币图标（最底层）
                Image(
                    painter = painterResource(id = R.mipmap.img_jinbi),
                    contentDescription = null,
                    modifier = Modifier
                        .size(224.dp)
                        .offset(x = (-27).dp)
                        .align(Alignment.TopStart),
                    contentScale = ContentScale.Fit
                )

                // zhezhao图层（叠加在金币图标上）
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

        // 充值卡片（左右间距10dp，距顶部220dp）
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = 220.dp)
                .padding(horizontal = 10.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // clip comes before background so that the white fill and the 20dp inner padding sit
            // inside the rounded 10dp corners.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(10.dp)) // 限制圆角范围
                    .background(Color.White)
                    .padding(20.dp),
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Top
            ) {
                // 充值标题
                Text(
                    text = StringResources.getString(context, R.string.my_gold_recharge, uiState.currentLanguage),
                    color = Color(0xFF333333),
                    fontSize = 17.sp
                )

                // Spacers set the vertical rhythm of the card: 16dp under the title, 10dp around
                // the agreement line and 20dp under the button.
                Spacer(modifier = Modifier.height(16.dp))

                // 充值选项列表（固定高度400dp，3列布局）
                LazyVerticalGrid(
                    columns = GridCells.Fixed(3),
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(400.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                    horizontalArrangement = Arrangement.spacedBy(12.dp)
                ) {
                    // Items are indexed by position, so the selection follows the position and not
                    // the package. The price is truncated by toInt, so a price of 6.9 is shown as
                    // 6. Remembering the click lambda per index keeps the same instance across
                    // recompositions.
                    items(uiState.rechargePackages.size) { index ->
                        val item = uiState.rechargePackages[index]
                        RechargePackageItem(
                            goldAmount = viewModel.getGoldAmount(item),
                            priceInt = item.price.toInt(),
                            isSelected = selectedIndex.value == index,
                            onClick = remember(index) { { selectedIndex.value = index } }
                        )
                    }
                }

                Spacer(modifier = Modifier.height(10.dp))

                // 协议文字
                Box(
                    modifier = Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.Center
                ) {
                    // Both strings are looked up in the current language. The agreement title
                    // reuses linkText's resource, so the link and the web view title read the
                    // same.
                    val prefix = StringResources.getString(context, R.string.my_gold_agreed_prefix, uiState.currentLanguage)
                    val linkText = StringResources.getString(context, R.string.my_gold_recharge_agreement, uiState.currentLanguage)
                    
                    // The annotation covers only the link text. With a 10-character prefix and an
                    // 8-character link, the tag spans offsets 10 to 18, with the end exclusive, so
                    // taps on the prefix find no annotation.
                    val annotatedString = buildAnnotatedString {
                        // 前缀文字
                        append(prefix)
                        
                        // 可点击的链接文字
                        val linkStartIndex = prefix.length
                        val linkEndIndex = linkStartIndex + linkText.length
                        
                        // withStyle gives only the appended link text the blue color; the prefix
                        // keeps the grey from the ClickableText style.
                        withStyle(
                            style = SpanStyle(
                                color = Color(0xFF4A9EFF)
                            )
                        ) {
                            append(linkText)
                        }
                        
                        // 添加可点击标签，只包含链接文字部分
                        addStringAnnotation(
                            tag = "AGREEMENT",
                            annotation = "agreement",
                            start = linkStartIndex,
                            end = linkEndIndex
                        )
                    }
                    
                    // The tap offset is queried as an empty range at that position, which returns
                    // the annotations covering it. firstOrNull then either loads the agreement or
                    // does nothing.
                    ClickableText(
                        text = annotatedString,
                        style = TextStyle(
                            color = Color(0xFF999999),
                            fontSize = 10.sp
                        ),
                        onClick = { offset ->
                            annotatedString.getStringAnnotations(tag = "AGREEMENT", start = offset, end = offset)
                                .firstOrNull()
                                ?.let { viewModel.loadRechargeAgreement() }
                        }
                    )
                }

                Spacer(modifier = Modifier.height(10.dp))

                // 充值按钮（高度50dp，渐变背景）
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(50.dp)
                        .clip(RoundedCornerShape(10.dp))
                        .background(
                            Brush.horizontalGradient(
                                colors = listOf(
                                    Color(0xFFF58B2D),
                                    Color(0xFFFFC02E)
                                )
                            )
                        )
                        .clickable {
                            // getOrNull makes a tap a no-op when the index is past the list, for
                            // example while rechargePackages is still empty. The click lambda sees
                            // the uiState and selection of the latest recomposition.
                            val selectedPackage = uiState.rechargePackages.getOrNull(selectedIndex.value)
                            if (selectedPackage != null) {
                                viewModel.startRecharge(activity, selectedPackage, onPayClick)
                            }
                        },
                    contentAlignment = Alignment.Center
                ) {
                    val selectedPackage = uiState.rechargePackages.getOrNull(selectedIndex.value)
                    // With a package selected, the label is the "recharge now" text, a space, then
                    // the localized price with the integer price filled in. Without one, only the
                    // "recharge now" text is shown.
                    val buttonText = if (selectedPackage != null) {
                        val nowText = StringResources.getString(context, R.string.my_gold_recharge_now, uiState.currentLanguage)
                        val priceText = StringResources.getString(
                            context,
                            R.string.wallet_price_yuan,
                            uiState.currentLanguage,
                            selectedPackage.price.toInt()
                        )
                        "$nowText $priceText"
                    } else {
                        StringResources.getString(context, R.string.my_gold_recharge_now, uiState.currentLanguage)
                    }
                    
                    // The label is recomputed on every recomposition, so changing the selection
                    // immediately updates the price on the button.
                    Text(
                        text = buttonText,
                        color = Color.White,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold
                    )
                }

                Spacer(modifier = Modifier.height(20.dp))
            }
        }
        
        // 加载指示器
        if (uiState.isLoading) {
            // The overlay is drawn as the final child of the root Box and fills the whole screen
            // with 50% black over the header and card.
            LoadingView(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = 0.5f))
            )
        }
    }
}

/**
 * Draws one square package cell. Selection changes the background, border, icon, text colors and
 * the corner check mark together, so all five must stay in step when styles change.
 */
@Composable
private fun RechargePackageItem(
    goldAmount: Int,
    priceInt: Int,
    isSelected: Boolean,
    onClick: () -> Unit
) {
    Box {
        // The square size comes from the grid column width through aspectRatio(1f). The 3dp
        // padding insets the visible cell so the check mark at the outer corner can overhang it.
        // Clip comes before clickable, so the ripple stays inside the rounded shape.
        Box(
            modifier = Modifier
                .aspectRatio(1f)
                .padding(3.dp)
                .clip(RoundedCornerShape(10.dp))
                .background(
                    color = if (isSelected) Color(0xFFFFF5EB) else Color(0xFFF5F5F5)
                )
                .border(
                    width = 1.dp,
                    color = if (isSelected) {
                        Color(0xFFFF9A4D)
                    } else {
                        Color(0xFFEEEEEE)
                    },
                    shape = RoundedCornerShape(10.dp)
                )
                .clickable(onClick = { onClick() })
        ) {
            // 图标和文字内容
            Column(
                modifier = Modifier.fillMaxSize(),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center
            ) {
                // 金币图标和数字
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The coin icon switches between the checked and unchecked variant with the
                    // selection state.
                    Image(
                        painter = painterResource(
                            id = if (isSelected) R.mipmap.icon_jinbi_check else R.mipmap.icon_jinbi_no
                        ),
                        contentDescription = null,
                        modifier = Modifier.size(24.dp)
                    )

                    // The gold amount is shown unformatted, and the price text below it is the
                    // integer price after a fixed yuan sign.
                    Text(
                        text = "$goldAmount",
                        color = if (isSelected) Color(0xFFFF9A4D) else Color(0xFFC1C1C1),
                        fontSize = 24.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
                // 价格（中文货币符号）
                Text(
                    text = "¥$priceInt",
                    color = if (isSelected) Color(0xFFFF9A4D) else Color(0xFF333333),
                    fontSize = 15.sp
                )
            }
        }

        // 选中标记（在Box层面显示）
        if (isSelected) {
            // The outer Box is sized by the inner square, so aligning TopEnd places the 14dp check
            // mark at the corner, inside the 3dp margin left by the inner padding.
            Image(
                painter = painterResource(id = R.mipmap.icon_xuanzhong),
                contentDescription = null,
                modifier = Modifier
                    .size(14.dp)
                    .align(Alignment.TopEnd)
            )
        }
    }
}
