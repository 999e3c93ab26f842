/*
 * Shows which certificate type was chosen, as a CertificationInputField whose value is a localized
 * name derived from a fixed type key rather than from editable state.
 */
package com.ixvera.globalchat.feature.certification.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import localization.StringResources
import com.ixvera.globalchat.R

internal class CertificationTypeLabelItem(
    private val context: Context,
    private val type: String
) {
    @Composable
    operator fun invoke(
        item: LazyItemScope
    ) {
        // The key is matched exactly and case-sensitively against four values, each mapped to its
        // own string resource. For example, "passport" shows cert_passport, while "Passport" or an
        // empty key falls to the else branch and shows "". Because onValueChange ignores input and
        // the value is recomputed from type, typing never changes the text.
        CertificationInputField(
            label = StringResources.getString(context, R.string.cert_type_label, 0),
            value = when (type) {
                "idcard" -> StringResources.getString(context, R.string.cert_id_card, 0)
                "hkmacaopass" -> StringResources.getString(context, R.string.cert_hk_macau_pass, 0)
                "passport" -> StringResources.getString(context, R.string.cert_passport, 0)
                "residence" -> StringResources.getString(context, R.string.cert_residence_permit, 0)
                else -> ""
            },
            onValueChange = {},
            enabled = true
        )
    }
}
