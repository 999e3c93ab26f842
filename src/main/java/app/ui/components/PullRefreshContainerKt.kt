/*
 * Wraps content in an Accompanist swipe-to-refresh layout that fills the available space and draws
 * its indicator 16 dp below the top.
 */
@file:JvmName("PullRefreshContainerKt")

package app.ui.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState

@Composable
fun PullRefreshContainer(
    refreshing: Boolean,
    onRefresh: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    // The state is remembered across recompositions and takes the latest refreshing value each
    // time, so the spinner follows the caller's flag.
    val state = rememberSwipeRefreshState(refreshing)
    SwipeRefresh(
        state = state,
        onRefresh = onRefresh,
        modifier = modifier.fillMaxSize(),
        indicatorPadding = PaddingValues(top = 16.dp),
        content = { content() },
    )
}
