package com.ixvera.globalchat.feature.certification.ui

import androidx.compose.animation.g_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

internal object CertificationInfoInputLambda3 {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        // Same call as lambda2; changing one object does not change the other.
        g_2.p(20, Modifier, currentComposer, 6)
    }
}
