/*
 * The same one-shot failure report as UploadErrorHandler, but calling a plain function; the first
 * failure sets the shared flag, and later ones are ignored.
 */
package upload

import kotlin.jvm.internal.Ref

class UploadFailureReporter(
    val reported: Ref.BooleanRef,
    val onError: (String) -> Unit,
    val index: Int,
) : (String) -> Unit {
    override fun invoke(error: String) {
        if (reported.element) return
        reported.element = true
        onError.invoke("File ${index + 1} upload failed: $error")
    }
}
