/*
 * Holds one chat's message list in ChatUiState and keeps the SDK's message objects beside it.
 * Loading shows the failed messages kept locally at once and then asks the IM SDK for history.
 * convertToMessageItem turns each SDK message into a ChatMessageItem and caches the original by
 * ID, so that recall, delete and voice-to-text can act on it. Each send appends a SENDING
 * placeholder with a temporary ID before calling the SDK, and the callback classes receive that
 * placeholder. Translation, gift and wallet data come from backend APIs; errors are logged and
 * loading flags are cleared.
 */
package com.ixvera.globalchat.feature.chat.viewmodel

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.prefs.flow.StringPreferenceFlow
import com.ixvera.globalchat.core.im.IMManager
import com.ixvera.globalchat.core.logger.Logger
import com.ixvera.globalchat.core.network.CommonApi
import com.ixvera.globalchat.core.network.GiftApi
import com.ixvera.globalchat.core.network.WalletApi
import com.ixvera.globalchat.data.local.FailedMessageCacheManager
import com.ixvera.globalchat.data.local.PreferencesManager
import com.ixvera.globalchat.data.local.TranslationCacheManager
import com.ixvera.globalchat.data.model.Gift
import com.ixvera.globalchat.data.model.GiftCustomMessage
import com.ixvera.globalchat.data.model.GiftListRequest
import com.ixvera.globalchat.data.repository.IMConversationRepository
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMValueCallback
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json

/**
 * One-to-one chat with the user named by the "chatId" navigation argument: history from the IM
 * SDK merged with the messages that failed to send, text/image/voice/video/gift sending, recall,
 * delete and translation. The send and download callbacks beside this file update [_uiState].
 */
@HiltViewModel
class ChatViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    val imManager: IMManager,
    val imConversationRepository: IMConversationRepository,
    val preferencesManager: PreferencesManager,
    val translationCacheManager: TranslationCacheManager,
    val failedMessageCacheManager: FailedMessageCacheManager,
    val giftApi: GiftApi,
    val walletApi: WalletApi,
    val commonApi: CommonApi,
    val json: Json,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * A missing argument becomes an empty ID, which every SDK call below then uses as the peer.
     */
    val chatId: String = savedStateHandle.get<String>("chatId") ?: ""

    /**
     * Public so the callback classes, which receive this view model, can update it.
     */
    val _uiState = MutableStateFlow(ChatUiState())
    val uiState: StateFlow<ChatUiState> = _uiState.asStateFlow()

    /** SDK messages by ID, kept so recall/delete/voice-to-text can hand the SDK its own object. */
    val messageCache = mutableMapOf<String, V2TIMMessage>()

    /** IDs of messages whose image or video is being downloaded. */
    val downloadingImages = mutableSetOf<String>()

    /**
     * loadMessages starts right away instead of waiting for the language and avatar, which fill in
     * when the launched coroutine resumes.
     */
    init {
        viewModelScope.launch {
            // My messages show my avatar as stored at sign-in and on an avatar change.
            val myAvatar = StringPreferenceFlow(with(preferencesManager) { context.dataStore }.data, 1).first().orEmpty()
            _uiState.update { it.copy(currentLanguage = preferencesManager.flagsFlow.first(), myAvatar = myAvatar) }
        }
        loadMessages()
    }

    /** Step 1 shows the failed messages kept for this chat; step 2 (CloudMessagesCallback) merges the SDK history. */
    fun loadMessages() {
        // Replaces the whole list, so calling this again discards placeholders and any items that
        // are not in the failed cache.
        _uiState.update { it.copy(isLoading = true, messages = failedMessageCacheManager.loadMessages(chatId).sortedWith(LocalMessagesComparator())) }
        // Asks for up to 50 messages with no starting message; CloudMessagesCallback receives the
        // result together with this view model.
        imManager.getMessageManager().getC2CHistoryMessageList(chatId, 50, null, CloudMessagesCallback(this))
    }

    fun convertToMessageItem(message: V2TIMMessage): ChatMessageItem? {
        // A message without an ID cannot be tracked and is dropped.
        val id = message.msgID ?: return null
        // Cached before the type check, so messages that then convert to null can still be found
        // by ID.
        messageCache[id] = message
        // SDK timestamps are in seconds; for example, 1,000 becomes 1,000,000 ms, the same unit as
        // the currentTimeMillis on local placeholders.
        val base = ChatMessageItem(
            id = id,
            content = "",
            isSelf = message.isSelf,
            timestamp = message.timestamp * 1000,
            type = MessageType.TEXT,
            translatedText = translationCacheManager.getTranslation(id)
        )
        return when (message.elemType) {
            V2TIMMessage.V2TIM_ELEM_TYPE_TEXT -> base.copy(content = message.textElem?.text ?: "")
            // Prefers the local file path when it is non-empty, otherwise the first entry of
            // imageList; a message with no image element gets a null URL.
            V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE -> base.copy(type = MessageType.IMAGE, imageUrl = message.imageElem?.let { e ->
                e.path?.takeIf { p -> p.isNotEmpty() } ?: e.imageList?.firstOrNull()?.url
            })
            V2TIMMessage.V2TIM_ELEM_TYPE_SOUND -> message.soundElem?.let {
                // When the sound has no local path, the remote URL is fetched in the background
                // and patched onto the item with this ID once it arrives. A null URL keeps the old
                // value.
                if (it.path.isNullOrEmpty()) it.getUrl(object : V2TIMValueCallback<String> {
                    override fun onSuccess(url: String?) {
                        _uiState.update { state ->
                            state.copy(messages = state.messages.map { m -> if (m.id == id) m.copy(voiceUrl = url ?: m.voiceUrl) else m })
                        }
                    }
                    override fun onError(code: Int, desc: String?) {
                        Logger.e("ChatViewModel", "Get sound url failed: code=$code, desc=$desc")
                    }
                })
                // Duration shows as seconds followed by a quote mark, so 12 gives 12"; voiceUrl
                // starts as the local path, which may be null.
                base.copy(type = MessageType.VOICE, content = "${it.duration}\"", voiceUrl = it.path)
            }
            // Video items are returned without a cover or URL, and the background job fills these
            // in. downloadingImages.add returns false for an ID already in the set, so converting
            // the same message again starts no second download.
            V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO -> message.videoElem?.let { elem ->
                // The downloads start after this item is in the list, since their callbacks update it there.
                if (downloadingImages.add(id)) {
                    viewModelScope.launch(Dispatchers.IO) {
                        // Cache file names come from the message ID, so the same message always
                        // maps to the same snapshot and video paths.
                        val snapshotPath = File(context.cacheDir, "video_snapshot_$id.jpg").absolutePath
                        downloadVideoSnapshot(elem, snapshotPath, this@ChatViewModel, id)
                        val coverPath = Ref.ObjectRef<String>().apply { element = snapshotPath }
                        // The video download starts only after downloadVideoSnapshot returns, and
                        // it receives the snapshot path in a Ref holder.
                        downloadVideo(elem, File(context.cacheDir, "video_$id.mp4").absolutePath, this@ChatViewModel, id, coverPath)
                    }
                }
                base.copy(type = MessageType.VIDEO)
            }
            V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM -> {
                val gift = message.customElem?.data?.let {
                    // The payload bytes are read as a string and parsed as GiftCustomMessage; a
                    // missing payload or a parse failure drops the whole message.
                    runCatching { json.decodeFromString(GiftCustomMessage.serializer(), String(it)) }.getOrNull()
                } ?: return null
                // For example, giftNum "3" gives content ending in " x3" and giftCount 3; a
                // non-numeric giftNum is shown as written but counts as 1.
                base.copy(type = MessageType.GIFT, content = "${gift.giftName} x${gift.giftNum}", giftCustom = gift,
                    giftCount = gift.giftNum.toIntOrNull() ?: 1)
            }
            else -> null
        }
    }

    /** Local and cloud messages by ID (cloud wins), oldest first. */
    fun mergeMessages(local: List<ChatMessageItem>, cloud: List<ChatMessageItem>): List<ChatMessageItem> =
        (local.associateBy { it.id } + cloud.associateBy { it.id }).values.sortedWith(MergeMessagesComparator())

    /** Adds the failed messages not already in the list, oldest first. */
    fun mergeMessagesWithFailed(merged: List<ChatMessageItem>, failed: List<ChatMessageItem>): List<ChatMessageItem> {
        val ids = merged.map { it.id }.toSet()
        // For example, merged holding a and b plus failed b and c gives a, b and c, with b kept
        // from merged.
        return (merged + failed.filter { it.id !in ids }).sortedWith(MergeMessagesWithFailedComparator())
    }

    fun markMessagesAsRead() {
        imManager.getMessageManager().markC2CMessageAsRead(chatId, object : V2TIMCallback {
            // Success changes nothing here; a failure is only logged.
            override fun onSuccess() {}
            override fun onError(code: Int, desc: String?) {
                Logger.e("ChatViewModel", "Mark as read failed: code=$code, desc=$desc")
            }
        })
    }

    fun updateInputText(text: String) {
        _uiState.update { it.copy(inputText = text) }
    }

    fun clearError() {
        _uiState.update { it.copy(errorMessage = null) }
    }

    fun clearMessageLimitWarning() {
        _uiState.update { it.copy(messageLimitWarning = null) }
    }

    /**
     * Shows a SENDING placeholder whose ID is temp_text_ plus the current time in ms, clears the
     * input, then sends; blank text does nothing.
     */
    fun sendTextMessage(text: String) {
        if (text.isBlank()) return
        val tempMessage = ChatMessageItem(
            id = "temp_text_${System.currentTimeMillis()}",
            content = text,
            isSelf = true,
            timestamp = System.currentTimeMillis(),
            type = MessageType.TEXT,
            status = MessageStatus.SENDING
        )
        // The input is cleared and the placeholder appended in one update, so no state holds both
        // the typed text and its placeholder.
        _uiState.update { it.copy(inputText = "", messages = it.messages + tempMessage) }
        val imMessage = imManager.getMessageManager().createTextMessage(text)
        // Sent one-to-one to chatId with no group ID, normal priority, not limited to online users
        // and without offline push info. The callback receives the placeholder.
        imManager.getMessageManager().sendMessage(
            imMessage, chatId, null, V2TIMMessage.V2TIM_PRIORITY_NORMAL, false, null,
            ChatViewModelSendTextMessageCallback(this, tempMessage)
        )
    }

    fun sendImageMessage(context: Context, uri: Uri) {
        // This Context-first public form only launches the suspending sendImageMessage(uri,
        // context) in viewModelScope.
        viewModelScope.launch { sendImageMessage(uri, context) }
    }

    /** Sends a picked video with its first frame as the snapshot, showing a SENDING placeholder meanwhile. */
    fun sendVideoMessage(context: Context, uri: Uri) {
        viewModelScope.launch(Dispatchers.IO) {
            // Runs on the IO dispatcher because copying, metadata reading and JPEG encoding work
            // on files; a failed copy sends nothing and shows no placeholder.
            val videoFile = copyUriToFile(context, uri) ?: return@launch
            val retriever = MediaMetadataRetriever()
            var durationSeconds = 0
            val snapshot = File(context.cacheDir, "snapshot_${System.currentTimeMillis()}.jpg")
            try {
                retriever.setDataSource(videoFile.absolutePath)
                // METADATA_KEY_DURATION is in milliseconds, so "95400" gives 95 seconds; a missing
                // or non-numeric value gives 0.
                durationSeconds = (retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull() ?: 0L).div(1000).toInt()
                // The frame from frameAtTime is saved as a JPEG at quality 80; when there is none,
                // no snapshot file is written.
                retriever.frameAtTime?.let { frame -> snapshot.outputStream().use { frame.compress(Bitmap.CompressFormat.JPEG, 80, it) } }
            } catch (e: Exception) {
                // A read failure is only logged, and the send goes on with whatever duration and
                // snapshot were obtained.
                Logger.e("ChatViewModel", "Read video snapshot error", e)
            } finally {
                retriever.release()
            }
            // The placeholder plays the local copy and shows the snapshot as its cover only if
            // that file was written.
            val tempMessage = ChatMessageItem(
                id = "temp_video_${System.currentTimeMillis()}",
                content = "",
                isSelf = true,
                timestamp = System.currentTimeMillis(),
                type = MessageType.VIDEO,
                status = MessageStatus.SENDING,
                videoCover = snapshot.takeIf { it.exists() }?.absolutePath,
                videoRemoteUrl = videoFile.absolutePath,
                videoDuration = durationSeconds
            )
            _uiState.update { it.copy(messages = it.messages + tempMessage) }
            // The SDK gets the copied file with type mp4, the duration in seconds and the snapshot
            // path.
            val imMessage = imManager.getMessageManager().createVideoMessage(videoFile.absolutePath, "mp4", durationSeconds, snapshot.absolutePath)
            // this@ChatViewModel is needed because inside launch, this refers to the coroutine
            // scope.
            imManager.getMessageManager().sendMessage(
                imMessage, chatId, null, V2TIMMessage.V2TIM_PRIORITY_NORMAL, false, null,
                ChatViewModelSendVideoMessageCallback(this@ChatViewModel, tempMessage, context)
            )
        }
    }

    fun sendVoiceMessage(voiceFilePath: String, duration: Int) {
        // The arguments are passed to the suspending overload in its own order, duration first.
        viewModelScope.launch { sendVoiceMessage(duration, voiceFilePath) }
    }

    fun sendGiftMessage(gift: Gift, count: Int, languageType: Int) {
        // Same pattern; the suspending overload takes languageType first.
        viewModelScope.launch { sendGiftMessage(languageType, gift, count) }
    }

    fun loadGiftList() {
        viewModelScope.launch {
            _uiState.update { it.copy(isLoadingGifts = true) }
            try {
                // Only the first page of up to 100 gifts is fetched.
                val response = giftApi.getGiftList(GiftListRequest(pageNo = 1, pageSize = 100))
                // Any code other than 1, or a null page, gives an empty list.
                val gifts = if (response.code == 1) response.data?.records.orEmpty() else emptyList()
                _uiState.update { it.copy(giftList = gifts, isLoadingGifts = false) }
                // The wallet is read after the gift list is shown; if that call fails or throws,
                // userGold keeps its previous value.
                val wallet = walletApi.getWalletData()
                if (wallet.code == 1) {
                    _uiState.update { it.copy(userGold = wallet.data?.gold?.toInt() ?: 0) }
                }
            } catch (e: Exception) {
                Logger.e("ChatViewModel", "Load gift list error", e)
                // Also reached when the gift call throws, so the loading flag never stays set.
                _uiState.update { it.copy(isLoadingGifts = false) }
            }
        }
    }

    fun recallMessage(messageId: String) {
        // Only IDs in messageCache can be recalled; any other ID is ignored without feedback.
        val message = messageCache[messageId] ?: return
        imManager.getMessageManager().revokeMessage(message, RecallMessageCallback(messageId, this))
    }

    fun deleteMessage(messageId: String) {
        val message = messageCache[messageId]
        if (message == null) {
            // A message the SDK never stored (a failed send) lives only in the list and the failed cache.
            failedMessageCacheManager.removeMessage(chatId, messageId)
            _uiState.update { state -> state.copy(messages = state.messages.filter { it.id != messageId }) }
            return
        }
        // The SDK removes its stored message, and DeleteMessageCallback gets the result for this
        // ID.
        imManager.getMessageManager().deleteMessages(listOf(message), DeleteMessageCallback(messageId, this))
    }

    /** Copies text to the clipboard, then runs onCopied (the screen's "copied" toast). */
    fun copyMessage(text: String, onCopied: (() -> Unit)?) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("message", text))
        onCopied?.invoke()
    }

    fun voiceToText(messageId: String) {
        // Only cached messages with a sound element qualify; others return before isTranslating is
        // set.
        val soundElem = messageCache[messageId]?.soundElem ?: return
        _uiState.update { state ->
            state.copy(messages = state.messages.map { if (it.id == messageId) it.copy(isTranslating = true) else it })
        }
        // An empty language string is passed, and VoiceToTextCallback gets the message ID the text
        // belongs to.
        soundElem.convertVoiceToText("", VoiceToTextCallback(this, messageId))
    }

    fun translateMessage(messageId: String) {
        // Translates the content currently in the list; an unknown ID does nothing.
        val message = _uiState.value.messages.firstOrNull { it.id == messageId } ?: return
        _uiState.update { state ->
            state.copy(messages = state.messages.map { if (it.id == messageId) it.copy(isTranslating = true) else it })
        }
        translateViaBackend(messageId, message.content)
    }

    /** Russian ("ru") needs Cyrillic, Chinese ("zh") needs Han characters; any other target accepts any text. */
    fun containsTargetScript(text: String, targetLanguage: String): Boolean = when (targetLanguage) {
        "ru" -> text.any { Character.UnicodeBlock.of(it) == Character.UnicodeBlock.CYRILLIC }
        "zh" -> text.any { Character.UnicodeScript.of(it.code) == Character.UnicodeScript.HAN }
        else -> true
    }

    /**
     * Clears isTranslating in the same update that sets the text.
     */
    fun applyTranslation(messageId: String, translatedText: String) {
        _uiState.update { state ->
            state.copy(messages = state.messages.map {
                if (it.id == messageId) it.copy(translatedText = translatedText, isTranslating = false) else it
            })
        }
    }

    fun translateViaBackend(messageId: String, content: String) {
        viewModelScope.launch {
            try {
                val response = commonApi.translateText(content)
                val text = response.data
                // Only code 1 with non-blank text counts, and the early return skips the reset
                // below.
                if (response.code == 1 && !text.isNullOrBlank()) {
                    applyTranslation(messageId, text)
                    return@launch
                }
                Logger.e("ChatViewModel", "Backend translate failed: ${response.msg}")
            } catch (e: Exception) {
                Logger.e("ChatViewModel", "Backend translate error", e)
            }
            // Every failure, including a thrown exception, ends here so the item stops showing as
            // translating.
            _uiState.update { state ->
                state.copy(messages = state.messages.map { if (it.id == messageId) it.copy(isTranslating = false) else it })
            }
        }
    }

    /** Copies the picked content into the cache directory so the SDK can read it as a file. */
    fun copyUriToFile(context: Context, uri: Uri): File? = try {
        // Named by the current time in ms with no extension, so each pick gets its own cache file.
        val file = File(context.cacheDir, "chat_${System.currentTimeMillis()}")
        // A null input stream skips the block and yields null, as does any exception.
        context.contentResolver.openInputStream(uri)?.use { input ->
            file.outputStream().use { input.copyTo(it) }
            // use closes both streams before the file is returned.
            file
        }
    } catch (e: Exception) {
        Logger.e("ChatViewModel", "Copy uri error", e)
        null
    }
}
