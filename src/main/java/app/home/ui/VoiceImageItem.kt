/*
 * Shows one image from a URL list as an 80 dp square thumbnail, cropped to fill and clipped to 4
 * dp rounded corners.
 */
package app.home.ui

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage

@Composable
internal fun LazyItemScope.VoiceImageItem(imageUrls: List<String>, index: Int) {
    // The index must lie within imageUrls, or the list lookup throws.
    AsyncImage(
        model = imageUrls[index],
        contentDescription = null,
        modifier = Modifier.size(80.dp).clip(RoundedCornerShape(4.dp)),
        contentScale = ContentScale.Crop,
    )
}
