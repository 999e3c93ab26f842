/*
 * Renders a single localized switch row for the online-only option as one lazy-list item.
 */
package app.ui.filter

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import localization.stringResOrDefault
import com.ixvera.globalchat.R
import com.ixvera.globalchat.data.model.FilterOptions
import com.ixvera.globalchat.feature.filter.viewmodel.FilterUiState
import com.ixvera.globalchat.feature.filter.viewmodel.FilterViewModel

/**
 * onValueChange ignores the value the switch reports and calls toggleOnlineOnly instead. Each
 * change event therefore flips the flag once, whatever value was requested.
 */
@Composable
fun LazyItemScope.OnlineOnlyItemContent(
    context: Context,
    filterOptions: FilterOptions,
    viewModel: FilterViewModel,
    uiState: State<FilterUiState>
) {
    // The switch shows filterOptions.onlineOnly. Toggling only calls toggleOnlineOnly, so the
    // switch changes once the caller passes updated filterOptions.
    showSwitchRowDefaults(labelText = stringResOrDefault(context, R.string.filter_online_only, uiState.value.currentLanguage), currentValue = filterOptions.onlineOnly, onValueChange = { viewModel.toggleOnlineOnly() })
}
