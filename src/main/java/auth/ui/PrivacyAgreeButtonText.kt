/*
 * Draws the agree button label as bold white 16sp text. The text comes from privacy_dialog_agree
 * through StringResources.getString, with formatArg as its format argument. Being a RowScope
 * extension, it can only be called inside a Row's content.
 */
package auth.ui

import android.content.Context
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.ixvera.globalchat.R
import localization.StringResources

@Composable
@Suppress("unused")
fun RowScope.PrivacyAgreeButtonText(context: Context, formatArg: Int) {
    Text(
        text = StringResources.getString(context, R.string.privacy_dialog_agree, formatArg),
        color = Color.White,
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold
    )
}
