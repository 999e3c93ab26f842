@file:JvmName("WeChatLoginKt")

package app.auth.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.ixvera.globalchat.R

/**
 * Circular 48dp tap target that draws a fixed WeChat icon. Clipping before clickable keeps the
 * touch ripple inside the circle.
 */
@Composable
fun WeChatLoginButton(
    onClick: () -> Unit,
    iconRes: Int, // 当前未使用
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier
            .size(48.dp)
            .clip(CircleShape)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        Image(
            painter = painterResource(id = R.mipmap.icon_login_wx),
            contentDescription = "WeChat Login",
            modifier = Modifier.size(48.dp)
        )
    }
}
