// Stand-in for the SVGAPlayer renderer (com.github.yyued:SVGAPlayer-Android, not served): the view
// that plays an animation. It draws nothing: startAnimation reports the animation finished to
// [callback] on the main thread.
package com.opensource.svgaplayer

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.ImageView

class SVGAImageView(context: Context) : ImageView(context) {
    var clearsAfterStop: Boolean = true
    /**
     * Ignored here; in SVGAPlayer, 0 loops forever, but this stub still finishes.
     */
    var loops: Int = 0
    var callback: SVGACallback? = null
    private var videoItem: SVGAVideoEntity? = null

    fun setVideoItem(videoItem: SVGAVideoEntity?) {
        this.videoItem = videoItem
    }

    /** Plays nothing and reports the animation finished. */
    fun startAnimation() {
        if (videoItem == null) return
        Handler(Looper.getMainLooper()).post { callback?.onFinished() }
    }
}
