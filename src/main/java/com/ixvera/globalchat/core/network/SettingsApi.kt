package com.ixvera.globalchat.core.network

import com.ixvera.globalchat.data.model.AboutUsResponse
import com.ixvera.globalchat.data.model.AddCancelRequest
import com.ixvera.globalchat.data.model.AddFeedbackRequest
import com.ixvera.globalchat.data.model.BlackListResponse
import com.ixvera.globalchat.data.model.CancelReasonResponse
import com.ixvera.globalchat.data.model.CancelRecordResponse
import com.ixvera.globalchat.data.model.FeedbackRecordResponse
import com.ixvera.globalchat.data.model.FeedbackTypeResponse
import com.ixvera.globalchat.data.model.HelpListResponse
import com.ixvera.globalchat.data.model.RemoveBlacklistRequest
import com.ixvera.globalchat.data.model.ReportTypeResponse
import com.ixvera.globalchat.data.model.SaveUserPermissionRequest
import com.ixvera.globalchat.data.model.SubmitReportRequest
import com.ixvera.globalchat.data.model.UserPermissionInfo
import com.ixvera.globalchat.data.model.VersionResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 设置相关 API 接口
 */
interface SettingsApi {
    
    /**
     * 更新用户信息接口
     * POST /individual/editInformation
     * 保存用户权限设置信息
     * 
     * @param request 保存用户权限信息请求参数
     * @return 操作结果
     */
    @POST("individual/editInformation")
    suspend fun saveUserInfo(@Body request: SaveUserPermissionRequest): ApiResponse<String>
    
    /**
     * 获取用户详情
     * POST /individual/individualDetails
     * 获取当前用户的详细信息，包括权限设置
     * 
     * @return 用户详细信息
     */
    @POST("individual/individualDetails")
    suspend fun getUserDetails(): ApiResponse<UserPermissionInfo>
    
    /**
     * 黑名单列表
     * GET /user/userShielding/shieldingList
     * 获取用户黑名单列表，支持分页和关键词搜索
     * 
     * @param pageNo 页码
     * @param pageSize 每页数量
     * @param keywords 关键词搜索
     * @return 黑名单列表数据
     */
    @GET("user/userShielding/shieldingList")
    suspend fun getBlackList(
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int,
        @Query("keywords") keywords: String
    ): BlackListResponse
    
    /**
     * 移除黑名单
     * POST /user/userShielding/remShielding
     * 移除黑名单用户
     * 
     * @param request 移除黑名单请求参数
     * @return 操作结果
     */
    @POST("user/userShielding/remShielding")
    suspend fun removeBlacklist(@Body request: RemoveBlacklistRequest): ApiResponse<String>

    /**
     * 获取注销原因列表
     * GET /cancel/cancel/list
     * 获取注销原因列表
     * 
     * @return 注销原因列表
     */
    @GET("cancel/cancel/list")
    suspend fun getCancelReasons(): CancelReasonResponse
    
    /**
     * 注销账号记录
     * POST /usercancellationrecord/userCancellationRecord/addRecord
     * 添加注销账号记录
     * 
     * @param request 注销账号请求参数
     * @return 操作结果
     */
    @POST("usercancellationrecord/userCancellationRecord/addRecord")
    suspend fun addCancelRecord(@Body request: AddCancelRequest): ApiResponse<String>
    
    /**
     * 注销账号进度/驳回原因
     * GET /usercancellationrecord/userCancellationRecord/queryById
     * 获取注销账号进度和驳回原因
     * 
     * @return 注销记录信息
     */
    @GET("usercancellationrecord/userCancellationRecord/queryById")
    suspend fun getCancelRecord(): CancelRecordResponse
    
    /**
     * 反馈记录
     * GET /feedback/feedbackTypeCategory/feedbackHistoryList
     * 获取反馈记录列表
     * 
     * @param pageNo 页码
     * @param pageSize 每页数量
     * @return 反馈记录列表数据
     */
    @GET("feedback/feedbackTypeCategory/feedbackHistoryList")
    suspend fun getFeedbackHistory(
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int
    ): FeedbackRecordResponse
    
    /**
     * 获取反馈类别
     * GET /feedback/feedbackTypeCategory/pageList
     * 获取反馈类别列表，支持分页
     * 
     * @param pageNo 页码
     * @param pageSize 每页数量
     * @return 反馈类别列表数据
     */
    @GET("feedback/feedbackTypeCategory/pageList")
    suspend fun getFeedbackTypes(
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int
    ): FeedbackTypeResponse
    
    /**
     * 配置对应的指定的协议
     * GET /config/config/getAgreement
     * 按配置名称得到指定的协议内容，如：关于我们、用户协议、隐私政策
     * 
     * @param configName 协议名称
     * @return 协议内容
     */
    @GET("config/config/getAgreement")
    suspend fun getAgreement(@Query("configName") configName: String): ApiResponse<String>
    
    /**
     * 根据配置组得到配置信息
     * GET /config/config/queryByConfigGroup
     * 根据配置组名称获取配置列表信息
     * 
     * @param configGroup 配置组名称
     * @return 配置列表信息
     */
    @GET("config/config/queryByConfigGroup")
    suspend fun getConfigInfo(@Query("configGroup") configGroup: String): AboutUsResponse
    
    /**
     * 帮助与反馈列表
     * GET /help/helpCenter/getHelpCenterList
     * 获取帮助与反馈列表数据，支持分页
     * 
     * @param pageNum 页码
     * @param pageSize 每页数量
     * @return 帮助列表数据
     */
    @GET("help/helpCenter/getHelpCenterList")
    suspend fun getHelpList(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int
    ): HelpListResponse
    
    /**
     * 提交举报
     * POST /report/report
     * 举报用户或帖子
     * 
     * @param request 举报接口请求参数
     * @return 操作结果
     */
    @POST("report/report")
    suspend fun submitReport(@Body request: SubmitReportRequest): ApiResponse<String>
    
    /**
     * 查询用户举报类型数据
     * GET /report/queryReportReason
     * 获取用户举报时的选项数据
     * 
     * @return 举报类型数据
     */
    @GET("report/queryReportReason")
    suspend fun getReportTypes(): ReportTypeResponse
    
    /**
     * 提交反馈内容
     * POST /feedback/feedbackTypeCategory/addFeedback
     * 提交用户反馈内容
     * 
     * @param request 添加反馈请求参数
     * @return 操作结果
     */
    @POST("feedback/feedbackTypeCategory/addFeedback")
    suspend fun addFeedback(@Body request: AddFeedbackRequest): ApiResponse<String>
    
    /**
     * 设置支付密码
     * POST /payPassword/settingsPayPassword
     * 设置用户的支付密码
     * 
     * @param params 参数Map
     * @return 操作结果
     */
    @POST("payPassword/settingsPayPassword")
    suspend fun setPayPassword(@Body params: Map<String, String>): ApiResponse<String>
    
    /**
     * 修改支付密码
     * POST /payPassword/changePayPassword
     * 修改用户的支付密码
     * 
     * @param params 参数Map
     * @return 操作结果
     */
    @POST("payPassword/changePayPassword")
    suspend fun changePayPassword(@Body params: Map<String, String>): ApiResponse<String>
    
    /**
     * 修改邮箱 接口
     * POST /user/changeEmail
     * 修改用户邮箱
     * 
     * @param params 参数Map
     * @return 操作结果
     */
    @POST("user/changeEmail")
    suspend fun changeEmail(@Body params: Map<String, String>): ApiResponse<String>
    
    /**
     * 修改手机号 接口
     * POST /user/changeMobile
     * 修改用户手机号
     * 
     * @param params 参数Map
     * @return 操作结果
     */
    @POST("user/changeMobile")
    suspend fun changePhone(@Body params: Map<String, String>): ApiResponse<String>
    
    /**
     * 检测青少年密码是否正确
     * POST /teenagers/cryptographicCheck
     * 检测用户输入的青少年模式密码是否正确
     * 
     * @param params 参数Map
     * @return 操作结果
     */
    @POST("teenagers/cryptographicCheck")
    suspend fun checkTeenPassword(@Body params: Map<String, String>): ApiResponse<String>
    
    /**
     * 版本更新
     * POST /app/version/last
     * 检查应用最新版本
     * 
     * @param type 系统类型
     * @return 版本更新信息
     */
    @POST("app/version/last")
    suspend fun checkVersion(@Query("type") type: Int): VersionResponse
    
    /**
     * 修改密码
     * POST /user/changePwd
     * 修改用户登录密码
     * 
     * @param params 参数Map
     * @return 操作结果
     */
    @POST("user/changePwd")
    suspend fun changePassword(@Body params: Map<String, String>): ApiResponse<String>
    
    /**
     * 开启青少年模式
     * POST /teenagers/settingsTpwd
     * 开启青少年模式，设置模式密码
     * 
     * @param params 参数Map
     * @return 操作结果
     */
    @POST("teenagers/settingsTpwd")
    suspend fun openTeenMode(@Body params: Map<String, String>): ApiResponse<String>
    
    /**
     * 关闭青少年模式
     * POST /teenagers/teenager
     * 关闭青少年模式
     * 
     * @return 操作结果
     */
    @POST("teenagers/teenager")
    suspend fun closeTeenMode(): ApiResponse<String>
}
