/*
 * Turns failed responses into exceptions for callers. intercept first maps HTTP status codes to
 * exception types. It then reads the whole body to check its JSON code field, where code 2 raises
 * the login-expired event and throws. Any other body is put into a fresh response, and timeouts
 * and other I/O failures are rethrown as ErrorException with a user-facing message.
 */
package com.ixvera.globalchat.core.network.interceptor

import android.util.Log
import com.ixvera.globalchat.core.auth.AuthStateManager
import app.errors.ErrorException
import app.errors.FailureException
import app.errors.FaultException
import app.errors.IssueException
import app.errors.ProblemException
import java.io.IOException
import java.net.SocketTimeoutException
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.json.JSONObject

/**
 * 错误处理拦截器
 */
class ErrorInterceptor @Inject constructor(
    private val authStateManager: AuthStateManager
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        try {
            val response = chain.proceed(request)

            // Only the listed statuses throw; others, such as 400 or 501, go on to the body check.
            when (response.code) {
                401 -> {
                    // 未授权 - Token过期
                    throw IssueException("Token expired, please login again")
                }
                403 -> {
                    // 禁止访问
                    throw FailureException("No permission to access this resource")
                }
                404 -> {
                    // 资源不存在
                    throw ProblemException("Requested resource not found")
                }
                500, 502, 503, 504 -> {
                    // 服务器错误
                    throw FaultException("Server error, please try again later")
                }
            }

            // 检查响应体中的code字段
            val responseBody = response.body
            if (responseBody != null) {
                // string() reads the body to the end and closes it, so the response has to be
                // rebuilt below with the saved text.
                val responseString = responseBody.string()
                
                try {
                    val jsonObject = JSONObject(responseString)
                    // optInt yields -1 when code is missing or cannot be read as a number, and
                    // that falls through to returning the response.
                    val code = jsonObject.optInt("code", -1)
                    
                    // 错误码处理
                    when (code) {
                        // triggerLoginExpired is called before the throw, so the expiry is
                        // reported even though this call fails.
                        2 -> {
                            // 登录过期 - 触发登录过期事件
                            val errorMessage = jsonObject.optString("msg", "Login expired, please login again")
                            
                            Log.w("ErrorInterceptor", "Login expired detected, code=$code, message: $errorMessage")
                            
                            // 触发登录过期事件
                            authStateManager.triggerLoginExpired(errorMessage)
                            
                            Log.d("ErrorInterceptor", "Login expired event triggered")
                            
                            throw IssueException(errorMessage)
                        }
                        // 其他错误码按正常流程返回
                    }
                } catch (e: IssueException) {
                    // This catch has to stay before the generic one, or the login-expired
                    // exception would be swallowed as a parse failure.
                    throw e
                } catch (e: Exception) {
                    // JSON解析失败，忽略，继续处理
                }
                
                // 返回原始响应体（因为已经读取了body，需要重新创建）
                val newResponseBody = responseString.toResponseBody(responseBody.contentType())
                return response.newBuilder()
                    .body(newResponseBody)
                    .build()
            }

            return response
        } catch (e: SocketTimeoutException) {
            // SocketTimeoutException is a subclass of IOException, so it has to be caught first to
            // get the timeout message.
            throw ErrorException("Network connection timeout, please check network settings")
        } catch (e: IOException) {
            throw ErrorException("Network connection failed, please check network settings")
        }
    }
}
