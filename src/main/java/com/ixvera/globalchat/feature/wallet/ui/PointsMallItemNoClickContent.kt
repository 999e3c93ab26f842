/*
 * Read-only mall cell. It always draws the regular card whatever the item type, with index fixed
 * at 0 and a tap handler that does nothing.
 */
package com.ixvera.globalchat.feature.wallet.ui

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import com.ixvera.globalchat.data.model.PointsMallItem

@Composable
internal fun LazyGridItemScope.PointsMallItemNoClickContent(
    index: Int,
    items: List<PointsMallItem>
) {
    val item = items[index]
    DomesticMallItemCard(
        item = item,
        index = 0,
        onClick = {}
    )
}
