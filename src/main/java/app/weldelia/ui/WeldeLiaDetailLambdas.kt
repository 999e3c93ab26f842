/*
 * Keeps two lazy-list item lambdas for the detail screen in an internal object, so each property
 * always yields the same instance. One shows a loading indicator and the other an empty
 * placeholder; neither reads any outer state.
 */
package app.weldelia.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.components.EmptyView
import app.ui.components.LoadingView

// 语音帖详情界面中不捕获外部状态的 composable lambda，作为稳定的单例引用。
internal object WeldeLiaDetailLambdas {
    /**
     * Same layout as CommentListLambdas.loadingItem but a separate instance: a full-width box with
     * 16dp padding that centres LoadingView.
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

    /**
     * Fixed 400dp height on a white background, with only the top two corners rounded by 10dp and
     * the bottom corners left square.
     */
    val emptyItem: @Composable LazyItemScope.() -> Unit = {
        EmptyView(
            modifier = Modifier
                .fillMaxWidth()
                .height(400.dp)
                .background(
                    Color.White,
                    RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp)
                )
        )
    }

}
