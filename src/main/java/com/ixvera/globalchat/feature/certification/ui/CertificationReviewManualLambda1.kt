/*
 * Draws one manual certification review list item, called by
 * CertificationReviewManualSingletons.lambda1.
 */
package com.ixvera.globalchat.feature.certification.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object CertificationReviewManualLambda1 {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        // Scope unused; a fixed 20dp gap, the same as CertificationReviewManualLambda2.
        Spacer(Modifier.height(20.dp))
    }
}
