/*
 * Suspend block that shows message as a toast and then calls clearError, only when the login
 * state's errorTrigger is above zero; a zero or negative trigger does nothing.
 */
package auth.ui

import android.content.Context
import androidx.compose.runtime.State
import app.common.showToast
import com.ixvera.globalchat.feature.auth.viewmodel.LoginUiState
import com.ixvera.globalchat.feature.auth.viewmodel.LoginViewModel

@Suppress("unused")
class LoginErrorToastCoroutine(
    private val context: Context,
    private val message: String,
    private val model: LoginViewModel,
    private val state: State<LoginUiState>
) {
    suspend operator fun invoke() {
        val currentState = state.value
        if (currentState.errorTrigger > 0) {
            context.showToast(message)
            model.clearError()
        }
    }
}
