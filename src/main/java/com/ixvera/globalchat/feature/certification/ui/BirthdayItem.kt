/*
 * Renders the birthday row of a lazy list as an editable field whose text lives in a caller-owned
 * MutableState, so each edit is written back to that state and read there by the caller.
 */
package com.ixvera.globalchat.feature.certification.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import localization.StringResources
import com.ixvera.globalchat.R

class BirthdayItem(
    private val context: Context,
    private val languageType: Int,
    private val birthdayState: MutableState<String>
) {
    @Composable
    operator fun invoke(contentScope: LazyItemScope) {
        // Reading birthdayState.value here makes the field recompose whenever the state changes.
        InfoField(
            label = StringResources.getString(context, R.string.cert_birthday_label, languageType),
            value = birthdayState.value,
            onValueChange = { birthdayState.value = it },
            placeholder = StringResources.getString(context, R.string.cert_hint_birthday, languageType),
            languageType = languageType
        )
    }
}
