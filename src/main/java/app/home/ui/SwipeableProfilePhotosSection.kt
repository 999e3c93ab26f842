/*
 * Shows a user's photos as a vertical stack of 200dp, rounded, center-cropped images loaded with
 * Coil. Each image reports its click together with the whole photo list and its position. The 12dp
 * spacer is drawn even when there are no photos.
 */
package app.home.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.vip.DeferredActionLambda
import coil.compose.AsyncImage
import coil.request.CachePolicy
import coil.request.ImageRequest
import com.ixvera.globalchat.data.model.HomeUser

internal class SwipeableProfilePhotosSection(
    private val user: HomeUser,
    private val onPhotoClick: (List<String>, Int) -> Unit,
) {
    @Composable
    operator fun ColumnScope.invoke() {
        Spacer(modifier = Modifier.height(12.dp))
        // 照片墙
        if (!user.photos.isNullOrEmpty()) {
            // A null or empty `photos` list skips this column, so only the spacer is emitted.
            Column(
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // Blank entries are skipped, but `photoIndex` still counts them, so it always
                // matches the position in the full list. For example, with `["a", "", "c"]`,
                // tapping "c" passes index 2.
                user.photos!!.forEachIndexed { photoIndex, photoUrl ->
                    if (photoUrl.isNullOrBlank()) return@forEachIndexed
                    // The request bounds the decoded bitmap to 1024×1024 and enables both memory
                    // and disk caching, so a photo shown again can be served from cache instead of
                    // being downloaded again.
                    val imageRequest = ImageRequest.Builder(LocalContext.current)
                        .data(photoUrl)
                        .size(1024, 1024) // 限制最大显示尺寸
                        .diskCachePolicy(CachePolicy.ENABLED)   // 启用磁盘缓存
                        .memoryCachePolicy(CachePolicy.ENABLED) // 启用内存缓存
                        .build()
                    // `photoIndex` is a `remember` key, so each image keeps its own click handler,
                    // and that handler is rebuilt when the user or the callback changes.
                    AsyncImage(
                        model = imageRequest,
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxSize()
                            .height(200.dp)
                            .clip(RoundedCornerShape(10.dp))
                            .clickable(onClick = remember(
                                user, onPhotoClick, photoIndex
                            ) { DeferredActionLambda(photoIndex, 1, user, onPhotoClick) }),
                        contentScale = ContentScale.Crop
                    )
                }
            }
        }
    }
}
