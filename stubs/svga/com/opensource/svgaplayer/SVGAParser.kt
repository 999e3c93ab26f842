// Stand-in for the SVGAPlayer renderer (com.github.yyued:SVGAPlayer-Android, not served): the parser.
// It reads no file: every URL "parses" into an entity on the main thread, and the view then reports
// the animation finished.
package com.opensource.svgaplayer

import android.content.Context
import android.os.Handler
import android.os.Looper
import java.net.URL

class SVGAParser(context: Context) {

    interface ParseCompletion {
        fun onComplete(videoItem: SVGAVideoEntity)
        fun onError()
    }

    /** Hands [callback] an entity for [url] on the main thread, as the real parser does after loading. */
    fun decodeFromURL(url: URL, callback: ParseCompletion) {
        // onError is never called, even for an unreachable URL, unlike SVGAPlayer.
        Handler(Looper.getMainLooper()).post { callback.onComplete(SVGAVideoEntity(url.toString())) }
    }
}
