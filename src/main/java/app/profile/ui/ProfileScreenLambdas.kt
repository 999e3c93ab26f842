/*
 * Holds two composable column-content lambdas, both with empty bodies, so neither emits anything.
 */
package app.profile.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

object ProfileScreenLambdas {
    val profileLambda1: @Composable ColumnScope.() -> Unit = { }
    val profileLambda2: @Composable ColumnScope.() -> Unit = { }
}
