/*
 * Shows a modal dialog that asks the user to allow location access. The title, the message and
 * both button labels are looked up through StringResources for the given language index.
 * Dismissing the dialog by back press or an outside tap runs the same onDeny callback as the deny
 * button, so callers see only two outcomes, and onAllow fires only from the confirm button. The
 * dialog holds no state of its own, so the caller closes it by no longer composing it.
 */
@file:JvmName("LocationPermissionDialogKt")

package app.ui.components

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ixvera.globalchat.R
import localization.StringResources

@Composable
fun LocationPermissionDialog(languageIndex: Int, onDeny: () -> Unit, onAllow: () -> Unit) {
    // The context is read once here and captured by every text lambda below for the string
    // lookups.
    val context = LocalContext.current
    AlertDialog(
        onDismissRequest = onDeny,
        title = {
            Text(
                text = StringResources.getString(context, R.string.improve_location_permission_title, languageIndex),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                color = Color(0xFF333333),
            )
        },
        text = {
            Text(
                text = StringResources.getString(context, R.string.improve_location_permission_message, languageIndex),
                fontSize = 14.sp,
                color = Color(0xFF666666),
                lineHeight = 22.sp,
            )
        },
        confirmButton = {
            TextButton(onClick = onAllow) {
                // Bold accent orange sets the allow label apart from the grey deny label.
                Text(
                    text = StringResources.getString(context, R.string.improve_location_permission_allow, languageIndex),
                    fontSize = 15.sp,
                    color = Color(0xFFFF9A4D),
                    fontWeight = FontWeight.Bold,
                )
            }
        },
        dismissButton = {
            TextButton(onClick = onDeny) {
                Text(
                    text = StringResources.getString(context, R.string.improve_location_permission_deny, languageIndex),
                    fontSize = 15.sp,
                    color = Color(0xFF999999),
                )
            }
        },
        shape = RoundedCornerShape(16.dp),
        containerColor = Color.White,
    )
}
