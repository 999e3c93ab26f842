package app.message.ui

import android.content.Context
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import localization.StringResources
import com.ixvera.globalchat.R

@Composable
fun RowScope.CopyButtonLabel(context: Context, i: Int) {
    // Same as the confirm label except for white text. i is the language of the text.
    androidx.compose.material3.Text(
        text = StringResources.getString(context, R.string.voice_post_copy, i),
        color = androidx.compose.ui.graphics.Color.White,
        fontSize = 16.sp
    )
}
