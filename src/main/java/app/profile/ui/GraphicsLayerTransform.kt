/*
 * Copies two animated offsets onto a graphics layer on each invoke and tilts the layer in
 * proportion to the horizontal offset.
 */
package app.profile.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.graphics.GraphicsLayerScope

class GraphicsLayerTransform(
    private val translationX: Animatable<Float, AnimationVector1D>,
    private val translationY: Animatable<Float, AnimationVector1D>,
    private val rotationRange: Float,
) : Function1<GraphicsLayerScope, Unit> {
    override fun invoke(scope: GraphicsLayerScope) {
        val x = translationX.value
        scope.translationX = x
        scope.translationY = translationY.value
        // The tilt is 18 degrees when x equals rotationRange. For example, half of rotationRange
        // gives 9 degrees, and a negative x tilts the other way.
        scope.rotationZ = x / rotationRange * 18f
    }
}
