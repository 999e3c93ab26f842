/*
 * Reacts to the OSS settings needed to post images. On success it stores the config and a new
 * client in OssHolder and starts one FileUploadManager upload per compressed file. Once every file
 * has reported a URL, it hands the comma-joined list to submitImageDataToServer. Upload callbacks
 * update progress as a completed/total fraction, and the first failure puts its message on screen
 * and stops later reports from counting. If fetching the settings fails, the compressed files are
 * deleted and an error is shown.
 */
package com.ixvera.globalchat.feature.square.viewmodel

import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.OSSClient
import com.ixvera.globalchat.R
import com.ixvera.globalchat.core.upload.FileUploadManager
import com.ixvera.globalchat.data.model.OssConfig
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import java.io.File
import localization.StringResources
import app.result.Resource
import upload.FileType
import upload.OssCredentialProvider
import upload.OssHolder

/** 上传图片到OSS并提交到服务器的FlowCollector */
class UploadImagesAndSubmitCollector(
    private val viewModel: VoiceRecordViewModel,
    private val compressedFiles: List<File>,
) : FlowCollector<Resource<OssConfig>> {

    override suspend fun emit(result: Resource<OssConfig>) {
        when (result) {
            is Resource.Success -> {
                val context = viewModel.context
                val ossConfig = result.data

                // 缓存 OSS 配置
                OssHolder.config = ossConfig

                // 初始化 OSSClient
                val credentialProvider = OssCredentialProvider(ossConfig)
                // Same client settings as the voice and video collectors: 15-second connection and
                // socket timeouts, five concurrent requests and two retries.
                val config = ClientConfiguration().apply {
                    connectionTimeout = 15000
                    socketTimeout = 15000
                    maxConcurrentRequest = 5
                    maxErrorRetry = 2
                }
                // Each success replaces the client and config held in OssHolder, so earlier values
                // are not kept.
                OssHolder.client = OSSClient(
                    context.applicationContext,
                    ossConfig.domain,
                    credentialProvider,
                    config,
                )

                // The three lambdas route upload events to the companion helpers, which write into
                // the view model's state.
                val progressCallback: (Int, Int) -> Unit = { completed, total ->
                    updateUploadProgress(viewModel, completed, total)
                }
                val successCallback: (List<String>) -> Unit = { urls ->
                    submitUploadedImageUrls(viewModel, urls)
                }
                val errorCallback: (String) -> Unit = { error ->
                    showUploadError(viewModel, error)
                }
                // With no files, the success path runs at once with an empty list, and
                // submitImageDataToServer is still called.
                if (compressedFiles.isEmpty()) {
                    successCallback(emptyList())
                } else {
                    // 逐个上传图片，全部成功后提交URL列表，出错后不再上传后续图片
                    val uploadedUrls = arrayOfNulls<String>(compressedFiles.size)
                    // completedCount and hasError are shared by all the upload callbacks and are
                    // changed only while holding the uploadedUrls lock.
                    var completedCount = 0
                    var hasError = false
                    // The return value of uploadFile is not used; each file's outcome reaches this
                    // collector only through onUploaded or onFailed.
                    compressedFiles.forEachIndexed { index, file ->
                        if (!hasError) {
                            // onProgress is null, so the progress bar moves once per finished file
                            // rather than per byte.
                            FileUploadManager.uploadFile(
                                file = file,
                                fileType = FileType.PHOTO,
                                onProgress = null,
                                // The SDK's worker threads call back at once, so each callback
                                // counts and checks under one lock.
                                onUploaded = { url -> synchronized(uploadedUrls) {
                                    // After any file has failed, late successes are dropped, so
                                    // neither progress nor the submit call happens after an error.
                                    if (!hasError) {
                                        // Each URL is stored at its file's position in the list.
                                        uploadedUrls[index] = url
                                        completedCount++
                                        progressCallback(completedCount, compressedFiles.size)
                                        // Example with 3 files: whichever URL arrives third makes
                                        // completedCount 3, equal to the size, so the submit fires
                                        // once no matter which file finishes last.
                                        if (completedCount == compressedFiles.size) {
                                            // filterNotNull turns the nullable array into a
                                            // List<String> that keeps the order of
                                            // compressedFiles.
                                            successCallback(uploadedUrls.filterNotNull())
                                        }
                                    }
                                } },
                                onFailed = { error -> synchronized(uploadedUrls) {
                                    if (!hasError) {
                                        // The first failure wins. Later failures find hasError
                                        // already set and show nothing more.
                                        hasError = true
                                        errorCallback(error)
                                    }
                                } },
                            )
                        }
                    }
                }
            }

            is Resource.ErrorResult -> {
                // With no OSS settings, no upload takes place, so the compressed copies are
                // removed before the error is shown.
                compressedFiles.forEach { it.delete() }
                viewModel._uiState.update {
                    it.copy(
                        isLoading = false,
                        uploadProgress = 0f,
                        errorMessage = result.exception.message
                            ?: StringResources.getString(viewModel.context, R.string.improve_voice_upload_failed, it.currentLanguage),
                    )
                }
            }

            is Resource.Loading -> {
            }
        }
    }

    /**
     * The helpers take the view model as a parameter because the companion object has no instance
     * and so no viewModel field.
     */
    private companion object {
        /** 更新上传进度到 UI 状态 */
        fun updateUploadProgress(vm: VoiceRecordViewModel, completed: Int, total: Int) {
            // Example: 2 of 4 files done gives 2f / 4f = 0.5f. The total is never 0 here, because
            // an empty list takes the early success path.
            vm._uiState.update { it.copy(uploadProgress = completed.toFloat() / total.toFloat()) }
        }

        /** 显示上传错误信息 */
        fun showUploadError(vm: VoiceRecordViewModel, error: String) {
            // Clears isLoading and resets progress, replacing any earlier message with the upload
            // error text.
            vm._uiState.update { it.copy(isLoading = false, uploadProgress = 0f, errorMessage = error) }
        }

        /** 提交图片URL列表到服务器 */
        fun submitUploadedImageUrls(vm: VoiceRecordViewModel, urls: List<String>) {
            // The URLs are sent as one comma-separated string, for example ["u1", "u2"] becomes
            // "u1,u2".
            vm.submitImageDataToServer(urls.joinToString(","))
        }
    }
}
