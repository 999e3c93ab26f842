/*
 * Handles unified-login results. On success with no mobile number, it stores the token as
 * tempToken, raises needBindPhone, clears loading and sets the shared shouldContinueLogin box to
 * false for the caller to read. A success with a mobile number changes nothing. Errors and Loading
 * are only logged.
 */
package com.ixvera.globalchat.feature.auth.viewmodel

import com.ixvera.globalchat.core.logger.Logger
import com.ixvera.globalchat.data.model.UnifiedLoginData
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import app.result.Resource

/**
 * 统一登录收集器
 * 处理统一登录的结果，包括需要绑定手机的情况
 */
internal class UnifiedLoginCollector(
    private val viewModel: LoginViewModel,
    private val shouldContinueLogin: Ref.ObjectRef<Boolean>
) : FlowCollector<Resource<UnifiedLoginData>> {
    override suspend fun emit(value: Resource<UnifiedLoginData>) {
        when (value) {
            is Resource.Success -> {
                val loginData = value.data
                val userVo = loginData.userVo

                Logger.d("LoginViewModel", "Unified login success, mobile: ${userVo?.mobile}")

                // 检查手机号是否为空
                if (userVo?.mobile.isNullOrEmpty()) {
                    Logger.d("LoginViewModel", "Google login success, but need bind phone")

                    viewModel._uiState.update {
                        it.copy(
                            tempToken = loginData.token,
                            needBindPhone = true,
                            isLoading = false
                        )
                    }
                    shouldContinueLogin.element = false
                }
            }
            is Resource.ErrorResult -> {
                Logger.e("LoginViewModel", "Unified login failed: ${value.exception.message}")
            }
            is Resource.Loading -> {
                Logger.d("LoginViewModel", "Calling unified login...")
            }
        }
    }
}
