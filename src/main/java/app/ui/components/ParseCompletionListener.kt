/*
 * Handles the result of an SVGA parse: success loads the parsed animation into the given view and
 * starts playback; failure only calls the error callback.
 */
package app.ui.components

import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity

class ParseCompletionListener(
    private val view: SVGAImageView,
    private val errorCallback: () -> Unit
) : SVGAParser.ParseCompletion {
    override fun onComplete(videoItem: SVGAVideoEntity) {
        view.setVideoItem(videoItem)
        view.startAnimation()
    }

    override fun onError() {
        errorCallback()
    }
}
