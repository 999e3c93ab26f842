/*
 * Holds the state for a teen-mode settings screen and exposes it as one StateFlow. Three
 * collectors started in init keep the language, the enabled flag and the description text current.
 * Each public action first checks locally that the password is four digits. It then calls a
 * SettingsRepository flow and maps Success, ErrorResult and Loading onto isLoading, error and
 * isTeenModeEnabled. Opening and closing also write the DataStore key that observeTeenModeState
 * watches, so the enabled flag is set both directly and through that observer.
 */
package com.ixvera.globalchat.feature.settings.viewmodel

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixvera.globalchat.R
import com.ixvera.globalchat.data.local.PreferencesManager
import com.ixvera.globalchat.data.repository.SettingsRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import localization.StringResources
import app.result.Resource

/**
 * 青少年模式 ViewModel
 */
@HiltViewModel
class TeenModeViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val settingsRepository: SettingsRepository,
    private val preferencesManager: PreferencesManager
) : ViewModel() {

    /**
     * Every change goes through update { copy(...) }, which rewrites only the named fields. The
     * concurrent collectors therefore never overwrite one another's fields.
     */
    private val _uiState = MutableStateFlow(TeenModeUiState())
    val uiState: StateFlow<TeenModeUiState> = _uiState.asStateFlow()

    /**
     * Each call only launches a coroutine and returns at once, so the three collectors run side by
     * side and their first emissions may arrive in any order. Until flagsFlow emits, error lookups
     * use the default currentLanguage from TeenModeUiState.
     */
    init {
        // 监听语言变化
        observeLanguageChange()
        // 监听青少年模式状态
        observeTeenModeState()
        // 加载青少年模式的 description
        loadDescription()
    }

    /**
     * 加载青少年模式说明
     */
    private fun loadDescription() {
        viewModelScope.launch {
            // The key "teenagersCount" is passed as it stands. Success stores result.data and
            // ErrorResult blanks the text. Loading leaves whatever value is already there, whether
            // that is the initial one or an earlier result.
            settingsRepository.getAgreement("teenagersCount").collect { result ->
                when (result) {
                    is Resource.Success -> {
                        _uiState.update { it.copy(description = result.data) }
                    }

                    is Resource.ErrorResult -> {
                        // 出错时设置为空字符串
                        _uiState.update { it.copy(description = "") }
                    }

                    is Resource.Loading -> {
                        // 加载中不处理，保持初始值
                    }
                }
            }
        }
    }

    /**
     * 监听语言变化
     */
    private fun observeLanguageChange() {
        viewModelScope.launch {
            // Every emission is stored as currentLanguage. Later StringResources.getString calls
            // read it through _uiState.value, so error messages follow the newest language.
            preferencesManager.flagsFlow.collect { currentLanguage ->
                _uiState.update { it.copy(currentLanguage = currentLanguage) }
            }
        }
    }

    /**
     * 监听青少年模式状态（1 表示已开启）
     */
    private fun observeTeenModeState() {
        viewModelScope.launch {
            // A missing key yields null, so the check below treats "absent" like 0. For example, a
            // stored 1 gives true, while 0 or no entry gives false.
            with(preferencesManager) { context.dataStore }.data.map { it[PreferencesManager.PreferenceKeys.adolescentModelKey] }.collect { mode ->
                val isTeen = (mode == 1)
                // openTeenMode and closeTeenMode write this same key, so this collector also fires
                // after their edits.
                _uiState.update { it.copy(isTeenModeEnabled = isTeen) }
            }
        }
    }

    /**
     * 清除错误信息
     */
    fun clearError() {
        // Only the error is reset; isLoading and the other fields keep their values.
        _uiState.update { it.copy(error = null) }
    }

    /**
     * 设置青少年模式开关状态（仅用于内部UI状态更新，不调用API）
     */
    fun setTeenModeEnabled(enabled: Boolean) {
        // This changes only the in-memory state. The next emission from the DataStore observer
        // replaces it with the stored value.
        _uiState.update {
            it.copy(
                isTeenModeEnabled = enabled
            )
        }
    }

    /**
     * 创建青少年模式密码（开启接口）
     */
    fun openTeenMode(password: String) {
        // 验证密码格式
        if (password.length != 4 || !password.all { it.isDigit() }) {
            // The password must be exactly four characters and each must pass Char.isDigit. For
            // example, "1234" passes, while "12a4" or "123" lands here.
            _uiState.update {
                it.copy(
                    error = StringResources.getString(
                        context,
                        R.string.error_teen_mode_password_format,
                        _uiState.value.currentLanguage
                    )
                )
            }
            // Returning before the launch means no request is made and isLoading stays as it was.
            return
        }

        viewModelScope.launch {
            // Any earlier error is cleared before the request, so a stale message is not shown
            // during loading.
            _uiState.update { it.copy(isLoading = true, error = null) }

            // edit is a suspend call. The state update after it therefore runs only once the
            // preference write has finished.
            settingsRepository.openTeenMode(password).collect { result ->
                when (result) {
                    is Resource.Success -> {
                        // 更新青少年模式状态
                        with(preferencesManager) { context.dataStore }.edit { preferences ->
                            preferences[PreferencesManager.PreferenceKeys.adolescentModelKey] = 1
                        }
                        // isTeenModeEnabled is set here directly, even though the preference
                        // observer will report the same value.
                        _uiState.update {
                            it.copy(
                                isLoading = false,
                                isTeenModeEnabled = true,
                                error = null
                            )
                        }
                    }

                    is Resource.ErrorResult -> {
                        // The exception's own message is preferred. The localized "operation
                        // failed" text is used only when that message is null.
                        val errorMsg = result.exception.message
                            ?: StringResources.getString(
                                context,
                                R.string.error_operation_failed,
                                _uiState.value.currentLanguage
                            )
                        _uiState.update {
                            it.copy(
                                isLoading = false,
                                error = errorMsg
                            )
                        }
                    }

                    is Resource.Loading -> {
                        // A Loading emission sets isLoading again, even after an earlier emission
                        // has cleared it.
                        _uiState.update { it.copy(isLoading = true) }
                    }
                }
            }
        }
    }

    /**
     * 验证青少年模式密码
     */
    fun verifyPassword(password: String, onSuccess: () -> Unit) {
        // 验证密码格式
        if (password.length != 4 || !password.all { it.isDigit() }) {
            // The format rule is the same as in openTeenMode, with the same error text.
            _uiState.update {
                it.copy(
                    error = StringResources.getString(
                        context,
                        R.string.error_teen_mode_password_format,
                        _uiState.value.currentLanguage
                    )
                )
            }
            // Invalid input exits before any network call, and onSuccess is not invoked.
            return
        }

        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true, error = null) }

            // Only the check request is made here, and the stored teen-mode key is left untouched.
            settingsRepository.checkTeenPassword(password).collect { result ->
                when (result) {
                    is Resource.Success -> {
                        _uiState.update { it.copy(isLoading = false, error = null) }
                        // The callback runs inside the collecting coroutine, after isLoading is
                        // already false.
                        onSuccess()
                    }

                    is Resource.ErrorResult -> {
                        // The fallback here is the "password incorrect" text rather than
                        // "operation failed".
                        val errorMsg = result.exception.message
                            ?: StringResources.getString(
                                context,
                                R.string.error_teen_mode_password_incorrect,
                                _uiState.value.currentLanguage
                            )
                        _uiState.update {
                            it.copy(
                                isLoading = false,
                                error = errorMsg
                            )
                        }
                    }

                    is Resource.Loading -> {
                        _uiState.update { it.copy(isLoading = true) }
                    }
                }
            }
        }
    }

    /**
     * 关闭青少年模式
     */
    fun closeTeenMode(password: String) {
        // 验证密码格式
        if (password.length != 4 || !password.all { it.isDigit() }) {
            // The four-digit check matches the one in openTeenMode and verifyPassword.
            _uiState.update {
                it.copy(
                    error = StringResources.getString(
                        context,
                        R.string.error_teen_mode_password_format,
                        _uiState.value.currentLanguage
                    )
                )
            }
            return
        }

        viewModelScope.launch {
            // One loading phase covers both requests. Only a final Success or ErrorResult clears
            // it.
            _uiState.update { it.copy(isLoading = true, error = null) }

            // 先验证密码
            settingsRepository.checkTeenPassword(password).collect { verifyResult ->
                when (verifyResult) {
                    is Resource.Success -> {
                        // 验证成功，调用关闭接口
                        settingsRepository.closeTeenMode().collect { closeResult ->
                            when (closeResult) {
                                is Resource.Success -> {
                                    // 更新青少年模式状态
                                    with(preferencesManager) { context.dataStore }.edit { preferences ->
                                        preferences[PreferencesManager.PreferenceKeys.adolescentModelKey] = 0
                                    }
                                    // The stored key is now 0, so observeTeenModeState will also
                                    // report false.
                                    _uiState.update {
                                        it.copy(
                                            isLoading = false,
                                            isTeenModeEnabled = false,
                                            error = null
                                        )
                                    }
                                }

                                is Resource.ErrorResult -> {
                                    // A failure in the close step falls back to "operation
                                    // failed". This differs from the check step's "password
                                    // incorrect", so the two kinds of failure show different
                                    // messages.
                                    val errorMsg = closeResult.exception.message
                                        ?: StringResources.getString(
                                            context,
                                            R.string.error_operation_failed,
                                            _uiState.value.currentLanguage
                                        )
                                    _uiState.update {
                                        it.copy(
                                            isLoading = false,
                                            error = errorMsg
                                        )
                                    }
                                }

                                is Resource.Loading -> {
                                    // The close flow's Loading keeps the spinner on between the
                                    // two requests.
                                    _uiState.update { it.copy(isLoading = true) }
                                }
                            }
                        }
                    }

                    is Resource.ErrorResult -> {
                        // If the password check fails, the close request is never started, because
                        // it is only collected inside the Success branch.
                        val errorMsg = verifyResult.exception.message
                            ?: StringResources.getString(
                                context,
                                R.string.error_teen_mode_password_incorrect,
                                _uiState.value.currentLanguage
                            )
                        _uiState.update {
                            it.copy(
                                isLoading = false,
                                error = errorMsg
                            )
                        }
                    }

                    is Resource.Loading -> {
                        // This Loading comes from the password check and sets isLoading just as
                        // the close flow's Loading does.
                        _uiState.update { it.copy(isLoading = true) }
                    }
                }
            }
        }
    }
}
