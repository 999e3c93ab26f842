/*
 * Types the payment routes' goldTypeId as a string, so a value such as 007 keeps its leading
 * zeros.
 */
package com.ixvera.globalchat.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

/** The goldTypeId argument of the payment routes is a string. */
fun NavArgumentBuilder.configureGoldTypeIdArgument() {
    type = NavType.StringType
}
