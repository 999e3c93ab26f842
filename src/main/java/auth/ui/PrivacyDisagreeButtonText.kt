/*
 * Draws the disagree button label in grey 14sp at normal weight, smaller than the bold white agree
 * label. The text comes from privacy_dialog_disagree with formatArg. Callable only inside a Row.
 */
package auth.ui

import android.content.Context
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import com.ixvera.globalchat.R
import localization.StringResources

@Composable
@Suppress("unused")
fun RowScope.PrivacyDisagreeButtonText(context: Context, formatArg: Int) {
    Text(
        text = StringResources.getString(context, R.string.privacy_dialog_disagree, formatArg),
        color = Color(0xFF999999),
        fontSize = 14.sp
    )
}
