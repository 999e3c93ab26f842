package com.ixvera.globalchat.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.ixvera.globalchat.feature.wallet.viewmodel.PointsViewModel
import app.nav.routes.LegalPageNavigator
import app.nav.routes.PrivacyNavigator
import app.wallet.ui.PointsMallScreen

/**
 * 积分商城路由。
 * 从上一个返回栈条目获取 PointsViewModel（无上一个条目时为 null）。
 */
class PointsMallRoute(val controller: NavHostController) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // A missing or non-numeric argument falls back to 0.0, so an absent key and "abc" both
        // show zero points.
        val withdrawable = entry.arguments?.getString("withdrawablePoints")?.toDoubleOrNull() ?: 0.0
        val frozen = entry.arguments?.getString("frozenPoints")?.toDoubleOrNull() ?: 0.0
        // The view model is scoped to the previous entry, not this one. It is null when the mall
        // is the first destination, and then the VIP confirm refreshes nothing.
        val pointsVm = controller.previousBackStackEntry?.let {
            hiltViewModel<PointsViewModel>(it)
        }
        PointsMallScreen(
            balance = withdrawable,
            frozen = frozen,
            controller = controller,
            onBack = LegalPageNavigator(controller, 3),
            onDetailClick = PrivacyNavigator(controller, 2),
            onVipConfirm = { pointsVm?.refreshPointsData() },
        )
    }
}
