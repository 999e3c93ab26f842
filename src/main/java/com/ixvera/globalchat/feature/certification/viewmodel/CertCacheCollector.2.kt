/*
 * Copies each restored certification cache into the view model's shared UI state. Audit status,
 * name, ID number, validity, birthday and both image URIs are overwritten from the cache.
 */
package com.ixvera.globalchat.feature.certification.viewmodel

import android.net.Uri
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * 从缓存恢复时更新 UI 状态。缓存结构：DomesticCertificationViewModel.CertCache。
 */
internal class DomesticCertCacheCollector(
    private val viewModel: DomesticCertificationViewModel
) : FlowCollector<DomesticCertificationViewModel.CertCache> {
    override suspend fun emit(value: DomesticCertificationViewModel.CertCache) {
        // Blank portrait or national strings become null URIs instead of parsed empty ones, so " "
        // yields null and any non-blank string is parsed as given.
        viewModel._uiState.update { it.copy(
            auditStatus = value.auditStatus,
            realName = value.realName,
            idNumber = value.cardNum,
            validity = value.validity,
            birthday = value.birthday,
            idCardPortraitUri = value.portrait.takeIf { !it.isBlank() }?.let { Uri.parse(it) },
            idCardEmblemUri = value.national.takeIf { !it.isBlank() }?.let { Uri.parse(it) }
        ) }
    }
}
