/*
 * Drives the about-us screen through one AboutUsUiState flow. A collector copies the language
 * value from preferences into currentLanguage, while loadAboutUsInfo turns each Resource from the
 * settings repository into loading, data or error fields. Both coroutines live in viewModelScope
 * and end when the ViewModel is cleared. The language collector is started first, and its value is
 * used only when a failure carries no message.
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
 * 关于我们页面 ViewModel
 */
@HiltViewModel
class AboutUsViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val repository: SettingsRepository,
    private val preferencesManager: PreferencesManager
) : ViewModel() {

    private val _uiState = MutableStateFlow(AboutUsUiState())
    val uiState: StateFlow<AboutUsUiState> = _uiState.asStateFlow()

    init {
        loadLanguage()
        loadAboutUsInfo()
    }

    /**
     * 加载当前语言设置
     */
    private fun loadLanguage() {
        viewModelScope.launch {
            preferencesManager.flagsFlow.collect { language ->
                _uiState.value = _uiState.value.copy(currentLanguage = language)
            }
        }
    }

    /**
     * 加载关于我们信息
     */
    fun loadAboutUsInfo() {
        viewModelScope.launch {
            // Each load starts with loading on and no error, and aboutUsInfo from an earlier load
            // stays until it is replaced.
            _uiState.value = _uiState.value.copy(isLoading = true, error = null)

            repository.getAboutUsInfo().collect { result ->
                when (result) {
                    is Resource.Success -> {
                        _uiState.value = _uiState.value.copy(
                            isLoading = false,
                            aboutUsInfo = result.data,
                            error = null
                        )
                    }
                    is Resource.ErrorResult -> {
                        // The localized failure text, in the current language, is used only when
                        // the exception message is null, and aboutUsInfo stays as it was.
                        _uiState.value = _uiState.value.copy(
                            isLoading = false,
                            error = result.exception.message ?: StringResources.getString(context, R.string.aboutus_load_failed, _uiState.value.currentLanguage)
                        )
                    }
                    is Resource.Loading -> {
                        // Unlike the reset at the start of the load, an intermediate Loading
                        // result leaves error unchanged.
                        _uiState.value = _uiState.value.copy(isLoading = true)
                    }
                }
            }
        }
    }
}
