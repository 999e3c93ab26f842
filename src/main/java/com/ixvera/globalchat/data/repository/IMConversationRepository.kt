/*
 * Wraps the IM SDK's conversation and user-profile calls as suspend functions and a Flow for the
 * message list. Each suspend method resumes one continuation from an SDK callback with a Result,
 * so callers get failures as Result.failure values rather than thrown exceptions. Fetched
 * conversations pass through convertToMessageItem, which drops those without a userID and reads
 * preview text only from text messages and MATCH_SUCCESS custom messages. The observing Flow
 * registers a listener, re-fetches the first 100 conversations on each new or changed
 * conversation, and removes the listener when collection stops.
 */
package com.ixvera.globalchat.data.repository

import com.ixvera.globalchat.core.im.IMManager
import com.ixvera.globalchat.core.logger.Logger
import com.ixvera.globalchat.data.model.MessageType
import com.ixvera.globalchat.feature.message.viewmodel.MessageItem
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMConversationListener
import com.tencent.imsdk.v2.V2TIMConversationResult
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import com.tencent.imsdk.v2.V2TIMValueCallback
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import org.json.JSONObject

/**
 * 即时通讯会话Repository
 *  提供即时通讯会话相关的数据访问方法
 */
@Singleton
class IMConversationRepository @Inject constructor(
    private val imManager: IMManager
) {

    /**
     * 将腾讯云IM会话转换为消息列表项
     * @param conversation V2TIMConversation对象
     * @return MessageItem对象，无 userID 或转换失败时返回 null
     */
    private fun convertToMessageItem(conversation: V2TIMConversation): MessageItem? {
        // Any exception while reading SDK fields is caught below. One bad conversation then yields
        // null, and the callers' mapNotNull drops it instead of failing the whole list.
        return try {
            // 获取对方用户ID，没有 userID 的会话跳过
            val userID = conversation.userID ?: return null

            // 获取会话的最后一条消息
            val lastMessage= conversation.lastMessage;

            // 根据消息类型确定消息内容类型
            val messageType = when(lastMessage?.elemType){
                // A missing last message gives a null elemType and falls to UNKNOWN, as does any
                // element type not listed here.
                V2TIMMessage.V2TIM_ELEM_TYPE_TEXT -> MessageType.TEXT
                V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM -> MessageType.CUSTOM
                V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE -> MessageType.IMAGE
                V2TIMMessage.V2TIM_ELEM_TYPE_SOUND -> MessageType.SOUND
                V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO -> MessageType.VIDEO
                V2TIMMessage.V2TIM_ELEM_TYPE_FACE -> MessageType.FACE
                V2TIMMessage.V2TIM_ELEM_TYPE_FILE -> MessageType.FILE
                else -> MessageType.UNKNOWN
            }

            // 获取消息内容（仅对于文本消息和自定义消息）
            val content = when(messageType){
                // Only TEXT and CUSTOM get preview text. Image, sound, video, face and file
                // messages keep their type in lastMessageType but carry an empty string.
                MessageType.TEXT -> lastMessage?.textElem?.text ?: ""
                // A custom payload that is not valid JSON, whose type is not MATCH_SUCCESS, or
                // whose content is empty yields null here and so an empty preview.
                MessageType.CUSTOM -> {
                    // 对于 CUSTOM 类型消息，需要解析 JSON 获取 content 字段
                    lastMessage?.let { getDescFromCustomMessage(it) } ?: ""
                }

                else -> ""
            }

            // 构建消息列表项
            MessageItem(
                id = conversation.conversationID,
                userId = userID,
                userName = conversation.showName ?: userID,
                avatar = conversation.faceUrl ?: "",
                lastMessage = content,
                lastMessageType = messageType,
                unreadCount = conversation.unreadCount,
                isOnline = false, // 暂时无法获取对方在线状态，默认false
                isPinned = conversation.isPinned,
                timestamp = lastMessage?.timestamp ?: 0
            ).also { messageItem ->
                if (conversation.isPinned) {
                    Logger.d(TAG, "Conversation ${conversation.conversationID} isPinned: true")
                }
            }
        } catch (e: Exception) {
            Logger.e(TAG, "Convert conversation to MessageItem error", e)
            null
        }
    }

    /**
     * 删除会话
     * @param conversationId 会话ID
     * @return Result<Unit> 删除结果
     */
    suspend fun deleteConversation(conversationId: String): Result<Unit> = suspendCoroutine { continuation ->
        try {
            // The catch below handles exceptions thrown while getting the manager or issuing the
            // call. SDK outcomes come back only through the callback.
            val conversationManager = imManager.getConversationManager()
            conversationManager.deleteConversation(conversationId, object : V2TIMCallback {
                override fun onSuccess() {
                    Logger.i(TAG, "Delete conversation success: $conversationId")
                    continuation.resume(Result.success(Unit))
                }

                override fun onError(errorCode: Int, errorMessage: String?) {
                    Logger.e(TAG, "Delete conversation failed: code=$errorCode, desc=$errorMessage")
                    // The error code is logged but not kept. Callers see a generic Exception whose
                    // message holds the SDK description, which can read "null".
                    continuation.resume(Result.failure(Exception("Failed to delete conversation: $errorMessage")))
                }
            })
        } catch (e: Exception) {
            Logger.e(TAG, "Delete conversation error", e)
            // Synchronous failures resume with the thrown exception itself, while SDK errors are
            // wrapped in a new Exception.
            continuation.resume(Result.failure(e))
        }
    }

    /**
     * 获取会话列表
     * @return Result<List<MessageItem>> 会话列表消息结果
     */
    suspend fun getConversationList(): Result<List<MessageItem>> = suspendCoroutine { continuation ->
        try {

            // When not logged in, the result is success with an empty list, so callers cannot tell
            // this case from having no conversations. The return stops the SDK request after
            // resuming.
            if(!imManager.loggedInFlow.value){
                Logger.w(TAG,"IM not logged in, return empty list")
                continuation.resume(Result.success(emptyList()))
                return@suspendCoroutine
            }

            val conversationManager = imManager.getConversationManager()
            // Requests one page starting at sequence 0 with a count of 100. The result's next-page
            // marker is never read, so conversations past the first 100 are not included.
            conversationManager.getConversationList(0,100, object : V2TIMValueCallback<V2TIMConversationResult>{
                override fun onSuccess(result: V2TIMConversationResult?) {
                    val conversationList = result?.conversationList ?: emptyList()
                    Logger.i(TAG, "Get conversation list success, count: ${conversationList.size}")

                    // 转换为MessageItem列表
                    val messageItems = conversationList.mapNotNull { convertToMessageItem(it) }
                    // The list can be shorter than the logged count. For example, 100 fetched with
                    // 3 lacking a userID yields 97 items.
                    continuation.resume(Result.success(messageItems))
                }

                override fun onError(errorCode: Int, errorMessage: String?) {
                    Logger.e(TAG, "Get conversation list failed: code=$errorCode, desc=$errorMessage")
                    continuation.resume(Result.failure(Exception("Failed to get conversation list: $errorMessage")))
                }
            })
        } catch (e: Exception) {
            Logger.e(TAG, "Get conversation list error", e)
            continuation.resume(Result.failure(e))
        }
    }

    /**
     * 获取用户信息（包含 isoCode 自定义字段）
     * @param userIds 用户ID列表
     * @return Result<Map<String, String?>> 用户ID到isoCode的映射
     */
    suspend fun getUsersInfoWithIsoCode(userIds: List<String>): Result<Map<String, String?>> = suspendCoroutine { continuation ->
        if (userIds.isEmpty()) {
            // An empty ID list returns an empty map without making any SDK request.
            continuation.resume(Result.success(emptyMap()))
            return@suspendCoroutine
        }

        // Calls the SDK singleton directly rather than going through imManager, and passes a fresh
        // ArrayList built from userIds.
        com.tencent.imsdk.v2.V2TIMManager.getInstance().getUsersInfo(ArrayList(userIds), object : V2TIMValueCallback<List<V2TIMUserFullInfo>>{
            override fun onSuccess(userInfoList: List<V2TIMUserFullInfo>?) {
                // Each profile maps its userID to the isoCode custom field decoded as UTF-8, or to
                // null when that field is absent. If an ID repeats, associate keeps the last
                // entry. IDs with no returned profile are missing from the map.
                val isoCodeMap = userInfoList?.associate { userInfo ->
                    val isoCode = userInfo.customInfo?.get("isoCode")?.let { String(it, charset = Charsets.UTF_8) }
                    userInfo.userID to isoCode
                } ?: emptyMap()

                Logger.i(TAG, "Get users info success, count: ${userInfoList?.size}, isoCodeMap: $isoCodeMap")
                continuation.resume(Result.success(isoCodeMap))
            }

            override fun onError(errorCode: Int, errorMessage: String?) {
                Logger.e(TAG, "Get users info failed: code=$errorCode, desc=$errorMessage")
                continuation.resume(Result.failure(Exception("Get users info failed: $errorMessage")))
            }
        })
    }

    companion object {
        /**
         * Used by the instance methods' log calls. The companion helper writes the same literal
         * directly.
         */
        private const val TAG = "IMConversationRepository"

        /**
         * 从 CUSTOM 类型消息中提取 content 字段（仅 type 为 MATCH_SUCCESS 时）
         * 消息结构: {"type": "MATCH_SUCCESS", "content": "..."}
         */
        private fun getDescFromCustomMessage(message: V2TIMMessage): String? {
            // Exceptions outside the JSON parse are logged by the outer catch and fall through to
            // the final null.
            try {
                val customElem = message.customElem
                val data = customElem?.data

                // A null custom element or null data skips the block and reaches the final return
                // null.
                data?.let { byteArray ->
                    // 1. 字节数组转 JSON 字符串
                    val jsonStr = String(byteArray, charset = Charsets.UTF_8)
                    Logger.w("IMConversationRepository","jsonStr22: $jsonStr")

                    // 2. 字符串转 JSONObject（安全处理异常，避免崩溃）
                    val jsonObj = try {
                        JSONObject(jsonStr)
                    } catch (e: Exception) {
                        Logger.w("IMConversationRepository","Failed to parse custom message data: $jsonStr",e)
                        // This is a non-local return from getDescFromCustomMessage. A payload such
                        // as hello is not JSON and ends extraction with null at once.
                        return null
                    }

                    // 3. 判断 type 字段是否为 MATCH_SUCCESS
                    if (jsonObj.has("type") && jsonObj.optString("type") == "MATCH_SUCCESS") {
                        // optString gives "" when content is absent, so {"type":"MATCH_SUCCESS"}
                        // ends as null. {"type":"MATCH_SUCCESS","content":"hi"} returns "hi". A
                        // payload with any other type returns null.
                        val contentStr = jsonObj.optString("content")

                        // 4. 提取 content 字段
                        if(contentStr.isNotEmpty()){
                            Logger.d("IMConversationRepository", "Processing MATCH_SUCCESS message22: $contentStr")
                            return contentStr
                        }
                    }
                }
            } catch (e: Exception) {
                Logger.e("IMConversationRepository", "Error extracting desc from custom message", e)
            }

            return null
        }
    }

    /**
     * 监听会话变更
     * 使用 callbackFlow 实现实时监听，在 onNewConversation、onConversationChanged 时刷新会话列表
     * @return Flow<List<MessageItem>> 会话列表变更流
     */
    fun observeConversationChanges(): Flow<List<MessageItem>> = callbackFlow {
        // Each collection of the returned Flow creates and registers its own listener and issues
        // its own SDK fetches.
        val conversationListener = object : V2TIMConversationListener() {

            // Rather than merging the conversations passed to the callbacks, it re-fetches the
            // first 100, so each emission is a full list built with the same conversion as
            // getConversationList.
            private fun refreshConversationList() {
                val conversationManager = imManager.getConversationManager()
                conversationManager.getConversationList(0, 100, object : V2TIMValueCallback<V2TIMConversationResult> {
                    override fun onSuccess(result: V2TIMConversationResult?) {
                        val conversationList = result?.conversationList ?: emptyList()
                        Logger.i(TAG, "Refresh conversation list success, count: ${conversationList.size}")

                        // 转换为MessageItem列表并发射
                        val messageItems = conversationList.mapNotNull { convertToMessageItem(it) }
                        // trySend does not suspend. If the channel is closed or its buffer is
                        // full, this list is dropped without error.
                        trySend(messageItems)
                    }

                    // Failures are only logged. Nothing is emitted for that event, and the flow
                    // stays open.
                    override fun onError(errorCode: Int, errorMessage: String?) {
                        Logger.e(TAG, "Refresh conversation list failed: code=$errorCode, desc=$errorMessage")
                    }
                })
            }

            // The conversations passed in are used only for the logged count.
            override fun onNewConversation(conversationList: List<V2TIMConversation>?) {
                Logger.i(TAG, "New conversation, count: ${conversationList?.size}")
                refreshConversationList()
            }

            override fun onConversationChanged(conversationList: List<V2TIMConversation>?) {
                Logger.i(TAG, "Conversation changed, count: ${conversationList?.size}")
                refreshConversationList()
            }

            // Only logs the new total. Nothing is emitted for this event.
            override fun onTotalUnreadMessageCountChanged(totalUnreadCount: Long) {
                Logger.i(TAG, "Total unread count changed: $totalUnreadCount")
            }

        }

        // 注册监听器
        imManager.getConversationManager().addConversationListener(conversationListener)

        // 当 Flow 关闭时移除监听器
        awaitClose {
            // awaitClose suspends the producer until the collector cancels or the channel closes.
            // Removing the listener here stops further refreshes from reaching a closed channel.
            imManager.getConversationManager().removeConversationListener(conversationListener)
        }
    }

    /**
     * 置顶/取消置顶会话
     * @param conversationId 会话ID
     * @param isPinned true 置顶，false 取消置顶
     * @return Result<Unit> 操作结果
     */
    suspend fun pinConversation(conversationId: String, isPinned: Boolean): Result<Unit> = suspendCoroutine { continuation ->
        try {
            val conversationManager = imManager.getConversationManager()

            // Follows the same Result contract as deleteConversation: true pins and false unpins.
            // SDK errors become a generic Exception carrying the description.
            conversationManager.pinConversation(conversationId, isPinned, object : V2TIMCallback {
                override fun onSuccess() {
                    Logger.i(TAG, "Pin conversation success: $conversationId, isPinned=$isPinned")
                    continuation.resume(Result.success(Unit))
                }

                override fun onError(errorCode: Int, errorMessage: String?) {
                    Logger.e(TAG, "Pin conversation failed: code=$errorCode, desc=$errorMessage")
                    continuation.resume(Result.failure(Exception("Failed to pin conversation: $errorMessage")))
                }
            })
        } catch (e: Exception) {
            Logger.e(TAG, "Pin conversation error", e)
            continuation.resume(Result.failure(e))
        }
    }

}
