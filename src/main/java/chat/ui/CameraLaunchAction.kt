/*
 * Starts a photo capture when invoked. With camera permission already granted, it creates a
 * timestamped JPEG in the app cache, stores its content Uri in photoUri and launches the capture
 * launcher with it. Without permission, it only asks for the camera permission.
 */
package chat.ui

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import java.io.File

class CameraLaunchAction(
    val context: Context,
    val permissionLauncher: ActivityResultLauncher<Uri>,
    val fallbackLauncher: ActivityResultLauncher<String>,
    val photoUri: MutableState<Uri?>,
) : () -> Unit {
    override fun invoke() {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) ==
            PackageManager.PERMISSION_GRANTED
        ) {
            val photoFile = File(context.cacheDir, "camera_${System.currentTimeMillis()}.jpg")
            // getUriForFile throws IllegalArgumentException unless a FileProvider with this
            // authority is declared and its paths cover cacheDir.
            val uri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", photoFile)
            photoUri.value = uri
            permissionLauncher.launch(uri)
        } else {
            fallbackLauncher.launch(Manifest.permission.CAMERA)
        }
    }
}
