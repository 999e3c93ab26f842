/*
 * Renders a text button whose click clears the error held by the home tab view model. Its label is
 * drawn by HomeConfirmTextLambda from the same context and message state.
 */
package app.home.screen

import android.content.Context
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.ixvera.globalchat.feature.home.viewmodel.HomeTabViewModel

class HomeConfirmButtonLambda(
    private val homeTabViewModel: HomeTabViewModel,
    private val context: Context,
    private val messageState: MutableState<Int>
) {
    @Composable
    fun invoke() {
        // The click only calls clearError; nothing here writes messageState.
        TextButton(
            onClick = { homeTabViewModel.clearError() },
            content = { HomeConfirmTextLambda(context, messageState).invoke(this) }
        )
    }
}
