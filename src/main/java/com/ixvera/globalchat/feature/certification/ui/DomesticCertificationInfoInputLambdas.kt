/*
 * Holds spacer item lambdas for a lazy list, each adding a fixed vertical gap of either 40 or 20
 * dp. Storing them as vals on an object means each lambda instance is created once and reused
 * across recompositions rather than rebuilt per call.
 */
package com.ixvera.globalchat.feature.certification.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Compose lambdas for DomesticCertificationInfoInput

internal object DomesticCertificationInfoInputLambdas {
    /**
     * Large variants add 40 dp and Small variants 20 dp; the lettered copies have identical
     * content.
     */
    internal val itemSpacerLargeLambda: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(40.dp))
    }

    internal val itemSpacerSmallLambda: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(20.dp))
    }

    internal val itemSpacerSmallBLambda: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(20.dp))
    }

    internal val itemSpacerLargeBLambda: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(40.dp))
    }

    internal val itemSpacerSmallCLambda: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(20.dp))
    }

    internal val itemSpacerSmallDLambda: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(20.dp))
    }
}
