/*
 * Wraps one of two actions as a two-argument function, picked by kind: 0 passes upload progress to
 * a CertificationViewModel, and any other value opens a chat screen through a NavController.
 */
package com.ixvera.globalchat.feature.certification.viewmodel

import androidx.navigation.NavController
import com.ixvera.globalchat.navigation.AppRoutes

// 文件: CertificationInvoker.kt
class CertificationInvoker(val target: Any, val kind: kotlin.Int) : kotlin.jvm.functions.Function2<kotlin.Any?, kotlin.Any?, kotlin.Any?> {
    override fun invoke(p1: kotlin.Any?, p2: kotlin.Any?): kotlin.Any? {
        return when (kind) {
            0 -> {
                // The casts throw on null or non-Int arguments; uploaded comes first and total
                // second.
                val uploaded = p1 as Int
                val total = p2 as Int
                (target as CertificationViewModel).setUploadProgress(uploaded, total)
            }
            else -> {
                val userId = p1 as String
                val userNickname = p2 as String
                val route = AppRoutes.ChatRoutes2.createRoute(userId, userNickname)
                (target as NavController).navigate(route)
                Unit
            }
        }
    }
}
