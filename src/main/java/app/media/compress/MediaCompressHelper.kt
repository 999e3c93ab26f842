package app.media.compress

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import java.io.File

/**
 * Temp copies and compression of picked media before upload.
 */
object MediaCompressHelper {

    /** Copies the content at [uri] into a new file in the cache directory. */
    fun copyUriToTempFile(context: Context, uri: Uri): File {
        val file = File.createTempFile("upload_", ".tmp", context.cacheDir)
        context.contentResolver.openInputStream(uri)?.use { input ->
            file.outputStream().use { output -> input.copyTo(output) }
        }
        return file
    }

    /**
     * Re-encodes the image as JPEG at quality 80 into a new cache file; returns [file] itself when it
     * cannot be decoded as an image.
     */
    fun compressImage(file: File, context: Context): File {
        val bitmap = BitmapFactory.decodeFile(file.absolutePath) ?: return file
        val out = File.createTempFile("compressed_", ".jpg", context.cacheDir)
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 80, it) }
        bitmap.recycle()
        return out
    }
}
