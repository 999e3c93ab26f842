/*
 * Handles the storage config fetched before a voice reply is uploaded. On success it stores the
 * config and a newly built OSS client in the shared OssHolder, then starts uploading the reply for
 * the post. On error it leaves the sending state and shows a localized failure message that
 * includes the exception text.
 */
package com.ixvera.globalchat.feature.weldelia.viewmodel

import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.OSSClient
import com.ixvera.globalchat.R
import com.ixvera.globalchat.data.model.OssConfig
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import app.result.Resource
import app.result.Resource.ErrorResult
import app.result.Resource.Loading
import app.result.Resource.Success
import localization.StringResources
import upload.OssCredentialProvider
import upload.OssHolder

private class ReplyOssConfigCollector(
    private val viewModel: WeldeLiaDetailViewModel,
    private val postId: String
) : FlowCollector<Resource<OssConfig>> {

    override suspend fun emit(value: Resource<OssConfig>) {
        when (value) {
            is Success -> {
                val ossConfig = value.data
                // OssHolder is shared state, so this config and the client below replace any
                // earlier ones for every later user of the holder.
                OssHolder.config = ossConfig
                val credentialProvider = OssCredentialProvider(ossConfig)
                // Both timeouts are 15000, at most 5 requests run at once, and a failed request is
                // retried up to 2 times.
                val config = ClientConfiguration().apply {
                    connectionTimeout = 15000
                    socketTimeout = 15000
                    maxConcurrentRequest = 5
                    maxErrorRetry = 2
                }
                // The client uses the application context, so the stored client does not hold a
                // shorter-lived context.
                OssHolder.client = OSSClient(
                    viewModel.context.applicationContext,
                    ossConfig.domain,
                    credentialProvider,
                    config
                )
                // The upload must come after OssHolder.client is set, because it runs only once
                // the client exists.
                viewModel.uploadReplyVoiceFile(postId)
            }
            is ErrorResult -> {
                // The language is read from the state before the update, and it picks the
                // localized message.
                val currentState = viewModel._uiState.value
                viewModel._uiState.update {
                    // isSendingComment is cleared so the UI leaves the sending state. A null
                    // exception message is formatted as an empty string.
                    it.copy(
                        isSendingComment = false,
                        errorMessage = String.format(
                            StringResources.getString(
                                viewModel.context,
                                R.string.voice_post_get_oss_config_failed,
                                currentState.currentLanguage
                            ),
                            value.exception.message ?: ""
                        )
                    )
                }
            }
            is Loading -> {}
        }
    }
}
