/*
 * Graphics-layer block that applies the alpha given at construction on every invocation.
 */
package app.home.ui

import androidx.compose.ui.graphics.GraphicsLayerScope

internal class FadeGraphicsLayer(private val alpha: Float) : (GraphicsLayerScope) -> Unit {
    override fun invoke(scope: GraphicsLayerScope) {
        scope.alpha = alpha
    }
}
