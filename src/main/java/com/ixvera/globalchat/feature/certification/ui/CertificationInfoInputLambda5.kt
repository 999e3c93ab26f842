package com.ixvera.globalchat.feature.certification.ui

import androidx.compose.animation.g_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

internal object CertificationInfoInputLambda5 {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        // Ignores the item scope; same fixed arguments as lambda2, lambda3 and lambda6.
        g_2.p(20, Modifier, currentComposer, 6)
    }
}
