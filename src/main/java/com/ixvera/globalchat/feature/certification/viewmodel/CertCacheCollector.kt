/*
 * Copies a cached certification record into the view model's UI state. Each emitted CertCache
 * overwrites the audit status, the identity text fields and both ID card image URIs in one atomic
 * update.
 */
package com.ixvera.globalchat.feature.certification.viewmodel

import android.net.Uri

import com.ixvera.globalchat.feature.certification.viewmodel.CertificationViewModel.CertCache

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * 局部缓存回填：用缓存更新审核状态、姓名、证件号、有效期、生日及 portrait/national 图片。
 */
internal class CertCacheCollector(
    private val viewModel: CertificationViewModel,
) : FlowCollector<CertCache> {

    override suspend fun emit(value: CertCache) {
        viewModel._uiState.update {
            // Blank or whitespace-only image strings become a null Uri, so a cache with an empty
            // portrait clears any image already shown.
            it.copy(
                auditStatus = value.auditStatus,
                realName = value.realName,
                idNumber = value.cardNum,
                validity = value.validity,
                birthday = value.birthday,
                idCardPortraitUri = value.portrait.takeIf { s -> !s.isBlank() }?.let { s -> Uri.parse(s) },
                idCardEmblemUri = value.national.takeIf { s -> !s.isBlank() }?.let { s -> Uri.parse(s) }
            )
        }
    }
}
