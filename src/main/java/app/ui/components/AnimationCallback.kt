/*
 * Runs a supplied action when SVGA playback finishes; pause, repeat and per-frame step events do
 * nothing.
 */
package app.ui.components

import com.opensource.svgaplayer.SVGACallback

class AnimationCallback(
    private val finishAction: () -> Unit
) : SVGACallback {
    override fun onFinished() {
        finishAction()
    }

    override fun onPause() {}

    override fun onRepeat() {}

    override fun onStep(frame: Int, percentage: Double) {}
}
