/*
 * Draws a full-width confirm button, a rounded orange box with centred white text looked up with
 * languageType, for placement as one item in a lazy list.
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import localization.StringResources
import com.ixvera.globalchat.R

class ConfirmButtonItem(
    private val context: Context,
    private val languageType: Int
) {
    @Composable
    operator fun invoke(contentScope: LazyItemScope) {
        // Clip comes before background so the orange fill is cut to the 10dp rounded corners; if
        // the order were swapped, the fill would draw as a plain rectangle. Clickable comes after
        // clip, so the touch ripple also stays inside the rounded shape.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp)
                .clip(RoundedCornerShape(10.dp))
                .background(Color(0xFFFFA940))
                .clickable { },
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = StringResources.getString(context, R.string.cert_confirm, languageType),
                color = Color.White,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium
            )
        }
    }
}
