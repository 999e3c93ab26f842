package com.ixvera.globalchat.feature.certification.viewmodel

/**
 * 更新国徽面图片地址
 */
suspend fun withNational(cache: DomesticCertificationViewModel.CertCache, national: String) =
    cache.copy(national = national)
