/*
 * Fills a lazy list with one wheel-picker row per list element. Invoking it on a LazyListScope
 * registers list.size items, each drawn by WheelPickerItem with the shared spacing and scroll
 * state.
 */
package app.ui.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance

class LazyListContent(val list: List<*>, val spacing: Float, val scrollState: State<Any?>) : (LazyListScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyListScope) {
        val list = list
        scope.items(
            count = list.size,
            itemContent = composableLambdaInstance(333793022, true, WheelPickerItem(list, spacing, scrollState))
                as (@Composable LazyItemScope.(Int) -> Unit)
        )
    }
}
