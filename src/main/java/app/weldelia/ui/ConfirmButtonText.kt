/*
 * Composable label for a confirm button, drawn inside a RowScope content slot, with 16sp dark text
 * looked up in the given language.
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
 * The language is fixed when the instance is built rather than read from observable state, so
 * showing another language needs a new instance.
 */
private class ConfirmButtonText(
    private val context: Context,
    private val language: Int
) {
    @Composable
    operator fun invoke(scope: RowScope) {
        Text(
            text = StringResources.getString(context, R.string.common_confirm, language),
            color = Color(0xFF333333),
            fontSize = 16.sp
        )
    }
}
