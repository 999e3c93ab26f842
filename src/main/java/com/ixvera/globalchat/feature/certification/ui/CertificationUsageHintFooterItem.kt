/*
 * Shows a centered, full-width 12 sp hint line in a fixed blue color under the certification form,
 * taking its text from the cert_info_usage_hint string resource.
 */
package com.ixvera.globalchat.feature.certification.ui

import android.content.Context
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import localization.StringResources
import com.ixvera.globalchat.R

internal class CertificationUsageHintFooterItem(
    private val context: Context
) {
    @Composable
    operator fun invoke(
        item: LazyItemScope
    ) {
        // A fixed 0 is passed as the third argument. FooterContent renders the same resource with
        // identical styling but passes the current language from the UI state instead.
        Text(
            text = StringResources.getString(context, R.string.cert_info_usage_hint, 0),
            modifier = Modifier.fillMaxWidth(),
            color = Color(0xFF3275E8),
            fontSize = 12.sp,
            textAlign = TextAlign.Center
        )
    }
}
