/*
 * Renders a checkout page that shows the price, a 15-minute countdown, a choice between two
 * payment methods and a pay button. Screen state comes from the view model's uiState flow,
 * collected as Compose state. Three LaunchedEffect blocks react to the timer, to paymentSuccess
 * and to errorMessage by showing a toast; the first two then call onNavigateBack, with false on
 * timeout and true on success. The pay button hands the host Activity, product id, price and
 * channel to startWxpay or startAlipay, depending on the selected index. PaymentMethodItem draws
 * each selectable row with its radio indicator.
 */
package app.wallet.ui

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
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.common.showToast
import localization.StringResources
import app.ui.browse.CommonTopBar
import com.ixvera.globalchat.R
import com.ixvera.globalchat.feature.wallet.viewmodel.AlipaymentViewModel
import kotlinx.coroutines.delay

/**
 * 测试支付页面
 * 支持微信支付和支付宝支付
 */
@Composable
fun AlipaymentScreen(
    goldTypeId: String,
    price: Double,
    channel: String = "gold",
    viewModel: AlipaymentViewModel = hiltViewModel(),
    onNavigateBack: (Boolean) -> Unit = {}
) {
    val context = LocalContext.current
    // A safe cast gives null when the composition context is not an Activity, and then tapping the
    // pay button starts nothing.
    val activity = context as? Activity
    val uiState by viewModel.uiState.collectAsState()
    
    // 0: 微信支付, 1: 支付宝支付
    var selectedPayMethod by remember { mutableStateOf(0) }
    
    // 15分钟倒计时（秒数）- 自动执行倒计时逻辑
    var countdown by remember { mutableStateOf(15 * 60) }
    
    // 倒计时效果 - 在组件初始化时开始
    LaunchedEffect(Unit) {
        // Ticks once per second from 900 down to 0. The effect is keyed on Unit, so recompositions
        // caused by each tick never restart it. It is cancelled when the screen leaves
        // composition, so the timeout branch cannot run after that.
        while (countdown > 0) {
            delay(1000)
            countdown--
        }
        // Reached only after the loop ends at zero. It shows the localized timeout toast and
        // passes false, the same value the back arrow passes.
        if (countdown == 0) {
            context.showToast(StringResources.getLocalizedString(context, R.string.payment_timeout, uiState.currentLanguage))
            onNavigateBack(false)
        }
    }
    
    // 格式化倒计时显示
    val minutes = countdown / 60
    // Example: countdown 125 gives minutes 2 and seconds 5, so the text is "02:05". The remember
    // keyed on countdown recomputes the string once per tick.
    val seconds = countdown % 60
    val countdownText = remember(countdown) {
        String.format("%02d:%02d", minutes, seconds)
    }
    
    // 处理支付成功
    LaunchedEffect(uiState.paymentSuccess) {
        // The effect restarts whenever paymentSuccess changes, but only a true value toasts and
        // navigates back with true.
        if (uiState.paymentSuccess) {
            context.showToast(StringResources.getLocalizedString(context, R.string.wallet_payment_success, uiState.currentLanguage))
            onNavigateBack(true)
        }
    }
    
    // 处理错误
    LaunchedEffect(uiState.errorMessage) {
        // Runs again each time errorMessage changes. A non-null message is shown as a toast, and
        // viewModel.clearError is called after it.
        uiState.errorMessage?.let { error ->
            context.showToast(error)
            viewModel.clearError()
        }
    }
    
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // 顶部导航栏
        CommonTopBar(
            title = StringResources.getLocalizedString(context, R.string.payment_title, uiState.currentLanguage),
            onBack = { onNavigateBack(false) }
        )
        
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The amount below is the price formatted to two decimals after a yuan sign, so a
            // price of 6.5 shows as ¥6.50.
            Spacer(modifier = Modifier.height(40.dp))
            
            // 金额显示
            Text(
                text = "\u00a5${String.format("%.2f", price)}",
                color = Color(0xFFFF9A4D),
                fontSize = 48.sp,
                fontWeight = FontWeight.Bold
            )
            
            // The countdown line turns red and bold at 60 seconds or less. For example, 01:00 is
            // red and 01:01 is grey.
            Spacer(modifier = Modifier.height(16.dp))
            
            // 倒计时提示
            Text(
                text = "${StringResources.getLocalizedString(context, R.string.payment_countdown, uiState.currentLanguage)} $countdownText",
                color = if (countdown <= 60) Color(0xFFFF3B30) else Color(0xFF999999),
                fontSize = 14.sp,
                fontWeight = if (countdown <= 60) FontWeight.Bold else FontWeight.Normal
            )
            
            Spacer(modifier = Modifier.height(40.dp))
            
            // 支付方式标题
            Text(
                text = StringResources.getLocalizedString(context, R.string.payment_select_method, uiState.currentLanguage),
                color = Color(0xFF333333),
                fontSize = 16.sp,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 16.dp)
            )
            
            // 支付方式选项（微信支付和支付宝支付）
            // 微信支付
            PaymentMethodItem(
                icon = R.mipmap.icon_wx,
                label = StringResources.getLocalizedString(context, R.string.payment_wechat, uiState.currentLanguage),
                isSelected = selectedPayMethod == 0,
                isEnabled = true,
                onClick = { selectedPayMethod = 0 }
            )
            
            // Index 0 and index 1 belong to the two rows, and each row's onClick writes its own
            // index. Both rows pass isEnabled true, so either can be chosen.
            Spacer(modifier = Modifier.height(12.dp))
            
            // 支付宝支付
            PaymentMethodItem(
                icon = R.mipmap.ic_alipay,
                label = StringResources.getLocalizedString(context, R.string.payment_alipay, uiState.currentLanguage),
                isSelected = selectedPayMethod == 1,
                isEnabled = true,
                onClick = { selectedPayMethod = 1 }
            )
            
            // The weighted spacer takes all leftover height in the column, which pushes the pay
            // button toward the bottom of the screen.
            Spacer(modifier = Modifier.weight(1f))
            
            // 立即支付按钮
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(50.dp)
                    .clip(RoundedCornerShape(10.dp))
                    .background(Color(0xFFFF9A4D))
                    .clickable(enabled = !uiState.isLoading) {
                        // Nothing is sent without an Activity.
                        activity?.let {
                            // Only 0 and 1 are ever assigned to selectedPayMethod, and any other
                            // value would start no payment. Both calls pass the same product id,
                            // price and channel.
                            when (selectedPayMethod) {
                                0 -> {
                                    // 微信支付
                                    viewModel.startWxpay(
                                        activity = it,
                                        productId = goldTypeId,
                                        price = price,
                                        paymentType = channel
                                    )
                                }
                                1 -> {
                                    // 支付宝支付
                                    viewModel.startAlipay(
                                        activity = it,
                                        productId = goldTypeId,
                                        price = price,
                                        paymentType = channel
                                    )
                                }
                            }
                        }
                    },
                contentAlignment = Alignment.Center
            ) {
                // The label shows the processing text while isLoading is true. The same flag
                // disables the button's clickable, so taps during loading start nothing.
                Text(
                    text = if (uiState.isLoading) {
                        StringResources.getLocalizedString(context, R.string.payment_processing, uiState.currentLanguage)
                    } else {
                        StringResources.getLocalizedString(context, R.string.payment_pay_now, uiState.currentLanguage)
                    },
                    color = Color.White,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold
                )
            }
            
            Spacer(modifier = Modifier.height(32.dp))
        }
    }
}

/**
 * 支付方式选项组件
 */
@Composable
internal fun PaymentMethodItem(
    icon: Int,
    label: String,
    isSelected: Boolean,
    isEnabled: Boolean = true,
    onClick: () -> Unit
) {
    // The row is highlighted only when it is both selected and enabled. A disabled row gets a grey
    // background and grey text and ignores clicks. Clipping comes before border and clickable, so
    // the click ripple stays inside the rounded corners.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(64.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(if (isEnabled) Color.White else Color(0xFFF5F5F5))
            .border(
                width = 1.dp,
                color = if (isSelected && isEnabled) Color(0xFFFF9A4D) else Color(0xFFE5E5E5),
                shape = RoundedCornerShape(8.dp)
            )
            .clickable(enabled = isEnabled) { onClick() }
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The label doubles as the icon's contentDescription, so accessibility services announce
        // the method name.
        Image(
            painter = painterResource(id = icon),
            contentDescription = label,
            modifier = Modifier.size(32.dp)
        )
        
        Spacer(modifier = Modifier.width(12.dp))
        
        // Giving the label weight 1f makes it fill the free width, which keeps the radio circle at
        // the row's right end.
        Text(
            text = label,
            color = if (isEnabled) Color(0xFF333333) else Color(0xFF999999),
            fontSize = 16.sp,
            modifier = Modifier
                .weight(1f)
        )
        
        // 单选按钮
        Box(
            modifier = Modifier
                .size(20.dp)
                .clip(CircleShape)
                .border(
                    width = 2.dp,
                    color = if (isSelected && isEnabled) Color(0xFFFF9A4D) else Color(0xFFCCCCCC),
                    shape = CircleShape
                ),
            contentAlignment = Alignment.Center
        ) {
            // The 12dp filled dot sits inside the 20dp ring only for a selected, enabled row.
            // Otherwise the ring stays empty and grey.
            if (isSelected && isEnabled) {
                Box(
                    modifier = Modifier
                        .size(12.dp)
                        .clip(CircleShape)
                        .background(Color(0xFFFF9A4D))
                )
            }
        }
    }
}
