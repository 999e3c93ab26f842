/*
 * Draws one points-mall grid cell, choosing the card from the item's type and sending taps to the
 * view model.
 */
package com.ixvera.globalchat.feature.wallet.ui

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.ixvera.globalchat.data.model.PointsMallItem
import com.ixvera.globalchat.feature.wallet.viewmodel.DomesticPointsMallUiState
import com.ixvera.globalchat.feature.wallet.viewmodel.DomesticPointsMallViewModel

/** 积分商城列表项：按类型分发卡片 */
@Composable
internal fun LazyGridItemScope.PointsMallItemContent(
    index: Int,
    items: List<PointsMallItem>,
    model: DomesticPointsMallViewModel,
    state: State<DomesticPointsMallUiState>
) {
    // Throws IndexOutOfBoundsException if index is outside items.
    val item = items[index]
    // Type 1 draws the VIP card and type 2 the regular card, both given the current language as
    // their index. Any other type draws nothing, which leaves the cell empty.
    when (item.type) {
        1 -> DomesticMallItemVipCard(
            item = item,
            index = state.value.currentLanguage,
            onClick = { model.onItemClick(item) }
        )
        2 -> DomesticMallItemCard(
            item = item,
            index = state.value.currentLanguage,
            onClick = { model.onItemClick(item) }
        )
    }
}
