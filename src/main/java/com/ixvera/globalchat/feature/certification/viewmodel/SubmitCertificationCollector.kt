/*
 * Handles the result of fetching OSS upload settings for certification. On success it stores the
 * config and a newly built OSSClient in the shared OssHolder, then hands control to the view
 * model's image upload along with the caller's onSuccess. On failure or while loading, it only
 * adjusts the loading flag and the error text in the UI state.
 */
package com.ixvera.globalchat.feature.certification.viewmodel

import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.OSSClient
import com.ixvera.globalchat.R
import com.ixvera.globalchat.data.model.OssConfig

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

import localization.getString

import app.result.Resource

import upload.OssCredentialProvider
import upload.OssHolder

/**
 * OSS 配置结果：成功后初始化 OSSClient 并继续上传图片。
 */
internal class SubmitCertificationCollector(
    private val viewModel: CertificationViewModel,
    private val onSuccess: () -> Unit,
) : FlowCollector<Resource<OssConfig>> {

    override suspend fun emit(value: Resource<OssConfig>) {
        when (value) {
            is Resource.Success -> {
                // isLoading is not touched in this branch, so a true value set earlier by the
                // Loading branch stays on while uploadImages runs.
                val context = viewModel.context
                val config = value.data

                // OssHolder.config is set before the client is built, and each success replaces
                // both the stored config and the client.
                OssHolder.config = config

                val credentialProvider = OssCredentialProvider(config)

                // Client settings are 15000 ms connect and socket timeouts, at most 5 concurrent
                // requests and 2 retries on error.
                val conf = ClientConfiguration().apply {
                    connectionTimeout = 15000
                    socketTimeout = 15000
                    maxConcurrentRequest = 5
                    maxErrorRetry = 2
                }

                // 构造 OSSClient 实例
                OssHolder.client = OSSClient(
                    context.applicationContext,
                    config.domain,
                    credentialProvider,
                    conf,
                )

                // 继续上传图片
                viewModel.uploadImages(onSuccess)
            }

            is Resource.ErrorResult -> {
                // Clearing isLoading lets the user try again. The exception message takes
                // priority over the localized fallback.
                viewModel._uiState.update {
                    it.copy(
                        isLoading = false,
                        errorMessage = value.exception.message
                            ?: getString(viewModel.context, R.string.cert_error_get_oss_failed,
                                it.currentLanguage),
                    )
                }
            }

            is Resource.Loading -> {
                viewModel._uiState.update {
                    it.copy(isLoading = true)
                }
            }
        }
    }
}
