/*
 * Renders the ID number row as an editable field backed by a caller-owned MutableState; each edit
 * replaces the state's value, which recomposes this field and is visible to every holder of the
 * same state.
 */
package com.ixvera.globalchat.feature.certification.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import localization.StringResources
import com.ixvera.globalchat.R

class IdNumberItem(
    private val context: Context,
    private val languageType: Int,
    private val idNumberState: MutableState<String>
) {
    @Composable
    operator fun invoke(contentScope: LazyItemScope) {
        // The label and the placeholder are both looked up with the same languageType.
        InfoField(
            label = StringResources.getString(context, R.string.cert_number_label, languageType),
            value = idNumberState.value,
            onValueChange = { idNumberState.value = it },
            placeholder = StringResources.getString(context, R.string.cert_hint_id_number, languageType),
            languageType = languageType
        )
    }
}
