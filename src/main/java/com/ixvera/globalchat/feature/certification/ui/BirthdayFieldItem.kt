/*
 * Adds one lazy-list row holding a birthday input whose label and hint are looked up for the
 * current language, and which forwards each edit to the view model under the key "birthday".
 */
package com.ixvera.globalchat.feature.certification.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import localization.StringResources
import com.ixvera.globalchat.R
import com.ixvera.globalchat.feature.certification.viewmodel.CertificationUiState
import com.ixvera.globalchat.feature.certification.viewmodel.CertificationViewModel

/** 出生日期 */
internal fun LazyListScope.birthdayFieldItem(
    context: Context,
    model: CertificationViewModel,
    state: State<CertificationUiState>
) {
    // Reading state.value inside the item ties the row to the state, so it recomposes when the
    // birthday or the language changes.
    item {
        CertificationInputField(
            label = StringResources.getString(context, R.string.cert_birthday_label, state.value.currentLanguage),
            value = state.value.birthday,
            onValueChange = remember(model) { { value -> model.updateField("birthday", value) } },
            hint = StringResources.getString(context, R.string.cert_hint_birthday, state.value.currentLanguage),
            currentLanguage = state.value.currentLanguage,
            autoFocus = false
        )
    }
}
