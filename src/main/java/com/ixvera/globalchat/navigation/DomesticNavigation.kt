/*
 * Registers the domestic-only destinations on a NavGraphBuilder: an Alipay payment screen, a
 * five-screen certification flow and a points mall. Each add function reads its string route
 * arguments from the back-stack entry, falls back to a default or 0.0, and wires the screen's
 * callbacks to the NavHostController. Certification screens move forward through private extension
 * helpers that append a certType, and move back by popping to a fixed route. Both review screens
 * try to reuse the DomesticCertificationViewModel held by the earlier step's back-stack entry. The
 * payment and points screens report back to the screen beneath them, through its SavedStateHandle
 * or a ViewModel scoped to its entry.
 */
package com.ixvera.globalchat.navigation

import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument

import app.wallet.ui.AlipaymentScreen

import com.ixvera.globalchat.feature.certification.ui.DomesticCertificationInfoInputScreen
import com.ixvera.globalchat.feature.certification.ui.DomesticCertificationPhotoUploadScreen
import com.ixvera.globalchat.feature.certification.ui.DomesticCertificationReviewManualScreen
import com.ixvera.globalchat.feature.certification.ui.DomesticCertificationReviewScreen
import com.ixvera.globalchat.feature.certification.ui.DomesticCertificationTypeSelectScreen
import com.ixvera.globalchat.feature.certification.viewmodel.DomesticCertificationViewModel
import com.ixvera.globalchat.feature.wallet.ui.DomesticPointsMallScreen
import com.ixvera.globalchat.feature.wallet.viewmodel.PointsViewModel

// ==================== 国内版独有路由 ====================

// 支付宝支付路由
fun addAlipaymentRoute(navGraphBuilder: NavGraphBuilder, navController: androidx.navigation.NavHostController) {
    // Only type declares a default ("gold"); the body still guards all three reads with null
    // fallbacks.
    navGraphBuilder.composable(
        route = AppRoutes.Alipayment.route,
        arguments = listOf(
            navArgument("goldTypeId") { type = NavType.StringType },
            navArgument("payMoney") { type = NavType.StringType },
            navArgument("type") { type = NavType.StringType; defaultValue = "gold" }
        )
    ) { backStackEntry ->
        val goldTypeId = backStackEntry.arguments?.getString("goldTypeId") ?: ""
        // A missing or non-numeric amount becomes 0.0: "12.50" gives 12.5 and "abc" gives 0.0, so
        // the screen always receives a Double price.
        val payMoney = backStackEntry.arguments?.getString("payMoney")?.toDoubleOrNull() ?: 0.0
        val type = backStackEntry.arguments?.getString("type") ?: "gold"
        // The success flag is written to previousBackStackEntry before popBackStack, because after
        // the pop that property would point at a different entry; if nothing lies below, the ?.
        // chain skips the write and only the pop happens.
        AlipaymentScreen(
            goldTypeId = goldTypeId,
            price = payMoney,
            channel = type,
            onNavigateBack = { success ->
                // The screen below reads payment_success (the gold shop reloads its balance on true).
                navController.previousBackStackEntry?.savedStateHandle?.set("payment_success", success)
                navController.popBackStack()
            }
        )
    }
}

// 国内版认证路由(仅国内版需要)
fun addDomesticCertificationRoutes(navGraphBuilder: NavGraphBuilder, navController: androidx.navigation.NavHostController) {
    // 认证类型选择
    navGraphBuilder.composable(AppRoutes.CertificationTypeSelect.route) {
        // Back returns to a fixed route (the main tabs) rather than one step, so it does not depend
        // on how this screen was reached.
        DomesticCertificationTypeSelectScreen(
            onBack = { navController.navigateToCertification() },
            onSupportedTypeSelected = { certType -> navController.navigateToCertificationPhotoUpload(certType) },
            // A passport has no face verification: its details are entered by hand and reviewed.
            onOtherTypeSelected = { certType -> navController.navigateToCertificationInfoInput(certType) }
        )
    }
    
    // 照片上传
    navGraphBuilder.composable(
        route = AppRoutes.CertificationPhotoUpload.route,
        arguments = listOf(
            navArgument("certType") { type = NavType.StringType; defaultValue = "idcard" }
        )
    ) { backStackEntry ->
        val certType = backStackEntry.arguments?.getString("certType") ?: "idcard"
        // Back pops to the type-select screen. Manual input and a successful upload both push the
        // next step with the same certType, so the following screen sees the type chosen here.
        DomesticCertificationPhotoUploadScreen(
            certType = certType,
            onBackClick = { navController.navigateToCertificationCenter() },
            onManualInputClick = { navController.navigateToCertificationInfoInput(certType) },
            onUploadSuccess = { navController.navigateToCertificationReview(certType) }
        )
    }
    
    // 信息输入
    navGraphBuilder.composable(
        route = AppRoutes.CertificationInfoInput.route,
        arguments = listOf(
            navArgument("certType") { type = NavType.StringType; defaultValue = "idcard" }
        )
    ) { backStackEntry ->
        val certType = backStackEntry.arguments?.getString("certType") ?: "idcard"
        // Back pops straight to type select, even when this screen was opened from photo upload; a
        // successful submit pushes the manual review screen for the same certType.
        DomesticCertificationInfoInputScreen(
            certType = certType,
            onBackClick = { navController.navigateToCertificationSelect() },
            onSubmitSuccess = { navController.navigateToCertificationReviewManual(certType = certType) }
        )
    }
    
    // 提交审核
    navGraphBuilder.composable(
        route = AppRoutes.CertificationReview.route,
        arguments = listOf(
            navArgument("certType") { type = NavType.StringType; defaultValue = "idcard" }
        )
    ) { backStackEntry ->
        val certType = backStackEntry.arguments?.getString("certType") ?: "idcard"
        // 尝试使用PhotoUpload的ViewModel，如果不存在则使用新的
        val parentEntry = remember(navController, certType) {
            // getBackStackEntry throws IllegalArgumentException when no matching entry is on the
            // stack, for example when review was reached without photo upload; runCatching turns
            // that into null. remember keys on navController and certType, so the lookup reruns
            // only when either changes.
            runCatching { navController.getBackStackEntry("certification_photo_upload/$certType") }.getOrNull()
        }
        // With a parent entry, the ViewModel is scoped to the photo-upload entry, so any
        // DomesticCertificationViewModel already created there is reused; without one, a new
        // instance scoped to this review entry is created.
        val viewModel: DomesticCertificationViewModel = parentEntry?.let { hiltViewModel(it) } ?: hiltViewModel()
        DomesticCertificationReviewScreen(
            certType = certType,
            viewModel = viewModel,
            onBack = { navController.navigateToMain() }
        )
    }
    
    // 提交审核（国内版）
    navGraphBuilder.composable(
        route = AppRoutes.CertificationReviewManual.route,
        arguments = listOf(
            navArgument("certType") { type = NavType.StringType; defaultValue = "idcard" }
        )
    ) { backStackEntry ->
        val certType = backStackEntry.arguments?.getString("certType") ?: "idcard"
        // 尝试使用InfoInput的ViewModel，如果不存在则使用新的
        val parentEntry = remember(navController, certType) {
            // Same fallback as the photo-based review. Here the lookup route is built with
            // createRoute, the builder that navigateToCertificationInfoInput also uses.
            runCatching { navController.getBackStackEntry(AppRoutes.CertificationInfoInput.createRoute(certType)) }.getOrNull()
        }
        // Sharing the info-input entry's ViewModel lets the manual review reach what that step
        // stored in it; a missing entry gives a new instance scoped here.
        val viewModel: DomesticCertificationViewModel = parentEntry?.let { hiltViewModel(it) } ?: hiltViewModel()
        DomesticCertificationReviewManualScreen(
            certType = certType,
            viewModel = viewModel,
            onBack = { navController.navigateToMain() }
        )
    }
}

// Steps of the certification flow. Backs return to a fixed screen: the type choice, or the main
// tabs (certification is reached from Mine), whatever lay between.
private fun NavHostController.navigateToCertification() { popBackStack(AppRoutes.Home.route, inclusive = false) }
/**
 * Both exits pop down to Home and keep it (inclusive = false); if Home is not on the stack,
 * popBackStack returns false and nothing is popped.
 */
private fun NavHostController.navigateToMain() { popBackStack(AppRoutes.Home.route, inclusive = false) }
/**
 * These two pop everything above the type-select screen and keep its entry, so the user can choose
 * again.
 */
private fun NavHostController.navigateToCertificationCenter() { popBackStack(AppRoutes.CertificationTypeSelect.route, inclusive = false) }
private fun NavHostController.navigateToCertificationSelect() { popBackStack(AppRoutes.CertificationTypeSelect.route, inclusive = false) }
/**
 * Photo upload, review and manual review build their routes by hand as prefix/certType, while info
 * input uses createRoute. The photo-upload string has the same form that the review screen looks
 * up.
 */
private fun NavHostController.navigateToCertificationPhotoUpload(certType: String) { navigate("certification_photo_upload/$certType") }
private fun NavHostController.navigateToCertificationInfoInput(certType: String) { navigate(AppRoutes.CertificationInfoInput.createRoute(certType)) }
private fun NavHostController.navigateToCertificationReview(certType: String) { navigate("certification_review/$certType") }
private fun NavHostController.navigateToCertificationReviewManual(certType: String) { navigate("certification_review_manual/$certType") }

// 国内版积分商城路由
fun addDomesticPointsMallRoute(navGraphBuilder: NavGraphBuilder, navController: androidx.navigation.NavHostController) {
    // Both point counts are declared as strings with no defaults and are parsed to Double in the
    // body.
    navGraphBuilder.composable(
        route = AppRoutes.PointsMall.route,
        arguments = listOf(
            navArgument("withdrawablePoints") { type = NavType.StringType },
            navArgument("frozenPoints") { type = NavType.StringType }
        )
    ) { backStackEntry ->
        val withdrawablePoints = backStackEntry.arguments?.getString("withdrawablePoints")?.toDoubleOrNull() ?: 0.0
        // As with withdrawablePoints, a missing or unparsable value becomes 0.0: "3.5" gives 3.5
        // and null gives 0.0.
        val frozenPoints = backStackEntry.arguments?.getString("frozenPoints")?.toDoubleOrNull() ?: 0.0
        
        // 使用上一个页面作为父级获取PointsViewModel
        val profileBackStackEntry = navController.previousBackStackEntry
        // Scoped to whatever entry sits below this one. If there is none, sharedViewModel is null
        // and nothing is reloaded. If that entry never held a PointsViewModel, a new
        // one is created there.
        val sharedViewModel: PointsViewModel? = profileBackStackEntry?.let { hiltViewModel(it) }

        // After a withdrawal or a VIP exchange the points screen below reloads its balance.
        com.ixvera.globalchat.feature.wallet.ui.DomesticPointsMallScreen(
            withdrawable = withdrawablePoints,
            frozen = frozenPoints,
            navController = navController,
            onBack = { navController.popBackStack() },
            onDetailClick = { navController.navigate(AppRoutes.PointsDetail.route) },
            onRecharge = {
                sharedViewModel?.refreshPointsData()
            }
        )
    }
}
