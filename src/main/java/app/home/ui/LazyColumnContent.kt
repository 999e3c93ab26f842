/*
 * Fills a LazyColumn with itemCount items drawn by IrregularUserGridItem from the user list,
 * spacing, column count and header/footer callbacks and lists. One more item is appended after
 * them.
 */
package app.home.ui

import androidx.compose.foundation.lazy.LazyListScope
import com.ixvera.globalchat.data.model.HomeUser

class LazyColumnContent(
  private val itemCount: Int,
  private val list: ArrayList<HomeUser>,
  private val itemSpacing: Float,
  private val columnCount: Int,
  private val headerLambda: (HomeUser) -> Unit,
  private val footerLambda: (HomeUser) -> Unit,
  private val headerItems: ArrayList<HomeUser>,
  private val footerItems: ArrayList<HomeUser>,
) : (LazyListScope) -> Unit {
  override fun invoke(scope: LazyListScope) {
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
    // Declared after the items, so itemLambda's 80dp spacer always comes last.
    scope.item(content = itemLambda)
  }
}
