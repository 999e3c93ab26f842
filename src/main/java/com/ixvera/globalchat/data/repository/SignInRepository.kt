/*
 * Wraps SignInApi calls for sign-in statistics, the sign-in list, the task list, task reward
 * claims and signing in, each inside executeRequest so callers collect a Flow of Resource. Each
 * call checks the response's success flag and throws with its error message otherwise. The calls
 * differ in whether missing data on a successful reply counts as a failure.
 */
package com.ixvera.globalchat.data.repository

import com.ixvera.globalchat.core.network.SignInApi
import com.ixvera.globalchat.data.model.SignInItem
import com.ixvera.globalchat.data.model.SignInRequest
import com.ixvera.globalchat.data.model.SignInResponse
import com.ixvera.globalchat.data.model.SignInStatistics
import com.ixvera.globalchat.data.model.TaskItem
import com.ixvera.globalchat.data.model.TaskRewardRequest
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import app.result.Resource

@Singleton
class SignInRepository @Inject constructor(
    private val signInApi: SignInApi
) : BaseRepository() {

    /**
     * 获取签到统计信息
     * pageNo 默认1
     */
    fun getSignInStatistics(pageNo: Int = 1): Flow<Resource<SignInStatistics>> = executeRequest {
        val response = signInApi.getSignInStatistics(pageNo)
        // Null data on a successful reply is treated as an error here, unlike in claimTaskReward
        // and signIn below.
        if (response.isSuccess() && response.data != null) {
            response.data
        } else {
            throw Exception(response.getErrorMessage())
        }
    }

    /**
     * 领取任务奖励
     */
    fun claimTaskReward(taskId: String): Flow<Resource<String>> = executeRequest {
        val request = TaskRewardRequest(taskId = taskId)
        val response = signInApi.claimTaskReward(request)
        // Only the success flag is checked; the server's msg becomes the result, falling back to a
        // fixed English text when msg is null.
        if (response.isSuccess()) {
            response.msg ?: "Operation successful"
        } else {
            throw Exception(response.getErrorMessage())
        }
    }

    /**
     * 获取签到列表
     */
    fun getSignInList(startTime: String, endTime: String): Flow<Resource<List<SignInItem>>> = executeRequest {
        val response = signInApi.getSignInList(startTime = startTime, endTime = endTime)
        if (response.isSuccess() && response.data != null) {
            response.data
        } else {
            throw Exception(response.getErrorMessage())
        }
    }

    /**
     * 获取任务列表
     */
    fun getTaskList(): Flow<Resource<List<TaskItem>>> = executeRequest {
        val response = signInApi.getTaskList()
        if (response.isSuccess() && response.data != null) {
            // Only the records field of the returned data is emitted; any other fields on that
            // object are dropped.
            response.data.records
        } else {
            throw Exception(response.getErrorMessage())
        }
    }

    /**
     * 签到
     */
    fun signIn(signRuleId: String, userId: String): Flow<Resource<SignInResponse>> = executeRequest {
        val request = SignInRequest(signRuleId = signRuleId, userId = userId)
        val response = signInApi.signIn(request)
        // A successful sign-in with null data still succeeds and yields a default-constructed
        // SignInResponse, so callers must handle its default field values.
        if (response.isSuccess()) {
            response.data ?: SignInResponse() // Default response when data is null
        } else {
            throw Exception(response.getErrorMessage())
        }
    }
}
