/*
 * Draws the system-message screen as a full-size light-grey column. A white top bar titled "系统消息"
 * has a back button that calls onBack, and below it a padded box holds a centred grey placeholder
 * saying the feature is coming soon.
 */
package app.message.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.browse.CommonTopBar

@Composable
fun SystemMessageScreen(
    onBack: () -> Unit = {},
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(Color(0xFFF5F5F5)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        CommonTopBar(
            title = "系统消息",
            onBack = onBack,
            backgroundColor = Color.White,
            showBack = true,
        )
        // In the Column, fillMaxSize takes the height left under the top bar, so the text is
        // centred in that area.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(16.dp),
            contentAlignment = Alignment.Center,
        ) {
            // The placeholder is a fixed 16 sp message in grey #999999, and like the title it is a
            // hard-coded string, not a resource.
            Text(
                text = "系统消息功能即将上线",
                color = Color(0xFF999999),
                fontSize = 16.sp,
            )
        }
    }
}
