/*
 * Applies a layer effect chosen by mode. Mode 0 scales both axes by 1 + 0.25 × value, with value
 * clamped to [0, 1], so 0.5 gives 1.125. Any other mode sets alpha to value without clamping.
 */
package app.profile.ui

import androidx.compose.ui.graphics.GraphicsLayerScope

class GraphicsLayerEffect(private val value: Float, private val mode: Int) : Function1<GraphicsLayerScope, Unit> {
    override fun invoke(scope: GraphicsLayerScope) {
        when (mode) {
            0 -> {
                val scale = 1f + 0.25f * ((value).coerceIn(0f, 1f))
                scope.scaleX = scale
                scope.scaleY = scale
            }
            else -> scope.alpha = value
        }
    }
}
