/*
 * Saves a bitmap as a PNG in the shared image collection. It inserts a MediaStore row with the
 * file name, the MIME type and, from Android Q on, a relative folder. It then opens the returned
 * URI and compresses the bitmap into it.
 */
package app.bitmap

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.provider.MediaStore
import java.io.OutputStream

object BitmapSaver {
    fun saveBitmapToGallery(context: Context, bitmap: Bitmap, fileName: String) {
        try {
            val contentValues = ContentValues().apply {
                put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
                put(MediaStore.Images.Media.MIME_TYPE, "image/png")
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    put(MediaStore.Images.Media.RELATIVE_PATH, "Pictures/GlobalChat")
                }
            }
            // insert returns null when the row cannot be created; then nothing is written and no
            // error is raised.
            val uri = context.contentResolver.insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                contentValues
            )

            uri?.let {
                val outputStream: OutputStream? = context.contentResolver.openOutputStream(it)
                outputStream?.use { stream ->
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
                }
            }
        } catch (e: Exception) {
            // Any failure is only logged, so the caller gets no signal that the save failed.
            e.printStackTrace()
        }
    }
}
