/*
 * Renders the ID-number row of the certification form as a CertificationInputField bound to a
 * caller-owned MutableState<String>, showing its text and routing edits to a
 * DomesticCertificationSecondInputHandler over that state.
 */
package com.ixvera.globalchat.feature.certification.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import localization.StringResources
import com.ixvera.globalchat.R

internal class CertificationNumberFieldItem(
    private val context: Context,
    private val state: MutableState<String>
) {
    @Composable
    operator fun invoke(
        item: LazyItemScope
    ) {
        // The handler is created once per composition entry through remember and then reused on
        // every recomposition of this field.
        CertificationInputField(
            label = StringResources.getString(context, R.string.cert_number_label, 0),
            value = state.value,
            onValueChange = remember { DomesticCertificationSecondInputHandler(state, 1) },
            placeholder = StringResources.getString(context, R.string.cert_hint_id_number, 0)
        )
    }
}
