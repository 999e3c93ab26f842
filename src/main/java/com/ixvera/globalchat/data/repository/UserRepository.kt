/*
 * Exposes the current user's account endpoints as flows built with executeRequest. Each function
 * makes exactly one UserApi call, returns a value on success and otherwise throws an Exception
 * carrying getErrorMessage(), leaving the Resource wrapping to executeRequest.
 */
package com.ixvera.globalchat.data.repository

import app.result.Resource
import com.ixvera.globalchat.core.network.UserApi
import com.ixvera.globalchat.data.model.PostHistory
import com.ixvera.globalchat.data.model.UserDetails
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow

@Singleton
class UserRepository @Inject constructor(
    private val userApi: UserApi
) : BaseRepository() {

    /**
     * 添加屏蔽用户
     * @param shieldingUserId 要屏蔽的用户的ID
     * @return 返回一个 Flow<Resource<String>>，用于表示操作结果
     */
    fun addShielding(shieldingUserId: String): Flow<Resource<String>> = executeRequest {
        val response = userApi.addShielding(shieldingUserId)
        if (response.isSuccess()) {
            // Success needs no data here: the server's msg is returned, or a fixed text when msg
            // is null.
            response.msg ?: "Shielding added successfully"
        } else {
            // No fallback text is supplied, so the exception message is whatever getErrorMessage()
            // returns.
            throw Exception(response.getErrorMessage())
        }
    }

    /**
     * 获取当前用户的发帖历史记录。
     */
    fun getPostHistory(): Flow<Resource<PostHistory>> = executeRequest {
        val response = userApi.getPostHistory()
        // A success response with null data is handled as a failure, the same rule getUserDetails
        // applies.
        if (response.isSuccess() && response.data != null) {
            response.data
        } else {
            throw Exception(response.getErrorMessage())
        }
    }

    // 获取当前用户的详细信息。
    fun getUserDetails(): Flow<Resource<UserDetails>> = executeRequest {
        val response = userApi.getUserDetails()
        if (response.isSuccess() && response.data != null) {
            response.data
        } else {
            throw Exception(response.getErrorMessage())
        }
    }

}
