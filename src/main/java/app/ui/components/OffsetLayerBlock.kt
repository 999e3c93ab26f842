/*
 * Sets a graphics layer's horizontal translation from an animated value, with the mode choosing
 * whether the layer's own width is added first.
 */
package app.ui.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.graphics.GraphicsLayerScope

class OffsetLayerBlock(translationAnim: Animatable<Float, AnimationVector1D>, mode: Int) : Function1<GraphicsLayerScope, Unit> {
    val mode: Int
    val translationAnim: Animatable<Float, AnimationVector1D>

    init {
        this.mode = mode
        this.translationAnim = translationAnim
    }

    override fun invoke(graphicsLayer: GraphicsLayerScope) {
        // Any mode other than 0 uses the animated value alone; for example, a width of 300f and an
        // animation at -120f gives 180f in mode 0 and -120f otherwise.
        when (this.mode) {
            // Mode 0 additionally shifts the layer by its own width.
            0 -> graphicsLayer.translationX = graphicsLayer.size.width + this.translationAnim.value

            else -> graphicsLayer.translationX = this.translationAnim.value
        }
    }
}
