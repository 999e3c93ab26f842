/*
 * Renders the quick-login section: a caption between two dividers, a 5dp gap, then a centered row
 * holding the WeChat and Alipay buttons. Each button's click looks up its login type in the view
 * model's supported list by matching the drawable icon. It then passes that type and the context
 * to handleLoginAction, and if no type matches, the click does nothing. formatArg is forwarded to
 * the caption lookup and to both buttons.
 */
@file:JvmName("SocialLoginButtonsKt")

package auth.ui

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ixvera.globalchat.R
import localization.StringResources
import app.auth.components.AlipayLoginButton
import app.auth.components.WeChatLoginButton
import com.ixvera.globalchat.feature.auth.viewmodel.LoginViewModel

@Composable
fun ActualSocialButtons(viewModel: LoginViewModel, context: Context, formatArg: Int) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // This divider and the one after the caption both have weight 1f, so they split the
        // leftover width equally and keep the caption centered.
        HorizontalDivider(modifier = Modifier.weight(1f), color = Color(0xFFF4F4F4), thickness = 0.5.dp)
        Text(text = StringResources.getString(context, R.string.login_quick, formatArg), modifier = Modifier.padding(horizontal = 8.dp), color = Color(0xFF666666), fontSize = 14.sp)
        HorizontalDivider(modifier = Modifier.weight(1f), color = Color(0xFFF4F4F4), thickness = 0.5.dp)
    }
    Spacer(modifier = Modifier.height(5.dp))
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
        WeChatLoginButton({
            // The list is fetched on every click, and find takes the first type whose iconRes is
            // the WeChat drawable; a null result skips the action.
            viewModel.getSupportedLoginTypes().find { it.iconRes == R.drawable.ic_wechat }?.let {
                viewModel.handleLoginAction(it, context)
            }
        }, formatArg)
        // Fixed 30dp gap between the buttons, and the pair is centered as a group.
        Spacer(modifier = Modifier.width(30.dp))
        AlipayLoginButton({
            // Same lookup, keyed on the Alipay icon.
            viewModel.getSupportedLoginTypes().find { it.iconRes == R.drawable.ic_alipay }?.let {
                viewModel.handleLoginAction(it, context)
            }
        }, formatArg)
    }
}
