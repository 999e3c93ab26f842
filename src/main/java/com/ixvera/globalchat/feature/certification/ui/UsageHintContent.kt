/*
 * Shows one centered line of blue usage hint text across the full width of the certification form,
 * localized to the language held in the shared uiState.
 */
package com.ixvera.globalchat.feature.certification.ui

import android.content.Context
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import localization.StringResources
import com.ixvera.globalchat.R

/**
 * 使用提示内容Composable
 */
class UsageHintContent(
    private val context: Context,
    private val uiState: androidx.compose.runtime.State<com.ixvera.globalchat.feature.certification.viewmodel.DomesticCertificationUiState>
) {
    
    @Composable
    operator fun invoke(
        item: LazyItemScope
    ) {
        // Reading uiState.value during composition subscribes this row to the state, so a language
        // change recomposes it with the string looked up for the new language.
        Text(
            text = StringResources.getString(context, R.string.cert_info_usage_hint, uiState.value.currentLanguage),
            modifier = Modifier.fillMaxWidth(),
            color = androidx.compose.ui.graphics.Color(0xFF3275E8),
            fontSize = 12.sp,
            textAlign = TextAlign.Center
        )
    }
}
