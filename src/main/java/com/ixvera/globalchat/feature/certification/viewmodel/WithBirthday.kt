package com.ixvera.globalchat.feature.certification.viewmodel

/**
 * 更新出生日期
 */
suspend fun withBirthday(cache: DomesticCertificationViewModel.CertCache, birthday: String) =
    cache.copy(birthday = birthday)
