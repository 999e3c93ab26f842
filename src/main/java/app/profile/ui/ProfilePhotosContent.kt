/*
 * Renders a user's photos inside a caller's ColumnScope as a vertical stack of cropped images,
 * each 200dp high with rounded corners. A tap is reported through onPhotoClick with the whole
 * photo list and the tapped position.
 */
package app.profile.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.draw.clip
import coil.compose.AsyncImage
import coil.request.CachePolicy
import coil.request.ImageRequest
import com.ixvera.globalchat.data.model.HomeUser

/**
 * Profile screen photos section - shows user's photos.
 */
internal class ProfilePhotosContent(
    private val user: HomeUser,
    private val onPhotoClick: (List<String>, Int) -> Unit
) {

    @Composable
    fun render(sectionCard: ColumnScope) = with(sectionCard) {
        Spacer(Modifier.height(12.dp))

        // With a null or empty list, only the leading 12dp spacer is drawn.
        if (!user.photos.isNullOrEmpty()) {
            Column(
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // Null or blank entries are skipped but still counted, so index stays the position
                // in the full list; for "a", "", "c", tapping the second image shown reports index
                // 2.
                user.photos!!.forEachIndexed { index, photo ->
                    if (!photo.isNullOrBlank()) {
                        // Each photo is requested at a 1024 by 1024 target size with disk and
                        // memory caching enabled, so a photo drawn again can be served from cache.
                        val imageRequest = ImageRequest.Builder(LocalContext.current)
                            .data(photo)
                            .size(1024, 1024)
                            .diskCachePolicy(CachePolicy.ENABLED)
                            .memoryCachePolicy(CachePolicy.ENABLED)
                            .build()

                        AsyncImage(
                            model = imageRequest,
                            contentDescription = null,
                            modifier = Modifier
                                .fillMaxSize()
                                .height(200.dp)
                                .clip(RoundedCornerShape(10.dp))
                                .clickable {
                                    // Passes user.photos itself rather than a filtered copy, so
                                    // the list includes blank entries and the index lines up with
                                    // it.
                                    onPhotoClick(
                                        user.photos ?: emptyList(),
                                        index
                                    )
                                },
                            contentScale = ContentScale.Crop
                        )
                    }
                }
            }
        }
    }
}
