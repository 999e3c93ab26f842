/*
 * Keeps chat sound and vibration settings in a UI state that is fed from DataStore preferences. On
 * creation, three coroutines collect preference flows and copy each value into the state. The
 * toggle methods write only the negated value to DataStore, so the exposed state changes once a
 * collector sees that write.
 */
package com.ixvera.globalchat.feature.settings.viewmodel

import androidx.datastore.preferences.core.edit
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixvera.globalchat.core.logger.Logger
import com.ixvera.globalchat.data.local.PreferencesManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class ChatSettingsViewModel @Inject constructor(
    private val preferencesManager: PreferencesManager
) : ViewModel() {

    companion object {
        private const val TAG = "ChatSettingsViewModel"
    }
    
    private val _uiState = MutableStateFlow(ChatSettingsUiState())
    /**
     * Read-only view for the UI; only this class updates the backing flow.
     */
    val uiState: StateFlow<ChatSettingsUiState> = _uiState.asStateFlow()
    
    init {
        loadSettings()
    }
    
    private fun loadSettings() {
        viewModelScope.launch {
            // Each value from flagsFlow is passed positionally as the first parameter of the state
            // copy.
            preferencesManager.flagsFlow.collect { scanning ->
                _uiState.update {
                    // The first field of the state is the language type
                    it.copy(scanning)
                }
            }
        }
        viewModelScope.launch {
            // A missing key counts as true, so sound is on until it is first toggled.
            with(preferencesManager) { context.dataStore }.data.map { it[PreferencesManager.PreferenceKeys.chatSoundEnabledKey] ?: true }.collect { enabled ->
                _uiState.update {
                    it.copy(soundEnabled = enabled)
                }
            }
        }
        viewModelScope.launch {
            // Vibration also defaults to true when no value is stored.
            with(preferencesManager) { context.dataStore }.data.map { it[PreferencesManager.PreferenceKeys.chatVibrationEnabledKey] ?: true }.collect { enabled ->
                _uiState.update {
                    it.copy(vibrationEnabled = enabled)
                }
            }
        }
    }
    
    // 聊天设置
    
    // 声音开关
    fun toggleSound() {
        viewModelScope.launch {
            // The new value comes from the current state: if the state shows false, the method
            // writes true.
            val newValue = !_uiState.value.soundEnabled
            with(preferencesManager) { context.dataStore }.edit { it[PreferencesManager.PreferenceKeys.chatSoundEnabledKey] = newValue }
            Logger.i(TAG, "Chat sound enabled: $newValue")
        }
    }
    
    // 震动反馈
    fun toggleVibration() {
        viewModelScope.launch {
            val newValue = !_uiState.value.vibrationEnabled
            with(preferencesManager) { context.dataStore }.edit { it[PreferencesManager.PreferenceKeys.chatVibrationEnabledKey] = newValue }
            Logger.i(TAG, "Chat vibration enabled: $newValue")
        }
    }
    
}
