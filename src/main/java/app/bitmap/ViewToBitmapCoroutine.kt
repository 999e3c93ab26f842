/*
 * Draws a view onto a canvas backed by a new ARGB_8888 bitmap of the view's current size.
 * Dispatchers.Unconfined runs the block on the caller's thread because the block never suspends.
 */
package app.bitmap

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun View.viewToBitmapAsync(): Bitmap = withContext(Dispatchers.Unconfined) {

    // A view that is not yet laid out has zero size, and createBitmap rejects that, so the check
    // throws first.
    if (width == 0 || height == 0) {

        throw IllegalStateException(
            "View尺寸为0，无法截图"
        )
    }

    val bitmap = Bitmap.createBitmap(
        width,
        height,
        Bitmap.Config.ARGB_8888
    )

    val canvas = Canvas(bitmap)

    val isVisible = isDrawingCacheEnabled

    isDrawingCacheEnabled = true

    buildDrawingCache(true)

    draw(canvas)

    // isVisible holds the earlier cache flag, which is switched back off only if it was off
    // before.
    if (!isVisible) {

        isDrawingCacheEnabled = false
    }

    bitmap
}
