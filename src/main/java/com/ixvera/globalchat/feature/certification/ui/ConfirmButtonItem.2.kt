package com.ixvera.globalchat.feature.certification.ui

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import localization.StringResources
import com.ixvera.globalchat.R
import com.ixvera.globalchat.feature.certification.viewmodel.CertificationUiState
import com.ixvera.globalchat.feature.certification.viewmodel.CertificationViewModel

/** 确定按钮 */
internal fun LazyListScope.confirmButtonItem(
    model: CertificationViewModel,
    onClick: () -> Unit,
    state: State<CertificationUiState>,
    context: Context
) {
    item {
        // Clipping comes before the background, so the colour fills the rounded 10dp shape and the
        // click ripple stays inside it. Taps are ignored while isLoading is set, which blocks
        // repeat submissions. The colour does not change when disabled. onClick is not called
        // here; it is handed to submitManualCertification, which decides whether and when it runs.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp)
                .clip(RoundedCornerShape(10.dp))
                .background(
                    color = Color(0xFFFFA940)
                )
                .clickable(
                    enabled = !state.value.isLoading,
                    onClick = remember(model, onClick) { { model.submitManualCertification(onClick) } }
                ),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = StringResources.getString(context, R.string.cert_confirm, state.value.currentLanguage),
                color = Color.White,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium
            )
        }
    }
}
