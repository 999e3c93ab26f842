/*
 * Builds a copy of the given CertCache with validity replaced by the second argument; every other
 * field carries over.
 */
package com.ixvera.globalchat.feature.certification.viewmodel

import com.ixvera.globalchat.feature.certification.viewmodel.CertificationViewModel.CertCache

internal class LoadCacheValidity : suspend (
    CertCache,
    String
) -> CertCache {
    override suspend fun invoke(cache: CertCache, validity: String): CertCache {
        return cache.copy(
            validity = validity
        )
    }
}
