/*
 * Compose UI for the one-to-one chat. ChatScreen collects ChatViewModel's uiState and keeps local
 * UI flags (open menu, playing voice, recording, gift panel) in remembered states. It hands each
 * message to ChatMessageRow with callbacks that call back into the view model. Effects tie outside
 * resources to the screen's lifetime: the IM listener, the audio player and the app-state marker.
 * The input bar, voice bar and gift dialog only forward user actions; results come back through
 * uiState and recompose the list. JvmName makes Java callers see ChatScreenKt instead of the name
 * derived from the file.
 */
@file:JvmName("ChatScreenKt")

package chat.ui

import android.net.Uri
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.browse.CommonTopBar
import app.ui.components.GiftSelectorDialog
import coil.compose.AsyncImage
import com.ixvera.globalchat.R
import com.ixvera.globalchat.core.audio.AudioPlayer
import com.ixvera.globalchat.core.audio.AudioRecorder
import com.ixvera.globalchat.core.notification.AppStateManager
import com.ixvera.globalchat.feature.chat.viewmodel.ChatMessageItem
import com.ixvera.globalchat.feature.chat.viewmodel.ChatViewModel
import com.ixvera.globalchat.feature.chat.viewmodel.MessageStatus
import com.ixvera.globalchat.feature.chat.viewmodel.MessageType
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener
import com.tencent.imsdk.v2.V2TIMMessage
import java.io.File
import kotlinx.coroutines.Job
import localization.getLocalizedString

/** Value of a Boolean state; the chat's panels and the wallet's chat actions read their flags through it. */
fun readBooleanState(state: MutableState<Boolean>): Boolean = state.value

/**
 * Counterpart of readBooleanState. Writing a MutableState value makes Compose recompose the
 * composables that read it.
 */
fun writeBooleanState(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

/**
 * 聊天页面: the one-to-one chat with the user of the route's chatId. Messages from the IM SDK and
 * the failed-send cache, a text input, picking images or videos from the gallery, the gift panel,
 * hold-to-talk voice messages (slide up to cancel; sent on release or after 60 s), tapping a voice
 * message to play it, and a long-press menu per message (copy, translate, voice to text, recall,
 * delete). A failed message is sent again, as the same kind of message, by tapping its "!" mark.
 * Tapping the other user's avatar calls [onUserClick] with their ID; the gift panel's recharge
 * calls [onRecharge].
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ChatScreen(
    viewModel: ChatViewModel = hiltViewModel(),
    userName: String? = null,
    avatar: String? = null,
    onBack: () -> Unit = {},
    onUserClick: (String) -> Unit = {},
    appStateManager: AppStateManager? = null,
    onRecharge: () -> Unit = {}
) {
    val context = LocalContext.current
    // The State object is kept as well as the delegated value, so GiftSendAction receives the
    // State itself rather than a snapshot of it.
    val uiState = viewModel.uiState.collectAsState()
    val state by uiState
    // Passed to every getLocalizedString call on this screen and its rows.
    val language = state.currentLanguage
    // Shared by the message list and the scroll-to-bottom effect.
    val listState = rememberLazyListState()
    // ID of the message whose long-press menu is open
    val menuFor = remember { mutableStateOf<String?>(null) }
    // Set true just before the picker opens and handed to MediaPickHandler together with the
    // result.
    val picking = remember { mutableStateOf(false) }
    val showGift = remember { mutableStateOf(false) }
    // Starts at 1 each time the screen enters composition; shared with GiftSendAction.
    val giftCount = remember { mutableIntStateOf(1) }
    // GetMultipleContents returns a possibly empty list of URIs; cancelling the picker yields an
    // empty list.
    val pickMedia = rememberLauncherForActivityResult(ActivityResultContracts.GetMultipleContents()) { uris: List<Uri> ->
        MediaPickHandler(picking, context, viewModel)(uris)
    }
    // Recorder and player are remembered, so recompositions reuse one instance for as long as the
    // screen stays.
    val recorder = remember { AudioRecorder(context) }
    val player = remember { AudioPlayer(context) }
    // ID of the voice message playing
    val playing = remember { mutableStateOf<String?>(null) }
    val isRecording = remember { mutableStateOf(false) }
    // Countdown start of 60 seconds; VoiceRecordBar shows the remaining value while recording.
    val remainingSeconds = remember { mutableIntStateOf(60) }
    // Passed only to StartRecordingAction. The release path below uses the gesture's own cancelled
    // flag instead.
    val isCancelled = remember { mutableStateOf(false) }
    // dragOffset and isDragging are handed to BarGestureCoroutine, and dragOffset also goes to
    // StartRecordingAction.
    val dragOffset = remember { mutableStateOf(0f) }
    val isDragging = remember { mutableStateOf(false) }
    val recordingJob = remember { mutableStateOf<Job?>(null) }
    // The result callback is empty; the launcher itself is passed to StartRecordingAction.
    val permissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) {}
    // A new StartRecordingAction is built on each recomposition but wraps the same remembered
    // states and scope. The copy captured once by the gesture handler therefore still drives the
    // same flags.
    val startRecording = StartRecordingAction(context, recorder, rememberCoroutineScope(), permissionLauncher,
        isRecording, remainingSeconds, isCancelled, dragOffset, viewModel, recordingJob)
    // AudioPlayerDisposer(player) is the dispose result, run when the screen leaves composition.
    DisposableEffect(player) { AudioPlayerDisposer(player) }

    // While the chat shows, new-message notifications are skipped
    DisposableEffect(Unit) {
        // Skipped when appStateManager is null. AppStateClearer is the dispose result, run when
        // the screen leaves.
        appStateManager?.pendingNavigation?.value = "ChatScreen"
        AppStateClearer(appStateManager)
    }

    // Messages that arrive from this user while the chat is open are read at once.
    DisposableEffect(viewModel.chatId) {
        // Keyed on chatId: switching chats removes the old listener and registers a fresh one for
        // the new ID.
        val listener = object : V2TIMAdvancedMsgListener() {
            override fun onRecvNewMessage(message: V2TIMMessage?) {
                // Messages from any other user are ignored. A matching one reloads the whole list
                // rather than appending.
                if (message?.userID == viewModel.chatId) viewModel.loadMessages()
            }
        }
        // The manager is fetched once per key, so the listener is removed from the same instance
        // it was added to.
        val manager = viewModel.imManager.getMessageManager()
        manager.addAdvancedMsgListener(listener)
        onDispose { manager.removeAdvancedMsgListener(listener) }
    }

    // Keyed on the message count, so it runs on first show and whenever a message is added or
    // removed. It does not run when a message changes in place, such as a translation or status
    // update.
    LaunchedEffect(state.messages.size) {
        viewModel.markMessagesAsRead()
        // For example, 12 messages scroll to index 11. An empty list skips scrolling, since
        // scrollToItem needs an index of zero or more.
        if (state.messages.isNotEmpty()) listState.scrollToItem(state.messages.size - 1)
    }

    // Keyed on the message text, so each new text reruns the effect, and a null value does
    // nothing.
    LaunchedEffect(state.errorMessage) {
        state.errorMessage?.let {
            Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
            viewModel.clearError()
        }
    }

    // Same pattern as the error toast, for the message-limit warning.
    LaunchedEffect(state.messageLimitWarning) {
        state.messageLimitWarning?.let {
            Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
            viewModel.clearMessageLimitWarning()
        }
    }

    Column(modifier = Modifier.fillMaxSize().background(Color(0xFFF5F5F5))) {
        CommonTopBar(
            title = userName?.takeIf { it.isNotEmpty() } ?: state.chatUserName.ifEmpty { viewModel.chatId },
            onBack = onBack
        )
        // weight(1f) gives the list all the height the top bar, voice bar and input bar leave.
        LazyColumn(
            modifier = Modifier.fillMaxWidth().weight(1f),
            state = listState,
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Keying rows by message ID lets each row keep its state when messages are inserted or
            // removed.
            items(state.messages, key = { it.id }) { item ->
                ChatMessageRow(
                    item = item,
                    avatar = if (item.isSelf) state.myAvatar else avatar ?: state.chatAvatar,
                    menuOpen = menuFor.value == item.id,
                    language = language,
                    onAvatarClick = { if (!item.isSelf) onUserClick(viewModel.chatId) },
                    onClick = { if (item.type == MessageType.VOICE) PlayAudioAction(player, item, playing)(item.voiceUrl) },
                    onLongPress = { menuFor.value = item.id },
                    onResend = {
                        viewModel.deleteMessage(item.id)
                        when (item.type) {
                            // Resend removes the failed entry first, then sends a new message of
                            // the same type. A gift, image, video or voice whose data field is
                            // null sends nothing after the delete.
                            MessageType.GIFT -> item.giftInfo?.let { viewModel.sendGiftMessage(it, item.giftCount, language) }
                            // The stored path is wrapped as a file URI before sending.
                            MessageType.IMAGE -> item.imageUrl?.let { viewModel.sendImageMessage(context, Uri.fromFile(File(it))) }
                            MessageType.VIDEO -> item.videoRemoteUrl?.let { viewModel.sendVideoMessage(context, Uri.fromFile(File(it))) }
                            // The duration is read from content with trailing double quotes
                            // trimmed. For example, 12" gives 12, and text that does not parse
                            // falls back to 0.
                            MessageType.VOICE -> item.voiceUrl?.let { viewModel.sendVoiceMessage(it, item.content.trimEnd('"').toIntOrNull() ?: 0) }
                            else -> viewModel.sendTextMessage(item.content)
                        }
                    },
                    onDismissMenu = { menuFor.value = null },
                    onCopy = {
                        menuFor.value = null
                        viewModel.copyMessage(item.translatedText ?: item.content) {
                            // Copies the translation when one exists, otherwise the original text.
                            // The toast is the callback handed to copyMessage.
                            Toast.makeText(context, context.getLocalizedString(R.string.chat_copied, language), Toast.LENGTH_SHORT).show()
                        }
                    },
                    onTranslate = {
                        menuFor.value = null
                        viewModel.translateMessage(item.id)
                    },
                    onVoiceToText = VoiceToTextAction(viewModel, item.id, menuFor),
                    onRecall = {
                        menuFor.value = null
                        viewModel.recallMessage(item.id)
                    },
                    onDelete = {
                        menuFor.value = null
                        viewModel.deleteMessage(item.id)
                    }
                )
            }
        }
        VoiceRecordBar(
            isRecording = isRecording.value,
            remainingSeconds = remainingSeconds.intValue,
            language = language,
            modifier = Modifier.pointerInput(Unit) {
                // pointerInput(Unit) starts this gesture coroutine once and never restarts it, so
                // these lambdas keep the values from the first composition. That holds up because
                // they touch only remembered objects.
                BarGestureCoroutine(
                    onLongPress = { startRecording() },
                    onDragEnd = { cancelled ->
                        if (isRecording.value) {
                            // Cancelling the job first stops the countdown before the recorder is
                            // stopped or discarded.
                            recordingJob.value?.cancel()
                            isRecording.value = false
                            // A cancelled release discards the recording. Otherwise the result's
                            // first and second values go to sendVoiceMessage, and a null result
                            // sends nothing.
                            if (cancelled) recorder.discard()
                            else recorder.stopAndGetResult()?.let { viewModel.sendVoiceMessage(it.first, it.second) }
                        }
                    },
                    dragOffset = dragOffset,
                    isDragging = isDragging,
                    onDrag = {}
                )
            }
        )
        ChatInputBar(
            text = state.inputText,
            language = language,
            onTextChange = viewModel::updateInputText,
            onSend = { viewModel.sendTextMessage(state.inputText) },
            onAlbum = {
                picking.value = true
                pickMedia.launch("*/*")
            },
            onGift = {
                viewModel.loadGiftList()
                showGift.value = true
            }
        )
    }
    // showGift alone decides whether the dialog is composed. Dismiss and recharge both clear it,
    // and recharge does so before calling onRecharge.
    if (showGift.value) {
        GiftSelectorDialog(
            giftList = state.giftList,
            isLoadingGifts = state.isLoadingGifts,
            userGold = state.userGold,
            language = language,
            onDismiss = { showGift.value = false },
            onSendGift = GiftSendAction(viewModel, uiState, showGift, giftCount),
            onRecharge = {
                showGift.value = false
                onRecharge()
            }
        )
    }
}

/**
 * Draws one message. Own messages sit at the end with the avatar after the bubble; the other side
 * sits at the start with the avatar before it. A failed message gets a tappable red "!" ahead of
 * the bubble. The bubble takes tap and long press, and the long-press menu lists only the actions
 * that suit the message.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun ChatMessageRow(
    item: ChatMessageItem,
    avatar: String,
    menuOpen: Boolean,
    language: Int,
    onAvatarClick: () -> Unit,
    onClick: () -> Unit,
    onLongPress: () -> Unit,
    onResend: () -> Unit,
    onDismissMenu: () -> Unit,
    onCopy: () -> Unit,
    onTranslate: () -> Unit,
    onVoiceToText: () -> Any?,
    onRecall: () -> Unit,
    onDelete: () -> Unit
) {
    val context = LocalContext.current
    // System hints skip the avatar, the bubble and the menu entirely.
    if (item.type == MessageType.SYSTEM_HINT) {
        Text(item.content, modifier = Modifier.fillMaxWidth().padding(8.dp), color = Color(0xFF999999), fontSize = 12.sp)
        return
    }
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 10.dp),
        horizontalArrangement = if (item.isSelf) Arrangement.End else Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        if (!item.isSelf) ChatAvatar(avatar, onAvatarClick)
        // In row order the "!" comes after the other side's avatar and before the bubble, so for
        // own messages it sits left of the bubble.
        if (item.status == MessageStatus.FAILED) {
            Text(
                "!",
                modifier = Modifier.padding(8.dp).clickable(onClick = onResend),
                color = Color.Red,
                fontSize = 18.sp
            )
        }
        Box {
            // combinedClickable comes after clip and background but before the inner padding, so
            // the whole rounded bubble is the touch target.
            Column(
                modifier = Modifier
                    .padding(horizontal = 8.dp)
                    .widthIn(max = 240.dp)
                    .clip(RoundedCornerShape(10.dp))
                    .background(if (item.isSelf) Color(0xFFFF9A4D) else Color.White)
                    .combinedClickable(onClick = onClick, onLongClick = onLongPress)
                    .padding(10.dp)
            ) {
                val textColor = if (item.isSelf) Color.White else Color(0xFF333333)
                when (item.type) {
                    // The local imageUrl is shown first, falling back to imageRemoteUrl when it is
                    // null.
                    MessageType.IMAGE -> AsyncImage(
                        model = item.imageUrl ?: item.imageRemoteUrl,
                        contentDescription = context.getLocalizedString(R.string.message_type_image, language),
                        contentScale = ContentScale.Crop,
                        modifier = Modifier.size(120.dp)
                    )
                    MessageType.VIDEO -> Box(contentAlignment = Alignment.Center) {
                        AsyncImage(
                            model = item.videoCover,
                            contentDescription = context.getLocalizedString(R.string.message_type_video, language),
                            contentScale = ContentScale.Crop,
                            modifier = Modifier.size(120.dp)
                        )
                        Text("▶", color = Color.White, fontSize = 24.sp)
                    }
                    // Voice and gift messages show a localized type label followed by content. For
                    // voice, that content is the duration text that resend parses.
                    MessageType.VOICE -> Text("${context.getLocalizedString(R.string.message_type_sound, language)} ${item.content}", color = textColor, fontSize = 15.sp)
                    MessageType.GIFT -> Text("${context.getLocalizedString(R.string.message_type_gift, language)} ${item.content}", color = textColor, fontSize = 15.sp)
                    else -> Text(item.content, color = textColor, fontSize = 15.sp)
                }
                // Translation status and result show under any message type, though the menu
                // offers translate only for text.
                if (item.isTranslating) {
                    Text(context.getLocalizedString(R.string.chat_translating, language), color = textColor, fontSize = 12.sp)
                }
                item.translatedText?.let { Text(it, color = textColor, fontSize = 14.sp) }
            }
            // A dialog: a DropdownMenu's popup asks for a new frame on every frame while it shows.
            if (menuOpen) Dialog(onDismissRequest = onDismissMenu) {
                Column(modifier = Modifier.background(Color.White)) {
                    // Copy and translate appear only for text, voice-to-text only for voice, and
                    // recall only for own messages with SUCCESS status. Delete is always listed.
                    if (item.type == MessageType.TEXT) {
                        MenuActionItem(context.getLocalizedString(R.string.chat_copy, language), onCopy)
                        MenuActionItem(context.getLocalizedString(R.string.chat_translate, language), onTranslate)
                    }
                    if (item.type == MessageType.VOICE) {
                        // onVoiceToText returns a value, so it is wrapped in a lambda that fits
                        // the Unit callback.
                        MenuActionItem(context.getLocalizedString(R.string.chat_voice_to_text, language), { onVoiceToText() })
                    }
                    if (item.isSelf && item.status == MessageStatus.SUCCESS) {
                        MenuActionItem(context.getLocalizedString(R.string.chat_recall, language), onRecall)
                    }
                    MenuActionItem(context.getLocalizedString(R.string.chat_delete, language), onDelete)
                }
            }
        }
        // The own avatar gets an empty click handler.
        if (item.isSelf) ChatAvatar(avatar, {})
    }
}

/** One entry of a message's long-press menu. */
@Composable
internal fun MenuActionItem(text: String, onClick: () -> Unit) {
    // DropdownMenuItem supplies only the row's look here; it is placed inside the Dialog, not
    // inside a DropdownMenu.
    DropdownMenuItem(text = { Text(text) }, onClick = onClick)
}

@Composable
private fun ChatAvatar(avatar: String, onClick: () -> Unit) {
    AsyncImage(
        model = avatar.ifEmpty { R.mipmap.ava_default },
        contentDescription = null,
        contentScale = ContentScale.Crop,
        modifier = Modifier.size(40.dp).clip(RoundedCornerShape(8.dp)).clickable(onClick = onClick)
    )
}

/** Hold to record a voice message; while recording, the seconds left and how to cancel. */
@Composable
private fun VoiceRecordBar(isRecording: Boolean, remainingSeconds: Int, language: Int, modifier: Modifier) {
    val context = LocalContext.current
    // The caller's modifier carries the hold-and-drag gesture. While recording, remainingSeconds
    // fills the countdown string's format argument and the background turns tinted.
    Text(
        if (isRecording) context.getLocalizedString(R.string.chat_recording, language, remainingSeconds)
        else context.getLocalizedString(R.string.chat_hold_to_talk, language),
        modifier = modifier.fillMaxWidth().background(if (isRecording) Color(0xFFFFE3CF) else Color.White).padding(10.dp),
        color = Color(0xFF333333),
        fontSize = 15.sp
    )
}

/** Text field with the album and gift buttons and, while there is text, the send button. */
@Composable
private fun ChatInputBar(
    text: String,
    language: Int,
    onTextChange: (String) -> Unit,
    onSend: () -> Unit,
    onAlbum: () -> Unit,
    onGift: () -> Unit
) {
    val context = LocalContext.current
    Row(
        modifier = Modifier.fillMaxWidth().background(Color.White).padding(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            context.getLocalizedString(R.string.chat_album, language),
            modifier = Modifier.clickable(onClick = onAlbum).padding(end = 10.dp),
            color = Color(0xFF333333),
            fontSize = 15.sp
        )
        Text(
            context.getLocalizedString(R.string.chat_gift, language),
            modifier = Modifier.clickable(onClick = onGift).padding(end = 10.dp),
            color = Color(0xFF333333),
            fontSize = 15.sp
        )
        // weight(1f) gives the field whatever width the album, gift and send labels leave.
        Box(
            modifier = Modifier.weight(1f).clip(RoundedCornerShape(18.dp)).background(Color(0xFFF5F5F5)).padding(horizontal = 12.dp, vertical = 8.dp)
        ) {
            // BasicTextField has no placeholder, so the hint is drawn beneath it only while the
            // text is empty.
            if (text.isEmpty()) {
                Text(context.getLocalizedString(R.string.chat_input_hint, language), color = Color(0xFF999999), fontSize = 15.sp)
            }
            BasicTextField(value = text, onValueChange = onTextChange, textStyle = TextStyle(fontSize = 15.sp), modifier = Modifier.fillMaxWidth())
        }
        // Send is disabled and greyed while the text is blank, so whitespace alone is never sent
        // from here.
        Text(
            context.getLocalizedString(R.string.chat_send, language),
            modifier = Modifier.padding(start = 10.dp).clickable(enabled = text.isNotBlank(), onClick = onSend),
            color = if (text.isNotBlank()) Color(0xFFFF9A4D) else Color(0xFFCCCCCC),
            fontSize = 15.sp
        )
    }
}
