package com.ixvera.globalchat.feature.certification.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object CertificationInfoInputLambda1 {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        // Ignores the item scope; same call as lambda4: a 40dp spacer.
        Spacer(Modifier.height(40.dp))
    }
}
