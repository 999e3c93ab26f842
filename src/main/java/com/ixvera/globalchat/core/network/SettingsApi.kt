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
import na.a_2
import na.f_2
import na.o_2
import na.t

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
    @o_2("individual/editInformation")
    suspend fun saveUserInfo(@a_2 request: SaveUserPermissionRequest): ApiResponse<String>
    
    /**
     * 获取用户详情
     * POST /individual/individualDetails
     * 获取当前用户的详细信息，包括权限设置
     * 
     * @return 用户详细信息
     */
    @o_2("individual/individualDetails")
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
    @f_2("user/userShielding/shieldingList")
    suspend fun getBlackList(
        @t("pageNo") pageNo: Int,
        @t("pageSize") pageSize: Int,
        @t("keywords") keywords: String
    ): BlackListResponse
    
    /**
     * 移除黑名单
     * POST /user/userShielding/remShielding
     * 移除黑名单用户
     * 
     * @param request 移除黑名单请求参数
     * @return 操作结果
     */
    @o_2("user/userShielding/remShielding")
    suspend fun removeBlacklist(@a_2 request: RemoveBlacklistRequest): ApiResponse<String>

    /**
     * 获取注销原因列表
     * GET /cancel/cancel/list
     * 获取注销原因列表
     * 
     * @return 注销原因列表
     */
    @f_2("cancel/cancel/list")
    suspend fun getCancelReasons(): CancelReasonResponse
    
    /**
     * 注销账号记录
     * POST /usercancellationrecord/userCancellationRecord/addRecord
     * 添加注销账号记录
     * 
     * @param request 注销账号请求参数
     * @return 操作结果
     */
    @o_2("usercancellationrecord/userCancellationRecord/addRecord")
    suspend fun addCancelRecord(@a_2 request: AddCancelRequest): ApiResponse<String>
    
    /**
     * 注销账号进度/驳回原因
     * GET /usercancellationrecord/userCancellationRecord/queryById
     * 获取注销账号进度和驳回原因
     * 
     * @return 注销记录信息
     */
    @f_2("usercancellationrecord/userCancellationRecord/queryById")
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
    @f_2("feedback/feedbackTypeCategory/feedbackHistoryList")
    suspend fun getFeedbackHistory(
        @t("pageNo") pageNo: Int,
        @t("pageSize") pageSize: Int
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
    @f_2("feedback/feedbackTypeCategory/pageList")
    suspend fun getFeedbackTypes(
        @t("pageNo") pageNo: Int,
        @t("pageSize") pageSize: Int
    ): FeedbackTypeResponse
    
    /**
     * 配置对应的指定的协议
     * GET /config/config/getAgreement
     * 按配置名称得到指定的协议内容，如：关于我们、用户协议、隐私政策
     * 
     * @param configName 协议名称
     * @return 协议内容
     */
    @f_2("config/config/getAgreement")
    suspend fun getAgreement(@t("configName") configName: String): ApiResponse<String>
    
    /**
     * 根据配置组得到配置信息
     * GET /config/config/queryByConfigGroup
     * 根据配置组名称获取配置列表信息
     * 
     * @param configGroup 配置组名称
     * @return 配置列表信息
     */
    @f_2("config/config/queryByConfigGroup")
    suspend fun getConfigInfo(@t("configGroup") configGroup: String): AboutUsResponse
    
    /**
     * 帮助与反馈列表
     * GET /help/helpCenter/getHelpCenterList
     * 获取帮助与反馈列表数据，支持分页
     * 
     * @param pageNum 页码
     * @param pageSize 每页数量
     * @return 帮助列表数据
     */
    @f_2("help/helpCenter/getHelpCenterList")
    suspend fun getHelpList(
        @t("pageNum") pageNum: Int,
        @t("pageSize") pageSize: Int
    ): HelpListResponse
    
    /**
     * 提交举报
     * POST /report/report
     * 举报用户或帖子
     * 
     * @param request 举报接口请求参数
     * @return 操作结果
     */
    @o_2("report/report")
    suspend fun submitReport(@a_2 request: SubmitReportRequest): ApiResponse<String>
    
    /**
     * 查询用户举报类型数据
     * GET /report/queryReportReason
     * 获取用户举报时的选项数据
     * 
     * @return 举报类型数据
     */
    @f_2("report/queryReportReason")
    suspend fun getReportTypes(): ReportTypeResponse
    
    /**
     * 提交反馈内容
     * POST /feedback/feedbackTypeCategory/addFeedback
     * 提交用户反馈内容
     * 
     * @param request 添加反馈请求参数
     * @return 操作结果
     */
    @o_2("feedback/feedbackTypeCategory/addFeedback")
    suspend fun addFeedback(@a_2 request: AddFeedbackRequest): ApiResponse<String>
    
    /**
     * 设置支付密码
     * POST /payPassword/settingsPayPassword
     * 设置用户的支付密码
     * 
     * @param params 参数Map
     * @return 操作结果
     */
    @o_2("payPassword/settingsPayPassword")
    suspend fun setPayPassword(@a_2 params: Map<String, String>): ApiResponse<String>
    
    /**
     * 修改支付密码
     * POST /payPassword/changePayPassword
     * 修改用户的支付密码
     * 
     * @param params 参数Map
     * @return 操作结果
     */
    @o_2("payPassword/changePayPassword")
    suspend fun changePayPassword(@a_2 params: Map<String, String>): ApiResponse<String>
    
    /**
     * 修改邮箱 接口
     * POST /user/changeEmail
     * 修改用户邮箱
     * 
     * @param params 参数Map
     * @return 操作结果
     */
    @o_2("user/changeEmail")
    suspend fun changeEmail(@a_2 params: Map<String, String>): ApiResponse<String>
    
    /**
     * 修改手机号 接口
     * POST /user/changeMobile
     * 修改用户手机号
     * 
     * @param params 参数Map
     * @return 操作结果
     */
    @o_2("user/changeMobile")
    suspend fun changePhone(@a_2 params: Map<String, String>): ApiResponse<String>
    
    /**
     * 检测青少年密码是否正确
     * POST /teenagers/cryptographicCheck
     * 检测用户输入的青少年模式密码是否正确
     * 
     * @param params 参数Map
     * @return 操作结果
     */
    @o_2("teenagers/cryptographicCheck")
    suspend fun checkTeenPassword(@a_2 params: Map<String, String>): ApiResponse<String>
    
    /**
     * 版本更新
     * POST /app/version/last
     * 检查应用最新版本
     * 
     * @param type 系统类型
     * @return 版本更新信息
     */
    @o_2("app/version/last")
    suspend fun checkVersion(@t("type") type: Int): VersionResponse
    
    /**
     * 修改密码
     * POST /user/changePwd
     * 修改用户登录密码
     * 
     * @param params 参数Map
     * @return 操作结果
     */
    @o_2("user/changePwd")
    suspend fun changePassword(@a_2 params: Map<String, String>): ApiResponse<String>
    
    /**
     * 开启青少年模式
     * POST /teenagers/settingsTpwd
     * 开启青少年模式，设置模式密码
     * 
     * @param params 参数Map
     * @return 操作结果
     */
    @o_2("teenagers/settingsTpwd")
    suspend fun openTeenMode(@a_2 params: Map<String, String>): ApiResponse<String>
    
    /**
     * 关闭青少年模式
     * POST /teenagers/teenager
     * 关闭青少年模式
     * 
     * @return 操作结果
     */
    @o_2("teenagers/teenager")
    suspend fun closeTeenMode(): ApiResponse<String>
}
