/*
 * Fetches one user's profile from ProfileApi inside BaseRepository's executeRequest, so callers
 * get a Flow of Resource. Like and dislike actions are passed straight to HomeRepository, so both
 * screens share one implementation of those calls.
 */
package com.ixvera.globalchat.data.repository

import com.ixvera.globalchat.core.network.ProfileApi
import com.ixvera.globalchat.data.model.HomeUser
import com.ixvera.globalchat.data.model.UserProfileRequest
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import app.result.Resource

/**
 * 个人资料仓库
 */
@Singleton
class ProfileRepository @Inject constructor(
    private val profileApi: ProfileApi,
    private val homeRepository: HomeRepository, // 注入 HomeRepository 复用接口
) : BaseRepository() {


    /**
     * 获取用户详情
     */
    fun getUserProfile(userId: String): Flow<Resource<HomeUser>> = executeRequest {
        val request = UserProfileRequest(userId)
        val response = profileApi.getUserProfile(request)

        // A success flag alone is not enough: a successful reply with null data also counts as
        // failure, and the thrown exception carries the server's error message out of the
        // executeRequest block.
        if (response.isSuccess() && response.data != null) {
            response.data
        } else {
            throw Exception(response.getErrorMessage())
        }
    }

    /**
     * 喜欢
     * 直接复用 HomeRepository 的逻辑，无需重复编写 API 调用
     */
    fun likeUser(userId: String): Flow<Resource<String>> {
        // HomeRepository's Flow is returned as is, so its Resource states reach callers unchanged.
        return homeRepository.likeUser(userId)
    }

    /**
     * Passes/Dislikes
     * 直接复用 HomeRepository 的逻辑
     */
    fun dislikeUser(userId: String): Flow<Resource<String>> {
        return homeRepository.dislikeUser(userId)
    }
}
