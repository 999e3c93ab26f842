/*
 * Failure callback for a file upload: deletes the source file and the uploaded file if it is a
 * different one, then resumes the waiting coroutine with null.
 */
package com.ixvera.globalchat.feature.editprofile.viewmodel

import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class UploadFileNullCallback(
    private val srcFile: File?,
    private val fileToUpload: File,
    private val continuation: Continuation<String?>,
) : (String) -> Unit {
    override fun invoke(it: String) {
        srcFile?.delete()
        if (fileToUpload != srcFile) fileToUpload.delete()
        continuation.resume(null)
    }
}
