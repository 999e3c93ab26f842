/*
 * Scales a layer from 0.9 at progress 0 to 1.0 at progress 1, e.g. 0.5 gives 0.95.
 */
package app.home.ui

class PressScaleLayer(private val progress: Float) : (androidx.compose.ui.graphics.GraphicsLayerScope) -> Unit {
    override fun invoke(scope: androidx.compose.ui.graphics.GraphicsLayerScope) {
        val scale = 0.9f + progress * 0.1f
        scope.scaleX = scale
        scope.scaleY = scale
        scope.translationY = 0f
    }
}
