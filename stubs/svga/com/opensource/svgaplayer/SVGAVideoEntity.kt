// Stand-in for the SVGAPlayer renderer (com.github.yyued:SVGAPlayer-Android, not served): a parsed
// animation, used by the app as a type only. Nothing is drawn, and the animation reports itself finished.
package com.opensource.svgaplayer

/** The parsed animation of [source]. */
class SVGAVideoEntity(val source: String)
