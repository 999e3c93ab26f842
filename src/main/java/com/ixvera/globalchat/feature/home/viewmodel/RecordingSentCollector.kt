/*
 * Acts on the greeting check that runs before a recorded voice file is sent to receiverId. Loading
 * sets isLoading. Success clears it and passes the file's absolute path and the recorded length to
 * sendVoiceToChat. An error clears isLoading and shows the localized greet-limit message, whatever
 * the exception says.
 */
package com.ixvera.globalchat.feature.home.viewmodel

import localization.StringResources
import app.result.Resource
import com.ixvera.globalchat.R
import com.ixvera.globalchat.data.model.CheckGreetData
import java.io.File
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * Flow collector for the greeting check that precedes sending a recorded voice message
 */
internal class RecordingSentCollector(
    private val viewModel: HomeTabViewModel,
    private val receiverId: String,
    private val file: File
) : FlowCollector<Resource<com.ixvera.globalchat.data.model.CheckGreetData>> {
    override suspend fun emit(result: Resource<com.ixvera.globalchat.data.model.CheckGreetData>) {
        when (result) {
            is Resource.Success -> {
                viewModel._uiState.update { it.copy(isLoading = false) }
                // Send via IM service
                val filePath = file.absolutePath
                // recordingSeconds is read from state at this moment, not captured when the
                // collector was built, so it includes any updates made before the check returned.
                viewModel.sendVoiceToChat(receiverId, filePath, viewModel._uiState.value.recordingSeconds)
            }
            is Resource.ErrorResult -> {
                val exceptionMessage = result.exception.message
            
                viewModel._uiState.update { state ->
                    state.copy(
                        isLoading = false,
                        errorMessage = StringResources.getLocalizedString(viewModel.context, R.string.message_greet_limit_exceeded, state.currentLanguage)
                    )
                }
            }
            is Resource.Loading -> viewModel._uiState.update { it.copy(isLoading = true) }
        }
    }
}
