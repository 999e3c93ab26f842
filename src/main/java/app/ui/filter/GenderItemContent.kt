/*
 * Builds the target-user section of the filter list. It shows a localized title, then a 12 dp gap,
 * then a gender row. The row highlights filterOptions.gender and passes each selection to the view
 * model's updateGenderFilter.
 */
package app.ui.filter

import android.content.Context
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import localization.stringResOrDefault
import com.ixvera.globalchat.R
import com.ixvera.globalchat.data.model.FilterOptions
import com.ixvera.globalchat.feature.filter.viewmodel.FilterUiState
import com.ixvera.globalchat.feature.filter.viewmodel.FilterViewModel

@Composable
fun LazyItemScope.GenderItemContent(
    context: Context,
    filterOptions: FilterOptions,
    viewModel: FilterViewModel,
    uiState: State<FilterUiState>
) {
        // The title and the row both take currentLanguage from uiState, so they are shown in the
        // same language.
        val sectionTitle = stringResOrDefault(context, R.string.filter_target_user, uiState.value.currentLanguage)
        showSectionTitleDefaults(sectionTitle)
        Spacer(modifier = Modifier.height(12.dp))
        // No selection is kept here, so the highlighted gender changes only when the caller passes
        // new filterOptions.
        GenderFilterRow(selectedGender = filterOptions.gender, currentLanguage = uiState.value.currentLanguage, onGenderSelected = { selectedGender ->
            viewModel.updateGenderFilter(selectedGender)
        })
}
