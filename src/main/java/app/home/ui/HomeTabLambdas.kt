package app.home.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

/** Empty card content lambdas of the home tab screen. */
val tabCardLambda: @Composable ColumnScope.() -> Unit = {}

/**
 * Second no-op card body; like tabCardLambda, it renders nothing.
 */
val tabCardLambda2: @Composable ColumnScope.() -> Unit = {}
