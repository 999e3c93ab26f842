/*
 * Graphics-layer block that shifts a layer by two animated values and tilts it in step with the
 * horizontal shift.
 */
package app.home.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

class AnimatedOffsetLayer(
    private val scaleAnim: Animatable<Float, AnimationVector1D>,
    private val offsetAnim: Animatable<Float, AnimationVector1D>,
    private val rotationScale: Float,
) : (androidx.compose.ui.graphics.GraphicsLayerScope) -> Unit {
    override fun invoke(scope: androidx.compose.ui.graphics.GraphicsLayerScope) {
        scope.translationX = scaleAnim.value
        scope.translationY = offsetAnim.value
        // 18 degrees per rotationScale of horizontal shift, e.g. shift 150 with rotationScale 300
        // gives 9 degrees.
        scope.rotationZ = (scaleAnim.value / rotationScale) * 18f
    }
}
