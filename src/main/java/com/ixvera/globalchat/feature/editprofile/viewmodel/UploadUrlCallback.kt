/*
 * Resumes the suspended coroutine with the received URL and, unlike the file variants, deletes no
 * files.
 */
package com.ixvera.globalchat.feature.editprofile.viewmodel

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class UploadUrlCallback(
    private val continuation: Continuation<String?>,
) : (String) -> Unit {
    override fun invoke(url: String) {
        continuation.resume(url)
    }
}
