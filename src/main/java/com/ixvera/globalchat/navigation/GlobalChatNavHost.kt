/*
 * Hosts the app's navigation graph. A route builder is created and remembered for the current
 * controller, state manager and IM manager. NavHost then invokes that builder on its graph builder
 * to register the destinations, starting at login unless a different start route is passed.
 */
package com.ixvera.globalchat.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.ui.actions.UiDispatchLambda
import com.ixvera.globalchat.core.im.IMManager
import com.ixvera.globalchat.core.notification.AppStateManager

@Composable
fun GlobalChatNavHost(
    modifier: Modifier = Modifier,
    controller: NavHostController = rememberNavController(),
    startDestination: String = AppRoutes.Login.route,
    appStateManager: AppStateManager? = null,
    imManager: IMManager? = null
) {
    // Branch 5 of the route builder is the one that registers the routes.
    val routes = remember(controller, appStateManager, imManager) {
        // Keyed on all three inputs, so a new controller or manager rebuilds the builder instead
        // of keeping the old references.
        UiDispatchLambda(controller, appStateManager, imManager, 5)
    }
    NavHost(
        navController = controller,
        startDestination = startDestination,
        modifier = modifier,
        builder = { routes(this) }
    )
}
