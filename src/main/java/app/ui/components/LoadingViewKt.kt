/*
 * Shows a loading overlay: a fixed-size circular progress indicator centered in a box that fills
 * the area it is placed in.
 */
@file:JvmName("LoadingViewKt")

package app.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun LoadingView(modifier: Modifier = Modifier) {
    // No ripple appears on taps because indication is null, and the remembered interaction source
    // keeps the same instance across recompositions.
    Box(
        // Swallows clicks so the content underneath cannot be used while loading
        modifier = modifier
            .fillMaxSize()
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = {}
            ),
        contentAlignment = Alignment.Center
    ) {
        // The indicator uses a fixed color rather than a theme color, so it looks the same in
        // every theme.
        CircularProgressIndicator(modifier = Modifier.size(48.dp), color = Color(4294941261L))
    }
}
