package app.home.ui

import androidx.compose.ui.graphics.GraphicsLayerScope

// Every mode applies the same alpha.
internal class SwitchableAlphaLayer(private val alpha: Float, private val mode: Int) : (GraphicsLayerScope) -> Unit {
    /**
     * Writes the stored alpha unchanged each time the layer is drawn.
     */
    override fun invoke(scope: GraphicsLayerScope) {
        scope.alpha = alpha
    }
}
