package com.ixvera.globalchat.feature.editprofile.viewmodel

/**
 * A progress callback that ignores every progress value.
 */
@Suppress("unused")
private object UploadFileProgressNoOp : (Float) -> Unit {
    override fun invoke(progress: Float) { /* no-op */ }
}
