package com.ixvera.globalchat.feature.certification.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * Lazy list item contents of the certification info input screen, held as stable lambdas.
 */
internal object CertificationInfoInputSingletons {

    /**
     * Created once with the object, so each recomposition gets the same lambda instance; lambda1
     * and lambda4 draw a 40dp spacer, the others 20dp.
     */
    val lambda1: @Composable LazyItemScope.() -> Unit = { CertificationInfoInputLambda1(this) }

    val lambda2: @Composable LazyItemScope.() -> Unit = { CertificationInfoInputLambda2(this) }

    val lambda3: @Composable LazyItemScope.() -> Unit = { CertificationInfoInputLambda3(this) }

    val lambda4: @Composable LazyItemScope.() -> Unit = { CertificationInfoInputLambda4(this) }

    val lambda5: @Composable LazyItemScope.() -> Unit = { CertificationInfoInputLambda5(this) }

    val lambda6: @Composable LazyItemScope.() -> Unit = { CertificationInfoInputLambda6(this) }

}
