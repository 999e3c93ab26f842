/*
 * Builds a copy of the given CertCache with national replaced by the second argument; every other
 * field carries over.
 */
package com.ixvera.globalchat.feature.certification.viewmodel

import com.ixvera.globalchat.feature.certification.viewmodel.CertificationViewModel.CertCache

internal class LoadCacheNational : suspend (
    CertCache,
    String
) -> CertCache {
    override suspend fun invoke(cache: CertCache, national: String): CertCache {
        return cache.copy(
            national = national
        )
    }
}
