/*
 * Defines two composable contracts for items, one drawn in a lazy list item and one in a column.
 * SignInContent stacks the check-in dates block and then one block per task in a Column, invoking
 * each with that Column's scope.
 */
package signin.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.ixvera.globalchat.feature.signin.viewmodel.SignInUiState
import com.ixvera.globalchat.feature.signin.viewmodel.SignInViewModel

/** A whole item of the sign-in list. */
interface LazyItem {
    @Composable
    fun invoke(scope: LazyItemScope)
}

/** A block of the sign-in content column. */
interface ColumnItem {
    @Composable
    fun invoke(scope: ColumnScope)
}

/** The list item under the header: the check-in calendar, then one block per task. */
@Composable
fun SignInContent(state: State<SignInUiState>, viewModel: SignInViewModel) {
    Column {
        SignInDatesItem(state).invoke(this)
        // Tasks are shown in list order; an empty list leaves only the calendar. Reading
        // state.value here makes the column recompose when the state changes.
        state.value.tasks.forEach { task -> SignInTaskItem(task, viewModel, state).invoke(this) }
    }
}
