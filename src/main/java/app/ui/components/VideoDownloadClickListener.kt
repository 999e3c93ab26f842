/*
 * Saves a video to the shared Movies folder when clicked. An existing local file is copied there
 * and announced to the media scanner; anything else is treated as a remote URL and queued with the
 * system DownloadManager. A toast reports the outcome, and each queued download id is added to
 * pendingDownloadIds.
 */
package app.ui.components

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.view.View
import android.widget.Toast
import com.ixvera.globalchat.R
import java.io.File

class VideoDownloadClickListener(
    val context: Context,
    val url: String,
    val pendingDownloadIds: MutableSet<Long>
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val file = File(url)
        // -1 marks a local copy that succeeded, -2 a failed copy; anything else is a download id
        val downloadId: Long
        if (file.exists()) {
            downloadId = try {
                // The copy gets a timestamped name, so repeated saves do not collide. copyTo
                // throws if the target already exists, and that case ends in the failure branch.
                val str = "video_" + System.currentTimeMillis() + ".mp4"
                val publicDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES)
                val file2 = File(publicDirectory, str)
                file.copyTo(file2)
                val intent = Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE")
                intent.setData(Uri.fromFile(file2))
                context.sendBroadcast(intent)
                -1L
            } catch (e: Exception) {
                e.printStackTrace()
                -2L
            }
        } else {
            // The name comes from the URL's last path segment, so .../clip.mov becomes
            // clip.mov.mp4. A URL with no path segment gets a timestamp name instead.
            var fileName = Uri.parse(url).getLastPathSegment()
            if (fileName == null) {
                fileName = System.currentTimeMillis().toString() + ".mp4"
            } else if (!fileName.endsWith(".mp4", true)) {
                fileName = fileName + ".mp4"
            }
            val request = DownloadManager.Request(Uri.parse(url))
            request.setTitle(fileName)
            request.setMimeType("video/mp4")
            request.setNotificationVisibility(1)
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_MOVIES, fileName)
            val systemService = context.getSystemService("download") as DownloadManager
            downloadId = systemService.enqueue(request)
        }
        val string = if (downloadId == -1L) {
            context.getString(R.string.media_video_saved)
        } else if (downloadId == -2L) {
            context.getString(R.string.infosettings_save_failed)
        } else {
            pendingDownloadIds.add(downloadId)
            context.getString(R.string.media_video_downloading)
        }
        Toast.makeText(context, string, 0).show()
    }
}
