/*
 * Holds a lazy-list item composable that shows LoadingView centered in a full-width box with 16 dp
 * padding on every side. As a val on an object, it returns the same lambda instance on each
 * access.
 */
package app.message.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.ui.components.LoadingView

object MessageScreenSingletons {
    val interactiveMessageLambda: @Composable LazyItemScope.() -> Unit = {
        androidx.compose.foundation.layout.Box(
            modifier = androidx.compose.ui.Modifier
                .fillMaxWidth()
                .padding(16.dp),
            contentAlignment = androidx.compose.ui.Alignment.Center,
            content = {
                LoadingView()
            }
        )
    }
}
