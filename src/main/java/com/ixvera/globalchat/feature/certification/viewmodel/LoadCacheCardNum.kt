/*
 * Builds a copy of the given CertCache with cardNum replaced by the second argument; every other
 * field carries over.
 */
package com.ixvera.globalchat.feature.certification.viewmodel

import com.ixvera.globalchat.feature.certification.viewmodel.CertificationViewModel.CertCache

internal class LoadCacheCardNum : suspend (
    CertCache,
    String
) -> CertCache {
    override suspend fun invoke(cache: CertCache, cardNum: String): CertCache {
        return cache.copy(
            cardNum = cardNum
        )
    }
}
