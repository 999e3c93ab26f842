/*
 * Adds the real-name input row to a lazy list, with its label and hint in the current language,
 * and forwards each edit to the view model under "realName".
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

/** 真实姓名 */
internal fun LazyListScope.realNameFieldItem(
    context: Context,
    model: CertificationViewModel,
    state: State<CertificationUiState>
) {
    item {
        // This is the only field here created with autoFocus set to true. The remembered callback
        // keeps the same lambda across recompositions while model is unchanged.
        CertificationInputField(
            label = StringResources.getString(context, R.string.cert_name_label, state.value.currentLanguage),
            value = state.value.realName,
            onValueChange = remember(model) { { name -> model.updateField("realName", name) } },
            hint = StringResources.getString(context, R.string.cert_hint_name, state.value.currentLanguage),
            currentLanguage = state.value.currentLanguage,
            autoFocus = true
        )
    }
}
