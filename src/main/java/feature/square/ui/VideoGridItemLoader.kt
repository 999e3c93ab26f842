package feature.square.ui

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.ImageBitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Loads a video thumbnail into [state] for the grid preview. */
internal suspend fun videoGridItemLoader(context: Context, uri: Uri, state: MutableState<ImageBitmap?>) {
    // Decoding runs on IO. A null result overwrites any earlier thumbnail in state.
    state.value = withContext(Dispatchers.IO) {
        videoThumbnailLoader(context, uri)
    }
}
