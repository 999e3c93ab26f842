/*
 * Renders the sign-in calendar section as a column item: a full-width column padded by 12 dp holds
 * a 4 dp spacer and then the calendar, fed from the shared UI state.
 */
package signin.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ixvera.globalchat.feature.signin.viewmodel.SignInUiState

class SignInDatesItem(
    private val state: State<SignInUiState>
) : ColumnItem {
    @Composable
    override fun invoke(scope: ColumnScope) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.height(4.dp))
            // The sign-in dates, current day (passed as group_id) and language are read from
            // state.value during composition, so a new SignInUiState recomposes this calendar.
            showCalendarView(
                signInCalendarList = state.value.signInData.signInDates,
                group_id = state.value.currentDay,
                currentLanguage = state.value.currentLanguage
            )
        }
    }
}
