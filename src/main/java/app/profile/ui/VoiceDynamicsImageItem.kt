/*
 * Draws one image from a URL list as an 80dp square thumbnail with rounded corners, loaded
 * asynchronously.
 */
package app.profile.ui

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage

/**
 * 语音动态卡片中的单张图片
 */
@Composable
private fun LazyItemScope.VoiceDynamicsImageItem(
    urls: List<String>,
    index: Int
) {
    // urls.get throws if index is outside the list; Crop fills the whole square and trims what
    // overflows.
    AsyncImage(
        model = urls.get(index),
        contentDescription = null,
        modifier = Modifier
            .size(80.dp)
            .clip(RoundedCornerShape(4.dp)),
        contentScale = ContentScale.Crop
    )
}
