package com.ixvera.globalchat.core.network

import com.ixvera.globalchat.data.model.BindGoogleRequest
import com.ixvera.globalchat.data.model.BindMobileRequest
import com.ixvera.globalchat.data.model.BindPhoneRequest
import com.ixvera.globalchat.data.model.CertificationInfo
import com.ixvera.globalchat.data.model.CertificationRequest
import com.ixvera.globalchat.data.model.ForgetPasswordRequest
import com.ixvera.globalchat.data.model.LoginRequest
import com.ixvera.globalchat.data.model.LoginResponse
import com.ixvera.globalchat.data.model.OssConfig
import com.ixvera.globalchat.data.model.RegisterRequest
import com.ixvera.globalchat.data.model.SendEmailRequest
import com.ixvera.globalchat.data.model.SendSmsRequest
import com.ixvera.globalchat.data.model.UnifiedLoginRequest
import com.ixvera.globalchat.data.model.UnifiedLoginResponse
import com.ixvera.globalchat.data.model.UpdateAvatarRequest
import com.ixvera.globalchat.data.model.UpdateIntroductionRequest
import com.ixvera.globalchat.data.model.UpdateMoreInfoRequest
import com.ixvera.globalchat.data.model.UpdateProfileAllRequest
import com.ixvera.globalchat.data.model.UpdateProfileRequest
import com.ixvera.globalchat.data.model.UpdatePurposeRequest
import com.ixvera.globalchat.data.model.UpdateSexRequest
import com.ixvera.globalchat.data.model.UpdateVoiceRequest
import com.ixvera.globalchat.data.model.UserInfo
import com.ixvera.globalchat.data.model.VersionCheckRequest
import com.ixvera.globalchat.data.model.VersionCheckResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 认证相关 API 接口
 */
interface AuthApi {
    
    /**
     * 验证登录（登录注册一体接口）
     * POST /user/verifiLogin
     * 根据验证码信息自动登录或注册
     * 
     * @param request 登录请求参数
     * @return 登录响应数据
     */
    @POST("user/verifiLogin")
    suspend fun verifyLogin(@Body request: LoginRequest): ApiResponse<LoginResponse>
    
    /**
     * 获取随机头像
     * GET /user/randomAvatar
     * 
     * @return 随机头像地址（字符串）
     */
    @GET("user/randomAvatar")
    suspend fun getRandomAvatar(): ApiResponse<String>
    
    /**
     * 获取随机昵称
     * GET /user/ramdomUserNickName
     * 
     * @return 随机昵称（字符串）
     */
    @GET("user/ramdomUserNickName")
    suspend fun getRandomNickname(): ApiResponse<String>
    
    /**
     * 发送短信验证码
     * POST /sms/aliSend
     * 发送短信验证码接口
     * 
     * @param request 短信验证码请求参数
     * @return 操作结果
     */
    @POST("sms/aliSend")
    suspend fun sendSmsCode(@Body request: SendSmsRequest): ApiResponse<String>
    
    /**
     * 发送邮箱验证码
     * POST /sms/emailSend
     * 发送邮箱验证码接口
     * 
     * @param request 邮箱验证码请求参数
     * @return 操作结果
     */
    @POST("sms/emailSend")
    suspend fun sendEmailCode(@Body request: SendEmailRequest): ApiResponse<String>
    
    /**
     * 更新用户资料
     * POST /user/perfection
     * 更新用户生日、性别、目的等信息
     * 
     * @param request 更新资料请求参数
     * @return 用户信息
     */
    @POST("user/perfection")
    suspend fun updateProfile(@Body request: UpdateProfileRequest): ApiResponse<UserInfo>
    
    /**
     * 更新用户性别
     * POST /user/perfection
     * 更新用户性别信息
     * 
     * @param request 更新性别请求参数
     * @return 用户信息
     */
    @POST("user/perfection")
    suspend fun updateSex(@Body request: UpdateSexRequest): ApiResponse<UserInfo>
    
    /**
     * 更新交友目的
     * POST /user/perfection
     * 更新交友目的信息
     * 
     * @param request 更新交友目的请求参数
     * @return 用户信息
     */
    @POST("user/perfection")
    suspend fun updatePurpose(@Body request: UpdatePurposeRequest): ApiResponse<UserInfo>
    
    /**
     * 更新语音介绍
     * POST /user/perfection
     * 更新用户语音介绍信息
     * 
     * @param request 更新语音请求参数
     * @return 用户信息
     */
    @POST("user/perfection")
    suspend fun updateVoice(@Body request: UpdateVoiceRequest): ApiResponse<UserInfo>
    
    /**
     * 更新自我介绍
     * POST /user/perfection
     * 更新用户自我介绍信息
     * 
     * @param request 更新自我介绍请求参数
     * @return 用户信息
     */
    @POST("user/perfection")
    suspend fun updateIntroduction(@Body request: UpdateIntroductionRequest): ApiResponse<UserInfo>
    
    /**
     * 更新头像
     * POST /user/perfection
     * 更新用户头像信息
     * 
     * @param request 更新头像请求参数
     * @return 用户信息
     */
    @POST("user/perfection")
    suspend fun updateAvatar(@Body request: UpdateAvatarRequest): ApiResponse<UserInfo>
    
    /**
     * 更新更多资料
     * POST /user/perfection
     * 更新用户更多资料信息（爱好、标签、介绍等）
     * 
     * @param request 更多资料请求参数
     * @return 用户信息
     */
    @POST("user/perfection")
    suspend fun updateMoreInfo(@Body request: UpdateMoreInfoRequest): ApiResponse<UserInfo>
    
    /**
     * 更新全部资料
     * POST /user/perfection
     * 一次性更新所有用户资料信息
     * 
     * @param request 全部资料请求参数
     * @return 用户信息
     */
    @POST("user/perfection")
    suspend fun updateProfileAll(@Body request: UpdateProfileAllRequest): ApiResponse<UserInfo>
    
    /**
     * 统一登录注册接口
     * POST /user/unified
     * 统一处理登录和注册
     * 
     * @param request 统一登录注册请求参数
     * @return 统一登录注册响应数据
     */
    @POST("user/unified")
    suspend fun unifiedLogin(@Body request: UnifiedLoginRequest): UnifiedLoginResponse
    
    /**
     * 邮箱密码登录
     * POST /user/login
     * 
     * @param request 登录请求参数
     * @return 登录响应数据
     */
    @POST("user/login")
    suspend fun login(@Body request: LoginRequest): ApiResponse<LoginResponse>
    
    /**
     * 用户注册
     * POST /user/register
     * 
     * @param request 注册请求参数
     * @return 注册响应数据
     */
    @POST("user/register")
    suspend fun register(@Body request: RegisterRequest): ApiResponse<LoginResponse>
    
    /**
     * 忘记密码/重置密码
     * POST /user/forgetPwd
     * 
     * @param request 忘记密码请求参数
     * @return 操作结果
     */
    @POST("user/forgetPwd")
    suspend fun forgetPassword(@Body request: ForgetPasswordRequest): ApiResponse<String>
    
    /**
     * 绑定手机号
     * POST /user/bindOpenId
     * 使用OpenId绑定手机号
     * 
     * @param request 绑定手机号请求参数
     * @return 登录响应数据
     */
    @POST("user/bindOpenId")
    suspend fun bindPhone(@Body request: BindPhoneRequest): ApiResponse<LoginResponse>
    
    /**
     * 绑定Google账号
     * POST /user/bindOpenId
     * 使用OpenId绑定Google账号
     * 
     * @param request 绑定Google请求参数
     * @return 登录响应数据
     */
    @POST("user/bindOpenId")
    suspend fun bindGoogle(@Body request: BindGoogleRequest): ApiResponse<LoginResponse>
    
    /**
     * 绑定手机号
     * POST /user/bindMobile
     * 使用手机号和验证码绑定手机号
     * 
     * @param request 绑定手机号请求参数
     * @return 登录响应数据
     */
    @POST("user/bindMobile")
    suspend fun bindMobile(@Body request: BindMobileRequest): ApiResponse<LoginResponse>
    
    /**
     * 检查版本（用于绑定手机号）
     * POST /app/version/check
     * 
     * @param request 版本检查请求参数
     * @return 版本检查响应数据
     */
    @POST("app/version/check")
    suspend fun checkVersionForBindPhone(@Body request: VersionCheckRequest): VersionCheckResponse
    
    /**
     * 获取OSS配置（STS签名）
     * POST /common/getStsSignature
     * 无需参数，返回OSS配置信息
     * 
     * @return OSS配置响应数据
     */
    @POST("common/getStsSignature")
    suspend fun getOssConfig(): ApiResponse<OssConfig>
    
    /**
     * 查询用户认证信息
     * POST /user/userRealName/queryUserCertificationRealInfo
     * 查询当前用户的认证审核状态
     * 
     * @return 认证信息响应数据
     */
    @POST("user/userRealName/queryUserCertificationRealInfo")
    suspend fun getCertificationInfo(): ApiResponse<CertificationInfo>
    
    /**
     * 提交人工认证
     * POST /user/userRealName/userCertificationRealInfoApply
     * 提交人工认证申请
     * 
     * @param request 认证请求参数
     * @return 操作结果
     */
    @POST("user/userRealName/userCertificationRealInfoApply")
    suspend fun submitCertification(@Body request: CertificationRequest): ApiResponse<String>
    
    /**
     * 查询验证码发送情况
     * GET /sms/checkSend
     * 
     * @param mobile 手机号或邮箱
     * @param event 事件类型
     * @param captcha 验证码
     * @return 操作结果
     */
    @GET("sms/checkSend")
    suspend fun checkSmsCode(
        @Query("mobile") mobile: String,
        @Query("event") event: String,
        @Query("captcha") captcha: String
    ): ApiResponse<String>
}
