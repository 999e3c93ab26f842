/*
 * Holds a shared lazy-list item that draws a loading indicator centered in a full-width box with
 * 16 dp padding on every side.
 */
package feature.square.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.components.LoadingView

internal object VoiceSquareSingletons {
    /**
     * One stored lambda inside an object, so each caller gets the same instance; it delegates to
     * Content below.
     */
    val loadingItemLambda: @Composable LazyItemScope.() -> Unit = {
        with(LoadingItemContent) { Content() }
    }

    internal object LoadingItemContent {
        @Composable
        fun LazyItemScope.Content() {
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
}
