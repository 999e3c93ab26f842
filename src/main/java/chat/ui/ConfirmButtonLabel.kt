/*
 * Shows a confirm button's label in white, using the chat_confirm string for the language
 * currently in the chat UI state.
 */
package chat.ui

import localization.StringResources
import android.content.Context
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import com.ixvera.globalchat.R
import com.ixvera.globalchat.feature.chat.viewmodel.ChatUiState

private class ConfirmButtonLabel(private val context: Context, private val uiState: State<ChatUiState>) {
    @Composable
 fun invoke(scope: RowScope, composer: Composer?, index: Int) {
        // uiState is read on each call, so the label follows language changes on recomposition.
        // The scope, composer and index arguments go unused.
        Text(text = StringResources.getString(context, R.string.chat_confirm, uiState.value.currentLanguage), color = Color.White)
    }
}
