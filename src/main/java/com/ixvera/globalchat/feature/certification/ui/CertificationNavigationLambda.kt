/*
 * Bundles many small callbacks of the certification flow into one Function1, picked by kind. Many
 * kinds only type-check the argument and return Unit; others read a post id, find a serializer, or
 * set navigation arguments and options.
 */
package com.ixvera.globalchat.feature.certification.ui

import effects.EffectResults
import kotlinx.serialization.serializerOrNull
import reflection.ClassChecks
import kotlin.reflect.KClass

internal class CertificationNavigationLambda(val kind: Int) : Function1<Any?, Any?> {

    /**
     * Covers the unchecked casts to KClass<Any> and to the popUpTo block.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (kind) {
        // Kinds 0, 1, 3, 6, 7, 15, 17, 18 and the else branch only cast, so a wrong argument type
        // throws.
        0 -> {
            p1 as kotlin.String
            Unit
        }
        1 -> {
            p1 as kotlin.String
            Unit
        }
        2 -> {
            handleTypeSelectText(p1 as kotlin.String)
        }
        3 -> {
            p1 as kotlin.String
            Unit
        }
        4 -> {
            p1 as androidx.compose.runtime.DisposableEffectScope
            EffectResults.NoOpDisposable()
        }
        5 -> (p1 as com.ixvera.globalchat.data.model.WeldeLia).postId
        6 -> {
            p1 as kotlin.Int
            Unit
        }
        7 -> {
            p1 as kotlin.Int
            Unit
        }
        8 -> {
            // A non-interface class without a generated serializer yields null.
            val kc = p1 as KClass<Any>
            // Fall back to a polymorphic serializer only for interfaces without a generated one
            kc.serializerOrNull() ?: if (ClassChecks.isInterface(kc)) kotlinx.serialization.d_2(kc) else null
        }
        9 -> {
            com.ixvera.globalchat.navigation.configureFrozenPointsArgument(p1 as androidx.navigation.NavArgumentBuilder)
        }
        // Kinds 10, 11 and 12 are identical: each declares its navigation argument as a String.
        10 -> {
            p1 as androidx.navigation.NavArgumentBuilder
            p1.type = androidx.navigation.NavType.StringType
            Unit
        }
        11 -> {
            p1 as androidx.navigation.NavArgumentBuilder
            p1.type = androidx.navigation.NavType.StringType
            Unit
        }
        12 -> {
            p1 as androidx.navigation.NavArgumentBuilder
            p1.type = androidx.navigation.NavType.StringType
            Unit
        }
        13 -> {
            p1 as androidx.navigation.NavOptionsBuilder
            // Pops back to the Home route, configured by CertificationActionLambda(11);
            // launchSingleTop keeps a second copy of the destination off the top.
            p1.popUpTo(
                com.ixvera.globalchat.navigation.AppRoutes.MainRoutes.Home,
                CertificationActionLambda(11) as (androidx.navigation.PopUpToBuilder.() -> Unit)
            )
            p1.launchSingleTop = true
            Unit
        }
        // Kinds 14 and 16 keep the popUpTo target itself on the back stack.
        14 -> {
            p1 as androidx.navigation.PopUpToBuilder
            p1.inclusive = false
            Unit
        }
        15 -> {
            p1 as kotlin.Float
            Unit
        }
        16 -> {
            p1 as androidx.navigation.PopUpToBuilder
            p1.inclusive = false
            Unit
        }
        17 -> {
            p1 as kotlin.Int
            Unit
        }
        18 -> {
            p1 as kotlin.String
            Unit
        }
        else -> {
            p1 as android.view.View
            Unit
        }
    }
}
