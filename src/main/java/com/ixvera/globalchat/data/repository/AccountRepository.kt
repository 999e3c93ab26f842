/*
 * Exposes account-security operations (login password, payment password, email and phone changes,
 * and a payment-password check) as Flows, each built by executeRequest around a single AccountApi
 * call. Every method builds its request model from its arguments and treats any response code
 * other than 1 as failure, throwing an Exception whose message is the server's msg.
 */
package com.ixvera.globalchat.data.repository

import app.result.Resource
import com.ixvera.globalchat.core.network.AccountApi
import com.ixvera.globalchat.data.model.ChangeEmailRequest
import com.ixvera.globalchat.data.model.ChangePasswordRequest
import com.ixvera.globalchat.data.model.ChangePayPasswordRequest
import com.ixvera.globalchat.data.model.ChangePhoneRequest
import com.ixvera.globalchat.data.model.PayPasswordInfo
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow

@Singleton
class AccountRepository @Inject constructor(
    private val accountApi: AccountApi
) : BaseRepository() {

    fun changePassword(
        oldPwd: String,
        newPwd: String,
        confirmNewPwd: String,
        type: Int,
        captcha: String = ""
    ): Flow<Resource<Unit>> = executeRequest {
        val response = accountApi.changePassword(
            ChangePasswordRequest(
                oldPwd = oldPwd,
                newPwd = newPwd,
                confirmNewPwd = confirmNewPwd,
                type = type,
                captcha = captcha
            )
        )
        // Code 1 is the only success value here; any other code throws inside the executeRequest
        // block, with the server's msg as the exception text.
        if (response.code != 1) throw Exception(response.msg)
    }

    /**
     * The type is fixed at 2 here, while setPayPassword reuses ChangePayPasswordRequest with type
     * 1, so type and the filled fields are what separate the two uses of the same request model.
     */
    fun changePayPassword(oldPayPassword: String, newPwd: String): Flow<Resource<Unit>> = executeRequest {
        val response = accountApi.changePayPassword(
            ChangePayPasswordRequest(
                oldPayPassword = oldPayPassword,
                newPwd = newPwd,
                type = 2
            )
        )
        if (response.code != 1) throw Exception(response.msg)
    }

    fun changeEmail(email: String, code: String): Flow<Resource<Unit>> = executeRequest {
        val response = accountApi.changeEmail(
            ChangeEmailRequest(email = email, code = code)
        )
        if (response.code != 1) throw Exception(response.msg)
    }

    fun changePhone(
        phone: String,
        areaCode: String,
        code: String,
        event: String
    ): Flow<Resource<Unit>> = executeRequest {
        // The phone argument is sent as mobile, and code is sent as captcha.
        val response = accountApi.changePhone(
            ChangePhoneRequest(
                mobile = phone,
                areaCode = areaCode,
                captcha = code,
                event = event
            )
        )
        if (response.code != 1) throw Exception(response.msg)
    }

    fun checkPayPassword(): Flow<Resource<PayPasswordInfo>> = executeRequest {
        val response = accountApi.checkPayPassword()
        if (response.code != 1) throw Exception(response.msg)
        // A success code with null data still throws, so this block never returns a null
        // PayPasswordInfo.
        response.data ?: throw Exception(response.msg)
    }

    fun setPayPassword(
        newPwd: String,
        password: String,
        confirmNewPwd: String
    ): Flow<Resource<Unit>> = executeRequest {
        val response = accountApi.setPayPassword(
            ChangePayPasswordRequest(
                newPwd = newPwd,
                password = password,
                confirmNewPwd = confirmNewPwd,
                type = 1
            )
        )
        if (response.code != 1) throw Exception(response.msg)
    }
}
