package com.ixvera.globalchat.feature.editprofile.viewmodel

/**
 * Upload progress listener whose invoke does nothing with the value.
 */
@Suppress("unused")
internal object UploadFileProgressNoOp : (Float) -> Unit {
    override fun invoke(progress: Float) { /* no-op */ }
}
