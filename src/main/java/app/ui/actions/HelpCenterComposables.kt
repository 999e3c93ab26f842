/*
 * Holds a reusable lazy-list item lambda that shows a small spinner centred in a full-width padded
 * row, suited to a loading row at the end of a list.
 */
package app.ui.actions

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * 帮助中心相关的可提取 Composable 集合。
 */
object HelpCenterComposables {

    /**
     * 附有全屏宽度和居中对齐的加载指示器项
     */
    val helpCenterLoadingItem: @Composable LazyItemScope.() -> Unit = {
        Box(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            contentAlignment = Alignment.Center
        ) {
            // The spinner is fixed at 24dp, so the row is 24dp plus 16dp padding above and below,
            // 56dp tall, whatever the list width.
            CircularProgressIndicator(
                modifier = Modifier.size(24.dp),
                color = Color(0xFFFF9A4D)
            )
        }
    }
}
