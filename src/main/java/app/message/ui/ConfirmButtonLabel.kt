package app.message.ui

import android.content.Context
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import app.localization.StringResources
import com.ixvera.globalchat.R

@Composable
fun RowScope.ConfirmButtonLabel(context: Context, i: Int) {
    // i is passed as a format argument for common_confirm. Colour and font size are fixed here.
    androidx.compose.material3.Text(
        text = StringResources.getString(context, R.string.common_confirm, i),
        color = Color(0xFF333333),
        fontSize = 16.sp
    )
}
