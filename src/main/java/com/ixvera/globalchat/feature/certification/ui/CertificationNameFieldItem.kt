/*
 * Renders the name row of the certification form as a CertificationInputField bound to a
 * caller-owned MutableState<String>, showing its current text and routing edits to a
 * DomesticCertificationInputHandler built over that state.
 */
package com.ixvera.globalchat.feature.certification.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import localization.StringResources
import com.ixvera.globalchat.R

internal class CertificationNameFieldItem(
    private val context: Context,
    private val state: MutableState<String>
) {
    @Composable
    operator fun invoke(
        item: LazyItemScope
    ) {
        // Wrapping the handler in remember keeps the same instance across recompositions, so a
        // fresh handler is not created each time the field redraws.
        CertificationInputField(
            label = StringResources.getString(context, R.string.cert_name_label, 0),
            value = state.value,
            onValueChange = remember { DomesticCertificationInputHandler(state, 1) },
            placeholder = StringResources.getString(context, R.string.cert_hint_name, 0)
        )
    }
}
