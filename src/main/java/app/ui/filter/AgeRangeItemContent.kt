/*
 * Renders the age-range section as one item of a lazy filter list. It shows the range held in
 * filterOptions and sends each change to the view model's updateAgeRange.
 */
package app.ui.filter

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.ixvera.globalchat.data.model.FilterOptions
import com.ixvera.globalchat.feature.filter.viewmodel.FilterUiState
import com.ixvera.globalchat.feature.filter.viewmodel.FilterViewModel

@Composable
fun LazyItemScope.AgeRangeItemContent(
    filterOptions: FilterOptions,
    viewModel: FilterViewModel,
    uiState: State<FilterUiState>
) {
    // The language comes from uiState.value, so reading it here makes the section recompose when
    // the current language changes.
    showAgeFilterSectionDefaults(ageRange = filterOptions.ageRange, currentLanguage = uiState.value.currentLanguage, onAgeRangeChange = { viewModel.updateAgeRange(it) })
}
