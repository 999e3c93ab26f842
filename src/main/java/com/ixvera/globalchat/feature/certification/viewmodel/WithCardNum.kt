package com.ixvera.globalchat.feature.certification.viewmodel

/**
 * 更新证件号
 */
suspend fun withCardNum(cache: DomesticCertificationViewModel.CertCache, cardNum: String) =
    cache.copy(cardNum = cardNum)
