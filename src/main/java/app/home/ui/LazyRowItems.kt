package app.home.ui

import androidx.compose.foundation.lazy.LazyListScope
import app.row.ui.RowItemContent

/** LazyRow content: one item per list entry, the item content chosen by [mode]. */
class LazyRowItemsLambda(
  private val list: List<Any?>,
  private val mode: Int,
) : (LazyListScope) -> Unit {
  override fun invoke(scope: LazyListScope) {
    // Mode 0 selects HomeRowItemContent; any other value, including negatives, uses
    // RowItemContent.
    when (mode) {
      0 -> scope.items(list.size, itemContent = HomeRowItemContent(list))
      else -> scope.items(list.size, itemContent = RowItemContent(list))
    }
  }
}
