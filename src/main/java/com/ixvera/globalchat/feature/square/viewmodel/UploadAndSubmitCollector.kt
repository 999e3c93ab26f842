/*
 * Handles the result of fetching OSS settings for a voice post. On success it caches the config
 * and a new OSSClient in the shared OssHolder, then calls viewModel.uploadVoiceFile; both holder
 * fields are assigned before that call. On error it clears loading and progress and shows the
 * exception message or a localized fallback. Loading results are ignored.
 */
package com.ixvera.globalchat.feature.square.viewmodel

import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.OSSClient
import com.ixvera.globalchat.R
import com.ixvera.globalchat.data.model.OssConfig
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import localization.StringResources
import app.result.Resource
import upload.OssCredentialProvider
import upload.OssHolder

/** 上传音频到OSS并提交到服务器的FlowCollector */
class UploadAndSubmitCollector(
    private val viewModel: VoiceRecordViewModel,
) : FlowCollector<Resource<OssConfig>> {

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
                // Timeouts are in milliseconds, so connection and socket each wait 15 seconds. At
                // most five requests run at once, and a failed request is retried up to two times.
                val config = ClientConfiguration().apply {
                    connectionTimeout = 15000
                    socketTimeout = 15000
                    maxConcurrentRequest = 5
                    maxErrorRetry = 2
                }

                // Each successful result replaces the shared client. It is built on the
                // application context rather than the view model's context, with the config's
                // domain as its endpoint.
                OssHolder.client = OSSClient(
                    context.applicationContext,
                    ossConfig.domain,
                    credentialProvider,
                    config,
                )

                // 启动音频上传
                viewModel.uploadVoiceFile()
            }

            is Resource.ErrorResult -> {
                // 获取OSS配置失败，显示错误信息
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
}
