/*
 * Loads the visitor, liker and voice-message lists and marks their entries as read, routing each
 * category string to a different remote endpoint. Every method except likeUser wraps its work in
 * the inherited executeRequest and returns a Flow of Resource. Failure inside a block is signalled
 * by throwing an exception. Liking a user is passed straight to HomeRepository.
 */
package com.ixvera.globalchat.data.repository

import app.prefs.flow.UserFlowSwitch
import app.result.Resource
import com.ixvera.globalchat.core.network.MessageApi
import com.ixvera.globalchat.core.network.ZallaTiaApi
import com.ixvera.globalchat.core.network.VisitorApi
import com.ixvera.globalchat.data.local.PreferencesManager
import com.ixvera.globalchat.data.model.MarkAllAsReadRequest
import com.ixvera.globalchat.data.model.ZallaTiaReadRequest
import com.ixvera.globalchat.data.model.Visitor
import com.ixvera.globalchat.data.model.VisitorListRequest
import com.ixvera.globalchat.data.model.VisitorReadRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class VisitorRepository @Inject constructor(
    private val visitorApi: VisitorApi,
    private val zallaTiaApi: ZallaTiaApi,
    private val messageApi: MessageApi,
    private val homeRepository: HomeRepository,
    private val preferencesManager: PreferencesManager
) : BaseRepository() {

    fun getVisitorList(type: String, pageNo: Int, pageSize: Int): Flow<Resource<List<Visitor>>> = executeRequest {
        // The stored user id is read once per call with first(); null is sent as an empty string.
        val userId = UserFlowSwitch(with(preferencesManager) { context.dataStore }.data, 2).first() as String?
        val request = VisitorListRequest(userId = userId ?: "", pageNo = pageNo, pageSize = pageSize)
        // Each endpoint nests its records differently, and a null anywhere along the path yields
        // an empty list rather than an error.
        when (type) {
            "viewed_me" -> {
                visitorApi.getVisitorList(request).data?.records ?: emptyList()
            }
            "liked_me" -> {
                visitorApi.getLikeMeList(request).data?.likeMeList?.records ?: emptyList()
            }
            "voice_message" -> {
                visitorApi.getVoiceList(request).data?.voiceList?.records ?: emptyList()
            }
            else -> {
                // An unrecognized type falls back to the viewer list instead of failing.
                visitorApi.getVisitorList(request).data?.records ?: emptyList()
            }
        }
    }

    fun likeUser(userId: String): Flow<Resource<String>> {
        return homeRepository.likeUser(userId)
    }

    /**
     * Four types map onto three APIs, and "mutual_like" is accepted only here. Unlike
     * getVisitorList, an unknown type throws instead of falling back.
     */
    fun markAsRead(type: String, recordId: String): Flow<Resource<Unit>> = executeRequest {
        val response = when (type) {
            "viewed_me" -> visitorApi.markVisitorAsRead(VisitorReadRequest(recordId))
            "liked_me" -> zallaTiaApi.likeMeRead(ZallaTiaReadRequest(recordId))
            "mutual_like" -> zallaTiaApi.markAsRead(ZallaTiaReadRequest(recordId))
            "voice_message" -> messageApi.markVoiceMessageAsRead(VisitorReadRequest(recordId))
            else -> throw Exception("Unknown visitor type")
        }
        // A reply whose isSuccess() is false becomes an exception carrying the server's message,
        // so the caller sees a failure even though the call returned normally.
        if (!response.isSuccess()) throw Exception(response.getErrorMessage())
    }

    /**
     * Only viewers and likes are supported here; any other type, such as "voice_message", throws
     * before a request is sent.
     */
    fun markAllAsRead(type: String): Flow<Resource<Unit>> = executeRequest {
        // Type code sent to the server: 1 for viewers, 0 for likes
        val actualType = when (type) {
            "viewed_me" -> 1
            "liked_me" -> 0
            else -> throw Exception("Unsupported type for mark all as read")
        }
        // Both supported types go through zallaTiaApi, including viewers.
        val response = zallaTiaApi.markAllAsRead(MarkAllAsReadRequest(actualType))
        if (!response.isSuccess()) throw Exception(response.getErrorMessage())
    }
}
