/*
 * Retrofit service for account security. Each suspending call sends one HTTP request and returns
 * the decoded body directly, not wrapped in ApiResponse.
 */
package com.ixvera.globalchat.core.network

import com.ixvera.globalchat.data.model.AccountSecurityResponse
import com.ixvera.globalchat.data.model.ChangeEmailRequest
import com.ixvera.globalchat.data.model.ChangePasswordRequest
import com.ixvera.globalchat.data.model.ChangePayPasswordRequest
import com.ixvera.globalchat.data.model.ChangePhoneRequest
import com.ixvera.globalchat.data.model.CheckPayPasswordResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface AccountApi {

    @POST("user/changePwd")
    suspend fun changePassword(@Body request: ChangePasswordRequest): AccountSecurityResponse

    @POST("user/changeMobile")
    suspend fun changePhone(@Body request: ChangePhoneRequest): AccountSecurityResponse

    @POST("user/changeEmail")
    suspend fun changeEmail(@Body request: ChangeEmailRequest): AccountSecurityResponse

    /**
     * setPayPassword and changePayPassword post the same request type to the same path, so the
     * server cannot tell them apart.
     */
    @POST("payPassword/changePayPassword")
    suspend fun setPayPassword(@Body request: ChangePayPasswordRequest): AccountSecurityResponse

    /**
     * The leading slash makes Retrofit resolve this path from the host root, not from the path
     * part of the base URL.
     */
    @GET("/payPassword/payPasswordCheck")
    suspend fun checkPayPassword(): CheckPayPasswordResponse

    @POST("payPassword/changePayPassword")
    suspend fun changePayPassword(@Body request: ChangePayPasswordRequest): AccountSecurityResponse
}
