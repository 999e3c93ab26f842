package com.ixvera.globalchat.feature.certification.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * Lazy list item contents of the manual certification review screen, held as stable lambdas.
 */
internal object CertificationReviewManualSingletons {

    /**
     * Held as object properties so every composition receives the same lambda instance.
     */
    val lambda1: @Composable LazyItemScope.() -> Unit = { CertificationReviewManualLambda1(this) }

    val lambda2: @Composable LazyItemScope.() -> Unit = { CertificationReviewManualLambda2(this) }

}
