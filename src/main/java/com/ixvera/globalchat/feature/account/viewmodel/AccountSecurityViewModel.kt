/*
 * Backs the account security screen with one StateFlow of AccountSecurityUiState. From
 * construction it mirrors preferencesManager.flagsFlow into currentLanguage. checkPayPassword must
 * be called explicitly; it maps the repository's Success, ErrorResult and Loading emissions onto
 * the same state. Both coroutines run in viewModelScope and stop when the ViewModel is cleared.
 */
package com.ixvera.globalchat.feature.account.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.result.Resource
import com.ixvera.globalchat.data.local.PreferencesManager
import com.ixvera.globalchat.data.repository.AccountRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class AccountSecurityViewModel @Inject constructor(
    private val repository: AccountRepository,
    private val preferencesManager: PreferencesManager
) : ViewModel() {

    private val _uiState = MutableStateFlow(AccountSecurityUiState())
    val uiState: StateFlow<AccountSecurityUiState> = _uiState.asStateFlow()

    init {
        observeLanguageChange()
    }

    private fun observeLanguageChange() {
        viewModelScope.launch {
            preferencesManager.flagsFlow.collect { flags ->
                _uiState.update { it.copy(currentLanguage = flags) }
            }
        }
    }

    /**
     * 检查支付密码状态
     */
    fun checkPayPassword() {
        // Each call starts a new collection without cancelling an earlier one, so overlapping
        // calls interleave.
        viewModelScope.launch {
            // update retries its lambda on contention, so this coroutine and the language
            // collector never overwrite each other's fields.
            _uiState.update { it.copy(isLoading = true, error = null) }
            repository.checkPayPassword().collect { resource ->
                when (resource) {
                    is Resource.Success -> _uiState.update {
                        it.copy(
                            isLoading = false,
                            payPasswordInfo = resource.data,
                            error = null
                        )
                    }
                    is Resource.ErrorResult -> _uiState.update {
                        // payPasswordInfo is left untouched, so a failed re-check still shows the
                        // last successful result.
                        it.copy(
                            isLoading = false,
                            error = resource.exception.message
                        )
                    }
                    is Resource.Loading -> _uiState.update { it.copy(isLoading = true) }
                }
            }
        }
    }
}
