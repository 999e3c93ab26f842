/*
 * Reacts to the OSS settings needed to post a video. On success it stores the config and a new
 * client in OssHolder and uploads the single compressed file with FileUploadManager, passing the
 * resulting URL to submitVideoDataToServer. The upload's own progress reports go straight into
 * uploadProgress, and an upload failure clears loading and shows the error. If the settings
 * request fails, the compressed file is deleted and an error message is shown.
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

/** 上传视频到OSS并提交到服务器的FlowCollector */
class UploadVideoAndSubmitCollector(
    private val viewModel: VoiceRecordViewModel,
    private val compressedFile: File,
) : FlowCollector<Resource<OssConfig>> {

    /**
     * Only Success and ErrorResult act. Loading emissions leave the state unchanged.
     */
    override suspend fun emit(result: Resource<OssConfig>) {
        when (result) {
            is Resource.Success -> {
                // 使用OSS配置初始化OSSClient
                val context = viewModel.context
                val ossConfig = result.data

                // 缓存配置
                OssHolder.config = ossConfig

                // 初始化OSSClient
                val credentialProvider = OssCredentialProvider(ossConfig)
                // Same 15-second timeouts, five concurrent requests and two retries as the other
                // upload collectors.
                val conf = ClientConfiguration().apply {
                    connectionTimeout = 15000
                    socketTimeout = 15000
                    maxConcurrentRequest = 5
                    maxErrorRetry = 2
                }
                // The new client replaces any earlier one in OssHolder and is built on the
                // application context.
                OssHolder.client = OSSClient(
                    context.applicationContext,
                    ossConfig.domain,
                    credentialProvider,
                    conf,
                )

                // 启动视频上传
                // This is a single-file upload. onProgress writes the reported value straight into
                // uploadProgress, while the image path computes completed/total. isLoading is not
                // cleared here on success.
                FileUploadManager.uploadFile(
                    file = compressedFile,
                    fileType = FileType.VIDEO,
                    onProgress = { progress ->
                        viewModel._uiState.update { it.copy(uploadProgress = progress) }
                    },
                    onUploaded = { fileUrl ->
                        viewModel.submitVideoDataToServer(fileUrl)
                    },
                    onFailed = { error ->
                        viewModel._uiState.update { it.copy(isLoading = false, uploadProgress = 0f, errorMessage = error) }
                    },
                )
            }

            is Resource.ErrorResult -> {
                // Without settings the file is never uploaded, so it is deleted here. This
                // collector deletes it on this branch only.
                compressedFile.delete()
                viewModel._uiState.update {
                    // The message falls back to the localized upload-failed string in the state's
                    // currentLanguage when the exception has none.
                    it.copy(
                        isLoading = false,
                        uploadProgress = 0f,
                        errorMessage = result.exception.message
                            ?: StringResources.getString(viewModel.context, R.string.improve_voice_upload_failed, it.currentLanguage),
                    )
                }
            }

            is Resource.Loading -> { /* no-op */ }
        }
    }
}
