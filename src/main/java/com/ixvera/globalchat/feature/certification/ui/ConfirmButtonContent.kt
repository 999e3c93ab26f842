/*
 * Draws the full-width confirm button of the certification form and starts manual certification
 * when it is tapped. Its label language and whether it accepts taps both come from the shared
 * uiState, so a loading flag set by the view model turns taps off until it clears. onSubmitSuccess
 * is passed unchanged to submitManualCertification, leaving the view model to decide when it runs.
 */
package com.ixvera.globalchat.feature.certification.ui

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import localization.StringResources
import com.ixvera.globalchat.R
import com.ixvera.globalchat.feature.certification.viewmodel.DomesticCertificationViewModel

/**
 * 确认按钮内容Composable
 */
class ConfirmButtonContent(
    private val viewModel: DomesticCertificationViewModel,
    private val onSubmitSuccess: Function0<Unit>,
    private val uiState: androidx.compose.runtime.State<com.ixvera.globalchat.feature.certification.viewmodel.DomesticCertificationUiState>,
    private val context: Context
) {
    
    @Composable
    operator fun invoke(
        item: LazyItemScope
    ) {
        val bgColor = androidx.compose.ui.graphics.Color(0xFFFFA940)
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp)
                .clip(RoundedCornerShape(10.dp))
                .background(bgColor)
                .clickable(
                    enabled = !uiState.value.isLoading,
                    onClick = remember(viewModel, onSubmitSuccess) { { submitCertification(viewModel, onSubmitSuccess) } }
                ),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = StringResources.getString(context, R.string.cert_confirm, uiState.value.currentLanguage),
                color = androidx.compose.ui.graphics.Color.White,
                fontSize = 16.sp,
                fontWeight = androidx.compose.ui.text.font.FontWeight.Medium
            )
        }
    }
    
    companion object {
        private fun submitCertification(
            viewModel: DomesticCertificationViewModel,
            onSubmitSuccess: Function0<Unit>
        ) {
            // This class never calls onSubmitSuccess itself; the view model receives it and owns
            // the success handling.
            viewModel.submitManualCertification(onSubmitSuccess)
        }
    }
}
