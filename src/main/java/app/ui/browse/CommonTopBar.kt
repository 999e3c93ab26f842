/*
 * Draws a top bar whose 56dp content row sits below the status bar inset. An optional back icon
 * sits at the start, a title or custom composable is centred, and an optional end slot sits at the
 * right. All three are overlaid in one Box by alignment, so wide centre content can overlap the
 * side items instead of being squeezed. DarkTopBar reuses this bar with dark-page colours.
 */
package app.ui.browse

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.ixvera.globalchat.R

/**
 * 通用顶部栏（默认浅色）
 */
@Composable
@JvmName("CommonTopBar")
fun CommonTopBar(
    title: String,
    onBack: () -> Unit = {},
    backgroundColor: Color = Color.White,
    titleColor: Color = Color(0xFF333333),
    showBack: Boolean = true,
    backIcon: Int = R.mipmap.ic_back_black,
    center: (@Composable () -> Unit)? = null,
    end: (@Composable () -> Unit)? = null,
) {
    // Background is applied before statusBarsPadding, so the colour also fills behind the status
    // bar. The 56dp height then applies only to the area under the inset, making the total height
    // the inset plus 56dp.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(backgroundColor)
            .statusBarsPadding()
            .height(56.dp)                      // 标题栏高度
            .padding(horizontal = 16.dp),       // 左右各留 16.dp
    ) {
        // 返回按钮（左）
        if (showBack) {
            // The clickable area is only the 20dp icon. With the default onBack, a tap does
            // nothing.
            Image(
                painter = painterResource(backIcon),
                contentDescription = "Back",
                modifier = Modifier
                    .size(20.dp)
                    .align(Alignment.CenterStart)
                    .clickable { onBack() }
            )
        }

        // 中间标题/自定义中部
        Box(modifier = Modifier.align(Alignment.Center)) {
            // A non-null center replaces the title, so title and titleColor are then ignored.
            if (center != null) center()
            else Text(text = title, color = titleColor, fontSize = 20.sp, fontWeight = FontWeight.Medium)
        }

        // 右侧槽位（右）
        end?.let { Box(modifier = Modifier.align(Alignment.CenterEnd)) { it() } }
    }
}

/**
 * 深色页面用的顶部栏
 */
@Composable
fun DarkTopBar(
    title: String,
    onBack: () -> Unit = {},
    end: (@Composable () -> Unit)? = null
) {
    // Keeps showBack at its default of true and passes center as null, so the title text is always
    // shown.
    CommonTopBar(
        title = title,
        onBack = onBack,
        backgroundColor = Color.Transparent,
        titleColor = Color.White,
        backIcon = R.mipmap.ic_back_white,
        center = null,
        end = end
    )
}
