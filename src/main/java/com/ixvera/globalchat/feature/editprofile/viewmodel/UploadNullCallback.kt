/*
 * Resumes the waiting coroutine with null whatever string is passed, without touching any files.
 */
package com.ixvera.globalchat.feature.editprofile.viewmodel

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class UploadNullCallback(
    private val continuation: Continuation<String?>,
) : (String) -> Unit {
    override fun invoke(it: String) {
        continuation.resume(null)
    }
}
