/*
 * Draws the certification form's confirm button as a full-width, 48 dp tall box with 10 dp rounded
 * corners, a solid fixed-color fill and a centered, localized label in white, medium-weight 16 sp
 * text.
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

internal class CertificationConfirmButtonItem(
    private val context: Context
) {
    @Composable
    operator fun invoke(
        item: LazyItemScope
    ) {
        // Modifier order matters here: clip comes before background so the fill is drawn only
        // inside the rounded shape, and before clickable so the press indication is clipped to the
        // same corners.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp)
                .clip(RoundedCornerShape(10.dp))
                .background(Color(0xFFFFA940))
                .clickable(onClick = remember { {} }),
            contentAlignment = Alignment.Center
        ) {
            // The label text is looked up through StringResources with a fixed 0 as the third
            // argument, so it does not follow any language held in the UI state, unlike
            // FooterContent.
            Text(
                text = StringResources.getString(context, R.string.cert_confirm, 0),
                color = Color.White,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium
            )
        }
    }
}
