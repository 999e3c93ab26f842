/*
 * Supplies a graphics-layer block that sets the layer's alpha to a fixed value.
 */
package app.home.ui

import androidx.compose.ui.graphics.GraphicsLayerScope

internal class AlphaGraphicsLayer(private val alpha: Float) : (GraphicsLayerScope) -> Unit {
    override fun invoke(scope: GraphicsLayerScope) {
        scope.alpha = alpha
    }
}
