package com.ixvera.globalchat.feature.editprofile.viewmodel

/**
 * Progress callback that discards every upload progress value it receives.
 */
@Suppress("unused")
internal object UploadFileProgressIgnored : (Float) -> Unit {
    override fun invoke(it: Float) = Unit
}
