/*
 * Holds one immutable UI state in a StateFlow for the basic-profile screen, and every action
 * replaces it by copying the current value. On creation it reads the saved language and sets a
 * default birthday. Field setters clear their own error. validateAndSubmit checks the fields in a
 * fixed order and stops at the first failure; only when all checks pass does it start the
 * repository update, whose Loading, Success and ErrorResult emissions drive isLoading,
 * submitSuccess and errorMessage. Nickname generation and country lookup run as separate
 * coroutines that write into the same state.
 */
package com.ixvera.globalchat.feature.improve.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.LocaleHelper
import app.result.Resource
import com.ixvera.globalchat.R
import com.ixvera.globalchat.data.local.PreferencesManager
import com.ixvera.globalchat.data.repository.AuthRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import location.LocationHelper
import java.util.Calendar

@HiltViewModel
class ImproveBasicInfoViewModel @Inject constructor(
    @param:ApplicationContext private val context: Context,
    private val preferencesManager: PreferencesManager,
    private val authRepository: AuthRepository
) : ViewModel() {

    /**
     * Only this class writes the mutable flow; the UI observes the read-only view below.
     */
    private val _uiState = MutableStateFlow(ImproveBasicInfoUiState())
    val uiState: StateFlow<ImproveBasicInfoUiState> = _uiState.asStateFlow()

    init {
        // first() takes a single value, so later preference changes don't reach this state;
        // setLanguage updates currentLanguage directly instead. The birthday is set synchronously
        // before this read finishes, and because update copies the current value, neither write
        // overwrites the other.
        viewModelScope.launch {
            // 从 PreferencesManager 获取当前语言并设置到 uiState
            val currentLang = preferencesManager.flagsFlow.first()
            _uiState.update { it.copy(currentLanguage = currentLang) }
        }
        // 设置默认生日：18年前
        setDefaultBirthday()
    }

    /**
     * 提交资料到服务器
     */
    private fun updateProfileToServer() {
        viewModelScope.launch {
            // The state is read once here, so edits made while the request is running are not
            // sent.
            val state = _uiState.value

            // 1. 调用 Repository 更新资料
            authRepository.updateProfile(
                sex = state.selectedGender,
                nickname = state.nickname,
                birthday = state.birthdayString,
                country = state.country,
                isoCode = state.isoCode
            ).collect { result ->
                when (result) {
                    is Resource.Loading -> {
                        // isLoading stays true until a Success or ErrorResult arrives.
                        _uiState.update { it.copy(isLoading = true) }
                    }
                    is Resource.Success -> {
                        // 2. 成功后更新本地存储的状态
                        preferencesManager.setGuideStep(3)

                        _uiState.update { it.copy(isLoading = false, submitSuccess = true) }
                    }
                    is Resource.ErrorResult -> {
                        // 服务器未返回消息时使用本地化的默认错误信息
                        val state = _uiState.value
                        // The localized fallback is used only when the message is null; an empty
                        // message is shown as it is.
                        val errorMsg = result.exception.message ?: localization.StringResources.getLocalizedString(
                            context,
                            R.string.improve_error_operation_failed,
                            state.currentLanguage
                        )

                        // The new errorTrigger makes each failure a distinct state, so the StateFlow
                        // still emits when the message repeats.
                        _uiState.update {
                            it.copy(
                                isLoading = false,
                                errorMessage = errorMsg,
                                errorTrigger = System.currentTimeMillis()
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * 获取国家信息（本地化国家名与 ISO 国家代码），默认值为中国 / CN
     */
    fun fetchCountryFromLocation() {
        // Runs on the IO dispatcher because the location lookup may block. MutableStateFlow.update
        // is atomic, so writing from this thread does not race with main-thread updates.
        viewModelScope.launch(Dispatchers.IO) {
            // 1. 获取本地化国家信息
            val result: LocationHelper.LocationResult = LocationHelper.fetchCountryFromLocation(context, "中国", "CN")

            // Logs the resolved country name and code under the "Location" tag.
            android.util.Log.d("Location", "定位结果: ${result.countryName} (${result.countryCode})")

            // 2. 更新界面 UI
            _uiState.update { currentState ->
                currentState.copy(
                    country = result.countryName,
                    isoCode = result.countryCode
                )
            }
        }
    }

    private fun setDefaultBirthday() {
        // Calendar.add keeps the day within the target month, so a February 29 today becomes
        // February 28 when the year 18 back is not a leap year.
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.YEAR, -18) // 设定默认年龄为18岁

        // 更新 UI 状态
        _uiState.update {
            // The default is exactly the 18th birthday as of today, so the age check in
            // validateAndSubmit computes 18 and accepts it.
            it.copy(
                birthYear = calendar.get(Calendar.YEAR),
                // 注意：Calendar.MONTH 范围是 0-11，UI 显示需要 1-12
                birthMonth = calendar.get(Calendar.MONTH) + 1,
                birthDay = calendar.get(Calendar.DAY_OF_MONTH)
            )
        }
    }

    /**
     * 调用接口随机获取昵称
     */
    fun generateRandomNickname() {
        viewModelScope.launch {
            authRepository.getRandomNickname().collect { result ->
                when (result) {
                    is Resource.Loading -> {
                        // This shares isLoading with profile submission.
                        _uiState.update { it.copy(isLoading = true) }
                    }
                    is Resource.Success -> {
                        _uiState.update {
                            // Any earlier nickname error is cleared because the field now holds
                            // the server's suggestion.
                            it.copy(isLoading = false, nickname = result.data, nicknameError = null) // 将随机昵称填入 UI
                        }
                    }
                    is Resource.ErrorResult -> {
                        // 服务器未返回消息时使用本地化的默认错误信息
                        val state = _uiState.value
                        val errorMsg = result.exception.message ?: localization.StringResources.getLocalizedString(
                            context,
                            R.string.improve_error_operation_failed,
                            state.currentLanguage
                        )

                        // The failure appears on the nickname field, not in the general
                        // errorMessage.
                        _uiState.update {
                            it.copy(isLoading = false, nicknameError = errorMsg)
                        }
                    }
                }
            }
        }
    }

    fun selectGender(gender: Int) {
        // A value of 0 means no selection, and validateAndSubmit rejects it.
        _uiState.update { it.copy(selectedGender = gender, genderError = null) }
    }

    /**
     * 设置语言
     */
    fun setLanguage(languageType: Int) {
        // The choice is persisted first, then the state is updated, and only then is the locale
        // applied to the application context.
        viewModelScope.launch {
            // 1. 持久化存储用户选择
            preferencesManager.setIntPreference(languageType)

            // 2. 通知 UI 状态更新
            _uiState.update { it.copy(currentLanguage = languageType) }

            // 3. 调用 LocaleHelper 切换应用语言
            LocaleHelper.applyLanguage(context, languageType)
        }
    }

    // 更新纯数字年月日，ViewModel 不负责拼接字符串
    fun updateBirthYear(year: Int) {
        // Values are stored without range checks; months use 1–12, and 0 counts as missing during
        // validation.
        _uiState.update { it.copy(birthYear = year, birthdayError = null) }
    }

    fun updateBirthMonth(month: Int) {
        _uiState.update { it.copy(birthMonth = month, birthdayError = null) }
    }

    fun updateBirthDay(day: Int) {
        _uiState.update { it.copy(birthDay = day, birthdayError = null) }
    }

    fun updateNickname(nickname: String) {
        _uiState.update { it.copy(nickname = nickname, nicknameError = null) }
    }

    /**
     * Each failed check sets one field error plus a new errorTrigger so the state differs even
     * when the message repeats, and then returns without submitting.
     */
    fun validateAndSubmit() {
        val state = _uiState.value

        // 1. 性别校验 (对应 login_error_sex_empty)
        if (state.selectedGender == 0) {
            _uiState.update { it.copy(genderError = context.getString(R.string.login_error_sex_empty), errorTrigger = System.currentTimeMillis()) }
            return
        }

        // 2. 昵称非空校验 (对应 login_error_nickname_empty)
        if (state.nickname.isBlank()) {
            _uiState.update { it.copy(nicknameError = context.getString(R.string.login_error_nickname_empty), errorTrigger = System.currentTimeMillis()) }
            return
        }

        // 3. 昵称长度校验 (对应 improve_nickname_hint)
        if (state.nickname.length < 2 || state.nickname.length > 16) {
            _uiState.update { it.copy(nicknameError = context.getString(R.string.improve_nickname_hint), errorTrigger = System.currentTimeMillis()) }
            return
        }

        // 4. 生日完整性校验 (对应 login_error_birthday_empty)
        if (state.birthYear == 0 || state.birthMonth == 0 || state.birthDay == 0) {
            _uiState.update { it.copy(birthdayError = context.getString(R.string.login_error_birthday_empty), errorTrigger = System.currentTimeMillis()) }
            return
        }

        // 5. 严谨的年龄校验 (对应 improve_age_limit)
        val today = Calendar.getInstance()
        val currentYear = today.get(Calendar.YEAR)
        val currentMonth = today.get(Calendar.MONTH) + 1
        val currentDay = today.get(Calendar.DAY_OF_MONTH)

        // Suppose someone was born 18 years ago on month 5 day 20 and today is month 5 day 19. The
        // year difference is 18, but the same month with an earlier day decrements it to 17, which
        // is rejected below.
        var age = currentYear - state.birthYear
        if (currentMonth < state.birthMonth || (currentMonth == state.birthMonth && currentDay < state.birthDay)) {
            age--
        }

        if (age < 18) {
            _uiState.update { it.copy(birthdayError = context.getString(R.string.improve_age_limit), errorTrigger = System.currentTimeMillis()) }
            return
        }

        // This is reached only after every check passes; the request itself reads the state again
        // when it launches.
        updateProfileToServer()
    }
}
