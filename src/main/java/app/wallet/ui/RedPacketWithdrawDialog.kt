/*
 * Shows a withdrawal dialog for a points-mall red packet with two payment options and one action
 * button. The only local state is the chosen method. Whether that method is bound is recomputed
 * from detailData on every recomposition, and it decides both the button's label and which
 * callback a tap reaches. Dismissing is left to the Dialog's onDismissRequest.
 */
package app.wallet.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import com.ixvera.globalchat.R
import com.ixvera.globalchat.data.model.PointsMallItem
import com.ixvera.globalchat.data.model.ThirdPartyBindDetail

/**
 * Withdrawing a red packet from the points mall: choose Alipay (0) or WeChat (1). A bound account
 * confirms the withdrawal with [onConfirm]; an unbound one asks to bind it first with [onAction].
 */
@Composable
fun RedPacketWithdrawDialog(
    item: PointsMallItem,
    index: Int,
    detailData: ThirdPartyBindDetail?,
    onDismiss: () -> Unit,
    onConfirm: (Int) -> Unit,
    onAction: (Int) -> Unit = {}
) {
    // Starts on Alipay (0). remember has no key, so the choice survives recomposition and is not
    // reset when item or detailData change.
    var method by remember { mutableStateOf(0) }
    // A null detailData makes both methods unbound. Example: with alipay true and wechat false,
    // method 0 gives bound true and method 1 gives false.
    val bound = if (method == 0) detailData?.alipay == true else detailData?.wechat == true
    Dialog(onDismissRequest = onDismiss) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(10.dp))
                .background(Color.White)
                .padding(20.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(text = item.name, fontSize = 18.sp, fontWeight = FontWeight.Bold, color = Color(0xFF333333))
            Text(text = stringResource(R.string.points_mall_cost, item.pointsNum), fontSize = 14.sp, color = Color(0xFFFF9A4D))
            // The account name is read only when the flag is true, which also proves detailData
            // non-null; otherwise the not-bound text is shown.
            PaymentMethodOption(
                method = 0,
                account = if (detailData?.alipay == true) detailData.alipayName else stringResource(R.string.points_mall_not_bound),
                selected = method == 0,
                onClick = { method = 0 }
            )
            PaymentMethodOption(
                method = 1,
                account = if (detailData?.wechat == true) detailData.wechatName else stringResource(R.string.points_mall_not_bound),
                selected = method == 1,
                onClick = { method = 1 }
            )
            // A tap sends the chosen method index to onConfirm when bound, or else to onAction,
            // whose default does nothing. In the example above, selecting WeChat and tapping calls
            // onAction(1).
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(46.dp)
                    .clip(RoundedCornerShape(10.dp))
                    .background(Color(0xFFFF9A4D))
                    .clickable { if (bound) onConfirm(method) else onAction(method) },
                contentAlignment = Alignment.Center
            ) {
                // The label follows the same bound flag as the tap, so it reads withdraw or bind
                // to match the callback that will run.
                Text(
                    text = stringResource(if (bound) R.string.points_mall_withdraw else R.string.points_mall_bind),
                    color = Color.White,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
            }
        }
    }
}

/** Alipay ([method] 0) or WeChat (1), with its bound [account]. */
@Composable
internal fun PaymentMethodOption(method: Int, account: String, selected: Boolean, onClick: () -> Unit) {
    // Any method other than 1 is labelled Alipay, so 0 and any stray value read the same.
    val name = stringResource(if (method == 1) R.string.payment_wechat else R.string.payment_alipay)
    // The border turns orange when selected; clickable sits before padding, so the padded area is
    // tappable too.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .border(1.dp, if (selected) Color(0xFFFF9A4D) else Color(0xFFE5E5E5), RoundedCornerShape(8.dp))
            .clickable(onClick = onClick)
            .padding(12.dp),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Text(text = name, fontSize = 15.sp, color = Color(0xFF333333))
        Text(text = account, fontSize = 13.sp, color = Color(0xFF999999))
    }
}
