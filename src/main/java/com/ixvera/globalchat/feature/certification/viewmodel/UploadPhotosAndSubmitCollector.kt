/*
 * Receives the OSS configuration request and, on success, builds an OSS client before starting the
 * photo upload. The config and the new client are written to the shared OssHolder, replacing any
 * earlier values, and uploadImages is called only after both are set. Loading sets the busy flag.
 * An error clears it and shows the exception message or a localized fallback.
 */
package com.ixvera.globalchat.feature.certification.viewmodel

import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.OSSClient
import com.ixvera.globalchat.R
import com.ixvera.globalchat.data.model.OssConfig
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import app.result.Resource
import localization.StringResources
import upload.OssCredentialProvider
import upload.OssHolder

internal class UploadPhotosAndSubmitCollector(
    private val viewModel: CertificationViewModel,
    private val onSuccess: () -> Unit,
) : FlowCollector<Resource<OssConfig>> {

    override suspend fun emit(value: Resource<OssConfig>) {
        when (value) {
            is Resource.Loading -> viewModel._uiState.update { it.copy(isLoading = true) }
            is Resource.Success -> {
                val context = viewModel.context
                val ossConfig = value.data
                OssHolder.config = ossConfig
                val provider = OssCredentialProvider(ossConfig)
                // Timeouts are in milliseconds, so 15_000 gives 15 seconds each for connecting and
                // socket reads. At most 5 requests run at once, and a failed request is retried up
                // to 2 times.
                val conf = ClientConfiguration().apply {
                    connectionTimeout = 15_000
                    socketTimeout = 15_000
                    maxConcurrentRequest = 5
                    maxErrorRetry = 2
                }
                // The application context is used so that the client stored in the long-lived
                // holder does not keep a reference to a screen.
                OssHolder.client = OSSClient(
                    context.applicationContext,
                    ossConfig.domain,
                    provider,
                    conf
                )
                // This branch leaves isLoading set and passes onSuccess on instead of calling it
                // here.
                viewModel.uploadImages(onSuccess)
            }
            is Resource.ErrorResult -> viewModel._uiState.update { current ->
                current.copy(
                    isLoading = false,
                    errorMessage = value.exception.message ?: StringResources.getString(
                        viewModel.context,
                        R.string.cert_error_get_oss_failed,
                        current.currentLanguage
                    )
                )
            }
        }
    }
}
