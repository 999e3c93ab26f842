/*
 * Shows the result of a red packet withdrawal as a modal dialog in two forms, success and failure,
 * and both hand off to one private layout. Each form resolves its text through StringResources
 * with the given language index instead of the device locale, then passes a title and a message to
 * WithdrawResultDialog. That layout has a title, a message and a single confirm button; the button
 * and a dismiss request both call the same onDismiss, so the caller is responsible for hiding the
 * dialog.
 */
package com.ixvera.globalchat.feature.wallet.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import com.ixvera.globalchat.R
import localization.StringResources

/** The red packet [amount] went to Alipay (payment method 0) or WeChat (1). */
@Composable
internal fun WithdrawSuccessDialog(amount: String, paymentMethod: Int, language: Int, onDismiss: () -> Unit) {
    val context = LocalContext.current
    // Only 1 selects WeChat; any other value, such as 0 or 2, falls back to Alipay.
    val to = StringResources.getString(context, if (paymentMethod == 1) R.string.payment_wechat else R.string.payment_alipay, language)
    // The success message is a format string filled with the amount and then the payment method
    // name.
    WithdrawResultDialog(
        title = StringResources.getString(context, R.string.points_mall_withdraw_success, language),
        message = StringResources.getString(context, R.string.points_mall_withdraw_to, language, amount, to),
        language = language,
        onDismiss = onDismiss
    )
}

/** The exchange was refused; [failMessage] is the reason the server gave. */
@Composable
internal fun WithdrawFailDialog(failMessage: String, language: Int, onDismiss: () -> Unit) {
    val context = LocalContext.current
    // The server's reason is shown as given, without localisation; only the title follows
    // language.
    WithdrawResultDialog(
        title = StringResources.getString(context, R.string.points_mall_withdraw_failed, language),
        message = failMessage,
        language = language,
        onDismiss = onDismiss
    )
}

@Composable
private fun WithdrawResultDialog(title: String, message: String, language: Int, onDismiss: () -> Unit) {
    val context = LocalContext.current
    // Dialog calls onDismiss on a back press or a tap outside, which is the same action as the
    // confirm button.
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
            Text(text = title, fontSize = 18.sp, fontWeight = FontWeight.Bold, color = Color(0xFF333333))
            Text(text = message, fontSize = 14.sp, color = Color(0xFF666666))
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(46.dp)
                    .clip(RoundedCornerShape(10.dp))
                    .background(Color(0xFFFF9A4D))
                    .clickable(onClick = onDismiss),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = StringResources.getString(context, R.string.common_confirm, language),
                    color = Color.White,
                    fontSize = 16.sp
                )
            }
        }
    }
}
