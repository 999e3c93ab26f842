/*
 * Drives a screen that sends an SMS code to the phone number stored in preferences and then checks
 * the code the user types. Every change goes through copy on one MutableStateFlow, so the UI
 * always receives a whole immutable state. Two collectors started at construction keep the stored
 * phone and the language flag current, and that language picks the text of each localized error. A
 * successful send starts a per-second countdown that blocks resends until it reaches zero. A
 * successful check sets isVerified, which stays true until resetVerifyState is called.
 */
package com.ixvera.globalchat.feature.account.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixvera.globalchat.R
import com.ixvera.globalchat.data.local.PreferencesManager
import com.ixvera.globalchat.data.repository.AuthRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import localization.getLocalizedString
import app.result.Resource

@HiltViewModel
class VerifyCurrentPhoneViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val authRepository: AuthRepository,
    private val preferencesManager: PreferencesManager
) : ViewModel() {

    private val _uiState = MutableStateFlow(VerifyCurrentPhoneUiState())
    val uiState: StateFlow<VerifyCurrentPhoneUiState> = _uiState.asStateFlow()

    /**
     * Both sendSmsCode and checkSmsCode receive this event name and read it when they run, so
     * setSmsEventType must be called before either one for a different event to apply.
     */
    private var smsEventType = "verifyPhone"

    init {
        observeLanguageChange()
        loadCurrentPhone()
    }

    private fun loadCurrentPhone() {
        viewModelScope.launch {
            // Collects the preference store for as long as the ViewModel lives, so a later change
            // to the stored mobile number replaces currentPhone. A missing key gives a blank
            // phone, and sendVerificationCode and verifyCode then stop with error_phone_not_found.
            with(preferencesManager) { context.dataStore }.data.collect { preferences ->
                val phone = preferences[PreferencesManager.PreferenceKeys.mobileKey] ?: ""
                _uiState.update { it.copy(currentPhone = phone) }
            }
        }
    }

    private fun observeLanguageChange() {
        viewModelScope.launch {
            preferencesManager.flagsFlow.collect { lang ->
                _uiState.update { it.copy(currentLanguage = lang) }
            }
        }
    }

    private fun startCountdown() {
        viewModelScope.launch {
            // Rereads the live state on each pass. With countdown set to 60, the loop runs 60
            // times, about one minute, and ends once the value reaches 0.
            while (_uiState.value.countdown > 0) {
                delay(1000)
                _uiState.update { it.copy(countdown = it.countdown - 1) }
            }
        }
    }

    fun setSmsEventType(eventType: String) {
        smsEventType = eventType
    }

    /**
     * Editing the code clears any earlier field error right away.
     */
    fun onVerificationCodeChange(code: String) {
        _uiState.update { it.copy(verificationCode = code, codeError = null) }
    }

    fun resetVerifyState() {
        _uiState.update { it.copy(isVerified = false) }
    }

    fun sendVerificationCode() {
        val state = _uiState.value
        
        if (state.currentPhone.isBlank()) {
            _uiState.update {
                it.copy(
                    error = context.getLocalizedString(R.string.error_phone_not_found, state.currentLanguage)
                )
            }
            return
        }
        
        // Drops the call while a send is in flight or the previous countdown is still running,
        // which also keeps only one countdown loop going at a time.
        if (state.isSendingCode || state.countdown > 0) {
            return
        }
        
        viewModelScope.launch {
            _uiState.update { it.copy(isSendingCode = true) }
            
            // Uses the snapshot taken on entry, so the phone and area code are the values read
            // before the coroutine starts.
            authRepository.sendSmsCode(
                mobile = state.currentPhone,
                areaCode = state.areaCode,
                event = smsEventType
            ).collect { result ->
                when (result) {
                    is Resource.Success -> {
                        _uiState.update {
                            it.copy(
                                isSendingCode = false,
                                countdown = 60 // 60秒倒计时
                            )
                        }
                        startCountdown()
                    }
                    is Resource.ErrorResult -> {
                        // The exception's own message is shown when present, and the localized
                        // text is used only when that message is null.
                        val errorMessage = result.exception.message
                            ?: context.getLocalizedString(R.string.error_send_code_failed, state.currentLanguage)
                        _uiState.update {
                            it.copy(
                                isSendingCode = false,
                                error = errorMessage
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
    
    fun verifyCode() {
        val state = _uiState.value
        
        // 验证验证码
        if (state.verificationCode.isBlank()) {
            // An empty code is reported on codeError as a field error, while a missing phone below
            // goes to the general error.
            _uiState.update {
                it.copy(codeError = context.getLocalizedString(R.string.error_please_enter_code, state.currentLanguage))
            }
            return
        }

        if (state.currentPhone.isBlank()) {
            _uiState.update {
                it.copy(error = context.getLocalizedString(R.string.error_phone_not_found, state.currentLanguage))
            }
            return
        }
        
        viewModelScope.launch {
            // Clears both error fields before the request so that messages from an earlier attempt
            // do not stay on screen.
            _uiState.update { 
                it.copy(
                    isLoading = true,
                    codeError = null,
                    error = null
                )
            }

            authRepository.checkSmsCode(
                mobile = state.currentPhone,
                event = smsEventType,
                captcha = state.verificationCode
            ).collect { result ->
                when (result) {
                    is Resource.Success -> {
                        _uiState.update {
                            it.copy(
                                isLoading = false,
                                codeError = null,
                                isVerified = true,
                                error = null
                            )
                        }
                    }

                    is Resource.ErrorResult -> {
                        val errorMessage = result.exception.message
                            ?: context.getLocalizedString(R.string.error_verify_code_failed, state.currentLanguage)
                        // A failed check puts its message on codeError rather than error and sets
                        // isVerified back to false.
                        _uiState.update {
                            it.copy(
                                isLoading = false,
                                codeError = errorMessage,
                                isVerified = false,
                                error = null
                            )
                        }
                    }

                    is Resource.Loading -> {
                        // isLoading stays true until a Success or ErrorResult arrives.
                        _uiState.update { it.copy(isLoading = true) }
                    }
                }
            }
        }
    }
}
