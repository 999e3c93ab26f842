package com.ixvera.globalchat.feature.certification.ui

import androidx.compose.animation.g_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

internal object CertificationReviewManualLambda2 {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        // Same call as the first review item; each object is edited separately.
        g_2.p(20, Modifier, currentComposer, 6)
    }
}
