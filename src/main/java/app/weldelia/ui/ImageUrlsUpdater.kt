/*
 * Stores an image preview request, made of a URL list and a start index, into two Compose states
 * owned by the caller.
 */
package app.weldelia.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

/** 图片预览 URL 更新器 */
internal class ImageUrlsUpdater(
    private val imageUrlsState: MutableState<List<String>>,
    private val imageIndexState: MutableIntState
) : Function2<List<String>, Int, Unit> {
    override fun invoke(imageUrls: List<String>, index: Int) {
        imageUrlsState.value = imageUrls
        imageIndexState.intValue = index
    }
}
