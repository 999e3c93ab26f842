/*
 * Graphics-layer block that enlarges content as it is pressed: progress is clamped to 0..1, so the
 * scale runs from 1.0 to 1.25.
 */
package app.home.ui

import androidx.compose.ui.graphics.GraphicsLayerScope

internal class PressScaleLayer(private val pressProgress: Float) : Function1<GraphicsLayerScope, Unit> {
    override fun invoke(scope: GraphicsLayerScope) {
        val p = pressProgress.coerceIn(0f, 1f)
        val scale = 1f + 0.25f * p
        scope.scaleX = scale
        scope.scaleY = scale
    }
}
