/*
 * Adds a read-only lazy-list row that shows the certificate type as text in the current language,
 * chosen from the type string passed in.
 */
package com.ixvera.globalchat.feature.certification.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import localization.StringResources
import com.ixvera.globalchat.R
import com.ixvera.globalchat.feature.certification.viewmodel.CertificationUiState

/** 类型标签 */
internal fun LazyListScope.certTypeLabelItem(
    context: Context,
    type: String,
    state: State<CertificationUiState>
) {
    item {
        // Only "idcard", "passport", "hkmacaopass" and "residence" map to a name, so any other
        // type, including an empty one, shows an empty value. The no-op onValueChange together
        // with isReadOnly keeps the row display-only.
        CertificationInputField(
            label = StringResources.getString(context, R.string.cert_type_label, state.value.currentLanguage),
            value = when (type) {
                "idcard" -> StringResources.getString(context, R.string.cert_id_card, state.value.currentLanguage)
                "passport" -> StringResources.getString(context, R.string.cert_passport, state.value.currentLanguage)
                "hkmacaopass" -> StringResources.getString(context, R.string.cert_hk_macau_pass, state.value.currentLanguage)
                "residence" -> StringResources.getString(context, R.string.cert_residence_permit, state.value.currentLanguage)
                else -> ""
            },
            onValueChange = { },
            isReadOnly = true,
            currentLanguage = state.value.currentLanguage
        )
    }
}
