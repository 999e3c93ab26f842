/*
 * Wraps a suspending request in a cold Flow of Resource states: Loading is emitted first, then
 * either Success with the result or ErrorResult with a mapped exception. App exceptions pass
 * through unchanged, network IO failures become ErrorException with user-facing text, and
 * coroutine cancellation propagates instead of becoming an error.
 */
package com.ixvera.globalchat.data.repository

import android.util.Log
import app.errors.ErrorException
import app.errors.FaultException
import app.errors.IssueException
import app.result.Resource
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart

/**
 * 数据仓库基类
 */
abstract class BaseRepository {
    
    companion object {
        private const val TAG = "BaseRepository"
    }
    
    /**
     * 执行网络请求的通用方法
     */
    fun <T> executeRequest(
        request: suspend () -> T
    ): Flow<Resource<T>> = flow {
        try {
            val data = request()
            emit(Resource.Success(data))
        } catch (e: CancellationException) {
            // Rethrown so that cancelling the collector stops the flow instead of emitting an
            // ErrorResult.
            throw e
        } catch (e: Exception) {
            // 记录错误信息
            Log.e(TAG, "Network request failed", e)
            
            // 根据异常类型返回相应错误
            val error = when (e) {
                is ErrorException,
                is IssueException,
                is FaultException -> e
                is SocketTimeoutException -> {
                    // SocketTimeoutException and UnknownHostException are IOException subclasses,
                    // so their branches must come before the IOException branch to get their own
                    // messages.
                    ErrorException("Network connection timeout, please check network settings")
                }
                is UnknownHostException -> {
                    ErrorException("Unable to connect to server, please check network")
                }
                is IOException -> {
                    ErrorException("Network connection failed, please check network settings")
                }
                else -> {
                    // Any other exception becomes a plain Exception carrying only its message, so
                    // the original type and cause are lost.
                    Exception(e.message ?: "Operation failed, please try again later")
                }
            }
            
            emit(Resource.ErrorResult(error))
        }
    }.onStart {
        // Runs before the request body, so collectors always see Loading before the result.
        emit(Resource.Loading)
    }.catch { e ->
        // 捕获Flow中的未处理异常
        Log.e(TAG, "Unexpected error in flow", e)
        // Anything escaping the body or onStart gets this generic message; the original exception
        // is only logged.
        emit(Resource.ErrorResult(Exception("Unknown error, please try again later")))
    }
}
