/*
 * Draws a button's confirm label by formatting the common_confirm string with the current value of
 * the message state as its argument.
 */
package app.home.screen

import android.content.Context
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.ixvera.globalchat.R
import localization.StringResources

class HomeConfirmTextLambda(
    private val context: Context,
    private val messageState: MutableState<Int>
) {
    @Composable
    fun invoke(rowScope: RowScope) {
        // Reading value during composition subscribes this label, so a new messageState value
        // redraws it.
        val message = messageState.value
        Text(
            StringResources.getString(context, R.string.common_confirm, message)
        )
    }
}
