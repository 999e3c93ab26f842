/*
 * Backs a change-phone screen by keeping form input, request flags, errors and a resend countdown
 * in one StateFlow that the UI observes. Language flags from preferences are copied into that
 * state, so error text is resolved in the current language. Sending a code needs a non-blank
 * phone, no send in progress and no running countdown. On success the countdown starts at 60 and
 * drops by one each second. Submitting checks both phone and code, calls the account repository,
 * and on success logs out and sets isSuccess, which stays true until resetSuccessState clears it.
 */
package com.ixvera.globalchat.feature.account.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import localization.StringResources
import app.result.Resource
import com.ixvera.globalchat.R
import com.ixvera.globalchat.data.local.PreferencesManager
import com.ixvera.globalchat.data.repository.AccountRepository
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

@HiltViewModel
class ChangePhoneViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val repository: AccountRepository,
    private val authRepository: AuthRepository,
    private val preferencesManager: PreferencesManager
) : ViewModel() {

    /**
     * Every change goes through update, which does an atomic read-modify-write. This keeps
     * countdown ticks, request collectors and input handlers from overwriting each other's fields.
     */
    private val _uiState = MutableStateFlow(ChangePhoneUiState())
    val uiState: StateFlow<ChangePhoneUiState> = _uiState.asStateFlow()

    init {
        observeLanguageChange()
    }

    private fun observeLanguageChange() {
        viewModelScope.launch {
            // Runs for the lifetime of viewModelScope. Each emission replaces currentLanguage,
            // which later error messages read.
            preferencesManager.flagsFlow.collect { flags ->
                _uiState.update { it.copy(currentLanguage = flags) }
            }
        }
    }

    fun onAreaCodeChange(areaCode: String) {
        _uiState.update { it.copy(areaCode = areaCode) }
    }

    fun onPhoneChange(phone: String) {
        // Typing into the phone field clears its error, so an old validation message does not stay
        // on screen.
        _uiState.update { it.copy(phone = phone, phoneError = null) }
    }

    fun onVerificationCodeChange(code: String) {
        _uiState.update { it.copy(verificationCode = code, codeError = null) }
    }

    fun sendVerificationCode() {
        // This snapshot supplies the arguments sent to the request and the language used for error
        // text. Edits made after this point do not change what is sent.
        val state = _uiState.value
        if (state.phone.isBlank()) {
            _uiState.update { 
                it.copy(
                    phoneError = StringResources.getString(
                        context, 
                        R.string.error_please_enter_new_phone,
                        state.currentLanguage
                    )
                ) 
            }
            return
        }
        
        // Stops duplicate requests while one is in flight or during the cooldown. For example,
        // with countdown at 42 the call returns without doing anything.
        if (state.isSendingCode || state.countdown > 0) {
            return
        }

        viewModelScope.launch {
            _uiState.update { it.copy(isSendingCode = true) }
            
            authRepository.sendSmsCode(
                areaCode = state.areaCode,
                mobile = state.phone,
                event = "changePhone"
            ).collect { result ->
                when (result) {
                    is Resource.Success -> {
                        _uiState.update { 
                            // The countdown must be set above zero before startCountdown runs.
                            // Otherwise its while loop would see 0 and exit at once.
                            it.copy(isSendingCode = false, countdown = 60)
                        }
                        startCountdown()
                    }
                    is Resource.ErrorResult -> {
                        _uiState.update { 
                            it.copy(
                                isSendingCode = false,
                                error = result.exception.message ?: StringResources.getString(
                                    context, 
                                    R.string.error_send_code_failed,
                                    state.currentLanguage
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

    private fun startCountdown() {
        viewModelScope.launch {
            // The countdown is read again on each pass. Starting from 60 it reaches 0 after about
            // 60 one-second delays, and the loop ends. The loop is cancelled along with
            // viewModelScope.
            while (_uiState.value.countdown > 0) {
                delay(1000)
                _uiState.update { it.copy(countdown = it.countdown - 1) }
            }
        }
    }

    fun submit() {
        val state = _uiState.value
        // Both checks run before returning, so the phone and code fields can show their errors at
        // the same time.
        var hasError = false
        
        if (state.phone.isBlank()) {
            _uiState.update { 
                it.copy(
                    phoneError = StringResources.getString(
                        context, 
                        R.string.error_please_enter_phone,
                        state.currentLanguage
                    )
                ) 
            }
            hasError = true
        }
        
        if (state.verificationCode.isBlank()) {
            _uiState.update { 
                it.copy(
                    codeError = StringResources.getString(
                        context, 
                        R.string.error_please_enter_code,
                        state.currentLanguage
                    )
                ) 
            }
            hasError = true
        }

        // Nothing is sent unless both fields are non-blank.
        if (hasError) return

        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true, error = null) }
            
            repository.changePhone(
                areaCode = state.areaCode,
                phone = state.phone,
                code = state.verificationCode,
                event = "changePhone"
            ).collect { result ->
                when (result) {
                    is Resource.Success -> {
                        // Logout runs in its own coroutine, so the success state is set without
                        // waiting for logout to finish.
                        viewModelScope.launch {
                            authRepository.logout()
                        }
                        _uiState.update { 
                            it.copy(isLoading = false, isSuccess = true, error = null)
                        }
                    }
                    is Resource.ErrorResult -> {
                        _uiState.update { 
                            it.copy(
                                isLoading = false,
                                error = result.exception.message ?: StringResources.getString(
                                    context, 
                                    R.string.error_change_failed,
                                    state.currentLanguage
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
     * Because isSuccess stays true until this is called, clearing it lets an observer handle the
     * success once and not again on a later collection.
     */
    fun resetSuccessState() {
        _uiState.update { it.copy(isSuccess = false) }
    }
}
