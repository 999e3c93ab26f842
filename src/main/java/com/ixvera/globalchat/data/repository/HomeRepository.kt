/*
 * Serves the home screen's user list from a cache kept in memory, and sends like, dislike and
 * voice-message uploads to HomeApi. Both list methods share one cached response and one isLoading
 * flag. A call returns the cache unless forceRefresh is set, or waits in 100 ms steps while
 * another fetch runs. Otherwise it fetches, stores a successful response and emits Loading and
 * then Success or ErrorResult. clearHomeUserListCache empties the cache so the next call fetches
 * again, and the three action methods run inside executeRequest, throwing when the response
 * reports failure.
 */
package com.ixvera.globalchat.data.repository

import android.content.Context
import android.util.Log
import app.result.Resource
import com.ixvera.globalchat.core.network.HomeApi
import com.ixvera.globalchat.data.local.PreferencesManager
import com.ixvera.globalchat.data.model.HomeUserListRequest
import com.ixvera.globalchat.data.model.HomeUserListResponse
import com.ixvera.globalchat.data.model.LikeOrNotRequest
import com.ixvera.globalchat.data.model.UploadMessageRequest
import com.ixvera.globalchat.di.IoDispatcher
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow

/**
 * Singleton scope makes the cached list and the isLoading flag shared by every class that injects
 * this repository.
 */
@Singleton
class HomeRepository @Inject constructor(
    @ApplicationContext private val context: Context,
    private val homeApi: HomeApi,
    private val preferencesManager: PreferencesManager,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) : BaseRepository() {

    // 缓存 HomeUserListResponse
    private val cachedHomeUserList = MutableStateFlow<HomeUserListResponse?>(null)
    /**
     * Set just before a network fetch and cleared in finally, so it returns to false whether the
     * fetch succeeds, fails, throws or is cancelled; other collectors poll it instead of starting
     * a second request.
     */
    private var isLoading = false

    /**
     * 获取首页用户列表
     * 如果已获取过数据，直接返回缓存数据
     * 第一次调用时发起网络请求
     */
    fun getHomeUserList(
        request: HomeUserListRequest = HomeUserListRequest(),
        forceRefresh: Boolean = false
    ): Flow<Resource<HomeUserListResponse>> = flow {
        // 如果不强制刷新且已有缓存数据，直接返回缓存
        val cachedValue = cachedHomeUserList.value
        // The cache holds one response whatever the request, so a call with other paging or filter
        // values still receives the cached list unless forceRefresh is true.
        if (!forceRefresh && cachedValue != null) {
            Log.d("HomeRepository", "Using cached home user list: ${cachedValue.userList?.size} users")
            emit(Resource.Success(cachedValue))
            return@flow
        }

        // 如果正在加载中，等待加载完成
        if (isLoading) {
            Log.d("HomeRepository", "Already loading, waiting for result...")
            // Lets the collector show progress while it polls for the other fetch to finish.
            emit(Resource.Loading)
            // 等待加载完成
            while (isLoading) {
                // Polls with no timeout, so this collector waits as long as the running fetch
                // takes.
                delay(100)
            }
            // If the other fetch failed and nothing was cached, this caller goes on to its own
            // fetch below, so it ends with data or an error.
            cachedHomeUserList.value?.let { emit(Resource.Success(it)); return@flow }
        }

        // 标记开始加载
        isLoading = true
        Log.d("HomeRepository", "Fetching home user list from network...")
        Log.d("HomeRepository", "Request params: pageNo=${request.pageNo}, pageSize=${request.pageSize}, seanType=${request.seanType}, gender=${request.gender}, ageMin=${request.ageMin}, ageMax=${request.ageMax}, realStatus=${request.realStatus}, online=${request.online}")
        try {
            // A caller that already waited above receives Loading a second time here.
            emit(Resource.Loading)
            val response = homeApi.getHomeUserList(request)
            // Success needs both a success status and non-null data; a success status with null
            // data goes to the error branch and is reported through getErrorMessage.
            if (response.isSuccess() && response.data != null) {
                // 缓存结果
                cachedHomeUserList.value = response.data
                Log.d("HomeRepository", "Home user list fetched and cached: ${response.data.userList?.size} users")
                emit(Resource.Success(response.data))
            } else {
                Log.e("HomeRepository", "Failed to fetch home user list: ${response.getErrorMessage()}")
                emit(Resource.ErrorResult(Exception(response.getErrorMessage())))
            }
        } catch (e: CancellationException) {
            // Rethrown so that cancelling the collector is not turned into an ErrorResult; finally
            // still resets isLoading.
            throw e
        } catch (e: Exception) {
            Log.e("HomeRepository", "Exception while fetching home user list", e)
            // Other exceptions become ErrorResult and leave any earlier cached value in place.
            emit(Resource.ErrorResult(e))
        } finally {
            // 标记加载完成
            isLoading = false
        }
    }

    /**
     * 获取首页新版用户列表
     * 如果已获取过数据，直接返回缓存数据
     * 第一次调用时发起网络请求
     */
    fun getHomeUserListNew(
        request: HomeUserListRequest = HomeUserListRequest(),
        forceRefresh: Boolean = false
    ): Flow<Resource<HomeUserListResponse>> = flow {
        // 如果不强制刷新且已有缓存数据，直接返回缓存
        val cachedValue = cachedHomeUserList.value
        // Same cache as getHomeUserList, so a list fetched through either endpoint is returned
        // here without a new request.
        if (!forceRefresh && cachedValue != null) {
            Log.d("HomeRepository", "Using cached home user list (new): ${cachedValue.userList?.size} users")
            emit(Resource.Success(cachedValue))
            return@flow
        }

        // 如果正在加载中，等待加载完成
        if (isLoading) {
            Log.d("HomeRepository", "Already loading (new), waiting for result...")
            emit(Resource.Loading)
            // 等待加载完成
            while (isLoading) {
                delay(100)
            }
            cachedHomeUserList.value?.let { emit(Resource.Success(it)); return@flow }
        }

        // 标记开始加载
        isLoading = true
        Log.d("HomeRepository", "Fetching home user list (new v1) from network...")
        Log.d("HomeRepository", "Request params: pageNo=${request.pageNo}, pageSize=${request.pageSize}, seanType=${request.seanType}, gender=${request.gender}, ageMin=${request.ageMin}, ageMax=${request.ageMax}, realStatus=${request.realStatus}, online=${request.online}")
        try {
            emit(Resource.Loading)
            // Differs from getHomeUserList only in this endpoint and the log text.
            val response = homeApi.getHomeUserListNew(request)
            if (response.isSuccess() && response.data != null) {
                // 缓存结果
                cachedHomeUserList.value = response.data
                Log.d("HomeRepository", "Home user list (new) fetched and cached: ${response.data.userList?.size} users")
                emit(Resource.Success(response.data))
            } else {
                Log.e("HomeRepository", "Failed to fetch home user list (new): ${response.getErrorMessage()}")
                emit(Resource.ErrorResult(Exception(response.getErrorMessage())))
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.e("HomeRepository", "Exception while fetching home user list (new)", e)
            emit(Resource.ErrorResult(e))
        } finally {
            // 标记加载完成
            isLoading = false
        }
    }

    /**
     * 清除首页用户列表缓存
     */
    fun clearHomeUserListCache() {
        Log.d("HomeRepository", "Clearing home user list cache")
        // Does not touch isLoading, so a fetch already running still stores its result after the
        // cache is cleared.
        cachedHomeUserList.value = null
    }

    /**
     * 点赞用户
     */
    fun likeUser(userId: String): Flow<Resource<String>> = executeRequest {
        // likeOrNot uses the same request for both actions; type "1" is sent here and "2" in
        // dislikeUser.
        val request = LikeOrNotRequest(
            othUserId = userId,
            type = "1"
        )
        // A success yields the server message, or a default text when msg is null; a failure is
        // thrown as an Exception carrying the server's error message, for executeRequest to
        // handle.
        val response = homeApi.likeOrNot(request)
        if (response.isSuccess()) {
            response.msg ?: "Operation successful"
        } else {
            throw Exception(response.getErrorMessage())
        }
    }

    /**
     * 不喜欢用户
     */
    fun dislikeUser(userId: String): Flow<Resource<String>> = executeRequest {
        // Type "2" marks a dislike; everything else matches likeUser.
        val request = LikeOrNotRequest(
            othUserId = userId,
            type = "2"
        )
        val response = homeApi.likeOrNot(request)
        if (response.isSuccess()) {
            response.msg ?: "Operation successful"
        } else {
            throw Exception(response.getErrorMessage())
        }
    }

    /**
     * 上传消息到服务器
     */
    fun uploadMessage(voiceUrl: String, receiverId: String): Flow<Resource<String>> = executeRequest {
        // The voice file's URL is sent in the url field together with the receiver's id.
        val request = UploadMessageRequest(
            url = voiceUrl,
            receiverId = receiverId
        )
        val response = homeApi.uploadMessage(request)
        if (response.isSuccess()) {
            // Falls back to a fixed text when the server returns no message.
            response.msg ?: "Upload successful"
        } else {
            throw Exception(response.getErrorMessage())
        }
    }
}
