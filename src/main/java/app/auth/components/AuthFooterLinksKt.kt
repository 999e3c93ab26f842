/*
 * Renders the footer under the login form: one row holding a register link and a forgot-password
 * link, split by a thin vertical divider. Both labels are resolved through StringResources in the
 * UI state's current language. Each tap passes the caller a mode string, "phone" or "email", taken
 * from the state's login type, so the next screen can open in the same mode.
 */
@file:JvmName("AuthFooterLinksKt")

package app.auth.components

import android.content.Context

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.ixvera.globalchat.R
import com.ixvera.globalchat.feature.auth.viewmodel.LoginType
import com.ixvera.globalchat.feature.auth.viewmodel.LoginUiState

import localization.StringResources

/**
 * 页脚链接组件
 */
@Composable
fun AuthFooterLinks(
    uiState: LoginUiState,
    context: Context,
    onNavigateToRegister: (String) -> Unit,
    onNavigateToForgotPassword: (String) -> Unit
) {
    // Any login type other than PHONE maps to "email", so both buttons send "phone" only when
    // loginType is PHONE.
    val type = if (uiState.loginType == LoginType.PHONE) "phone" else "email"

    // 1. 获取本地化字符串并存入变量
    val registerText = StringResources.localizedString(
        context,
        R.string.login_register_account,
        uiState.currentLanguage
    )

    // Both labels are looked up again on each recomposition, so a change to currentLanguage in the
    // state updates them.
    val forgetPasswordText = StringResources.localizedString(
        context,
        R.string.login_forget_password,
        uiState.currentLanguage
    )

    // The 20dp horizontal padding on each side narrows the space that the two buttons divide
    // between them.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // SpaceEvenly has little effect here, since the two weighted buttons take all the width
        // left after the 1dp divider, which keeps the divider centered.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // 1. 注册账号
            TextButton(
                onClick = { onNavigateToRegister(type) },
                // 使用 weight(1f) 确保每个按钮占据相等的宽度，平分布局
                modifier = Modifier.weight(1f),
                contentPadding = PaddingValues(4.dp)
            ) {
                // Allowing up to two lines lets a longer translation wrap within this button's
                // half of the row instead of being cut off.
                Text(
                    // 2. 使用本地化字符串
                    text = registerText,
                    // 深灰色
                    color = Color(0xFF333333),
                    fontSize = 15.sp,
                    textAlign = TextAlign.Center, // 确保文本在权重区域内居中
                    overflow = TextOverflow.Visible,
                    maxLines = 2,
                )
            }
            // 浅色
            Divider(
                modifier = Modifier
                    .height(16.dp)
                    .width(1.dp),
                color = Color(0xFFEEEEEE)
            )
            // 2. 忘记密码
            TextButton(
                onClick = { onNavigateToForgotPassword(type) },
                modifier = Modifier.weight(1f),
                contentPadding = PaddingValues(4.dp)
            ) {
                // Uses the same styling as the register label, so both halves of the row look
                // alike.
                Text(
                    // 3. 使用本地化字符串
                    text = forgetPasswordText,
                    // 深灰色
                    color = Color(0xFF333333),
                    fontSize = 15.sp,
                    textAlign = TextAlign.Center, // 确保文本在权重区域内居中
                    overflow = TextOverflow.Visible,
                    maxLines = 2
                )
            }
        }
    }
}
