/*
 * Opens the preview for a single image by replacing the shared preview list with just that url and
 * setting the index to 0, the only valid position.
 */
package app.weldelia.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

internal class ImagePreviewOpener(
    private val imageUrls: MutableState<List<String>>,
    private val imageIndex: MutableIntState
) : (String) -> Unit {
    override fun invoke(imageUrl: String) {
        val pastedList = listOf(imageUrl)
        imageUrls.value = pastedList
        imageIndex.intValue = 0
    }
}
