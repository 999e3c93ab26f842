/*
 * Holds one prebuilt composable lambda for a lazy list loading row, created once with the object
 * so the same instance can be reused rather than rebuilt.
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
 * 反馈记录相关的 Lambda 表达式预创建
 */
internal object FeedbackRecordSingletons {
    // 加载指示项的 Lambda
    val feedbackLoadingItem: @Composable LazyItemScope.() -> Unit = {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            contentAlignment = Alignment.Center
        ) {
            // Fixed 24dp spinner in an orange accent; the surrounding Box fills the row width and
            // has 16dp padding, and centers the spinner.
            CircularProgressIndicator(
                modifier = Modifier.size(24.dp),
                color = Color(0xFFFF9A4D)
            )
        }
    }
}
