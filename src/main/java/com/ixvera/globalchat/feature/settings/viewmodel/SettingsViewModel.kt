/*
 * Holds the settings screen's state in one StateFlow of SettingsUiState, which every method
 * changes by copying the current value with some fields replaced. Creating the ViewModel starts
 * two collectors that run until viewModelScope ends: one copies the language preference into the
 * state and one copies the teen-mode flag from DataStore. It also starts a cache size calculation.
 * Cache work runs on Dispatchers.IO, and results are written back to the state on the launching
 * coroutine. The update check turns each Resource from the repository into isCheckingUpdate and
 * updateInfo. The setters change single fields directly, but a later emission from a collector can
 * overwrite them.
 */
package com.ixvera.globalchat.feature.settings.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cache.calculateCacheSize
import cache.clearAllCache
import com.ixvera.globalchat.data.local.PreferencesManager
import com.ixvera.globalchat.data.repository.AuthRepository
import com.ixvera.globalchat.data.repository.SettingsRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.result.Resource

/**
 * 应用设置页面的 ViewModel。
 *
 * 聚合语言偏好、青少年模式状态、缓存大小以及版本更新信息，
 * 同时对外提供清理缓存、切换语言、检查更新与登出的入口。
 */
@HiltViewModel
class SettingsViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val preferencesManager: PreferencesManager,
    private val authRepository: AuthRepository,
    private val settingsRepository: SettingsRepository
) : ViewModel() {

    /**
     * Each writer reads the latest value and stores a full copy, so fields it does not name keep
     * their current values.
     */
    private val _uiState = MutableStateFlow(SettingsUiState())
    val uiState: StateFlow<SettingsUiState> = _uiState.asStateFlow()

    /**
     * Each call only launches a coroutine and returns at once, so both collectors and the cache
     * calculation run at the same time rather than in this order.
     */
    init {
        loadLanguage()
        observeTeenModeState()
        loadCacheSize()
    }

    /**
     * 监听语言偏好变化，保证 UI 展示的语言选项与本地设置保持同步。
     */
    private fun loadLanguage() {
        viewModelScope.launch {
            // This collect does not finish while the flow stays open, so this coroutine lives
            // until viewModelScope is cancelled.
            preferencesManager.flagsFlow.collect { language ->
                _uiState.value = _uiState.value.copy(currentLanguage = language)
            }
        }
    }

    /**
     * 监听本地偏好中的青少年模式开关，将其映射到 UI 状态（值为 1 表示开启）。
     */
    private fun observeTeenModeState() {
        viewModelScope.launch {
            // If the key is missing, the mapped value is null, and null == 1 is false, so teen
            // mode shows as off.
            with(preferencesManager) { context.dataStore }.data.map { it[PreferencesManager.PreferenceKeys.adolescentModelKey] }.collect { mode ->
                _uiState.value = _uiState.value.copy(teenModeEnabled = mode == 1)
            }
        }
    }

    /**
     * 切换语言偏好。
     *
     * @param languageType 语言类型
     */
    fun changeLanguage(languageType: Int) {
        viewModelScope.launch {
            // No field of the state is written here; currentLanguage changes only when flagsFlow
            // emits.
            preferencesManager.setIntPreference(languageType)
        }
    }

    /**
     * 通过仓库检测安装包版本，并更新 UI 状态。
     */
    fun checkUpdate() {
        viewModelScope.launch {
            // Clearing updateInfo first keeps an earlier result from showing while the new check
            // runs.
            _uiState.value = _uiState.value.copy(isCheckingUpdate = true, updateInfo = null)
            // Each emission replaces the previous result, so the last Success or ErrorResult
            // decides what the UI shows.
            settingsRepository.checkVersion().collect { result ->
                when (result) {
                    is Resource.Success -> {
                        _uiState.value = _uiState.value.copy(
                            isCheckingUpdate = false,
                            updateInfo = result.data
                        )
                    }
                    is Resource.ErrorResult -> {
                        // 错误时清空版本信息，确保清除之前可能存在的有效状态
                        _uiState.value = _uiState.value.copy(
                            isCheckingUpdate = false,
                            updateInfo = null
                        )
                    }
                    is Resource.Loading -> {
                        // This also sets the flag back to true if Loading arrives after an earlier
                        // Success or ErrorResult.
                        _uiState.value = _uiState.value.copy(isCheckingUpdate = true)
                    }
                }
            }
        }
    }

    /**
     * 清理应用缓存，并在成功后将缓存大小重置为 0KB。
     */
    fun clearCache() {
        viewModelScope.launch {
            // If clearAllCache returns false, cacheSize keeps its old text.
            val cleared = withContext(Dispatchers.IO) {
                clearAllCache(context)
            }
            if (cleared) {
                // The size is set to a fixed string here and is not calculated again.
                _uiState.value = _uiState.value.copy(cacheSize = "0KB")
            }
        }
    }

    /**
     * 重置版本信息。
     */
    fun clearUpdateInfo() {
        _uiState.value = _uiState.value.copy(updateInfo = null)
    }

    /**
     * 在 IO 线程计算最新的缓存占用，便于 UI 显示。
     */
    fun loadCacheSize() {
        viewModelScope.launch {
            // The flag stays true while calculateCacheSize runs on the IO dispatcher.
            _uiState.value = _uiState.value.copy(isCalculatingCache = true)
            val size = withContext(Dispatchers.IO) {
                calculateCacheSize(context)
            }
            _uiState.value = _uiState.value.copy(cacheSize = size, isCalculatingCache = false)
        }
    }

    /**
     * 调用仓库执行退出登录逻辑。
     */
    suspend fun logout() {
        // This suspends in the caller's scope and leaves the UI state unchanged.
        authRepository.logout()
    }

    /**
     * 更新缓存大小（以字符串形式呈现给 UI）。
     */
    fun setCacheSize(size: String) {
        _uiState.value = _uiState.value.copy(cacheSize = size)
    }

    /**
     * 标记缓存计算状态。
     */
    fun setCalculatingCache(isCalculating: Boolean) {
        _uiState.value = _uiState.value.copy(isCalculatingCache = isCalculating)
    }

    /**
     * 手动修改青少年模式状态。
     */
    fun setTeenModeEnabled(enabled: Boolean) {
        // The next emission from the teen-mode collector replaces this value.
        _uiState.value = _uiState.value.copy(teenModeEnabled = enabled)
    }

    /**
     * 更新版本号，供 UI 显示安装包当前版本。
     */
    fun setVersionName(version: String) {
        _uiState.value = _uiState.value.copy(versionName = version)
    }
}
