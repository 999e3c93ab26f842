/*
 * Renders the birthday row of the certification form as a CertificationInputField bound to a
 * caller-owned MutableState<String>, showing its current text and routing edits to a
 * CertificationInfoInputHandler3 built over that same state.
 */
package com.ixvera.globalchat.feature.certification.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import localization.StringResources
import com.ixvera.globalchat.R

internal class CertificationBirthdayFieldItem(
    private val context: Context,
    private val state: MutableState<String>
) {
    @Composable
    operator fun invoke(
        item: LazyItemScope
    ) {
        // The remember call keeps one handler instance for this call site across recompositions
        // instead of building a new one on every redraw.
        CertificationInputField(
            label = StringResources.getString(context, R.string.cert_birthday_label, 0),
            value = state.value,
            onValueChange = remember { CertificationInfoInputHandler3(state, 1) },
            placeholder = StringResources.getString(context, R.string.cert_hint_birthday, 0)
        )
    }
}
