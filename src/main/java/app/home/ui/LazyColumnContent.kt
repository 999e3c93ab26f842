package app.home.ui

import androidx.compose.foundation.lazy.LazyListScope

class LazyColumnContent(
  private val itemCount: Int,
  private val list: ArrayList<Any?>,
  private val itemSpacing: Float,
  private val columnCount: Int,
  private val headerLambda: (Any?) -> Unit,
  private val footerLambda: (Any?) -> Unit,
  private val headerItems: ArrayList<Any?>,
  private val footerItems: ArrayList<Any?>,
) : (LazyListScope) -> Unit {
  override fun invoke(scope: LazyListScope) {
    // The row count comes from itemCount, not from list.size.
    scope.items(
      itemCount,
      itemContent =
        IrregularUserGridItem(
          list,
          itemSpacing,
          columnCount,
          headerLambda,
          footerLambda,
          headerItems,
          footerItems,
        ),
    )
    // The spacer is always added last, after all grid rows, even when itemCount is zero.
    scope.item(content = itemLambda)
  }
}
