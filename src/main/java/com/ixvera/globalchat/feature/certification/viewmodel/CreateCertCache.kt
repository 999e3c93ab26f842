package com.ixvera.globalchat.feature.certification.viewmodel

/**
 * 初始化认证缓存
 */
suspend fun createCertCache(auditStatus: Int, portrait: String) =
    DomesticCertificationViewModel.CertCache(auditStatus = auditStatus, portrait = portrait)
