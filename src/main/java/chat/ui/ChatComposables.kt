/*
 * Holds one shared composable lambda that draws a 16dp orange close icon from the platform's
 * built-in close drawable, with a content description for accessibility.
 */
package chat.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/** ChatScreen 使用的顶层可组合 lambda */
object ChatComposables {
    val closeIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(android.R.drawable.ic_menu_close_clear_cancel),
            contentDescription = "关闭",
            modifier = Modifier.size(16.dp),
            tint = Color(0xFFFF6B00)
        )
    }
}
