/*
 * Drives a change-password screen that verifies the user through an SMS code sent to the phone
 * number stored in preferences. Everything the screen shows lives in one immutable state object:
 * the init collectors fill in the phone and language, the input handlers edit single fields, and
 * the two actions run network flows and write progress, errors and results back into it.
 * sendVerificationCode must succeed first so the user has a code, then submit checks every field,
 * calls changePassword and logs out on success. The isSuccess flag stays set until
 * resetSuccessState is called.
 */
package com.ixvera.globalchat.feature.account.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixvera.globalchat.R
import com.ixvera.globalchat.data.local.PreferencesManager
import com.ixvera.globalchat.data.repository.AccountRepository
import com.ixvera.globalchat.data.repository.AuthRepository
import validation.ValidationUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.map
import localization.StringResources
import app.result.Resource

/**
 * 通过手机号修改密码 ViewModel
 */
@HiltViewModel
class ChangePasswordByPhoneViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val repository: AccountRepository,
    private val authRepository: AuthRepository,
    private val preferencesManager: PreferencesManager
) : ViewModel() {
    
    /**
     * Single source of truth for the screen; every change goes through update with copy, so
     * concurrent collectors and handlers never overwrite each other's fields.
     */
    private val _uiState = MutableStateFlow(ChangePasswordByPhoneUiState())
    val uiState: StateFlow<ChangePasswordByPhoneUiState> = _uiState.asStateFlow()
    
    /**
     * Both calls only launch collectors in viewModelScope, so their order does not matter and both
     * stay active until the ViewModel is cleared.
     */
    init {
        // 监听语言变化
        observeLanguageChange()
        // 加载当前手机号
        loadCurrentPhone()
    }
    
    /**
     * 加载当前手机号
     */
    private fun loadCurrentPhone() {
        viewModelScope.launch {
            // Re-emits on every DataStore change, so a phone number saved later still reaches the
            // state; a missing key becomes "", which the isBlank check in sendVerificationCode
            // reports as an error.
            with(preferencesManager) { context.dataStore }.data.map { it[PreferencesManager.PreferenceKeys.mobileKey] }.collect { phone ->
                _uiState.update { it.copy(currentPhone = phone ?: "") }
            }
        }
    }
    
    /**
     * 监听语言变化
     */
    private fun observeLanguageChange() {
        viewModelScope.launch {
            // The language is kept in state and passed to every getLocalizedString call below;
            // messages already stored in state are not re-translated when it changes.
            preferencesManager.flagsFlow.collect { language ->
                _uiState.update { it.copy(currentLanguage = language) }
            }
        }
    }
    
    /**
     * 更新区号
     */
    fun onAreaCodeChange(areaCode: String) {
        // The area code has no error field and is not validated here; it is only forwarded to
        // sendSmsCode.
        _uiState.update { it.copy(areaCode = areaCode) }
    }
    
    /**
     * 更新验证码
     */
    fun onVerificationCodeChange(code: String) {
        // Clearing codeError while typing removes a stale error from an earlier submit; the two
        // password handlers below do the same for their own fields.
        _uiState.update { it.copy(verificationCode = code, codeError = null) }
    }
    
    /**
     * 更新新密码
     */
    fun onNewPasswordChange(password: String) {
        _uiState.update { it.copy(newPassword = password, newPasswordError = null) }
    }
    
    /**
     * 更新确认密码
     */
    fun onConfirmPasswordChange(password: String) {
        _uiState.update { it.copy(confirmPassword = password, confirmPasswordError = null) }
    }
    
    /**
     * 发送验证码
     */
    fun sendVerificationCode() {
        // Snapshot of the state: the phone, area code and language used for this request come from
        // here, even if the state changes while the flow runs.
        val currentState = _uiState.value
        
        // 检查手机号
        if (currentState.currentPhone.isBlank()) {
            val errorMsg = StringResources.getLocalizedString(
                context, R.string.error_phone_not_found_simple, currentState.currentLanguage
            )
            _uiState.update { it.copy(error = errorMsg) }
            return
        }
        
        // 检查倒计时和发送状态
        if (currentState.isSendingCode || currentState.countdown > 0) {
            // Ignores the tap while a request is in flight or the 60-second countdown is still
            // above zero, which keeps one code request per countdown window.
            return
        }
        
        viewModelScope.launch {
            _uiState.update { it.copy(isSendingCode = true) }
            
            // Uses the "changePwd" event string; the result flow may emit Loading before Success
            // or ErrorResult, and each case is mapped to isSendingCode below.
            authRepository.sendSmsCode(
                mobile = currentState.currentPhone,
                areaCode = currentState.areaCode,
                event = "changePwd"  // 修改密码事件
            ).collect { result ->
                when (result) {
                    is Resource.Success -> {
                        _uiState.update { 
                            // countdown must be set before startCountdown, because its loop only
                            // runs while countdown is above zero.
                            it.copy(isSendingCode = false, countdown = 60)
                        }
                        startCountdown()
                    }
                    is Resource.ErrorResult -> {
                        // The exception message wins; the localized generic text is used only when
                        // the message is null.
                        _uiState.update { 
                            it.copy(
                                isSendingCode = false,
                                error = result.exception.message 
                                    ?: StringResources.getLocalizedString(
                                        context, R.string.error_send_code_failed, currentState.currentLanguage
                                    )
                            )
                        }
                    }
                    is Resource.Loading -> {
                        _uiState.update { it.copy(isSendingCode = true) }
                    }
                }
            }
        }
    }
    
    /**
     * 开始倒计时
     */
    private fun startCountdown() {
        // Reads the live state on each pass, so starting from 60 it ticks 60, 59 … 0 over about 60
        // seconds and then stops; sendVerificationCode is accepted again once it reaches 0.
        viewModelScope.launch {
            while (_uiState.value.countdown > 0) {
                delay(1000)
                _uiState.update { it.copy(countdown = it.countdown - 1) }
            }
        }
    }
    
    /**
     * 提交修改
     */
    fun submit() {
        val currentState = _uiState.value
        // All three checks run without returning early, so every field error is shown at once;
        // hasError records whether any of them failed.
        var hasError = false
        
        // 校验验证码
        if (currentState.verificationCode.isBlank()) {
            _uiState.update { 
                it.copy(codeError = StringResources.getLocalizedString(
                    context, R.string.error_please_enter_code, currentState.currentLanguage
                ))
            }
            hasError = true
        }
        
        // 校验新密码
        if (currentState.newPassword.isBlank()) {
            _uiState.update { 
                it.copy(newPasswordError = StringResources.getLocalizedString(
                    context, R.string.error_please_enter_new_password, currentState.currentLanguage
                ))
            }
            hasError = true
        } else {
            // 密码格式校验
            val passwordValid = ValidationUtils.checkPassword(currentState.newPassword)
            // checkPassword returns null for an acceptable password, and the when maps each
            // returned strength to its own message.
            if (passwordValid != null) {
                val errorMsg = when (passwordValid) {
                        ValidationUtils.PasswordStrength.TOO_SHORT -> StringResources.getLocalizedString(
                            context, R.string.error_password_too_short, currentState.currentLanguage
                        )
                        ValidationUtils.PasswordStrength.TOO_LONG -> StringResources.getLocalizedString(
                            context, R.string.error_password_too_long, currentState.currentLanguage
                        )
                        ValidationUtils.PasswordStrength.INVALID_FORMAT -> StringResources.getLocalizedString(
                            context, R.string.error_password_invalid_format, currentState.currentLanguage
                        )
                    }
                _uiState.update { it.copy(newPasswordError = errorMsg) }
                hasError = true
            }
        }
        
        // 校验确认密码
        if (currentState.confirmPassword.isBlank()) {
            _uiState.update { 
                it.copy(confirmPasswordError = StringResources.getLocalizedString(
                    context, R.string.error_please_enter_confirm_password, currentState.currentLanguage
                ))
            }
            hasError = true
        } else if (currentState.newPassword != currentState.confirmPassword) {
            _uiState.update { 
                it.copy(confirmPasswordError = StringResources.getLocalizedString(
                    context, R.string.error_password_not_match, currentState.currentLanguage
                ))
            }
            hasError = true
        }
        
        // Any failed check stops here, before any network call or loading state.
        if (hasError) return
        
        // 提交修改：旧密码传空字符串
        viewModelScope.launch {
            // Clears the previous error so an old failure message is not shown while the new
            // request runs.
            _uiState.update { it.copy(isLoading = true, error = null) }
            
            // Sends an empty old password with type = 2 and the SMS code as captcha; the field
            // checks above are what this call relies on.
            repository.changePassword(
                oldPwd = "",  // 旧密码传空字符串
                newPwd = currentState.newPassword,
                confirmNewPwd = currentState.confirmPassword,
                type = 2,
                captcha = currentState.verificationCode
            ).collect { result ->
                when (result) {
                    is Resource.Success -> {
                        // 登出
                        viewModelScope.launch{
                            // Logout runs in its own coroutine so the isSuccess update below is
                            // not held back until logout finishes.
                            authRepository.logout()
                        }
                        _uiState.update { 
                            it.copy(isLoading = false, isSuccess = true, error = null)
                        }
                    }
                    is Resource.ErrorResult -> {
                        // Same fallback as the send flow: the server or exception message first,
                        // then the localized change-failed text.
                        _uiState.update { 
                            it.copy(
                                isLoading = false,
                                error = result.exception.message 
                                    ?: StringResources.getLocalizedString(
                                        context, R.string.error_change_failed, currentState.currentLanguage
                                    )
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
     * 重置成功状态
     */
    fun resetSuccessState() {
        // The UI should call this after handling success; otherwise isSuccess stays true and a
        // recollecting screen would see the success again.
        _uiState.update { it.copy(isSuccess = false) }
    }
}
