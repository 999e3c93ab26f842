/*
 * Reports only the first failure in a batch: the shared flag is set on the first call, so later
 * failures stay silent, and the message numbers files from 1.
 */
package upload

import com.ixvera.globalchat.feature.square.viewmodel.VoiceRecordStringCallback
import kotlin.jvm.internal.Ref

class UploadErrorHandler(
    val reported: Ref.BooleanRef,
    val onError: VoiceRecordStringCallback,
    val index: Int,
) : (String) -> Unit {
    override fun invoke(error: String) {
        if (reported.element) return
        reported.element = true
        // Example: index 0 yields "File 1 upload failed: " followed by the error.
        onError.invoke("File ${index + 1} upload failed: $error")
    }
}
