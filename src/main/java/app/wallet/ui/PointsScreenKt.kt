/*
 * Draws the wallet points screen in Compose from the state of PointsViewModel. PointsScreen
 * collects the view model's uiState, shows any error message as a toast and then calls clearError,
 * and shows an overlay while isLoading is set. It lays out a gradient header with a transparent
 * top bar and pulls a balance card, PointsBalanceSimpleCard, up over that header with a negative
 * offset. The points mall button below the card passes the withdrawable and frozen points to the
 * onRecharge callback, and leaving the screen goes through onBack.
 */
@file:JvmName("PointsScreenKt")

package app.wallet.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.runtime.collectAsState
import androidx.hilt.navigation.compose.hiltViewModel
import app.common.showToast
import localization.StringResources
import app.ui.browse.CommonTopBar
import app.ui.components.LoadingView
import com.ixvera.globalchat.R
import com.ixvera.globalchat.feature.wallet.viewmodel.PointsUiState
import com.ixvera.globalchat.feature.wallet.viewmodel.PointsViewModel

// 积分余额卡片
@Composable
internal fun PointsBalanceSimpleCard(
    modifier : Modifier = Modifier,
    points : String ,
    language : Int ,
) {
    // The context is needed only to resolve the localized label, since
    // StringResources.localizedString takes it along with the language value.
    val context = LocalContext.current
    val gradientBrush = Brush.horizontalGradient(
        colors = listOf(
            Color(0xFF333333), // 深灰色
            Color(0xFF1B3768)  // 深蓝色
        )
    )
    // Children of a Box are drawn in order, so the gradient comes first, then the full-size image
    // over it, then the text on top. Clipping before background keeps the gradient inside the 10dp
    // rounded corners.
    Box(
        modifier = modifier
            .height(150.dp)
            .clip(RoundedCornerShape(10.dp))
            .background(gradientBrush),
    ){
        // The image is clipped with the same 10dp radius as the box, so its corners match the
        // card. FillBounds stretches it to the card's full width and 150dp height.
        Image(
            painter = painterResource(R.mipmap.img_xiantiao),
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize()
                .clip(RoundedCornerShape(10.dp)),
            contentScale = ContentScale.FillBounds
        )
        // 布局逻辑：垂直排列，居中对齐
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = 30.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The label uses the language argument, which PointsScreen fills from
            // state.currentLanguage, so it follows the same setting as the screen title and the
            // mall button.
            Text(
                text = StringResources.localizedString(context, R.string.points_balance,language),
                color = Color(0xFFFFE2AC),
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium
            )
            // The 30dp top padding shrinks the area the column centres in to 120dp starting 30dp
            // down. The label and amount are therefore centred about 90dp from the top instead of
            // 75dp, which is 15dp lower.
            Spacer(modifier = Modifier.height(8.dp))
            // The points string is shown exactly as the caller formats it.
            Text(
                text = points,
                color = Color(0xFFFFD677),
                fontSize = 38.sp,
                fontWeight = FontWeight.Bold
            )
        }
    }
}
/**
 * 积分页面
 */
@Composable
fun PointsScreen(
    model: PointsViewModel = hiltViewModel(),
    onBack : () -> Unit = {} ,
    onVipClick : () -> Unit = {} ,
    onRecharge : (Double, Double) -> Unit = { _, _ -> },
) {
    // Because collectAsState is used, every new uiState value recomposes the screen, and the click
    // handler below reads this same delegated state.
    val state by model.uiState.collectAsState()
    val context = LocalContext.current

    // 处理错误消息
    LaunchedEffect(state.errorMessage) {
        // The enclosing effect restarts only when errorMessage changes to a different value. A
        // null message shows nothing, and the same message repeated without an intervening change
        // is not shown again. clearError is called after the toast so the view model can reset the
        // message.
        state.errorMessage?.let { message ->
            context.showToast(message)
            model.clearError()
        }
    }

    // VIP 渐变背景
    val headerBrush = Brush.horizontalGradient(
        colors = listOf(
            Color(0xFFF58B2D),
            Color(0xFFFFC02E)
        )
    )



    // 整体容器
    Box(
        modifier = Modifier
            .fillMaxSize()
    ) {
        // 页面背景：顶部渐变背景 + 积分信息
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color(0xFFF5F5F5)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // 顶部VIP渐变区域
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(337.dp)
                    .background(brush = headerBrush)
            ) {
                // Anchored at BottomEnd, this 154x230dp image fills the lower right of the 337dp
                // header.
                Image(
                    painter = painterResource(R.mipmap.img_vip),
                    contentDescription = null,
                    modifier = Modifier
                        .width(154.dp)
                        .height(230.dp)
                        .align(Alignment.BottomEnd),
                    contentScale = ContentScale.Crop
                )

                // This is drawn after the previous image, so its 151dp-high strip along the bottom
                // of the header covers the lower part of that image.
                Image(
                    painter = painterResource(R.mipmap.zhezhao),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(151.dp)
                        .align(alignment = Alignment.BottomEnd),
                    contentScale = ContentScale.FillBounds
                )
                // Being the header's last child, the top bar is drawn above both images. Its
                // transparent background lets the orange gradient show through.
                CommonTopBar(
                    title = StringResources.localizedString(context,R.string.points_title,state.currentLanguage),
                    onBack = onBack ,
                    backgroundColor = Color.Transparent ,
                    titleColor = Color.White ,
                    backIcon = R.mipmap.ic_back_white
                )
            }
            //浮于顶部的积分信息卡片
            Box(
                modifier = Modifier.fillMaxSize().offset(y = -110.dp)
            ) {
                // The enclosing box is shifted up 110dp, so the top 110dp of this 150dp card
                // overlaps the bottom of the 337dp header. toInt() cuts off any fraction, so a
                // totalPoints of 1234.9 would show as "1234".
                PointsBalanceSimpleCard(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 10.dp)
                        .align(Alignment.TopCenter),
                    points = state.pointsDetail.totalPoints.toInt().toString() ,
                    language = state.currentLanguage
                )
                // 积分商城按钮
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 10.dp, end = 10.dp)
                        .height(50.dp)
                        .align(Alignment.BottomCenter)
                        .offset(y = 50.dp)
                        .clip(RoundedCornerShape(10.dp))
                        .background(headerBrush)
                        .clickable{
                            // `state` is read when the click happens, so both arguments come from
                            // the latest collected state, not the state at composition. They are
                            // the points mall's two values: withdrawable and frozen.
                            onRecharge.invoke(state.pointsDetail.withdrawablePoints, state.pointsDetail.frozenPoints)
                        },
                    contentAlignment = Alignment.Center
                ) {
                    // The mall button is aligned to the bottom of the shifted box and then moved
                    // down 50dp, so overall its bottom edge sits 60dp above the screen's bottom
                    // (110 - 50). Because offset comes before clip, background and clickable, the
                    // whole button and its touch area move together.
                    Text(
                        text = StringResources.localizedString(context,R.string.points_mall,state.currentLanguage),
                        color = Color.White,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold
                    )
                }

            }
        }

        // 加载指示器 - 使用统一的 LoadingView 组件
        if (state.isLoading) {
            // This is the outer Box's last child, so it is drawn over the whole screen with a
            // half-transparent black layer while isLoading is true.
            LoadingView(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = 0.5f))
            )
        }
    }
}
