/*
 * Shows the certification usage hint as a centered, full-width 12 sp line in a fixed blue color,
 * with its text localized using the language in the screen's CertificationUiState.
 */
package com.ixvera.globalchat.feature.certification.ui

import android.content.Context
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import localization.StringResources
import com.ixvera.globalchat.R
import com.ixvera.globalchat.feature.certification.viewmodel.CertificationUiState

internal class FooterContent(
    private val context: Context,
    private val state: State<CertificationUiState>
) {
    @Composable
    operator fun invoke(
        item: LazyItemScope
    ) {
        // Reading state.value during composition subscribes this text to the state, so a new
        // currentLanguage recomposes it and looks the string up again. fillMaxWidth gives
        // TextAlign.Center the whole row to center within.
        Text(
            text = StringResources.getString(context, R.string.cert_info_usage_hint, state.value.currentLanguage),
            modifier = Modifier.fillMaxWidth(),
            color = Color(0xFF3275E8),
            fontSize = 12.sp,
            textAlign = TextAlign.Center
        )
    }
}
