/*
 * Composable label for a copy button that draws white 16sp text, looked up through StringResources
 * in the language passed in.
 */
package app.weldelia.ui

import android.content.Context
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import localization.StringResources
import com.ixvera.globalchat.R

/**
 * Like the confirm label, the language is fixed per instance and is not read from state, so a
 * language change needs a new instance.
 */
private class CopyButtonText(
    private val context: Context,
    private val language: Int
) {
    @Composable
    operator fun invoke(scope: RowScope) {
        Text(
            text = StringResources.getString(context, R.string.voice_post_copy, language),
            color = Color.White,
            fontSize = 16.sp
        )
    }
}
