/*
 * Renders the real-name row as an editable field whose text is kept in a MutableState passed in by
 * the caller, so typed input flows back to the caller through that state.
 */
package com.ixvera.globalchat.feature.certification.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import localization.StringResources
import com.ixvera.globalchat.R

class RealNameItem(
    private val context: Context,
    private val languageType: Int,
    private val realNameState: MutableState<String>
) {
    @Composable
    operator fun invoke(contentScope: LazyItemScope) {
        // Every keystroke overwrites realNameState.value, and that change triggers recomposition
        // with the new text.
        InfoField(
            label = StringResources.getString(context, R.string.cert_name_label, languageType),
            value = realNameState.value,
            onValueChange = { realNameState.value = it },
            placeholder = StringResources.getString(context, R.string.cert_hint_name, languageType),
            languageType = languageType
        )
    }
}
