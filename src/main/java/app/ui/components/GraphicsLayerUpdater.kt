/*
 * Applies a uniform scale, a combined X offset and a Y offset to a Compose graphics layer, reading
 * every value from the held states and animatable each time it is invoked. As a Function1 over
 * GraphicsLayerScope it matches the block form of Modifier.graphicsLayer, and because the values
 * are read inside invoke rather than captured, the layer follows later changes.
 */
package app.ui.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.graphics.GraphicsLayerScope

class GraphicsLayerUpdater(translationXAnim: Animatable<Float, AnimationVector1D>, scaleState: MutableFloatState, baseXState: MutableFloatState, translationYState: MutableFloatState) : Function1<GraphicsLayerScope, Unit> {
    val translationXAnim: Animatable<Float, AnimationVector1D>
    val scaleState: MutableFloatState
    val baseXState: MutableFloatState
    val translationYState: MutableFloatState

    init {
        this.translationXAnim = translationXAnim
        this.scaleState = scaleState
        this.baseXState = baseXState
        this.translationYState = translationYState
    }

    override fun invoke(graphicsLayer: GraphicsLayerScope): Unit {
        graphicsLayer.scaleX = scaleState.floatValue
        graphicsLayer.scaleY = scaleState.floatValue
        // The X position is the base offset plus the animated delta; for example, a base of 40f
        // with the animation at -10f gives 30f.
        graphicsLayer.translationX = baseXState.floatValue + translationXAnim.value
        graphicsLayer.translationY = translationYState.floatValue
    }
}
