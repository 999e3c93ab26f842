/*
 * Reads a frame near the start of a video URI and returns it as a Compose image, or null when
 * anything fails.
 */
package feature.square.ui

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap

/**
 * Extract video thumbnail in background thread
 */
internal fun videoThumbnailLoader(context: Context, videoUri: Uri): ImageBitmap? {
    return try {
        val retriever = MediaMetadataRetriever()
        retriever.setDataSource(context, videoUri)
        // Asks for the sync frame nearest time zero rather than an exact frame.
        val bitmap: Bitmap? = retriever.getFrameAtTime(
            0,
            MediaMetadataRetriever.OPTION_CLOSEST_SYNC
        )
        retriever.release()
        bitmap?.asImageBitmap()
    } catch (e: Exception) {
        null
    }
}
