/*
 * Keeps three composable lambdas for the comment list as properties of an internal object, so
 * every read returns the same instance. Two take a RowScope receiver for button-style label slots;
 * one takes a LazyItemScope receiver for a list row.
 */
package app.weldelia.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.components.LoadingView

// 评论列表界面中不捕获外部状态的 composable lambda，作为稳定的单例引用。
internal object CommentListLambdas {
    /**
     * Confirm label in dark grey at 16sp; the RowScope receiver matches the content slot type of
     * Material3 buttons.
     */
    val confirmButton: @Composable RowScope.() -> Unit = {
        Text(
            text = "确定",
            color = Color(0xFF333333),
            fontSize = 16.sp
        )
    }

    /**
     * White text, so it is only readable on a darker background the caller provides.
     */
    val copyButton: @Composable RowScope.() -> Unit = {
        Text(
            text = "复制",
            color = Color.White,
            fontSize = 16.sp
        )
    }

    /**
     * Full-width row with 16dp padding that centres LoadingView, usable directly as a lazy-list
     * item.
     */
    val loadingItem: @Composable LazyItemScope.() -> Unit = {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            contentAlignment = Alignment.Center
        ) {
            LoadingView()
        }
    }
}
