/*
 * Holds a lazy-list item lambda that draws LoadingItemContent and ignores its LazyItemScope
 * receiver.
 */
package app.wallet.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

object PointsDetailComposables {
    val loadingItemLambda: @Composable (LazyItemScope.() -> Unit) = { LoadingItemContent() }
}
