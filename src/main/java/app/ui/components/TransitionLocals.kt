/*
 * Provides composition locals for the current shared-transition and animated-content scopes. Both
 * default to null, so screens composed without a provider must handle their absence, and the
 * top-level aliases expose the same two objects.
 */
@file:OptIn(androidx.compose.animation.ExperimentalSharedTransitionApi::class)

package app.ui.components

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.runtime.compositionLocalOf

object TransitionLocals {
    val sharedTransitionScopeLocal = compositionLocalOf<SharedTransitionScope?> { null }
    val animatedContentScopeLocal = compositionLocalOf<AnimatedContentScope?> { null }
}

/** The same locals under the names the screens import. */
val LocalSharedTransitionScope = TransitionLocals.sharedTransitionScopeLocal
val LocalAnimatedContentScope = TransitionLocals.animatedContentScopeLocal
