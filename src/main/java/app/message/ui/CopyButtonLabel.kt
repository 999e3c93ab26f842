package app.message.ui

import android.content.Context
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import app.localization.StringResources
import com.ixvera.globalchat.R

@Composable
fun RowScope.CopyButtonLabel(context: Context, i: Int) {
    // Same as the confirm label except for white text. i is passed as a format argument.
    androidx.compose.material3.Text(
        text = StringResources.getString(context, R.string.voice_post_copy, i),
        color = androidx.compose.ui.graphics.Color.White,
        fontSize = 16.sp
    )
}
