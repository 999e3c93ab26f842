/*
 * Shows a centered, full-width usage note as lazy-list item content. The language is an Int fixed
 * when the item is constructed rather than read from a UI state, so the text follows whatever
 * language the caller passed in.
 */
package com.ixvera.globalchat.feature.certification.ui

import android.content.Context
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposableTarget
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.ixvera.globalchat.R
import localization.StringResources

internal class CertificationUsageHintItem(
    private val context: Context,
    private val languageType: Int
) : Function3<LazyItemScope, Composer, Int, Unit> {
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    override fun invoke(
        itemScope: LazyItemScope,
        composer: Composer,
        changed: Int
    ) {
        // Apart from skipping, the only work is a trace bracket and one Text, and no remembered
        // values are kept.
        if (changed and 0x11 == 0x10 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(1424184491, changed, -1, "com.ixvera.globalchat.feature.certification.ui.CertificationInfoInputScreenContent.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (DomesticCertificationInfoInputScreen.kt:711)")
            }
            // The color, the 12 sp size and the centering are fixed here rather than taken from a
            // theme. The string is resolved again on each non-skipped pass.
            Text(
                text = StringResources.getString(context, R.string.cert_info_usage_hint, languageType),
                modifier = Modifier.fillMaxWidth(),
                color = Color(0xFF3275E8),
                fontSize = 12.sp,
                textAlign = TextAlign.Center
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
