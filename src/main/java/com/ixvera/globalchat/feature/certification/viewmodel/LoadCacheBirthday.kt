/*
 * Builds a copy of the given CertCache with birthday replaced by the second argument; every other
 * field carries over.
 */
package com.ixvera.globalchat.feature.certification.viewmodel

import com.ixvera.globalchat.feature.certification.viewmodel.CertificationViewModel.CertCache

internal class LoadCacheBirthday : suspend (
    CertCache,
    String
) -> CertCache {
    override suspend fun invoke(cache: CertCache, birthday: String): CertCache {
        return cache.copy(
            birthday = birthday
        )
    }
}
