package com.ixvera.globalchat.feature.certification.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import localization.StringResources
import com.ixvera.globalchat.R

internal class CertificationValidityFieldItem(
    private val context: Context,
    private val state: MutableState<String>
) {
    @Composable
    operator fun invoke(
        item: LazyItemScope
    ) {
        // remember keeps the same handler object between recompositions; the text shown is read
        // back from state.value on every pass.
        CertificationInputField(
            label = StringResources.getString(context, R.string.cert_validity_label, 0),
            value = state.value,
            onValueChange = remember { CertificationInfoInputHandler2(state, 1) },
            placeholder = StringResources.getString(context, R.string.cert_hint_validity, 0)
        )
    }
}
