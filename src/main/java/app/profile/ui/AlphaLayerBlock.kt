/*
 * Wraps a fixed alpha as a function object that applies it to a graphics layer.
 */
package app.profile.ui

import androidx.compose.ui.graphics.GraphicsLayerScope

class AlphaLayerBlock(
    private val alpha: Float,
) : kotlin.jvm.functions.Function1<GraphicsLayerScope, Unit> {
    override fun invoke(graphicsLayerScope: GraphicsLayerScope) {
        graphicsLayerScope.alpha = alpha
    }
}
