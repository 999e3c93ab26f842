package com.ixvera.globalchat.feature.certification.ui

import androidx.compose.animation.g_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

internal object CertificationInfoInputLambda4 {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        // Ignores the item scope; same call as lambda1, with 40 as first argument.
        g_2.p(40, Modifier, currentComposer, 6)
    }
}
