/*
 * Bundles small lambdas chosen by caseIndex: a comment-id lookup, NavArgument and NavOptions
 * configuration, and a graphics-layer tilt. Cases 0 and 3 return a value; the rest return Unit.
 */
package app.weldelia.ui

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.NavType
import androidx.navigation.PopUpToBuilder
import com.ixvera.globalchat.data.model.VoiceComment
import com.ixvera.globalchat.navigation.AppRoutes
import com.ixvera.globalchat.navigation.configureGoldTypeIdArgument

class NavigationLambdas(
    val caseIndex: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            0 -> {
                return (p1 as VoiceComment).commentId
            }

            1 -> {
                @Suppress("UNUSED_EXPRESSION")
                p1 as Boolean
            }

            2 -> {
                @Suppress("UNUSED_EXPRESSION")
                p1 as Int
            }

            3 -> {
                return (p1 as NavArgumentBuilder).configureGoldTypeIdArgument(
                )
            }
            // inclusive = false leaves the popUpTo destination itself on the back stack.
            4 -> {
                (p1 as PopUpToBuilder).inclusive = false
            }

            // Declares a string argument that defaults to "phone"; case 6 differs only in
            // defaulting to "idcard".
            5 -> {
                (p1 as NavArgumentBuilder).run {
                    type = NavType.StringType
                    defaultValue = "phone"
                }
            }

            6 -> {
                (p1 as NavArgumentBuilder).run {
                    type = NavType.StringType
                    defaultValue = "idcard"
                }
            }

            // Pops back to the main route and reuses case 4 so that route itself stays;
            // launchSingleTop avoids stacking a second copy of a destination already on top.
            7 -> {
                (p1 as NavOptionsBuilder).run {
                    popUpTo(AppRoutes.MainRoutes.route,
                        NavigationLambdas(
                            4
                        ) as PopUpToBuilder.() -> Unit
                    )
                    launchSingleTop = true
                }
            }

            else -> {
                (p1 as GraphicsLayerScope).run {
                    // Pivots at the right edge, vertically centred, for a 4 degree Z rotation;
                    // clip keeps drawing inside the layer bounds.
                    transformOrigin = TransformOrigin(1f, 0.5f)
                    rotationZ = 4f
                    clip = true
                }
            }
        }
        return Unit
    }
}
