/*
 * Drives a daily sign-in screen whose state lives in one SignInUiState held in a MutableStateFlow.
 * On creation it reads a language flag, then fetches the sign-in list for fifteen days either side
 * of today and, if today's entry is found, signs in automatically. Every repository call returns a
 * flow of Resource Loading, Success or ErrorResult, and each branch copies new values into the
 * state. After a sign-in, a failed sign-in or a claimed reward, loadSignInData refreshes
 * statistics, calendar days and tasks. The mutable fields currentSignRuleId and todaySignInPoints
 * are filled by the list lookups and read by performSignIn, so a sign-in can only proceed after a
 * lookup has found today's entry.
 */
package com.ixvera.globalchat.feature.signin.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.prefs.flow.UserFlowSwitch
import app.result.Resource
import localization.StringResources
import com.ixvera.globalchat.R
import com.ixvera.globalchat.data.local.PreferencesManager
import com.ixvera.globalchat.data.model.SignInDataUi
import com.ixvera.globalchat.data.model.TaskDataUi
import com.ixvera.globalchat.data.repository.SignInRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Owns all screen state. Public methods only launch coroutines on viewModelScope or update the
 * flow, so their work stops when the view model is cleared.
 */
@HiltViewModel
class SignInViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val preferencesManager: PreferencesManager,
    private val signInRepository: SignInRepository
) : ViewModel() {

    /**
     * Only this class writes the state. Each change goes through update with copy, so fields not
     * named in a copy keep their previous values.
     */
    private val _uiState = MutableStateFlow(SignInUiState())
    val uiState: StateFlow<SignInUiState> = _uiState.asStateFlow()
    /**
     * Empty means no entry for today has been found yet. Both list lookups write it whenever an
     * entry's date equals today, and nothing resets it.
     */
    private var currentSignRuleId: String = ""
    /**
     * Zero doubles as "no points from the list", which makes performSignIn fall back to the points
     * in the sign-in response.
     */
    private var todaySignInPoints: Int =0

    /**
     * Both calls start their own coroutine and neither waits for the other, so nothing guarantees
     * the language is loaded before a sign-in error message reads currentLanguage.
     */
    init {
        loadLanguageType()
        performSignInOnEntry()
    }

    /**
     * 计算距离下一个奖励的天数
     */
    private fun calculateDaysUntilBonus(continuousDays: Int): Int {
        // Targets are 7 and then 20 days. For example, 3 days gives 4, 10 days gives 10, and 25
        // days gives 0. A negative count would give more than 7.
        return when {
            continuousDays >= 20 -> 0 // 已达到最高奖励
            continuousDays >= 7 -> 20 - continuousDays // 距离20天奖励
            else -> 7 - continuousDays // 距离7天奖励
        }
    }

    private fun loadLanguageType() {
        viewModelScope.launch {
            // first takes one value and stops collecting, so later changes to the flag are not
            // reflected in the state.
            val language = preferencesManager.flagsFlow.first()
            _uiState.update {
                it.copy(
                    currentLanguage = language
                )
            }
        }
    }

    /**
     * The three collect calls run one after another in the same coroutine. Each suspends until its
     * flow completes, so the calendar request starts only after the statistics flow has finished,
     * and the task request only after the calendar flow.
     */
    private fun loadSignInData() {
        viewModelScope.launch {
            
            // Read once at the start and stored as currentDay, even though the list request
            // finishes later.
            val today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
            
            // 1. 获取签到统计信息
            signInRepository.getSignInStatistics().collect { result ->
                when (result) {
                    is Resource.Loading -> {
                        // 统计信息加载中，不影响整体UI
                    }
                    is Resource.Success -> {
                        val stats = result.data
                        _uiState.update { state ->
                            state.copy(
                                signInData = state.signInData.copy(
                                    continuousDays = stats.cumulativeNum,
                                    totalCoins = stats.gold,
                                    totalPoints = stats.points
                                )
                            )
                        }
                    }
                    is Resource.ErrorResult -> {
                        // 统计信息获取失败，不影响整体UI
                    }
                }
            }
            
            // 2. 获取签到列表数据（前后15天）
            // 计算前后15天的时间范围
            val calendar = Calendar.getInstance()
            // 前15天
            calendar.add(Calendar.DAY_OF_MONTH, -15)
            // The same Calendar is moved twice: minus 15, then plus 30, which ends 15 days after
            // today. Cloning captures each end before the next add changes the shared object.
            val startDate = calendar.clone() as Calendar
            // 后15天
            calendar.add(Calendar.DAY_OF_MONTH, 30) // 回到今天后再加15天
            val endDate = calendar.clone() as Calendar
            
            // Created inside each call, so no formatter instance is shared between coroutines.
            // Locale.US keeps the yyyy-MM-dd text in ASCII digits for the request and the
            // comparisons.
            val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            val startTime = dateFormat.format(startDate.time)
            val endTime = dateFormat.format(endDate.time)
            
            signInRepository.getSignInList(startTime, endTime).collect { result ->
                when (result) {
                    is Resource.Loading -> {
                        // 签到列表加载中
                    }
                    is Resource.Success -> {
                        val signList = result.data
                        
                        // 提取已签到的日期（日期数字）
                        val signDays = mutableSetOf<Int>()
                        
                        // An entry matches today only when its toDayTime text is exactly the same
                        // yyyy-MM-dd string.
                        val todayStr = dateFormat.format(Calendar.getInstance().time)
                        
                        // Only entries with status 1 count as signed, and only their day-of-month
                        // is kept. With a window of about 31 days, the 5th of one month and the
                        // 5th of the next collapse into the single value 5.
                        signList.forEach{
                            if(it.status == 1){
                                // If a date fails to parse, its stack trace is printed and only
                                // that entry is skipped; the loop continues with the rest.
                                try {
                                    // 从 toDayTime 提取日期数字（如 "2025-01-15" -> 15）
                                    val date = dateFormat.parse(it.toDayTime)
                                    val cal = Calendar.getInstance()
                                    cal.time = date
                                    val day = cal.get(Calendar.DAY_OF_MONTH)
                                    signDays.add(day)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                            // This check runs whatever the status, so today's id and points are
                            // refreshed here as well. If several entries match, the last one wins.
                            if(it.toDayTime == todayStr){
                                currentSignRuleId = it.id
                                todaySignInPoints = it.points
                            }
                        }
                        
                        // signInDates is replaced rather than merged, so days missing from this
                        // response disappear from the calendar.
                        _uiState.update { state ->
                            state.copy(
                                signInData = state.signInData.copy(
                                    signInDates = signDays
                                ),
                                currentDay = today
                            )
                        }
                    }
                    is Resource.ErrorResult -> {
                        // 签到列表获取失败，不影响整体UI
                    }
                }
            }
            
            // 3. 获取任务列表
            signInRepository.getTaskList().collect { result ->
                when (result) {
                    is Resource.Loading -> {
                        // 任务列表加载中，不影响整体UI
                    }
                    is Resource.Success -> {
                        val taskList = result.data
                        // A state of 1 marks a task complete, which is the only case claimReward
                        // will act on. signDay and totalDay become the progress counts.
                        val tasks = taskList.map { item ->
                            TaskDataUi(
                                id = item.id,
                                title = item.title,
                                experience = item.exp,
                                points = item.points,
                                currentCount = item.signDay,
                                totalCount = item.totalDay,
                                isCompleted = item.state == 1,
                            )
                        }
                        
                        // Among the three loading steps, only a task-list failure sets an error
                        // message and clears isLoading. Statistics and calendar failures leave the
                        // state unchanged.
                        _uiState.update { state ->
                            state.copy(
                                tasks = tasks
                            )
                        }
                    }
                    is Resource.ErrorResult -> {
                        // 任务列表获取失败，显示错误信息
                        _uiState.update { state ->
                            state.copy(
                                isLoading = false,
                                errorMessage = result.exception.message
                            )
                        }
                    }
                }
            }
        }
    }
    
    /**
     * 页面进入时执行签到
     */
    private fun performSignInOnEntry() {
        // The sign-in list is fetched here independently of loadSignInData, to find today's rule
        // id before deciding whether to sign in.
        viewModelScope.launch {
            val today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
            
            // 先获取签到列表，查找今天的签到规则ID
            val calendar = Calendar.getInstance()
            calendar.add(Calendar.DAY_OF_MONTH, -15)
            val startDate = calendar.clone() as Calendar
            calendar.add(Calendar.DAY_OF_MONTH, 30)
            val endDate = calendar.clone() as Calendar
            
            val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            val startTime = dateFormat.format(startDate.time)
            val endTime = dateFormat.format(endDate.time)
            val todayStr = dateFormat.format(Calendar.getInstance().time)
            
            signInRepository.getSignInList(startTime, endTime).collect { result ->
                when (result) {
                    is Resource.Loading -> {
                        // isLoading is cleared later either in the branches below or, when a
                        // sign-in is started, by performSignIn's own Success or ErrorResult
                        // branch.
                        _uiState.update { it.copy(isLoading = true) }
                    }
                    is Resource.Success -> {
                        val signList = result.data
                        signList.forEach{
                            if(it.toDayTime == todayStr){
                                currentSignRuleId = it.id
                                todaySignInPoints = it.points
                            }
                        }
                        // On the first run from init, only this lookup has set the id, so a
                        // non-empty value means the list contains today's entry.
                        if(currentSignRuleId.isNotEmpty()){
                            performSignIn()
                        }else{
                            _uiState.update { it.copy(isLoading = false) }
                            // With no entry for today, no sign-in request is made and only the
                            // display data is loaded.
                            loadSignInData()
                        }
                    }
                    is Resource.ErrorResult -> {
                        // 获取签到列表失败，按流程还是加载数据
                        _uiState.update { it.copy(isLoading = false) }
                        // A failed lookup still loads the statistics, calendar and tasks, just
                        // without signing in.
                        loadSignInData()
                    }
                }
            }
        }
    }
    
    /**
     * 执行签到
     */
    fun performSignIn() {
        // Public, so the UI can retry. It depends on currentSignRuleId having been filled by an
        // earlier list lookup.
        viewModelScope.launch {
            // Without a rule id it reports a localized error and reloads data. Because that reload
            // can fill currentSignRuleId, a later call may succeed.
            if(currentSignRuleId.isEmpty()){
                val currentState = _uiState.value
                _uiState.update {
                    it.copy(
                        errorMessage = StringResources.getString(
                            context,
                            R.string.signin_rule_id_not_exist,
                            currentState.currentLanguage
                        )
                    )
                }
                loadSignInData()
                return@launch
            }
            // The second argument is the stored user id, turned into a string.
            signInRepository.signIn(currentSignRuleId, UserFlowSwitch(with(preferencesManager) { context.dataStore }.data, 2).first().toString()).collect { result ->
                when (result) {
                    is Resource.Loading -> {
                        _uiState.update { it.copy(isLoading = true) }
                    }
                    is Resource.Success -> {
                        // The bonus countdown is computed from the continuousDays in the response,
                        // not from the statistics in the state. For points, a list value of 5 with
                        // a response of 10 shows 5, while a list value of 0 shows 10.
                        val signInResponse = result.data
                        
                        // 计算距离下一个奖励的天数
                        val daysUntilBonus = calculateDaysUntilBonus(signInResponse.continuousDays)
                        
                        // 优先使用签到列表中今天的points，为0时使用签到接口返回的points
                        val points = if (todaySignInPoints > 0) {
                            todaySignInPoints
                        } else {
                            signInResponse.points
                        }
                        
                        // 设置签到成功弹窗数据
                        _uiState.update { state ->
                            state.copy(
                                isLoading = false,
                                showSignInSuccess = true,
                                signInSuccessData = SignInSuccessData(
                                    experience = signInResponse.experience,
                                    points = points,
                                    daysUntilBonus = daysUntilBonus
                                )
                            )
                        }
                        
                        // 签到成功后更新签到统计和日历数据
                        loadSignInData()
                    }
                    is Resource.ErrorResult -> {
                        // The localized fallback is used only when the exception has no message;
                        // otherwise the server's text is shown as is.
                        val currentState = _uiState.value
                        _uiState.update {
                            it.copy(
                                isLoading = false,
                                errorMessage = result.exception.message 
                                    ?: StringResources.getString(
                                        context,
                                        R.string.signin_failed,
                                        currentState.currentLanguage
                                    )
                            )
                        }
                        // 签到失败后也重新加载签到数据
                        loadSignInData()
                    }
                }
            }
        }
    }

    /**
     * An incomplete task returns at once with no state change and no request.
     */
    fun claimReward(task: TaskDataUi) {
        viewModelScope.launch {
            if (!task.isCompleted) {
                return@launch
            }

            signInRepository.claimTaskReward(task.id).collect { result ->
                when (result) {
                    is Resource.Loading -> {
                        _uiState.update { it.copy(isLoading = true) }
                    }

                    is Resource.Success -> {
                        // The success text goes into the same errorMessage field the UI uses for
                        // errors. Only success triggers a refresh; a failed claim leaves the task
                        // list as it was.
                        val msg = result.data
                        _uiState.update {
                            it.copy(
                                isLoading = false,
                                errorMessage = msg // 将返回的消息放入 errorMessage
                            )
                        }
                        // 刷新列表
                        loadSignInData()
                    }

                    is Resource.ErrorResult -> {
                        // As in performSignIn, the localized text is only a fallback for an
                        // exception with a null message.
                        val errorMsg = result.exception.message
                            ?: StringResources.getString(
                                context,
                                R.string.signin_claim_failed,
                                _uiState.value.currentLanguage
                            )
                        _uiState.update {
                            it.copy(
                                isLoading = false,
                                errorMessage = errorMsg
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * 关闭签到成功弹窗
     */
    fun dismissSignInSuccess() {
        // signInSuccessData is left as it was; only the dialog flag is cleared.
        _uiState.update {
            // A later successful sign-in overwrites signInSuccessData before setting the flag
            // again.
            it.copy(showSignInSuccess = false)
        }
    }

    /**
     * 切换提醒开关
     */
    fun toggleReminder() {
        // Flips the flag in memory only; no repository or preferences call is made, so the value
        // is lost with the view model.
        _uiState.update { state ->
            state.copy(
                signInData = state.signInData.copy(
                    reminderEnabled = !state.signInData.reminderEnabled
                )
            )
        }
    }
}
