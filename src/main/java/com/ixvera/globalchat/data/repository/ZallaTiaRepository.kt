/*
 * Loads records from ZallaTiaApi's likeMeList, maps each one to a Visitor and marks a record as
 * read. Both calls run inside executeRequest and throw with the response's error message when the
 * server reports failure.
 */
package com.ixvera.globalchat.data.repository

import com.ixvera.globalchat.core.network.ZallaTiaApi
import com.ixvera.globalchat.data.model.ZallaTiaListRequest
import com.ixvera.globalchat.data.model.ZallaTiaReadRequest
import com.ixvera.globalchat.data.model.Visitor
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import app.result.Resource

@Singleton
class ZallaTiaRepository @Inject constructor(
    private val zallaTiaApi: ZallaTiaApi
) : BaseRepository() {

    /**
     * 获取相互喜欢列表
     * @param type 为 1 时传给 toVisitor 的标记为 true
     */
    fun getZallaTiaList(
        keyword: String = "",
        type: Int = -1,
        pageNo: Int = -1,
        pageSize: Int = -1
    ): Flow<Resource<List<Visitor>>> = executeRequest {

        // All four arguments go into the request as given, including the -1 defaults; no local
        // paging or filtering is applied.
        val request = ZallaTiaListRequest(
            keyword = keyword,
            type = type,
            pageNo = pageNo,
            pageSize = pageSize
        );

        val response = zallaTiaApi.getZallaTiaList(request)
        // Only records under likeMeList are read. For example, type 1 maps each record with
        // toVisitor(true), while the default -1 maps with false.
        if (response.isSuccess() && response.data != null) {
            //将 ZallaTiaUser 映射为 Visitor
            response.data.likeMeList.records.map { it.toVisitor(type == 1) }
        } else {
            throw Exception(response.getErrorMessage())
        }
    }

    /**
     * 标记已读
     */
    fun markAsRead(recordId: String): Flow<Resource<Unit>> = executeRequest {
        val request = ZallaTiaReadRequest(recordId = recordId)
        val response = zallaTiaApi.markAsRead(request)
        // Success carries no payload, so Unit is emitted and only the success flag matters.
        if (response.isSuccess()) {
            Unit
        } else {
            throw Exception(response.getErrorMessage())
        }
    }
}
