/*
 * Draws one certification info input list item, called by
 * CertificationInfoInputSingletons.lambda6.
 */
package com.ixvera.globalchat.feature.certification.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object CertificationInfoInputLambda6 {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        // Scope unused; a fixed 20dp gap, as in lambda2, lambda3 and lambda5.
        Spacer(Modifier.height(20.dp))
    }
}
