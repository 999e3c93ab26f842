/*
 * Starts a new CertCache from an audit status and a portrait string, passed positionally as the
 * constructor's first two arguments.
 */
package com.ixvera.globalchat.feature.certification.viewmodel

import com.ixvera.globalchat.feature.certification.viewmodel.CertificationViewModel.CertCache

internal class LoadCacheStatusPortrait : suspend (
    Int,
    String
) -> CertCache {
    override suspend fun invoke(status: Int, portrait: String): CertCache {
        return CertCache(status, portrait)
    }
}
