package app.message.ui

import android.content.Context
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import localization.StringResources
import com.ixvera.globalchat.R

@Composable
fun RowScope.ConfirmButtonLabel(context: Context, i: Int) {
    // i is the language of common_confirm. Colour and font size are fixed here.
    androidx.compose.material3.Text(
        text = StringResources.getString(context, R.string.common_confirm, i),
        color = Color(0xFF333333),
        fontSize = 16.sp
    )
}
