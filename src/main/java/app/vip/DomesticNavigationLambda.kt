/*
 * A single-argument callback that variant turns into one of several setup blocks: a serialization
 * descriptor builder, navigation argument and option builders, a pop-up-to builder or a graphics
 * layer. Variants without a matching private overload only cast their argument, which checks its
 * type and then returns Unit.
 */
package app.vip

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.NavType
import androidx.navigation.PopUpToBuilder
import app.ui.actions.DescriptorBuilderLambda
import app.ui.actions.DescriptorElementLambda
import app.ui.actions.DurationBuilderLambda
import app.ui.actions.FontSizeLambda
import app.ui.actions.InteractiveMessageScreenLambda
import com.ixvera.globalchat.feature.certification.ui.CertificationNavigationLambda
import com.ixvera.globalchat.navigation.AppRoutes
import com.ixvera.globalchat.navigation.configureWithdrawablePointsArgument
import ha.j_2
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder

// Behaviour is selected by [variant].
class DomesticNavigationLambda(val variant: Int) : (Any?) -> Any? {
  override fun invoke(p1: Any?): Any? {
    when (this.variant) {
      // Cases 0, 2 to 5, 10 and 12 only cast, so a wrong type or a null throws; the else branch
      // alone accepts null.
      0 -> p1 as String
      1 -> invoke(p1 as ClassSerialDescriptorBuilder)
      2 -> p1 as String
      3 -> p1 as Int
      4 -> p1 as Int
      5 -> p1 as Int
      // Only case 6 returns the builder call's own result instead of Unit.
      6 -> return configureWithdrawablePointsArgument(p1 as NavArgumentBuilder)
      7 -> invoke(p1 as NavArgumentBuilder)
      8 -> invoke(p1 as NavOptionsBuilder)
      9 -> invoke(p1 as PopUpToBuilder)
      10 -> p1 as Boolean
      11 -> invoke(p1 as GraphicsLayerScope)
      12 -> p1 as String
      else -> p1 as String?
    }
    return Unit
  }

  private operator fun invoke(process: ClassSerialDescriptorBuilder) {
    // Declares the five named elements of a JSON element descriptor, each described by j_2
    // wrapping a different variant lambda; the declaration order fixes the element indices.
    process.element("JsonPrimitive", j_2(DescriptorElementLambda(8)))
    process.element("JsonNull", j_2(InteractiveMessageScreenLambda(10)))
    process.element("JsonLiteral", j_2(FontSizeLambda(8)))
    process.element("JsonObject", j_2(DescriptorBuilderLambda(5)))
    process.element("JsonArray", j_2(DurationBuilderLambda(5)))

  }

  private operator fun invoke(process: NavArgumentBuilder) {
    // Declares the navigation argument as a string.
    process.type = NavType.StringType

  }

  private operator fun invoke(process: NavOptionsBuilder) {
    // Pops back to the points dialog root, and launchSingleTop keeps a second copy of the
    // destination off the top of the back stack.
    process.popUpTo(AppRoutes.PointsDialogs.Root, CertificationNavigationLambda(14))
    process.launchSingleTop = true

  }

  private operator fun invoke(process: PopUpToBuilder) {
    // inclusive false leaves the popUpTo destination itself on the stack.
    process.inclusive = false

  }

  private operator fun invoke(process: GraphicsLayerScope) {
    // The pivot sits at the right edge, halfway down, so the 4-degree tilt swings the left side;
    // clip keeps drawing inside the layer bounds.
    process.transformOrigin = TransformOrigin(1.0F, 0.5F)
    process.rotationZ = 4.0F
    process.clip = true

  }
}
