/*
 * Emits lazy-list entries from one shared list, choosing the builder by kind: 0 hands each element
 * to SwipeableItemContent, any other value hands each index to VoiceDynamicsImageItem, and both
 * builders get the whole list.
 */
package app.message.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import app.profile.ui.VoiceDynamicsImageItem

/**
 * 为 LazyColumn（kind 为 0）或 LazyRow（其他值）提供列表项。
 */
class LazyListContent(
    private val items: List<Any>,
    private val kind: Int
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        when (kind) {
            0 -> {
                val list = items
                scope.items(
                    items = list
                ) { item ->
                    SwipeableItemContent(list)(item)
                }
            }
            else -> {
                val list = items
                // Slots are counted by index, so an empty list emits nothing and the builder sees
                // positions 0 to size minus 1.
                scope.items(
                    list.size
                ) { index ->
                    VoiceDynamicsImageItem(list)(index)
                }
            }
        }
    }
}
