/*
 * Holds a composable lambda for a lazy list item that shows a loading row: a full-width box with
 * 16dp padding, centring a 24dp orange spinner. Because it is stored in an object, the lambda is
 * created once and shared by every use.
 */
package app.wallet.ui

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

internal object GoldDetailScreenSingletons {
    val lambda1: @Composable LazyItemScope.() -> Unit = {
        Box(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            contentAlignment = Alignment.Center,
        ) {
            // No progress value is given, so the indicator is indeterminate and keeps spinning
            // while the item is shown.
            CircularProgressIndicator(
                modifier = Modifier.size(24.dp),
                color = Color(0xFFFF9A4D),
            )
        }
    }
}
