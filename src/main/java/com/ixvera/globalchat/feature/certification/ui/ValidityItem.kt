/*
 * Renders the validity row as an editable field bound to a caller-owned MutableState, so the
 * entered validity text is stored in that state rather than in this class.
 */
package com.ixvera.globalchat.feature.certification.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import localization.StringResources
import com.ixvera.globalchat.R

class ValidityItem(
    private val context: Context,
    private val languageType: Int,
    private val validityState: MutableState<String>
) {
    @Composable
    operator fun invoke(contentScope: LazyItemScope) {
        // The value is read from the state and each edit is written back to it, keeping the field
        // and the caller's copy in step.
        InfoField(
            label = StringResources.getString(context, R.string.cert_validity_label, languageType),
            value = validityState.value,
            onValueChange = { validityState.value = it },
            placeholder = StringResources.getString(context, R.string.cert_hint_validity, languageType),
            languageType = languageType
        )
    }
}
