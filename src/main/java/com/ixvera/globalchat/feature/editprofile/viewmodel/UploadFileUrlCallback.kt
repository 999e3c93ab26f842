/*
 * Success callback for a file upload: removes the source file and the uploaded file if it differs,
 * then resumes the suspended caller with the uploaded URL.
 */
package com.ixvera.globalchat.feature.editprofile.viewmodel

import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class UploadFileUrlCallback(
    private val srcFile: File?,
    private val fileToUpload: File,
    private val continuation: Continuation<String?>,
) : (String) -> Unit {
    override fun invoke(url: String) {
        srcFile?.delete()
        if (fileToUpload != srcFile) fileToUpload.delete()
        continuation.resume(url)
    }
}
