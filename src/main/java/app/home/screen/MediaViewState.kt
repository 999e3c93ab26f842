/*
 * A closed set of full-screen modes. Normal is a private-constructor singleton exposed as NORMAL,
 * and the previews carry their URLs and start index.
 */
package app.home.screen

/** What the home screen shows full screen: the normal tabs, an image preview or a video. */
sealed class MediaViewState {
    class Normal private constructor() : MediaViewState() {
        companion object {
            @JvmField
            val NORMAL = Normal()
        }
    }

    data class ImagePreview(val urls: List<String>, val index: Int) : MediaViewState()

    data class VideoPlayer(val url: String) : MediaViewState()
}
