/*
 * Packs several small lambda bodies into one Function1 class, with the integer kind passed at
 * construction choosing the body, so one type can serve as a float callback or as a configuration
 * block for Navigation argument, pop-up and nav-options builders. Each branch casts its argument
 * to the type it expects, so a mismatched kind and argument throws ClassCastException; every
 * branch except 0 and 2 returns Unit.
 */
package com.ixvera.globalchat.feature.settings.viewmodel

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.NavType
import androidx.navigation.PopUpToBuilder
import com.ixvera.globalchat.navigation.AppRoutes
import feature.square.ui.FunctionDispatch

class SettingsFunctionDispatch(
    val kind: Int
) : Function1<Any?, Any?> {
    /**
     * Dispatches on kind at every call; the same instance always runs the same branch.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> return com.ixvera.globalchat.feature.settings.viewmodel.FeedbackViewModel.updatePercent1(p1 as Float)
            1 -> return Unit
            2 -> return com.ixvera.globalchat.navigation.configurePayMoneyArgument(p1 as NavArgumentBuilder)
            3 -> {
                (p1 as NavArgumentBuilder).type = NavType.StringType
                return Unit
            }
            4 -> {
                val navArgumentBuilder = p1 as NavArgumentBuilder
                navArgumentBuilder.type = NavType.StringType
                // Setting a default value lets the route be navigated without supplying this
                // argument.
                navArgumentBuilder.defaultValue = "idcard"
                return Unit
            }
            5 -> {
                (p1 as PopUpToBuilder).inclusive = false
                return Unit
            }
            6 -> {
                (p1 as NavOptionsBuilder).popUpTo(AppRoutes.DestinationRoute.route, FunctionDispatch(7) as PopUpToBuilder.() -> Unit)
                return Unit
            }
            7 -> {
                (p1 as NavOptionsBuilder).popUpTo(0, FunctionDispatch(8) as PopUpToBuilder.() -> Unit)
                return Unit
            }
            // Kinds 8 to 10 and any unknown kind do nothing.
            8 -> return Unit
            9 -> return Unit
            10 -> return Unit
            else -> return Unit
        }
    }
}
