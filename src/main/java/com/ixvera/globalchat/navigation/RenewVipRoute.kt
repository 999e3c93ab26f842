/*
 * Builds the renew-VIP destination: URL-decodes the endTime argument, reads the flags flow through
 * the Hilt entry point, and hands both to RenewVipScreen, whose back button pops and whose renew
 * button opens Open VIP.
 */
package com.ixvera.globalchat.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import dagger.hilt.android.EntryPointAccessors
import java.net.URLDecoder
import app.vip.RenewVipScreen

class RenewVipRoute(private val controller: NavHostController) {
    @Composable
    fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        val encoded = entry.arguments?.getString("endTime") ?: ""
        // Route arguments arrive percent-encoded, so "a%20b" decodes to "a b"; a missing argument
        // stays an empty string.
        val decoded = URLDecoder.decode(encoded, "UTF-8")
        val context = LocalContext.current.applicationContext
        // Not remembered, so the lookup from the application context repeats on every
        // recomposition, each time yielding the singleton-scoped manager.
        val manager = EntryPointAccessors.fromApplication(context, PreferencesEntryPoint::class.java)
            .preferencesManager()
        // The screen first renders in language 0 until the stored value arrives.
        val language by manager.flagsFlow.collectAsState(initial = 0)
        // The page shows the end time; its button leads to the Open VIP page.
        RenewVipScreen(
            price = decoded,
            language = language,
            onBack = { controller.popBackStack() },
            onRenewClick = { controller.navigate(AppRoutes.OpenVip.route) }
        )
    }
}
