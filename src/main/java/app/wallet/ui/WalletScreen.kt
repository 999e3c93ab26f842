/*
 * Draws the wallet page: a top bar, a tappable gold balance card and a tappable points balance
 * card, with a dimmed loading layer on top while the view model reports loading. WalletScreen
 * collects the view model's UI state and passes plain values and click callbacks down to the two
 * card composables, which only draw what they are given. Two effects run beside the layout: one
 * watches this back stack entry's saved state for a refresh flag, and the other turns each error
 * message into a toast and then asks the model to clear it. All visible labels go through
 * StringResources with the state's current language code.
 */
package app.wallet.ui

import localization.StringResources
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
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import app.common.showToast
import app.ui.browse.CommonTopBar
import app.ui.components.LoadingView
import com.ixvera.globalchat.R
import com.ixvera.globalchat.feature.wallet.viewmodel.WalletViewModel

/**
 * A fixed 139dp card that stacks three layers in one Box: a background image filling the card, a
 * localized label held near the top-left by padding, and the coin icon with the balance centered
 * over the whole card.
 */
@Composable
internal fun GoldBalanceCard(
    modifier: Modifier = Modifier.Companion,
    goldBalance: Int,
    currentLanguage: Int,
    onClick: () -> Unit
) {
    val context = LocalContext.current
    Box(
        modifier = modifier
            .height(139.dp)
            .clip(RoundedCornerShape(10.dp))
            .clickable(onClick = onClick)
    ) {
        Image(
            painter = painterResource(id = R.mipmap.bj_jingbi),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Fit
        )
        Box(modifier = Modifier.padding(start = 39.dp, top = 15.dp)) {
            Text(
                text = StringResources.getString(context, R.string.wallet_gold_balance, currentLanguage),
                fontSize = 13.sp,
                color = Color(0xFF333333),
                fontWeight = FontWeight.Companion.Medium
            )
        }
        // The Row fills the card, but its 10dp end padding narrows the centering area, so the icon
        // and number sit 5dp left of the card's true center.
        Row(
            modifier = Modifier.fillMaxSize().padding(end = 10.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(id = R.mipmap.icon_jinbi_white),
                contentDescription = null,
                modifier = Modifier
                    .size(32.dp)
            )
            // The Int is printed as is, with no grouping, so 12500 shows as "12500".
            Text(
                text = goldBalance.toString(),
                fontSize = 34.sp,
                color = Color.White,
                fontWeight = FontWeight.Bold)
        }
    }
}

/**
 * Mirrors GoldBalanceCard's layers, sizes and offsets, with its own background image, label and
 * badge icon.
 */
@Composable
internal fun PointsBalanceCard(
    modifier: Modifier = Modifier.Companion,
    points: Double,
    withdrawablePoints: Double,
    frozenPoints: Double,
    currentLanguage: Int,
    onClick: () -> Unit
) {
    val context = LocalContext.current
    Box(
        modifier = modifier
            .height(139.dp)
            .clip(RoundedCornerShape(10.dp))
            .clickable(onClick = onClick)
    ){
        Image(
            painter = painterResource(id = R.mipmap.bj_jifen),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Fit
        )
        Box(modifier = Modifier.padding(start = 39.dp, top = 15.dp)){
            Text(
                text = StringResources.getString(context, R.string.wallet_points_balance, currentLanguage),
                fontSize = 13.sp,
                color = Color(0xFF333333),
                fontWeight = FontWeight.Companion.Medium,
            )
        }
        Row(
            modifier = Modifier.fillMaxSize().padding(end = 10.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(id = R.mipmap.badge_white),
                contentDescription = null,
                modifier = Modifier
                    .size(32.dp)
            )
            // toInt drops the fraction toward zero, so a balance of 99.99 shows as "99" and -0.5
            // shows as "0".
            Text(
                text = points.toInt().toString(),
                fontSize = 34.sp,
                color = Color.White,
                fontWeight = FontWeight.Bold)
        }
    }
}

/**
 * When controller is null, the refresh listener returns at once and no refresh flag is ever
 * observed.
 */
@Composable
fun WalletScreen(
    controller: NavController? = null,
    model: WalletViewModel = hiltViewModel(),
    onBack: () -> Unit = {},
    onDeposit: () -> Unit = {},
    onPayment: (Double, Double) -> Unit = { _, _ -> }
) {
    val context = LocalContext.current
    // Reading state through this delegate makes the screen recompose on every new uiState
    // emission.
    val state by model.uiState.collectAsState()

    // 监听刷新信号
    LaunchedEffect(Unit) {
        // Keyed on Unit, so the listener starts once per entry into composition and reads the
        // handle of whatever entry is current at that moment.
        val savedStateHandle = controller?.currentBackStackEntry?.savedStateHandle ?: return@LaunchedEffect
        // The flow starts at null, and only an explicit true triggers a refresh; false and null
        // are ignored.
        savedStateHandle.getStateFlow<Boolean?>("refresh_wallet", null).collect { shouldRefresh ->
            if (shouldRefresh == true) {
                // 刷新钱包数据
                model.refreshWalletData()
                // 清除信号，避免重复刷新
                savedStateHandle.remove<Boolean>("refresh_wallet")
            }
        }
    }

    // Keyed on the message, so the effect restarts whenever it changes; if clearError sets it back
    // to null, that restart finds nothing and shows no toast.
    LaunchedEffect(state.errorMessage) {
        state.errorMessage?.let {
            context.showToast(it)
            model.clearError()
        }
    }

    Box(modifier = Modifier.Companion.fillMaxSize()) {
        Column(
            modifier = Modifier.Companion
                .fillMaxSize()
                .background(Color(0xFFF5F5F5))
                .statusBarsPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Companion.Start
        ) {
            // The title is looked up again on each recomposition, so it follows changes to
            // currentLanguage.
            CommonTopBar(title = StringResources.getString(context, R.string.wallet_title, state.currentLanguage), onBack = onBack, backgroundColor = Color(0xFFF5F5F5))

            Spacer(modifier = Modifier.Companion.height(12.dp))

            GoldBalanceCard(
                modifier = Modifier.Companion
                    .fillMaxWidth()
                    .padding(horizontal = 10.dp),
                goldBalance = state.goldBalance,
                currentLanguage = state.currentLanguage,
                onClick = onDeposit
            )

            Spacer(modifier = Modifier.Companion.height(12.dp))
            // The click lambda reads state when tapped, so onPayment receives the latest unrounded
            // values, for example (120.5, 80.0), while the card shows only 120.
            PointsBalanceCard(
                modifier = Modifier.Companion
                    .fillMaxWidth()
                    .padding(horizontal = 10.dp),
                points = state.pointsBalance,
                withdrawablePoints = state.withdrawablePoints,
                frozenPoints = state.frozenPoints,
                currentLanguage = state.currentLanguage,
                onClick = {
                    onPayment(state.pointsBalance, state.withdrawablePoints)
                }
            )
            // The weighted spacer takes up the leftover height, which keeps both cards at the top.
            Spacer(modifier = Modifier.weight(1f))
        }

        // Drawn after the Column in the same Box, so it sits above the page and covers the whole
        // screen in 50% black.
        if (state.isLoading) {
            LoadingView(modifier = Modifier.Companion
                .fillMaxSize()
                .background(Color.Black.copy(alpha = 0.5f)))
        }
    }
}
