/*
 * Graphics-layer block that applies one State to both scale axes and another to alpha. Both are
 * read on every invoke, so the layer takes their current values.
 */
package app.home.ui

import androidx.compose.runtime.State

class ScaleAlphaLayer(
  private val scaleState: State<Float>,
  private val alphaState: State<Float>,
) : (androidx.compose.ui.graphics.GraphicsLayerScope) -> Unit {
  override fun invoke(scope: androidx.compose.ui.graphics.GraphicsLayerScope) {
    scope.scaleX = scaleState.value
    scope.scaleY = scaleState.value
    scope.alpha = alphaState.value
  }
}
