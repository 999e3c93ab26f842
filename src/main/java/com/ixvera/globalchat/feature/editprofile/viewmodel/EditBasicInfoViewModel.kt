/*
 * Backs a screen that edits the user's nickname and birthday, exposing everything the UI needs
 * through one state flow. On creation it starts two long-lived collectors: one copies the stored
 * language into the state, the other maps user-details loading, success and error results into it.
 * saveBasicInfo sends the new values to the auth repository, stores the returned nickname on
 * success and raises a one-shot saveSuccess flag. The UI is expected to call resetSaveSuccess and
 * clearError after it has shown those outcomes.
 */
package com.ixvera.globalchat.feature.editprofile.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.result.Resource
import localization.StringResources
import com.ixvera.globalchat.R
import com.ixvera.globalchat.data.local.PreferencesManager
import com.ixvera.globalchat.data.model.UserDetails
import com.ixvera.globalchat.data.repository.AuthRepository
import com.ixvera.globalchat.data.repository.UserRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * 编辑基本信息页面 ViewModel
 */
@HiltViewModel
class EditBasicInfoViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val preferencesManager: PreferencesManager,
    private val authRepository: AuthRepository,
    private val userRepository: UserRepository,
) : ViewModel() {

    /**
     * Single source of truth; every change goes through update with copy, so the concurrent
     * collectors each change only their own fields without overwriting the others'.
     */
    private val _uiState = MutableStateFlow(EditBasicInfoUiState())
    val uiState: StateFlow<EditBasicInfoUiState> = _uiState.asStateFlow()

    /**
     * Both collectors start as soon as the view model is created and run until viewModelScope is
     * cancelled.
     */
    init {
        loadLanguageType()
        loadUserDetails()
    }

    /**
     * 加载语言类型
     */
    private fun loadLanguageType() {
        viewModelScope.launch {
            // Each emission replaces currentLanguage, which is later used to localize the fallback
            // save-error message.
            preferencesManager.flagsFlow.collect { languageType ->
                _uiState.update { it.copy(currentLanguage = languageType) }
            }
        }
    }

    /**
     * 加载用户详细信息
     */
    private fun loadUserDetails() {
        viewModelScope.launch {
            userRepository.getUserDetails().collect { result ->
                when (result) {
                    is Resource.Loading -> {
                        // Only the flag changes; any previously loaded userDetails stays in the
                        // state.
                        _uiState.update { it.copy(isLoading = true) }
                    }
                    is Resource.Success -> {
                        _uiState.update {
                            it.copy(
                                isLoading = false,
                                userDetails = result.data
                            )
                        }
                    }
                    is Resource.ErrorResult -> {
                        // The exception message may be null, in which case no error text is set.
                        _uiState.update {
                            it.copy(
                                isLoading = false,
                                errorMessage = result.exception.message
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * 保存基本信息
     * @param nickname 昵称
     * @param birthday 生日
     */
    fun saveBasicInfo(nickname: String, birthday: String) {
        viewModelScope.launch {
            // Clears any earlier error first, so a stale message is not shown while the new save
            // runs.
            _uiState.update { it.copy(isSaving = true, errorMessage = null) }

            try {
                // 获取当前性别（从用户详细信息中获取，默认为 0）
                val currentState = _uiState.value
                // Sex is not edited on this screen and is sent unchanged; if details have not
                // loaded yet or failed to load, 0 is sent instead.
                val currentSex = currentState.userDetails?.sex ?: 0

                authRepository.updateProfile(
                    sex = currentSex,
                    nickname = nickname,
                    birthday = birthday
                ).collect { result ->
                    when (result) {
                        is Resource.Loading -> {
                        }
                        is Resource.Success -> {
                            // Loading emissions are ignored because isSaving was already set
                            // before the request.
                            val profile = result.data
                            // 修改资料完成以后把修改的昵称存到 prf 中
                            if (profile.nickName!=null){
                                // The preference write runs in its own coroutine, so it does not
                                // hold up the success state; a null nickname leaves the stored
                                // value as it was.
                                viewModelScope.launch {
                                    preferencesManager.setNicknamePreference(profile.nickName)
                                }
                            }
                            _uiState.update { it.copy(isSaving = false, saveSuccess = true) }
                        }
                        is Resource.ErrorResult -> {
                            _uiState.update {
                                // The fallback text uses the language captured when the save
                                // started.
                                it.copy(
                                    isSaving = false,
                                    errorMessage = result.exception.message
                                        ?: StringResources.getString(context, R.string.edit_basic_info_save_failed, currentState.currentLanguage)
                                )
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                // Re-reads the state so the fallback message uses the current language.
                val currentState = _uiState.value
                _uiState.update {
                    it.copy(
                        isSaving = false,
                        errorMessage = e.message ?: StringResources.getString(context, R.string.edit_basic_info_save_failed, currentState.currentLanguage)
                    )
                }
            }
        }
    }

    /**
     * 重置保存成功状态
     */
    fun resetSaveSuccess() {
        // saveSuccess stays true until this is called, so the UI would react to it again on every
        // later collection.
        _uiState.update { it.copy(saveSuccess = false) }
    }

    /**
     * 清除错误信息
     */
    fun clearError() {
        // Clears only the message; loading and saving flags are left untouched.
        _uiState.update { it.copy(errorMessage = null) }
    }
}
