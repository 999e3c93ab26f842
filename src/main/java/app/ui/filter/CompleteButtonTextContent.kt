/*
 * Renders the confirm button's label in white, 20 sp, medium weight, using the string looked up
 * for the current language.
 */
package app.ui.filter

import android.content.Context
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import localization.stringResOrDefault
import com.ixvera.globalchat.R
import com.ixvera.globalchat.feature.filter.viewmodel.FilterUiState

@Composable
fun RowScope.CompleteButtonTextContent(context: Context, uiState: State<FilterUiState>) {
        // Reading uiState.value here makes the label recompose when currentLanguage changes.
        Text(text = stringResOrDefault(context, R.string.filter_complete, uiState.value.currentLanguage), color = Color.White, fontSize = 20.sp, fontWeight = androidx.compose.ui.text.font.FontWeight.Medium)
}
