package com.ixvera.globalchat.feature.certification.viewmodel

/**
 * 更新姓名
 */
suspend fun withRealName(cache: DomesticCertificationViewModel.CertCache, realName: String) =
    cache.copy(realName = realName)
