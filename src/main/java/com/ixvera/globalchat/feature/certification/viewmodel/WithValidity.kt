package com.ixvera.globalchat.feature.certification.viewmodel

/**
 * 更新有效期
 */
suspend fun withValidity(cache: DomesticCertificationViewModel.CertCache, validity: String) =
    cache.copy(validity = validity)
