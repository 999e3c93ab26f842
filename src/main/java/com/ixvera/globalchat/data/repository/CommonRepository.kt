/*
 * Fetches a watermarked version of an image URL, falling back to the original URL when the call
 * fails.
 */
package com.ixvera.globalchat.data.repository

import com.ixvera.globalchat.core.network.CommonApi
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CommonRepository @Inject constructor(
    private val commonApi: CommonApi
) : BaseRepository() {

    suspend fun getWatermarkUrl(imageUrl: String): String {
        return try {
            val resp = commonApi.getWatermarkUrl(imageUrl)
            // A failed response, null data or empty data all return the input URL, so callers
            // always get a non-null string.
            if (resp.isSuccess() && !resp.data.isNullOrEmpty()) resp.data!! else imageUrl
        } catch (e: Exception) {
            // Any exception also falls back to the unchanged URL.
            imageUrl
        }
    }
}
