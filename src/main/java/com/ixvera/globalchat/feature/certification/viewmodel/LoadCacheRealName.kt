/*
 * Builds a copy of the given CertCache with realName replaced by the second argument; every other
 * field carries over.
 */
package com.ixvera.globalchat.feature.certification.viewmodel

import com.ixvera.globalchat.feature.certification.viewmodel.CertificationViewModel.CertCache

internal class LoadCacheRealName : suspend (
    CertCache,
    String
) -> CertCache {
    override suspend fun invoke(cache: CertCache, realName: String): CertCache {
        return cache.copy(
            realName = realName
        )
    }
}
