package com.ixvera.globalchat.feature.certification.ui

import androidx.compose.animation.g_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

internal object CertificationReviewManualLambda1 {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        // Ignores the item scope, so no per-item data reaches the call.
        g_2.p(20, Modifier, currentComposer, 6)
    }
}
