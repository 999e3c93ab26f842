/*
 * Copies a version-check result into the shared needCheckBindPhone box. Success stores the
 * returned Boolean, an error forces false, and Loading leaves the box unchanged.
 */
package com.ixvera.globalchat.feature.auth.viewmodel

import com.ixvera.globalchat.core.logger.Logger
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref
import app.result.Resource

/**
 * 版本检查收集器
 * 收集版本检查结果，更新 needCheckBindPhone 标志
 */
internal class VersionCheckCollector(
    private val needCheckBindPhone: Ref.ObjectRef<Boolean>
) : FlowCollector<Resource<Boolean>> {
    override suspend fun emit(value: Resource<Boolean>) {
        when (value) {
            is Resource.Success -> {
                // The success value, true or false, replaces whatever the box held before.
                needCheckBindPhone.element = value.data
                Logger.d("LoginViewModel", "Version check result: needCheckBindPhone = ${needCheckBindPhone.element}")
            }
            is Resource.ErrorResult -> {
                Logger.e("LoginViewModel", "Version check failed: ${value.exception.message}")
                // 版本检查失败，默认不需要检查绑定手机
                needCheckBindPhone.element = false
            }
            is Resource.Loading -> {
                Logger.d("LoginViewModel", "Checking version...")
            }
        }
    }
}
