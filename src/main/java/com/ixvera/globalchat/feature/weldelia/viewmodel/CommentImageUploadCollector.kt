/*
 * Uploads a compressed comment image once an OSS configuration arrives, then posts the comment
 * with the returned image URL. A success result writes the configuration and a newly built OSS
 * client into OssHolder and starts the upload through FileUploadManager. Its two callbacks finish
 * the flow: one deletes the temporary files and adds the comment, the other deletes them and shows
 * a localized error. Loading is ignored, and an error result only reports the message.
 */
package com.ixvera.globalchat.feature.weldelia.viewmodel

import android.util.Log

import app.result.Resource

import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.OSSClient
import com.ixvera.globalchat.R
import com.ixvera.globalchat.core.upload.FileUploadManager
import com.ixvera.globalchat.data.model.OssConfig

import java.io.File

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

import upload.FileType
import upload.OssCredentialProvider
import upload.OssHolder

import localization.StringResources

internal class CommentImageUploadCollector(private val viewModel: WeldeLiaDetailViewModel, private val compressedFile: File, private val srcFile: File, private val postId: String, private val text: String?) : FlowCollector<Resource<OssConfig>> {

    override suspend fun emit(result: Resource<OssConfig>) {
        when (result) {
            is Resource.Success -> {
                // OssHolder is overwritten on every success, so the latest configuration and
                // client replace any earlier ones.
                OssHolder.config = result.data
                val ss = result.data
                // The client uses connection and socket timeouts of 15000, at most 5 concurrent
                // requests and 2 retries on error.
                OssHolder.client = OSSClient(viewModel.context.applicationContext, ss.domain, OssCredentialProvider(ss), ClientConfiguration().apply { connectionTimeout = 15000; socketTimeout = 15000; maxConcurrentRequest = 5; maxErrorRetry = 2 })
                // Progress is only logged. Success and failure go to the private handlers below
                // with the files and post captured in this collector.
                FileUploadManager.uploadFile(compressedFile, FileType.PHOTO, { progress: Float -> Log.d("WeldeLiaDetailViewModel", "\u4e0a\u4f20\u8fdb\u5ea6: $progress") }, { imageUrl: String -> this@CommentImageUploadCollector.onUploadSuccess(srcFile, compressedFile, viewModel, postId, text, imageUrl) }, { error: String -> this@CommentImageUploadCollector.onUploadError(srcFile, compressedFile, viewModel, error) })
            }
            is Resource.ErrorResult -> viewModel._uiState.update { it.copy(errorMessage = result.exception.message, isSendingComment = false) }
            is Resource.Loading -> {}
        }
    }

    /**
     * srcFile is deleted only when it is a different file from compressedFile, which is always
     * deleted. A null text is sent as an empty string.
     */
    private fun onUploadSuccess(srcFile: File, compressedFile: File, viewModel: WeldeLiaDetailViewModel, postId: String, text: String?, imageUrl: String) { srcFile.apply { takeIf { compressedFile != this }?.delete() }
            compressedFile.delete()
            viewModel.addTextCommentWithImage(postId, text ?: "", imageUrl) }

    private fun onUploadError(srcFile: File, compressedFile: File, viewModel: WeldeLiaDetailViewModel, rawError: String) { srcFile.apply { takeIf { compressedFile != this }?.delete() }
            compressedFile.delete()
            val lang = viewModel._uiState.value.currentLanguage
            // The localized string serves as a format pattern with rawError as its argument, and
            // isSendingComment is reset just as in the error-result branch.
            viewModel._uiState.update { it.copy(errorMessage = StringResources.getString(viewModel.context, R.string.voice_post_upload_image_failed, lang).format(rawError), isSendingComment = false) } }
}
