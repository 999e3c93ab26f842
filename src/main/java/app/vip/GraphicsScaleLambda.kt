/*
 * Styles a graphics layer so unselected items shrink to 85% and fade to 70% opacity, while
 * selected ones stay full size and opaque.
 */
package app.vip

import androidx.compose.ui.graphics.GraphicsLayerScope

class GraphicsScaleLambda(val selected: Boolean) : (GraphicsLayerScope) -> Unit {
  override fun invoke(p1: GraphicsLayerScope) {
    p1.scaleX = if (selected) 1.0F else 0.85F
    p1.scaleY = if (selected) 1.0F else 0.85F
    p1.alpha = if (!selected) 0.7F else 1.0F

  }

}
