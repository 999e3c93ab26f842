/*
 * Draws the confirm button as one lazy-list item, with a 24 dp spacer above and below it. A click
 * asks the view model to apply the filter. Through the applyFilter callback, the caller gets the
 * resulting options and then onDismiss runs. CompleteButtonTextContent supplies the button's
 * label.
 */
package app.ui.filter

import android.content.Context
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.ixvera.globalchat.data.model.FilterOptions
import com.ixvera.globalchat.feature.filter.viewmodel.FilterUiState
import com.ixvera.globalchat.feature.filter.viewmodel.FilterViewModel

/**
 * context and uiState are used only to build the localized label; what a click does depends only
 * on viewModel and the two callbacks.
 */
@Composable
fun LazyItemScope.CompleteButtonContent(
    viewModel: FilterViewModel,
    onFilterApply: (FilterOptions) -> Unit,
    onDismiss: () -> Unit,
    context: Context,
    uiState: State<FilterUiState>
) {
        // The top and bottom spacers are the same height, so the button sits vertically centered
        // within its item.
        Spacer(modifier = Modifier.height(24.dp))
        // applyFilter saves first; then onFilterApply gets the saved options before onDismiss runs.
        // Swapping the two calls would dismiss before the filter is handed over.
        Button(onClick = {
            viewModel.applyFilter { onFilterApply(it); onDismiss() }
        }, modifier = Modifier.fillMaxWidth().height(44.dp), shape = RoundedCornerShape(10.dp), colors = ButtonDefaults.buttonColors(containerColor = Color(0xFFFF9A4D))) { CompleteButtonTextContent(context, uiState) }
        Spacer(modifier = Modifier.height(24.dp))
}
