/*
 * Builds an SVGA animation view for a given context that plays the set number of loops and clears
 * its frame once stopped.
 */
package app.ui.components

import android.content.Context
import com.opensource.svgaplayer.SVGAImageView

internal class SvgaViewFactory(
    private val loops: Int,
) : (Context) -> SVGAImageView {
    override fun invoke(ctx: Context): SVGAImageView {
        val view = SVGAImageView(ctx)
        view.clearsAfterStop = true
        view.loops = loops
        return view
    }
}
