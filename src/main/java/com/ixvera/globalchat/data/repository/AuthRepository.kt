/*
 * Turns each account and profile call on AuthApi into a Flow of Resource by running a block
 * through executeRequest, inherited from BaseRepository. Most blocks call the API, check the
 * response's success, and either return its data (or a fallback) or throw an Exception carrying
 * the server's error message. Login, register and bind calls then pass the response to
 * saveLoginInfo, which writes the token and user fields to the preferences DataStore and then
 * signs the user into IM with the returned signature. Some profile updates also push nickname,
 * avatar or country to the IM profile or to local preferences, and logout signs out of IM before
 * clearing stored user data.
 */
package com.ixvera.globalchat.data.repository

import android.content.Context
import androidx.datastore.preferences.core.edit
import app.result.Resource
import com.ixvera.globalchat.core.im.IMManager
import com.ixvera.globalchat.core.logger.Logger
import com.ixvera.globalchat.core.network.AuthApi
import com.ixvera.globalchat.data.local.clearUserData
import com.ixvera.globalchat.data.local.PreferencesManager
import com.ixvera.globalchat.data.local.SaveUserEmailEdit
import com.ixvera.globalchat.data.local.SaveUserMobileEdit
import com.ixvera.globalchat.data.local.SaveUserSigEdit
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
import com.ixvera.globalchat.data.model.UnifiedLoginData
import com.ixvera.globalchat.data.model.UnifiedLoginRequest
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
import com.ixvera.globalchat.di.IoDispatcher
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import javax.inject.Inject
import javax.inject.Singleton

/**
 * 认证仓库
 * 处理登录、注册、登出等操作，数据存储在 DataStore 中
 */
@Singleton
open class AuthRepository @Inject constructor(
    @ApplicationContext private val context: Context,
    private val authApi: AuthApi,
    internal val preferencesManager: PreferencesManager,
    private val imManager: IMManager,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) : BaseRepository() {

    /**
     * TAG is the label on every Logger call in this class.
     */
    companion object {
        private const val TAG = "AuthRepository"
    }

    /**
     * IM 登录（内部方法）
     * 在登录/注册成功后调用
     * @param userInfo 用户信息，包含 IM 登录所需的字段
     */
    private suspend fun loginToIM(userInfo: UserInfo) {
        // Both identifiers come from the server's UserInfo; usersig is the IM signature that
        // saveLoginInfo has already stored before this method runs.
        val userId = userInfo.id
        val userSig = userInfo.usersig


        // The signature's value is not logged, only EMPTY or its length; a 40-character signature
        // logs as EXISTS(40 chars).
        Logger.i(TAG, "IM login attempt - userId: $userId, userSig: ${if (userSig.isNullOrEmpty()) "EMPTY" else "EXISTS(${userSig.length} chars)"}")

        // If either value is null or empty the method returns quietly, so saveLoginInfo still
        // finishes and sets the logged-in flag with no IM session.
        if (userId.isNullOrEmpty() || userSig.isNullOrEmpty()) {
            Logger.w(TAG, "IM login skipped: userId or userSig is empty")
            return
        }

        // Errors are caught and logged, never rethrown, so an IM failure cannot fail the login
        // Flow that called saveLoginInfo.
        try {
            // login2 reports failure through its Result rather than by throwing, so both paths
            // need handling.
            val result = imManager.login2(userId, userSig)
            if (result.isSuccess) {
                Logger.i(TAG, "IM login success")
                // 登录成功后，同步用户昵称和头像到 IM Profile
                imManager.syncUserProfile(
                    nickname = userInfo.nickName,
                    avatar = userInfo.avatar,
                    country = userInfo.isoCode
                )
            } else {
                // exceptionOrNull gives the failure cause; its message may be null, which is
                // logged as is.
                Logger.e(TAG, "IM login failed: ${result.exceptionOrNull()?.message}")
            }
        } catch (e: Exception) {
            Logger.e(TAG, "IM login error", e)
        }
    }

    /**
     * 更新头像
     */
    fun updateAvatar(avatarUrl: String, photoUrls: List<String>? = null): Flow<Resource<UserInfo>> {
        // The block's return value becomes the Flow's data and any exception thrown in it becomes
        // the failure; the same holds for every executeRequest below.
        return executeRequest {
            val response = authApi.updateAvatar(UpdateAvatarRequest(avatarUrl, photoUrls))
            // Only the new avatar is sent to the IM profile here; nickname and country are passed
            // as null.
            if (response.isSuccess()) {
                imManager.syncUserProfile(nickname = null, avatar = avatarUrl, country = null)
                // A success with no data still yields a value: an empty UserInfo().
                response.data ?: UserInfo()
            } else {
                // The server message is the exception text; this throw is how a failed response
                // reaches the Flow's collector.
                throw Exception(response.getErrorMessage())
            }
        }
    }

    /**
     * 绑定 Google
     */
    fun bindGoogle(request: BindGoogleRequest): Flow<Resource<LoginResponse>> {
        return executeRequest {
            val response = authApi.bindGoogle(request)
            // A bind must return data as well as success; success without data is treated as
            // failure and throws.
            if (response.isSuccess() && response.data != null) {
                // The bind result replaces the stored session through saveLoginInfo, which
                // finishes its DataStore writes and IM login before the response is returned.
                saveLoginInfo(response.data)
                response.data
            } else {
                throw Exception(response.getErrorMessage())
            }
        }
    }

    /**
     * 绑定手机号
     */
    fun bindMobile(request: BindMobileRequest): Flow<Resource<LoginResponse>> {
        // Same flow as bindGoogle: non-null data is required, and the response is saved as a new
        // login before it is emitted.
        return executeRequest {
            val response = authApi.bindMobile(request)
            if (response.isSuccess() && response.data != null) {
                saveLoginInfo(response.data)
                response.data
            } else {
                throw Exception(response.getErrorMessage())
            }
        }
    }

    /**
     * 手机号绑定
     */
    fun bindPhone(request: BindPhoneRequest): Flow<Resource<LoginResponse>> {
        // Same flow as bindMobile, but on the bindPhone endpoint with a BindPhoneRequest.
        return executeRequest {
            val response = authApi.bindPhone(request)
            if (response.isSuccess() && response.data != null) {
                saveLoginInfo(response.data)
                response.data
            } else {
                throw Exception(response.getErrorMessage())
            }
        }
    }

    /**
     * 验证验证码
     */
    fun checkSmsCode(mobile: String, event: String, captcha: String): Flow<Resource<String>> {
        return executeRequest {
            // The three values go to the API as separate arguments, not in a request object;
            // nothing is stored on success.
            val response = authApi.checkSmsCode(mobile, event, captcha)
            if (response.isSuccess()) {
                // If the server sends no msg, this fixed English text is returned instead.
                response.msg ?: "Verification code verified successfully"
            } else {
                throw Exception(response.getErrorMessage())
            }
        }
    }

    /**
     * 查询绑定手机号的版本检查
     */
    fun checkVersionForBindPhone(version: String, type: Int): Flow<Resource<Boolean>> {
        return executeRequest {
            val response = authApi.checkVersionForBindPhone(
                VersionCheckRequest(type, version)
            )
            // Success is tested as code == 1 here rather than through isSuccess; null data on
            // success counts as false.
            if (response.code == 1) {
                response.data ?: false
            } else {
                // msg is a String here, and an empty msg falls back to the fixed text.
                throw Exception(response.msg.ifEmpty { "Failed to check version" })
            }
        }
    }

    /**
     * 找回密码
     */
    fun forgetPassword(request: ForgetPasswordRequest): Flow<Resource<String>> {
        return executeRequest {
            val response = authApi.forgetPassword(request)
            // Only a message is returned; no token or user data is saved, so the user still has to
            // log in afterwards.
            if (response.isSuccess()) {
                response.msg ?: "Password reset successful"
            } else {
                throw Exception(response.getErrorMessage())
            }
        }
    }

    /**
     * 获取认证信息
     */
    fun getCertificationInfo(): Flow<Resource<CertificationInfo>> {
        return executeRequest {
            val response = authApi.getCertificationInfo()
            if (response.isSuccess() && response.data != null) {
                response.data
            } else {
                // The fallback text is used only when getErrorMessage returns null.
                throw Exception(response.getErrorMessage() ?: "Failed to get certification info")
            }
        }
    }

    /**
     * 获取 OSS 配置
     */
    fun getOssConfig(): Flow<Resource<OssConfig>> {
        return executeRequest {
            val response = authApi.getOssConfig()
            if (response.isSuccess() && response.data != null) {
                response.data
            } else {
                // Same rule as above: success with null data is a failure, and the fixed text
                // covers a null error message.
                throw Exception(response.getErrorMessage() ?: "Failed to get OSS config")
            }
        }
    }

    /**
     * 获取随机头像
     */
    fun getRandomAvatar(): Flow<Resource<String>> {
        return executeRequest {
            val response = authApi.getRandomAvatar()
            // Null data and an empty string both count as failure, so a collector never gets a
            // blank avatar URL.
            if (response.isSuccess() && !response.data.isNullOrEmpty()) {
                response.data
            } else {
                throw Exception(response.getErrorMessage())
            }
        }
    }

    /**
     * 获取随机昵称
     */
    fun getRandomNickname(): Flow<Resource<String>> {
        return executeRequest {
            val response = authApi.getRandomNickname()
            // Same check as getRandomAvatar: a blank nickname on success is turned into a thrown
            // error.
            if (response.isSuccess() && !response.data.isNullOrEmpty()) {
                response.data
            } else {
                throw Exception(response.getErrorMessage())
            }
        }
    }

    /**
     * 验证码登录（手机号或邮箱）
     * @param mobile 手机号（可选）
     * @param email 邮箱（可选）
     * @param areaCode 区号（手机号登录时使用）
     * @param code 验证码
     * @return Flow<Resource<LoginResponse>>
     */
    fun loginWithCode(mobile: String?, email: String?, areaCode: String?, code: String): Flow<Resource<LoginResponse>> {
        return executeRequest {
            // Mobile and email are both nullable and not checked here; the request carries
            // whichever the caller gave, plus the code as captcha.
            val request = LoginRequest(
                areaCode = areaCode,
                mobile = mobile,
                email = email,
                captcha = code
            )
            // Code login uses verifyLogin, while password login uses login; both save the session
            // the same way.
            val response = authApi.verifyLogin(request)
            if (response.isSuccess() && response.data != null) {
                saveLoginInfo(response.data)
                response.data
            } else {
                throw Exception(response.getErrorMessage())
            }
        }
    }

    /**
     * 密码登录（手机号或邮箱）
     * @param mobile 手机号（可选）
     * @param email 邮箱（可选）
     * @param areaCode 区号（手机号登录时使用）
     * @param password 密码
     * @return Flow<Resource<LoginResponse>>
     */
    fun loginWithPassword(mobile: String?, email: String?, areaCode: String?, password: String): Flow<Resource<LoginResponse>> {
        return executeRequest {
            // Same LoginRequest shape as code login, but with password set instead of captcha.
            val request = LoginRequest(
                areaCode = areaCode,
                mobile = mobile,
                email = email,
                password = password
            )
            val response = authApi.login(request)
            if (response.isSuccess() && response.data != null) {
                saveLoginInfo(response.data)
                response.data
            } else {
                throw Exception(response.getErrorMessage())
            }
        }
    }

    /**
     * 登出
     */
    suspend fun logout() {
        // The IM logout and the DataStore edit both run on the injected IO dispatcher.
        withContext(ioDispatcher) {
            // 登出 IM
            try {
                // IM logout is attempted first and its errors are only logged, so local user data
                // is cleared even when IM logout fails.
                imManager.logout2()
                Logger.i(TAG, "IM logout success")
            } catch (e: Exception) {
                Logger.e(TAG, "IM logout error", e)
            }
            // The DataStore is read inside preferencesManager's scope, as saveLoginInfo does with
            // with(), and clearUserData removes the stored user keys in one edit.
            preferencesManager.run { context.dataStore }.edit { it.clearUserData() }
        }
    }

    /**
     * 注册
     * @param request 注册请求
     * @return Flow<Resource<LoginResponse>>
     */
    fun register(request: RegisterRequest): Flow<Resource<LoginResponse>> {
        return executeRequest {
            // A successful registration is saved like a login, so the new user is signed in and
            // logged into IM before the data is emitted.
            val response = authApi.register(request)
            if (response.isSuccess() && response.data != null) {
                saveLoginInfo(response.data)
                response.data
            } else {
                throw Exception(response.getErrorMessage())
            }
        }
    }

    /**
     * 保存登录信息到 DataStore
     * @param loginResponse 登录响应数据
     */
    suspend fun saveLoginInfo(loginResponse: LoginResponse) {
        // Called by the login, register and bind flows after a successful response; if userInfo is
        // null only the token is written, no IM login happens, and the logged-in flag is still set
        // at the end.
        withContext(ioDispatcher) {
            // Mobile, email and signature are written through this DataStore with edit actions.
            // The other fields and the logged-in flag go through PreferencesManager setters.
            val dataStore = with(preferencesManager) { context.dataStore }

            // 保存 token
            preferencesManager.setTokenPreference(loginResponse.token)


            // 保存用户信息
            loginResponse.userInfo?.let { userInfo ->
                userInfo.id?.let { preferencesManager.setUserIdPreference(it) }
                // Each field is written only when non-null; a null field leaves any value already
                // stored untouched rather than clearing it.
                userInfo.mobile?.let {
                    dataStore.edit(SaveUserMobileEdit(it))
                }
                userInfo.email?.let {
                    dataStore.edit(SaveUserEmailEdit(it))
                }

                // Nickname and avatar go through PreferencesManager setters, unlike mobile, email
                // and signature, which use DataStore edit actions.
                userInfo.nickName?.let { preferencesManager.setNicknamePreference(it) }
                userInfo.avatar?.let { preferencesManager.setAvatarPreference(it) }
                // The signature is stored before loginToIM runs, so a failed IM login still leaves
                // it saved locally.
                userInfo.usersig?.let {
                    dataStore.edit(SaveUserSigEdit(it))
                }
                // Unlike the fields above, the guide step is set with no null check and always
                // takes the server's infoStep.
                preferencesManager.setGuideStep(userInfo.infoStep)

                // IM 登录（使用 userSig）
                loginToIM(userInfo)
            }

            // 更新登录状态
            preferencesManager.setLoggedIn()
        }
    }


    /**
     * 发送邮箱验证码
     * @param email 邮箱
     * @param event 事件类型
     * @return Flow<Resource<String>>
     */
    fun sendEmailCode(email: String, event: String): Flow<Resource<String>> {
        return executeRequest {
            // Email and event are passed in that order; nothing is stored on success.
            val response = authApi.sendEmailCode(SendEmailRequest(email, event))
            if (response.isSuccess()) {
                response.msg ?: "Verification code sent successfully"
            } else {
                throw Exception(response.getErrorMessage())
            }
        }
    }

    /**
     * 发送短信验证码
     * @param mobile 手机号
     * @param areaCode 区号
     * @param event 事件类型
     * @return Flow<Resource<String>>
     */
    fun sendSmsCode(mobile: String, areaCode: String, event: String): Flow<Resource<String>> {
        return executeRequest {
            // SendSmsRequest takes mobile, area code and event in that order, so swapping the
            // arguments sends wrong fields.
            val response = authApi.sendSmsCode(SendSmsRequest(mobile, areaCode, event))
            if (response.isSuccess()) {
                response.msg ?: "Verification code sent successfully"
            } else {
                throw Exception(response.getErrorMessage())
            }
        }
    }

    /**
     * 提交认证
     */
    fun submitCertification(request: CertificationRequest): Flow<Resource<String>> {
        return executeRequest {
            val response = authApi.submitCertification(request)
            if (response.isSuccess()) {
                // On success the returned text is the response's data, not msg, with a fixed
                // fallback when data is null.
                response.data ?: "Submitted successfully"
            } else {
                throw Exception(response.getErrorMessage() ?: "Failed to submit certification")
            }
        }
    }

    /**
     * 统一登录
     * @param platform 平台类型
     * @param code 登录凭证
     * @return Flow<Resource<UnifiedLoginData>>
     */
    fun unifiedLogin(platform: Int, code: String): Flow<Resource<UnifiedLoginData>> {
        return executeRequest {
            // This returns UnifiedLoginData without calling saveLoginInfo, so no token, user
            // fields or IM session are stored here.
            val response = authApi.unifiedLogin(UnifiedLoginRequest(platform, code))
            // 接口的 code 为 1 表示成功
            if (response.code == 1 && response.data != null) {
                response.data
            } else {
                // Like checkVersionForBindPhone, success is code == 1 with non-null data, and an
                // empty msg falls back to fixed text.
                throw Exception(response.msg.ifEmpty { "Failed to get user info" })
            }
        }
    }

    /**
     * 更新简介
     */
    fun updateIntroduction(introduction: String): Flow<Resource<UserInfo>> {
        return executeRequest {
            // No local preference or IM profile is updated here; only the server copy changes.
            val response = authApi.updateIntroduction(UpdateIntroductionRequest(introduction))
            if (response.isSuccess()) {
                response.data ?: UserInfo()
            } else {
                throw Exception(response.getErrorMessage())
            }
        }
    }

    /**
     * 更新更多信息
     */
    fun updateMoreInfo(
        education: String? = null,
        occupation: String? = null,
        height: Int? = null,
        weight: Int? = null,
        car: String? = null,
        house: String? = null,
        marriageStatus: String? = null,
        drinking: String? = null,
        smoking: String? = null,
        exercise: String? = null,
        pet: String? = null
    ): Flow<Resource<UserInfo>> {
        return executeRequest {
            // Every field defaults to null and is passed through unchanged, so a caller can send
            // just the fields it sets.
            val response = authApi.updateMoreInfo(
                UpdateMoreInfoRequest(
                    education = education,
                    occupation = occupation,
                    height = height,
                    weight = weight,
                    car = car,
                    house = house,
                    marriageStatus = marriageStatus,
                    drinking = drinking,
                    smoking = smoking,
                    exercise = exercise,
                    pet = pet
                )
            )
            if (response.isSuccess()) {
                response.data ?: UserInfo()
            } else {
                throw Exception(response.getErrorMessage())
            }
        }
    }

    /**
     * 更新基础资料
     */
    fun updateProfile(
        sex: Int,
        nickname: String,
        birthday: String,
        country: String = "",
        isoCode: String = ""
    ): Flow<Resource<UserInfo>> {
        return executeRequest {
            val response = authApi.updateProfile(
                UpdateProfileRequest(
                    sex = sex,
                    nickname = nickname,
                    birthday = birthday,
                    country = country,
                    isoCode = isoCode
                )
            )
            if (response.isSuccess()) {
                // Only the ISO code goes to IM as the country, and an empty one becomes null:
                // isoCode "" sends null, isoCode "FR" sends "FR"; the country name is never sent
                // to IM.
                imManager.syncUserProfile(nickname = nickname, avatar = null, country = isoCode.ifEmpty { null })
                response.data ?: UserInfo()
            } else {
                throw Exception(response.getErrorMessage())
            }
        }
    }

    /**
     * 一次性更新所有资料
     */
    fun updateProfileAll(
        avatar: String? = null,
        photos: List<String>? = null,
        purpose: String? = null,
        signature: String? = null,
        voice: String? = null,
        country: String? = null,
        isoCode: String? = null,
        education: String? = null,
        occupation: String? = null,
        height: Int? = null,
        weight: Int? = null,
        car: String? = null,
        house: String? = null,
        marriageStatus: String? = null,
        drinking: String? = null,
        smoking: String? = null,
        exercise: String? = null,
        pet: String? = null
    ): Flow<Resource<UserInfo>> {
        return executeRequest {
            // All eighteen fields are optional and sent in one request; unlike updateAvatar and
            // updateProfile, nothing is sent to the IM profile here.
            val response = authApi.updateProfileAll(
                UpdateProfileAllRequest(
                    avatar = avatar,
                    photos = photos,
                    purpose = purpose,
                    signature = signature,
                    voice = voice,
                    country = country,
                    isoCode = isoCode,
                    education = education,
                    occupation = occupation,
                    height = height,
                    weight = weight,
                    car = car,
                    house = house,
                    marriageStatus = marriageStatus,
                    drinking = drinking,
                    smoking = smoking,
                    exercise = exercise,
                    pet = pet
                )
            )
            if (response.isSuccess()) {
                // 更新 DataStore 中的用户信息
                response.data?.let { userInfo ->
                    withContext(ioDispatcher) {
                        // Only nickname, avatar and guide step are copied to local preferences
                        // from the server's reply; the other returned fields are not stored.
                        userInfo.nickName?.let { preferencesManager.setNicknamePreference(it) }
                        userInfo.avatar?.let { preferencesManager.setAvatarPreference(it) }
                        // As in saveLoginInfo, the guide step is written with no null check
                        // whenever the reply has data.
                        preferencesManager.setGuideStep(userInfo.infoStep)
                    }
                }
                // When the reply has no data the local writes above are skipped and an empty
                // UserInfo() is returned.
                response.data ?: UserInfo()
            } else {
                throw Exception(response.getErrorMessage())
            }
        }
    }

    /**
     * 更新目的
     */
    fun updatePurpose(purpose: String): Flow<Resource<UserInfo>> {
        return executeRequest {
            // The purpose is only sent to the server; no local or IM state changes.
            val response = authApi.updatePurpose(UpdatePurposeRequest(purpose))
            if (response.isSuccess()) {
                response.data ?: UserInfo()
            } else {
                throw Exception(response.getErrorMessage())
            }
        }
    }

    /**
     * 更新性别
     */
    fun updateSex(sex: Int): Flow<Resource<UserInfo>> {
        return executeRequest {
            // Sex is sent as an Int to the server alone; nothing is stored locally or pushed to
            // IM.
            val response = authApi.updateSex(UpdateSexRequest(sex))
            if (response.isSuccess()) {
                response.data ?: UserInfo()
            } else {
                throw Exception(response.getErrorMessage())
            }
        }
    }

    /**
     * 更新语音自我介绍
     */
    fun updateVoice(voiceUrl: String): Flow<Resource<UserInfo>> {
        return executeRequest {
            // The voice URL is sent as is, with no local storage; a reply without data yields an
            // empty UserInfo().
            val response = authApi.updateVoice(UpdateVoiceRequest(voiceUrl))
            if (response.isSuccess()) {
                response.data ?: UserInfo()
            } else {
                throw Exception(response.getErrorMessage())
            }
        }
    }
}
