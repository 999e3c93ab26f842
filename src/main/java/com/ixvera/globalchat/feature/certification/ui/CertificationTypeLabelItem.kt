/*
 * Shows the chosen certificate type as a read-only labelled field, turning a fixed type key into
 * text looked up with languageType.
 */
package com.ixvera.globalchat.feature.certification.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import localization.StringResources
import com.ixvera.globalchat.R

class CertificationTypeLabelItem(
    private val context: Context,
    private val languageType: Int,
    private val certType: String
) {
    @Composable
    operator fun invoke(contentScope: LazyItemScope) {
        val typeLabel = StringResources.getString(context, R.string.cert_type_label, languageType)
        // Keys must match exactly: "passport" yields the cert_passport string, while a differently
        // cased key such as "Passport", or any unknown key, falls to else and shows an empty
        // value.
        val typeValue = when (certType) {
            "passport" -> StringResources.getString(context, R.string.cert_passport, languageType)
            "idcard" -> StringResources.getString(context, R.string.cert_id_card, languageType)
            "residence" -> StringResources.getString(context, R.string.cert_residence_permit, languageType)
            "hkmacaopass" -> StringResources.getString(context, R.string.cert_hk_macau_pass, languageType)
            else -> ""
        }

        // The no-op onValueChange together with isReadOnly keeps the displayed type fixed.
        InfoField(
            label = typeLabel,
            value = typeValue,
            onValueChange = { },
            isReadOnly = true,
            languageType = languageType
        )
    }
}
