package app.ui.components

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.runtime.compositionLocalOf

object TransitionLocals {
    /**
     * These default to null, so readers outside a transition scope must handle null.
     */
    val sharedTransitionScopeLocal = compositionLocalOf<SharedTransitionScope?> { null }
    val animatedContentScopeLocal = compositionLocalOf<AnimatedContentScope?> { null }
}
