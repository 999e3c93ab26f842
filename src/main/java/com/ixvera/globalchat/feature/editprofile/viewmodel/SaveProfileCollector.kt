/*
 * Handles the result of fetching an OSS configuration during a profile save. On success it stores
 * the config and a newly built OSS client in the shared OssHolder. Only then does it call
 * uploadFilesAndSave, so the client is in place before that upload step runs. On failure it ends
 * the saving state and shows the exception message, or a localized fallback when there is none.
 * Loading emissions leave the state as it is.
 */
package com.ixvera.globalchat.feature.editprofile.viewmodel

import app.result.Resource
import localization.StringResources
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.OSSClient
import com.ixvera.globalchat.R
import com.ixvera.globalchat.data.model.OssConfig
import upload.OssCredentialProvider
import upload.OssHolder
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class SaveProfileCollector(
    private val viewModel: EditProfileViewModel,
) : FlowCollector<Resource<OssConfig>> {
    override suspend fun emit(resource: Resource<OssConfig>) {
        when (resource) {
            is Resource.Success -> {
                val ossConfig = resource.data
                // OssHolder is shared state. Its config and client are both replaced on every
                // successful emission, so later uploads use the newest credentials.
                OssHolder.config = ossConfig
                val credentialProvider = OssCredentialProvider(ossConfig)
                val conf = ClientConfiguration().apply {
                    // Both timeouts are in milliseconds, so 15_000 is 15 seconds. A failed request
                    // is retried up to 2 more times.
                    connectionTimeout = 15_000
                    socketTimeout = 15_000
                    maxConcurrentRequest = 5
                    maxErrorRetry = 2
                }
                OssHolder.client = OSSClient(
                    viewModel.context.applicationContext,
                    ossConfig.domain,
                    credentialProvider,
                    conf,
                )
                viewModel.uploadFilesAndSave()
            }
            is Resource.ErrorResult -> {
                // The language is read before the update so that the fallback text matches the
                // language currently shown.
                val lang = viewModel._uiState.value.currentLanguage
                viewModel._uiState.update { state ->
                    state.copy(
                        isSaving = false,
                        errorMessage = resource.exception.message
                            ?: StringResources.get(
                                viewModel.context,
                                R.string.edit_profile_error_get_oss_failed,
                                lang,
                            ),
                    )
                }
            }
            is Resource.Loading -> { /* 保持 isSaving 状态 */ }
        }
    }
}
