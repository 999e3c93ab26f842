package com.ixvera.globalchat.core.network

import com.ixvera.globalchat.data.model.SignInItem
import com.ixvera.globalchat.data.model.SignInRequest
import com.ixvera.globalchat.data.model.SignInResponse
import com.ixvera.globalchat.data.model.SignInStatistics
import com.ixvera.globalchat.data.model.TaskPageResponse
import com.ixvera.globalchat.data.model.TaskRewardRequest
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 签到相关 API 接口
 */
interface SignInApi {
    
    /**
     * 签到接口
     * POST /sign/signInRule/addSign
     * 用户每日签到
     * 
     * @param request 签到请求参数
     * @return 签到响应数据
     */
    @POST("sign/signInRule/addSign")
    suspend fun signIn(@Body request: SignInRequest): ApiResponse<SignInResponse>
    
    /**
     * 获取签到情况接口
     * POST /sign/signInRule/signData
     * 获取用户签到情况数据
     * 
     * @param pageNo 查看的月份范围
     * @return 签到统计数据
     */
    @POST("sign/signInRule/signData")
    suspend fun getSignInStatistics(
        @Query("pageNo") pageNo: Int
    ): ApiResponse<SignInStatistics>
    
    /**
     * 获取签到列表接口
     * GET /sign/signInRule/getSignInRuleList
     * 获取签到列表，包括签到奖励信息
     * 
     * @param startTime 开始时间
     * @param endTime 结束时间
     * @return 签到列表数据
     */
    @GET("sign/signInRule/getSignInRuleList")
    suspend fun getSignInList(
        @Query("startTime") startTime: String,
        @Query("endTime") endTime: String
    ): ApiResponse<List<SignInItem>>
    
    /**
     * 获取任务列表
     * GET /task/list
     * 
     * @return 任务页面数据
     */
    @GET("task/list")
    suspend fun getTaskList(): ApiResponse<TaskPageResponse>
    
    /**
     * 领取奖励接口
     * POST /task/claimReward
     * 领取任务完成奖励
     * 
     * @param request 领取奖励请求参数
     * @return 领取结果
     */
    @POST("task/claimReward")
    suspend fun claimTaskReward(@Body request: TaskRewardRequest): ApiResponse<String>
}
