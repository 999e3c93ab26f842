/*
 * Wraps a URL-list state and an index state as a two-argument function that sets both.
 */
package app.profile.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

/**
 * 同时更新图片地址列表和当前索引。
 */
class UrlStateSetter(
    val urlsState: MutableState<List<String>>,
    val indexState: MutableIntState
) : Function2<List<String>, Int, Unit> {
    /**
     * The list is written before the index, and the index is stored as given, with no bounds check
     * against urls.
     */
    override fun invoke(urls: List<String>, index: Int) {
        urlsState.value = urls
        indexState.intValue = index
    }
}
