/*
 * Limits the start choice to three destinations, each reusing an AppRoutes pattern so the start
 * route and that pattern cannot drift apart.
 */
package com.ixvera.globalchat.navigation

/** The destinations that the start (MainActivity) chooses between. */
sealed class Screen(val route: String) {
    object LoginYY : Screen(AppRoutes.Login.route)
    object Home : Screen(AppRoutes.Home.route)
    object ImproveBasicInfo : Screen(AppRoutes.ImproveBasicInfo.route)
}
