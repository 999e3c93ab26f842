/*
 * Defines the lazy-list item content for a loading indicator: a full-width box with 16 dp padding
 * that centers LoadingView.
 */
package app.weldelia.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.components.LoadingView

/**
 * 列表加载指示器项
 */
internal val LoadingItemLambda: @Composable LazyItemScope.() -> Unit = {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        contentAlignment = Alignment.Center
    ) {
        // LoadingView supplies the indicator's own look, and this item only sizes and centers it.
        LoadingView()
    }
}
