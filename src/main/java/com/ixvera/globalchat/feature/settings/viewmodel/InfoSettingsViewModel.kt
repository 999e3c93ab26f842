/*
 * Holds the info settings screen's state in one StateFlow that the UI reads through uiState. On
 * creation it starts two coroutines: one mirrors the stored language flags into the state, the
 * other loads the follow-list, voice-call and video-call permissions from SettingsRepository. The
 * toggle methods only flip booleans in memory. saveUserPermissionInfo sends those booleans to the
 * repository as 1/0 flags and shows either its success text or an error message. Errors fall back
 * to a localized string chosen by the current language value.
 */
package com.ixvera.globalchat.feature.settings.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.result.Resource
import localization.StringResources
import com.ixvera.globalchat.R
import com.ixvera.globalchat.data.local.PreferencesManager
import com.ixvera.globalchat.data.repository.SettingsRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * 信息设置页面 ViewModel
 * 管理关注列表隐藏、语音/视频呼叫设置
 */
@HiltViewModel
class InfoSettingsViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val preferencesManager: PreferencesManager,
    private val settingsRepository: SettingsRepository
) : ViewModel() {

    /** 内部可变状态 */
    private val _uiState = MutableStateFlow(InfoSettingsUiState())

    /** 对外暴露的只读状态流 */
    val uiState: StateFlow<InfoSettingsUiState> = _uiState.asStateFlow()

    /**
     * 初始化时加载语言设置和用户权限信息
     */
    init {
        // Both calls launch in viewModelScope, so they run concurrently and are cancelled when the
        // view model is cleared.
        loadLanguage()
        loadUserPermissionInfo()
    }

    /**
     * 收集语言设置并更新到 UI 状态
     */
    private fun loadLanguage() {
        viewModelScope.launch {
            // Each emitted flags value replaces currentLanguage. This coroutine keeps collecting
            // for as long as the flow emits or until the scope ends.
            preferencesManager.flagsFlow.collect { flags ->
                _uiState.value = _uiState.value.copy(currentLanguage = flags)
            }
        }
    }

    /**
     * 清除错误提示消息
     */
    fun clearErrorMessage() {
        // Sets the error to null so the screen can drop a message it has shown. A new load or save
        // also clears it.
        _uiState.value = _uiState.value.copy(errorMessage = null)
    }

    /**
     * 清除成功提示消息
     */
    fun clearSuccessMessage() {
        _uiState.value = _uiState.value.copy(successMessage = null)
    }

    /**
     * 加载用户权限设置信息
     * 失败时展示错误提示
     */
    fun loadUserPermissionInfo() {
        viewModelScope.launch {
            // Clears any earlier error so a stale message is not shown while reloading.
            _uiState.value = _uiState.value.copy(isLoading = true, errorMessage = null)

            // Success copies the three server booleans into the state. Loading keeps the spinner
            // on. An error stops loading and keeps the previous toggle values.
            settingsRepository.getUserPermissionInfo().collect { result ->
                when (result) {
                    is Resource.Success -> {
                        val permissionInfo = result.data
                        _uiState.value = _uiState.value.copy(
                            isLoading = false,
                            hideFollowList = permissionInfo.isHideFollowList(),
                            voiceCallEnabled = permissionInfo.isVoiceCallEnabled(),
                            videoCallEnabled = permissionInfo.isVideoCallEnabled()
                        )
                    }
                    is Resource.ErrorResult -> {
                        // If the exception has no message, the fallback text uses whatever
                        // language value the collector has stored by this moment.
                        _uiState.value = _uiState.value.copy(
                            isLoading = false,
                            errorMessage = result.exception.message
                                ?: StringResources.getLocalizedString(context,R.string.infosettings_load_failed,_uiState.value.currentLanguage)
                        )
                    }
                    is Resource.Loading -> {
                        _uiState.value = _uiState.value.copy(isLoading = true)
                    }
                }
            }
        }
    }

    /**
     * 切换关注列表隐藏状态
     */
    fun toggleHideFollowList() {
        // Only local state changes here. Nothing is persisted until saveUserPermissionInfo runs,
        // and a later reload overwrites unsaved toggles.
        _uiState.value = _uiState.value.copy(
            hideFollowList = !_uiState.value.hideFollowList
        )
    }

    /**
     * 切换语音呼叫开关
     */
    fun toggleVoiceCall() {
        _uiState.value = _uiState.value.copy(
            voiceCallEnabled = !_uiState.value.voiceCallEnabled
        )
    }

    /**
     * 切换视频呼叫开关
     */
    fun toggleVideoCall() {
        _uiState.value = _uiState.value.copy(
            videoCallEnabled = !_uiState.value.videoCallEnabled
        )
    }

    /**
     * 保存用户权限设置
     * 调用 SettingsRepository 保存，失败时展示错误提示
     */
    fun saveUserPermissionInfo() {
        viewModelScope.launch {
            // Resets both messages so the screen shows only the outcome of this save.
            _uiState.value = _uiState.value.copy(isSaving = true, errorMessage = null, successMessage = null)

            // The repository takes Int flags, so true maps to 1 and false to 0. For example,
            // hidden follow list, voice on and video off gives attentionFlag 1, voiceFlag 1 and
            // videoFlag 0.
            val hideFollowList = if (_uiState.value.hideFollowList) 1 else 0
            val voiceCallEnabled = if (_uiState.value.voiceCallEnabled) 1 else 0
            val videoCallEnabled = if (_uiState.value.videoCallEnabled) 1 else 0

            settingsRepository.saveUserPermissionInfo(
                attentionFlag = hideFollowList,
                voiceFlag = voiceCallEnabled,
                videoFlag = videoCallEnabled
            ).collect { result ->
                when (result) {
                    is Resource.Success -> {
                        // The repository's data string is shown as the success message without
                        // change.
                        _uiState.value = _uiState.value.copy(
                            isSaving = false,
                            successMessage = result.data
                        )
                    }
                    is Resource.ErrorResult -> {
                        _uiState.value = _uiState.value.copy(
                            isSaving = false,
                            errorMessage = result.exception.message ?: StringResources.getLocalizedString(context,R.string.infosettings_save_failed,_uiState.value.currentLanguage)
                        )
                    }
                    is Resource.Loading -> {
                        _uiState.value = _uiState.value.copy(isSaving = true)
                    }
                }
            }
        }
    }
}
