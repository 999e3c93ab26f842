/*
 * Wraps the unmatch endpoints as repository calls. Each function builds a request body, calls
 * UnmatchApi inside BaseRepository's executeRequest, and either returns the payload as the flow's
 * value or throws an Exception carrying the server's error message, with a fixed fallback text.
 */
package com.ixvera.globalchat.data.repository

import app.result.Resource
import com.ixvera.globalchat.core.network.UnmatchApi
import com.ixvera.globalchat.data.model.LikeOrNotRequest
import com.ixvera.globalchat.data.model.UnmatchListRequest
import com.ixvera.globalchat.data.model.Visitor
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow

@Singleton
class UnmatchRepository @Inject constructor(
    private val unmatchApi: UnmatchApi
) : BaseRepository() {

    /**
     * 获取已取消匹配用户列表
     */
    fun getUnmatchList(
        pageNo: Int = -1,
        pageSize: Int = -1,
        keywords: String = ""
    ): Flow<Resource<List<Visitor>>> = executeRequest {
        val requestBody = UnmatchListRequest(pageNo, pageSize, keywords)
        val response = unmatchApi.getUnmatchList(requestBody)
        // A successful response whose data is null still counts as a failure and ends in the
        // exception below.
        if (response.isSuccess() && response.data != null) {
            // List of users to list of visitors
            val visitors = response.data.records.map { it.toVisitor() }
            visitors
        } else {
            throw Exception(response.getErrorMessage() ?: "Failed to get list")
        }
    }
    
    /**
     * 恢复与指定用户的匹配
     */
    fun restoreMatch(targetId: String): Flow<Resource<Unit>> = executeRequest {
        // targetId is always sent with the constant second field "1"; callers cannot choose
        // another value here.
        val requestBody = LikeOrNotRequest(targetId, "1")
        val response = unmatchApi.restoreMatch(requestBody)
        // Only the success flag is checked; any data in the response is ignored and Unit is
        // emitted.
        if (response.isSuccess()) {
            Unit
        } else {
            throw Exception(response.getErrorMessage() ?: "Failed to restore match")
        }
    }
}
