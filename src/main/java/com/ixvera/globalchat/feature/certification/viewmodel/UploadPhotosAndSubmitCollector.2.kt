/*
 * Performs the same steps as SubmitCertificationOssCollector and turns a fetched OssConfig into a
 * shared OSS client before starting the view model's image upload. Success writes the config and a
 * new OSSClient into OssHolder, replacing any earlier ones, and then calls uploadImages with the
 * caller's onSuccess. Loading and error only change isLoading and errorMessage.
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

// DomesticCertificationViewModel counterpart of UploadPhotosAndSubmitCollector.kt
class DomesticUploadPhotosAndSubmitCollector(private val viewModel: DomesticCertificationViewModel, private val onSuccess: () -> Unit) : FlowCollector<Resource<OssConfig>> {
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
                val configuration = ClientConfiguration()
                configuration.setConnectionTimeout(15000)
                configuration.setSocketTimeout(15000)
                configuration.setMaxConcurrentRequest(5)
                configuration.setMaxErrorRetry(2)
                // The application context is passed because the client stays in OssHolder after
                // this call; the endpoint comes from ossConfig.domain.
                OssHolder.client = OSSClient(
                    context.applicationContext,
                    ossConfig.domain,
                    credentialProvider,
                    configuration
                )
                // isLoading is left true here, since this collector never clears it on success.
                viewModel.uploadImages(
                    onSuccess = onSuccess
                )
            }
            is Resource.ErrorResult -> {
                // On failure OssHolder is left as it was and no upload starts.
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
