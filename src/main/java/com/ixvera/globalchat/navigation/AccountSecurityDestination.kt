/*
 * Puts the account security screen into the navigation graph. All five of its click callbacks are
 * built from the one NavHostController. Four are navigator objects created with a fixed integer,
 * and one is a lambda that goes to the change-email route.
 */
package com.ixvera.globalchat.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import account.ui.AccountSecurityScreen
import app.nav.routes.LegalPageNavigator
import app.nav.routes.PrivacyNavigator
import app.nav.routes.SettingsNavigator
import app.nav.routes.ShopNav

class AccountSecurityDestination(
    private val controller: NavHostController
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        // Each callback is kept with remember, keyed on the controller, so it is built only once
        // per controller and reused on every recomposition. A different controller rebuilds all
        // five.
        val settingsNavigator: LegalPageNavigator = remember(controller) {
            LegalPageNavigator(controller, 6)
        }
        val navigateToPrivacySettings: PrivacyNavigator = remember(controller) {
            PrivacyNavigator(controller, 4)
        }
        val shopNavigator: ShopNav = remember(controller) {
            ShopNav(controller, 5)
        }
        val navigationManager: () -> Unit = remember(controller) {
            { controller.navigate(AppRoutes.ChangeEmail.route) }
        }
        val navigateToPrivacyManagement: SettingsNavigator = remember(controller) {
            SettingsNavigator(controller, 6)
        }

        // onChangePhoneClick gets a bound reference to ShopNav's invoke, while the other
        // navigators are passed as the objects themselves.
        AccountSecurityScreen(
            onBackClick = settingsNavigator,
            onChangePasswordClick = navigateToPrivacySettings,
            onChangePhoneClick = shopNavigator::invoke,
            onExtraClick = navigationManager,
            onPayPasswordClick = navigateToPrivacyManagement
        )
    }
}
