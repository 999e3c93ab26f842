package com.ixvera.globalchat.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import dagger.hilt.android.EntryPointAccessors
import java.net.URLDecoder
import app.nav.routes.MainTabsNav
import app.nav.routes.MenuNavigator
import app.vip.RenewVipScreen

class RenewVipRoute(private val controller: NavHostController) {
    @Composable
    fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        // A missing "endTime" argument falls back to an empty string instead of failing.
        val encoded = entry.arguments?.getString("endTime") ?: ""
        // Decoding turns '+' into a space and throws IllegalArgumentException on a malformed
        // percent escape.
        val decoded = URLDecoder.decode(encoded, "UTF-8")
        // The application context is used because the Hilt lookup below goes to the singleton
        // component.
        val context = LocalContext.current.applicationContext
        val manager = EntryPointAccessors.fromApplication(context, PreferencesEntryPoint::class.java)
            .preferencesManager()
        val scope = rememberCoroutineScope()
        // The screen first renders with 0 until the stored value arrives.
        val userSex = remember { mutableStateOf(0) }
        // The value is loaded in the composition's coroutine scope, not in the effect's own scope.
        LaunchedEffect(Unit) {
            PreferenceLoadEffect(scope, manager, userSex)
        }
        RenewVipScreen(
            endTime = decoded,
            userSex = userSex.value,
            onVipActivated = remember(controller) { MainTabsNav(controller, 5) },
            onGoVip = remember(controller) { MenuNavigator(controller, 4) }
        )
    }
}
