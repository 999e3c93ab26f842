/*
 * Handles the result of fetching OSS upload settings for domestic certification. On success it
 * stores the config and a newly built OSSClient in OssHolder, then hands control to the view
 * model's uploadImages with the caller's onSuccess. On failure it clears the busy flag and shows
 * an error. Loading sets isLoading, and the success branch leaves it set while the upload goes on.
 */
package com.ixvera.globalchat.feature.certification.viewmodel

import localization.StringResources
import app.result.Resource
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.OSSClient
import com.ixvera.globalchat.R
import com.ixvera.globalchat.data.model.OssConfig
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import upload.OssCredentialProvider
import upload.OssHolder

// 文件: SubmitCertificationOssCollector.kt
class SubmitCertificationOssCollector(
    private val viewModel: DomesticCertificationViewModel,
    private val onSuccess: () -> Unit
) : FlowCollector<Resource<OssConfig>> {
    override suspend fun emit(value: Resource<OssConfig>) {
        when (value) {
            is Resource.Loading -> {
                viewModel._uiState.update { it.copy(isLoading = true) }
            }
            is Resource.Success -> {
                val context = viewModel.context
                val ossConfig = value.data
                OssHolder.config = ossConfig
                val credentialProvider = OssCredentialProvider(ossConfig)
                // Timeouts are in milliseconds, 15 s to connect and 15 s per socket read, with at
                // most 5 requests at once and 2 retries after a failure.
                val configuration = ClientConfiguration()
                configuration.setConnectionTimeout(15000)
                configuration.setSocketTimeout(15000)
                configuration.setMaxConcurrentRequest(5)
                configuration.setMaxErrorRetry(2)
                OssHolder.client = OSSClient(
                    context.applicationContext,
                    ossConfig.domain,
                    credentialProvider,
                    configuration
                )
                // This call comes only after OssHolder.config and OssHolder.client are both
                // assigned above.
                viewModel.uploadImages(
                    onSuccess = onSuccess
                )
            }
            is Resource.ErrorResult -> {
                // The exception message wins, and the localized fallback is used only when that
                // message is null.
                viewModel._uiState.update {
                    it.copy(
                        isLoading = false,
                        errorMessage = value.exception.message ?: StringResources.getString(
                            viewModel.context,
                            R.string.cert_error_get_oss_failed,
                            it.currentLanguage
                        )
                    )
                }
            }
        }
    }
}
