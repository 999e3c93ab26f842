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
import na.a_2
import na.f_2
import na.o_2
import na.t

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
    @o_2("user/verifiLogin")
    suspend fun verifyLogin(@a_2 request: LoginRequest): ApiResponse<LoginResponse>
    
    /**
     * 获取随机头像
     * GET /user/randomAvatar
     * 
     * @return 随机头像地址（字符串）
     */
    @f_2("user/randomAvatar")
    suspend fun getRandomAvatar(): ApiResponse<String>
    
    /**
     * 获取随机昵称
     * GET /user/ramdomUserNickName
     * 
     * @return 随机昵称（字符串）
     */
    @f_2("user/ramdomUserNickName")
    suspend fun getRandomNickname(): ApiResponse<String>
    
    /**
     * 发送短信验证码
     * POST /sms/aliSend
     * 发送短信验证码接口
     * 
     * @param request 短信验证码请求参数
     * @return 操作结果
     */
    @o_2("sms/aliSend")
    suspend fun sendSmsCode(@a_2 request: SendSmsRequest): ApiResponse<String>
    
    /**
     * 发送邮箱验证码
     * POST /sms/emailSend
     * 发送邮箱验证码接口
     * 
     * @param request 邮箱验证码请求参数
     * @return 操作结果
     */
    @o_2("sms/emailSend")
    suspend fun sendEmailCode(@a_2 request: SendEmailRequest): ApiResponse<String>
    
    /**
     * 更新用户资料
     * POST /user/perfection
     * 更新用户生日、性别、目的等信息
     * 
     * @param request 更新资料请求参数
     * @return 用户信息
     */
    @o_2("user/perfection")
    suspend fun updateProfile(@a_2 request: UpdateProfileRequest): ApiResponse<UserInfo>
    
    /**
     * 更新用户性别
     * POST /user/perfection
     * 更新用户性别信息
     * 
     * @param request 更新性别请求参数
     * @return 用户信息
     */
    @o_2("user/perfection")
    suspend fun updateSex(@a_2 request: UpdateSexRequest): ApiResponse<UserInfo>
    
    /**
     * 更新交友目的
     * POST /user/perfection
     * 更新交友目的信息
     * 
     * @param request 更新交友目的请求参数
     * @return 用户信息
     */
    @o_2("user/perfection")
    suspend fun updatePurpose(@a_2 request: UpdatePurposeRequest): ApiResponse<UserInfo>
    
    /**
     * 更新语音介绍
     * POST /user/perfection
     * 更新用户语音介绍信息
     * 
     * @param request 更新语音请求参数
     * @return 用户信息
     */
    @o_2("user/perfection")
    suspend fun updateVoice(@a_2 request: UpdateVoiceRequest): ApiResponse<UserInfo>
    
    /**
     * 更新自我介绍
     * POST /user/perfection
     * 更新用户自我介绍信息
     * 
     * @param request 更新自我介绍请求参数
     * @return 用户信息
     */
    @o_2("user/perfection")
    suspend fun updateIntroduction(@a_2 request: UpdateIntroductionRequest): ApiResponse<UserInfo>
    
    /**
     * 更新头像
     * POST /user/perfection
     * 更新用户头像信息
     * 
     * @param request 更新头像请求参数
     * @return 用户信息
     */
    @o_2("user/perfection")
    suspend fun updateAvatar(@a_2 request: UpdateAvatarRequest): ApiResponse<UserInfo>
    
    /**
     * 更新更多资料
     * POST /user/perfection
     * 更新用户更多资料信息（爱好、标签、介绍等）
     * 
     * @param request 更多资料请求参数
     * @return 用户信息
     */
    @o_2("user/perfection")
    suspend fun updateMoreInfo(@a_2 request: UpdateMoreInfoRequest): ApiResponse<UserInfo>
    
    /**
     * 更新全部资料
     * POST /user/perfection
     * 一次性更新所有用户资料信息
     * 
     * @param request 全部资料请求参数
     * @return 用户信息
     */
    @o_2("user/perfection")
    suspend fun updateProfileAll(@a_2 request: UpdateProfileAllRequest): ApiResponse<UserInfo>
    
    /**
     * 统一登录注册接口
     * POST /user/unified
     * 统一处理登录和注册
     * 
     * @param request 统一登录注册请求参数
     * @return 统一登录注册响应数据
     */
    @o_2("user/unified")
    suspend fun unifiedLogin(@a_2 request: UnifiedLoginRequest): UnifiedLoginResponse
    
    /**
     * 邮箱密码登录
     * POST /user/login
     * 
     * @param request 登录请求参数
     * @return 登录响应数据
     */
    @o_2("user/login")
    suspend fun login(@a_2 request: LoginRequest): ApiResponse<LoginResponse>
    
    /**
     * 用户注册
     * POST /user/register
     * 
     * @param request 注册请求参数
     * @return 注册响应数据
     */
    @o_2("user/register")
    suspend fun register(@a_2 request: RegisterRequest): ApiResponse<LoginResponse>
    
    /**
     * 忘记密码/重置密码
     * POST /user/forgetPwd
     * 
     * @param request 忘记密码请求参数
     * @return 操作结果
     */
    @o_2("user/forgetPwd")
    suspend fun forgetPassword(@a_2 request: ForgetPasswordRequest): ApiResponse<String>
    
    /**
     * 绑定手机号
     * POST /user/bindOpenId
     * 使用OpenId绑定手机号
     * 
     * @param request 绑定手机号请求参数
     * @return 登录响应数据
     */
    @o_2("user/bindOpenId")
    suspend fun bindPhone(@a_2 request: BindPhoneRequest): ApiResponse<LoginResponse>
    
    /**
     * 绑定Google账号
     * POST /user/bindOpenId
     * 使用OpenId绑定Google账号
     * 
     * @param request 绑定Google请求参数
     * @return 登录响应数据
     */
    @o_2("user/bindOpenId")
    suspend fun bindGoogle(@a_2 request: BindGoogleRequest): ApiResponse<LoginResponse>
    
    /**
     * 绑定手机号
     * POST /user/bindMobile
     * 使用手机号和验证码绑定手机号
     * 
     * @param request 绑定手机号请求参数
     * @return 登录响应数据
     */
    @o_2("user/bindMobile")
    suspend fun bindMobile(@a_2 request: BindMobileRequest): ApiResponse<LoginResponse>
    
    /**
     * 检查版本（用于绑定手机号）
     * POST /app/version/check
     * 
     * @param request 版本检查请求参数
     * @return 版本检查响应数据
     */
    @o_2("app/version/check")
    suspend fun checkVersionForBindPhone(@a_2 request: VersionCheckRequest): VersionCheckResponse
    
    /**
     * 获取OSS配置（STS签名）
     * POST /common/getStsSignature
     * 无需参数，返回OSS配置信息
     * 
     * @return OSS配置响应数据
     */
    @o_2("common/getStsSignature")
    suspend fun getOssConfig(): ApiResponse<OssConfig>
    
    /**
     * 查询用户认证信息
     * POST /user/userRealName/queryUserCertificationRealInfo
     * 查询当前用户的认证审核状态
     * 
     * @return 认证信息响应数据
     */
    @o_2("user/userRealName/queryUserCertificationRealInfo")
    suspend fun getCertificationInfo(): ApiResponse<CertificationInfo>
    
    /**
     * 提交人工认证
     * POST /user/userRealName/userCertificationRealInfoApply
     * 提交人工认证申请
     * 
     * @param request 认证请求参数
     * @return 操作结果
     */
    @o_2("user/userRealName/userCertificationRealInfoApply")
    suspend fun submitCertification(@a_2 request: CertificationRequest): ApiResponse<String>
    
    /**
     * 查询验证码发送情况
     * GET /sms/checkSend
     * 
     * @param mobile 手机号或邮箱
     * @param event 事件类型
     * @param captcha 验证码
     * @return 操作结果
     */
    @f_2("sms/checkSend")
    suspend fun checkSmsCode(
        @t("mobile") mobile: String,
        @t("event") event: String,
        @t("captcha") captcha: String
    ): ApiResponse<String>
}
