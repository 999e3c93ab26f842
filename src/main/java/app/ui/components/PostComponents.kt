/*
 * Composables that place an SVGA view inside Compose through AndroidView. SvgaPlayer remembers one
 * parser per composition and creates the view with a factory keyed on mode. On each update pass it
 * calls a dispatch lambda built from the parser, URL, error callback and the constant 2.
 * FullScreenSvgaPlayer centers that player over a 30 percent black overlay filling the space.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import app.ui.actions.UiDispatchLambda
import com.opensource.svgaplayer.SVGAParser

@Composable
fun FullScreenSvgaPlayer(svgaUrl: String, onError: () -> Unit = {}) {
    Box(
        Modifier.fillMaxSize()
            .background(Color.Black.copy(alpha = 0.3f)),
        contentAlignment = Alignment.Center,
    ) { SvgaPlayer(svgaUrl, Modifier.fillMaxSize(), 1, onError) }
}

@Composable
fun SvgaPlayer(svgaUrl: String, modifier: Modifier = Modifier, mode: Int = 1, onError: () -> Unit = {}) {
    val ctx = LocalContext.current
    val parser = remember { SVGAParser(ctx) }
    // Factory and update are remembered so the animation is not reloaded on every recomposition
    val factory = remember(mode) { SvgaViewFactory(mode) }
    // Keys compare by equality, so a caller passing a fresh onError lambda on each recomposition
    // rebuilds this update lambda every time.
    val update = remember(parser, svgaUrl, onError) { UiDispatchLambda(parser, svgaUrl, onError, 2) }
    AndroidView(factory = factory, modifier = modifier, update = { view -> update(view) })
    DisposableEffect(svgaUrl) { onDispose { } }
}
