/*
 * Drives a pay-password screen that either sets a first pay password or changes an existing one,
 * depending on a flag loaded from the repository when the view model starts. All screen data lives
 * in one immutable state object inside a MutableStateFlow, and every change goes through update
 * with copy, so the UI only observes uiState. The three field handlers store input and clear that
 * field's error. Submit then validates every field, writes all errors at once, and calls the
 * repository only when none are found. Error texts come from StringResources, using the language
 * flags kept current by a preferences collector.
 */
package com.ixvera.globalchat.feature.account.viewmodel

import android.content.Context
import app.result.Resource
import localization.StringResources
import com.ixvera.globalchat.R
import com.ixvera.globalchat.data.local.PreferencesManager
import com.ixvera.globalchat.data.repository.AccountRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * 支付密码页面 ViewModel
 *
 * 支持两种模式：
 * - 首次设置（hasPayPassword = false）：只需输入并确认新密码
 * - 修改密码（hasPayPassword = true）：需要输入旧密码 + 新密码 + 确认密码
 */
@HiltViewModel
class ChangePayPasswordViewModel
    @Inject
    constructor(
        @ApplicationContext private val context: Context,
        private val repository: AccountRepository,
        private val preferencesManager: PreferencesManager,
    ) : ViewModel() {
        private val _uiState = MutableStateFlow(ChangePayPasswordUiState())
        val uiState: StateFlow<ChangePayPasswordUiState> = _uiState.asStateFlow()

        init {
            // Both calls start coroutines in viewModelScope, so they run until the view model is
            // cleared. The language collector keeps running for the whole life of the screen.
            observeLanguageChange()
            checkPayPassword()
        }

        /**
         * 检查用户是否已设置过支付密码
         */
        private fun checkPayPassword() {
            viewModelScope.launch {
                _uiState.update { it.copy(isLoading = true) }
                // Each emission sets the loading flag again. A failed check falls back to
                // first-time setup, so the old-password field is not required in that case.
                repository.checkPayPassword().collect { resource ->
                    when (resource) {
                        is Resource.Success -> {
                            _uiState.update {
                                it.copy(
                                    isLoading = false,
                                    hasPayPassword = resource.data.hasPayPassword,
                                )
                            }
                        }

                        is Resource.ErrorResult -> {
                            // 检查失败时默认为未设置，允许首次设置
                            _uiState.update {
                                it.copy(isLoading = false, hasPayPassword = false)
                            }
                        }

                        is Resource.Loading -> {
                            _uiState.update { it.copy(isLoading = true) }
                        }
                    }
                }
            }
        }

        private fun observeLanguageChange() {
            viewModelScope.launch {
                // Every emitted language value is copied into state. Submit reads it from its
                // snapshot when building error messages.
                preferencesManager.flagsFlow.collect { flags ->
                    _uiState.update { it.copy(currentLanguage = flags) }
                }
            }
        }

        fun onOldPayPasswordChange(value: String) {
            // Typing into a field clears only that field's error. Errors on the other fields stay
            // until the next submit.
            _uiState.update { it.copy(oldPayPassword = value, oldPayPasswordError = null) }
        }

        fun onNewPayPasswordChange(value: String) {
            _uiState.update { it.copy(newPayPassword = value, newPayPasswordError = null) }
        }

        fun onConfirmPayPasswordChange(value: String) {
            _uiState.update { it.copy(confirmPayPassword = value, confirmPayPasswordError = null) }
        }

        fun resetSuccessState() {
            // Without this call, isSuccess stays true in the state after a successful request.
            _uiState.update { it.copy(isSuccess = false) }
        }

        /**
         * 提交支付密码
         * 根据 hasPayPassword 状态自动切换：
         * - 未设置：调用 setPayPassword（跳过旧密码验证）
         * - 已设置：调用 changePayPassword
         */
        fun submit() {
            // One snapshot is used for all checks and for the request, so input typed after this
            // point is not sent. Each error update still copies the latest state, so errors on
            // several fields add up instead of replacing each other.
            val currentState = _uiState.value
            // 所有字段都会校验，错误一并显示
            var hasError = false

            // 验证旧密码（修改模式）
            if (currentState.hasPayPassword) {
                if (currentState.oldPayPassword.isBlank()) {
                    _uiState.update {
                        it.copy(
                            oldPayPasswordError = StringResources.getString(context, R.string.error_please_enter_old_pay_password, currentState.currentLanguage),
                        )
                    }
                    hasError = true
                }
            }

            // 验证新密码
            when {
                // Only the first matching branch applies, so each field shows at most one error.
                // For example, "12a456" passes the blank and length checks and gets the
                // digits-only error.
                currentState.newPayPassword.isBlank() -> {
                    _uiState.update {
                        it.copy(
                            newPayPasswordError = StringResources.getString(context, R.string.error_please_enter_new_pay_password, currentState.currentLanguage),
                        )
                    }
                    hasError = true
                }

                currentState.newPayPassword.length != 6 -> {
                    _uiState.update {
                        it.copy(
                            newPayPasswordError = StringResources.getString(context, R.string.error_pay_password_must_be_6_digits, currentState.currentLanguage),
                        )
                    }
                    hasError = true
                }

                // Char.isDigit accepts any Unicode decimal digit, not only ASCII 0 to 9.
                !currentState.newPayPassword.all { it.isDigit() } -> {
                    _uiState.update {
                        it.copy(
                            newPayPasswordError = StringResources.getString(context, R.string.error_pay_password_only_digits, currentState.currentLanguage),
                        )
                    }
                    hasError = true
                }
            }

            // 验证确认密码
            when {
                currentState.confirmPayPassword.isBlank() -> {
                    _uiState.update {
                        it.copy(
                            confirmPayPasswordError = StringResources.getString(context, R.string.error_please_enter_confirm_pay_password, currentState.currentLanguage),
                        )
                    }
                    hasError = true
                }

                // This comparison runs even when the new password itself failed its checks. A
                // matching but invalid pair, such as "12a456" twice, gets no confirm error.
                currentState.newPayPassword != currentState.confirmPayPassword -> {
                    _uiState.update {
                        it.copy(
                            confirmPayPasswordError = StringResources.getString(context, R.string.error_pay_password_not_match, currentState.currentLanguage),
                        )
                    }
                    hasError = true
                }
            }

            // Nothing is sent while any field has an error, and the errors written above remain
            // visible.
            if (hasError) return

            viewModelScope.launch {
                // Clears a previous request error before the new request starts.
                _uiState.update { it.copy(isLoading = true, error = null) }

                // The mode comes from the snapshot, so the change call is chosen only if the
                // checkPayPassword result had already set hasPayPassword. In setup mode, the new
                // password is passed for all three arguments.
                val flow = if (currentState.hasPayPassword) {
                    // 修改模式
                    repository.changePayPassword(
                        oldPayPassword = currentState.oldPayPassword,
                        newPwd = currentState.newPayPassword,
                    )
                } else {
                    // 首次设置模式
                    repository.setPayPassword(
                        newPwd = currentState.newPayPassword,
                        password = currentState.newPayPassword,
                        confirmNewPwd = currentState.newPayPassword,
                    )
                }

                // Loading emissions keep the spinner on. Success sets isSuccess for the screen to
                // react to. Failure shows the exception message or, when that message is null, the
                // localized operation-failed text.
                flow.collect { resource ->
                    when (resource) {
                        is Resource.Success -> {
                            _uiState.update { it.copy(isLoading = false, isSuccess = true, error = null) }
                        }

                        is Resource.ErrorResult -> {
                            _uiState.update {
                                it.copy(
                                    isLoading = false,
                                    error = resource.exception.message
                                        ?: StringResources.getString(context, R.string.error_operation_failed, currentState.currentLanguage),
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
    }
