/*
 * Wraps one task row as a column item: a full-width Box padded by 16 dp hosts showSignInTaskItem,
 * which gets the task, the current language and a claim callback into the view model.
 */
package signin.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ixvera.globalchat.data.model.TaskDataUi
import com.ixvera.globalchat.feature.signin.viewmodel.SignInUiState
import com.ixvera.globalchat.feature.signin.viewmodel.SignInViewModel

/**
 * The task is fixed at construction and only the language comes from state, so a changed task
 * needs a new item.
 */
class SignInTaskItem(
    private val ui: TaskDataUi,
    private val model: SignInViewModel,
    private val state: State<SignInUiState>,

    ) : ColumnItem {
    @Composable
    override fun invoke(scope: ColumnScope) {
        Box(
            modifier = Modifier.fillMaxWidth()
                .padding(16.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // The click lambda captures this item's ui, so claimReward receives the task shown here.
            showSignInTaskItem(ui,state.value.currentLanguage,{ model.claimReward(ui) })
        }
    }
}
