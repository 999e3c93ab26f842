/*
 * Adds a lazy-list row for the certificate number. Each edit goes to the view model under
 * "idNumber", and the hint text depends on the certificate type.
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

/** 证件号码 */
internal fun LazyListScope.idNumberFieldItem(
    type: String,
    context: Context,
    model: CertificationViewModel,
    state: State<CertificationUiState>
) {
    item {
        // The hint falls back to the ID-card hint for any type other than passport, hkmacaopass or
        // residence, so "idcard" and unknown values look the same. The label does not vary by
        // type.
        CertificationInputField(
            label = StringResources.getString(context, R.string.cert_number_label, state.value.currentLanguage),
            value = state.value.idNumber,
            onValueChange = remember(type, model) { { value -> model.updateField("idNumber", value) } },
            hint = StringResources.getString(context, when (type) {
                "passport" -> R.string.cert_hint_passport_number
                "hkmacaopass" -> R.string.cert_hint_hkmacaopass_number
                "residence" -> R.string.cert_hint_residence_number
                else -> R.string.cert_hint_id_number
            }, state.value.currentLanguage),
            currentLanguage = state.value.currentLanguage,
            autoFocus = false
        )
    }
}
