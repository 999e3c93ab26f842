/*
 * Drives the purpose-selection step of a guide: the screen records a choice through selectPurpose,
 * then validateAndSubmit checks it and, when it is set, sends the chosen name to the repository.
 * Results come back as Resource values that turn loading on, mark success after storing guide step
 * 5, or show an error message. All state sits in one StateFlow that is replaced by copy. A new
 * selection or clearError removes the error.
 */
package com.ixvera.globalchat.feature.improve.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import localization.getLocalizedString
import app.result.Resource
import com.ixvera.globalchat.R
import com.ixvera.globalchat.data.local.PreferencesManager
import com.ixvera.globalchat.data.repository.AuthRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class ImprovePurposeViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val preferencesManager: PreferencesManager,
    private val authRepository: AuthRepository
) : ViewModel() {

    private val _uiState = MutableStateFlow(ImprovePurposeUiState())
    val uiState: StateFlow<ImprovePurposeUiState> = _uiState.asStateFlow()

    /**
     * The language is read once from the first flags emission, so later preference changes never
     * reach currentLanguage; until this finishes it stays 0.
     */
    init {
        viewModelScope.launch {
            val initialLanguage = preferencesManager.flagsFlow.first()
            _uiState.update { it.copy(currentLanguage = initialLanguage) }
        }
    }

    /**
     * Clearing errorMessage here hides a stale validation message as soon as the user picks
     * something.
     */
    fun selectPurpose(purpose: Int, purposeName: String) {
        _uiState.update {
            it.copy(
                selectedPurpose = purpose,
                selectedPurposeName = purposeName,
                errorMessage = null
            )
        }
    }

    /**
     * Validation only checks the ID, so a nonzero ID with an empty name still goes through to
     * submitToServer.
     */
    fun validateAndSubmit() {
        val state = _uiState.value

        // 验证是否选择了目的
        if (state.selectedPurpose == 0) {
            _uiState.update {
                it.copy(errorMessage = getLocalizedString(context, R.string.improve_error_select_purpose, state.currentLanguage))
            }
            return
        }

        submitToServer()
    }

    /**
     * The server receives the purpose name, not its ID, read from the state when the coroutine
     * starts.
     */
    private fun submitToServer() {
        viewModelScope.launch {
            val state = _uiState.value

            // 提交到服务器
            authRepository.updatePurpose(state.selectedPurposeName)
                .collect { result ->
                    when (result) {
                        is Resource.Loading -> {
                            _uiState.update { it.copy(isLoading = true) }
                        }
                        is Resource.Success -> {
                            // 更新本地认证状态为步骤5
                            preferencesManager.setGuideStep(5)
                            _uiState.update {
                                it.copy(isLoading = false, submitSuccess = true)
                            }
                        }
                        is Resource.ErrorResult -> {
                            // 使用 ViewModel 的 currentLanguage 获取错误信息
                            val currentLang = _uiState.value.currentLanguage
                            // The exception's own message wins; the localized fallback is used
                            // only when that message is null.
                            val errorMsg = result.exception.message ?: getLocalizedString(context, R.string.improve_error_operation_failed, currentLang)
                            _uiState.update {
                                it.copy(isLoading = false, errorMessage = errorMsg)
                            }
                        }
                    }
                }
        }
    }

    /**
     * Only the error is reset; the selection, loading and success flags are left as they are.
     */
    fun clearError() {
        _uiState.update { it.copy(errorMessage = null) }
    }
}
