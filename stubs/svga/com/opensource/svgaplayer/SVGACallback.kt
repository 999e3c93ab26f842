// Stand-in for the SVGAPlayer renderer (com.github.yyued:SVGAPlayer-Android, not served): the
// playback callback. Nothing is drawn, and the animation reports itself finished (onFinished).
package com.opensource.svgaplayer

interface SVGACallback {
    fun onFinished()
    fun onPause()
    fun onRepeat()
    fun onStep(frame: Int, percentage: Double)
}
