/*
 * Shows one of the visitor lists from VisitorViewModel's uiState, loading it for type and paging
 * further as the last card appears. Local state holds the page's resumed flag, the VIP prompt and
 * the open voice message. Card clicks check them in order: resumed first, then VIP, then marking
 * the record read before opening either the profile through onUserClick or the voice dialog. Both
 * the VIP bar at the bottom and the prompt send a non-VIP to goToAskMember.
 */
package app.visitor.ui

import android.media.MediaPlayer
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.browse.CommonTopBar
import app.ui.components.LoadingView
import coil.compose.AsyncImage
import com.ixvera.globalchat.R
import com.ixvera.globalchat.data.model.Visitor
import com.ixvera.globalchat.feature.visitor.viewmodel.VisitorViewModel
import localization.StringResources

/**
 * Who viewed me, who liked me, or the voice messages left for me ([type] `viewed_me`, `liked_me`,
 * `voice_message`). A VIP opens a card (a visitor's profile, or a voice message with play and like
 * back) and may mark the whole list read; anyone else sees the list blurred and is offered VIP.
 */
@Suppress("DEPRECATION")
@Composable
fun VisitorListScreen(
    type: String,
    onViewPrivacy: () -> Unit,
    onUserClick: (String) -> Unit,
    goToAskMember: () -> Any,
    viewModel: VisitorViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    val state by viewModel.uiState.collectAsState()
    val language = state.currentLanguage
    // Every string goes through this helper, so the whole screen follows the language held in
    // state.
    fun text(id: Int, vararg args: Any?) = StringResources.getString(context, id, language, *args)

    // The effect is keyed on type, so the list reloads when the screen is reused for another list,
    // but not on every recomposition.
    LaunchedEffect(type) { viewModel.loadVisitors(type) }

    // Cards take clicks only while the page is resumed.
    val isResumed = remember { mutableStateOf(true) }
    val lifecycleOwner = LocalLifecycleOwner.current
    // The observer is removed on dispose, and it is moved to the new owner if the lifecycle owner
    // changes, so an old owner stops writing isResumed.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleStateObserver(isResumed, 0)
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }

    val showVipDialog = remember { mutableStateOf(false) }
    // The voice message whose dialog is open.
    val voiceVisitor = remember { mutableStateOf<Visitor?>(null) }

    // Any type other than liked_me or voice_message, including an unknown one, gets the viewed_me
    // title.
    val title = when (type) {
        "liked_me" -> text(R.string.visitor_title_liked_me)
        "voice_message" -> text(R.string.visitor_title_voice_message)
        else -> text(R.string.visitor_title_viewed_me)
    }

    // Marking all read is for a VIP, on the two lists the server marks all of.
    val markAll: (@Composable () -> Unit)? = if (state.isCurrentUserVip && (type == "liked_me" || type == "viewed_me") && state.visitors.isNotEmpty()) {
        {
            Text(
                text = text(R.string.visitor_mark_all_read),
                color = Color(0xFFFF9A4D),
                fontSize = 14.sp,
                modifier = Modifier.padding(end = 16.dp).clickable { viewModel.markAllAsRead() }
            )
        }
    } else null

    Column(modifier = Modifier.fillMaxSize().background(Color(0xFFF5F5F5))) {
        // end is null whenever the mark-all label does not apply, including when the list is
        // empty, so the bar then has no end slot.
        CommonTopBar(title = title, onBack = onViewPrivacy, end = markAll)

        Box(modifier = Modifier.fillMaxWidth().weight(1f)) {
            val error = state.error
            // The loading and error screens replace the list only while it is empty. Once visitors
            // are present, a reload or an error leaves the list in place.
            when {
                state.isLoading && state.visitors.isEmpty() -> LoadingView(Modifier.fillMaxSize())
                error != null && state.visitors.isEmpty() -> CenterText(error)
                state.visitors.isEmpty() -> CenterText(text(R.string.visitor_empty))
                else -> LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // markAsRead is called only when isRead is 0 and a recordId exists, and it is
                    // called before the profile or voice dialog opens. A card without a recordId,
                    // or with any other isRead, opens without a mark-read call.
                    itemsIndexed(state.visitors) { index, visitor ->
                        VisitorCard(
                            type = type,
                            visitor = visitor,
                            isVip = state.isCurrentUserVip,
                            language = language,
                            onClick = {
                                if (!isResumed.value) return@VisitorCard
                                if (!state.isCurrentUserVip) {
                                    // A non-VIP's tap only raises the prompt; it neither marks the
                                    // record read nor opens anything.
                                    showVipDialog.value = true
                                    return@VisitorCard
                                }
                                visitor.recordId?.takeIf { visitor.isRead == 0 }?.let { viewModel.markAsRead(it) }
                                if (type == "voice_message") voiceVisitor.value = visitor else onUserClick(visitor.userId)
                            }
                        )
                        // The last card asks for the next page.
                        if (index == state.visitors.lastIndex) {
                            // The effect is keyed on the list size, so once a page arrives and the
                            // last index moves, the new last card asks again. With 20 visitors
                            // card 19 asks, and after a page of 20 more card 39 asks.
                            LaunchedEffect(state.visitors.size) { viewModel.loadMore() }
                        }
                    }
                }
            }
        }

        // Only a non-VIP sees this bar under the list. Its button goes straight to goToAskMember
        // without the dialog.
        if (!state.isCurrentUserVip) {
            Row(
                modifier = Modifier.fillMaxWidth().background(Color.White).padding(horizontal = 16.dp, vertical = 12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(text(R.string.visitor_vip_hint), color = Color(0xFF666666), fontSize = 14.sp, modifier = Modifier.weight(1f))
                Text(
                    text = text(R.string.visitor_open_vip),
                    color = Color.White,
                    fontSize = 14.sp,
                    modifier = Modifier
                        .clip(RoundedCornerShape(16.dp))
                        .background(Color(0xFFFF9A4D))
                        .clickable { goToAskMember() }
                        .padding(horizontal = 16.dp, vertical = 6.dp)
                )
            }
        }
    }

    // The prompt shows after a non-VIP taps a card. Both buttons and a dismiss clear the flag, and
    // the confirm button also goes to goToAskMember.
    if (showVipDialog.value) {
        AlertDialog(
            onDismissRequest = { showVipDialog.value = false },
            text = { Text(text(R.string.visitor_vip_required)) },
            confirmButton = {
                TextButton(onClick = {
                    showVipDialog.value = false
                    goToAskMember()
                }) { Text(text(R.string.visitor_open_vip)) }
            },
            dismissButton = {
                TextButton(onClick = { showVipDialog.value = false }) { Text(text(R.string.visitor_close)) }
            }
        )
    }

    // The dialog is present exactly while voiceVisitor holds a visitor. Setting it to null removes
    // the dialog, which releases its player.
    voiceVisitor.value?.let { visitor ->
        VoiceMessageDialog(
            visitor = visitor,
            language = language,
            onDismiss = { voiceVisitor.value = null },
            onLikeBack = {
                // The like is requested before the dialog closes.
                viewModel.likeUser(visitor.userId)
                voiceVisitor.value = null
            }
        )
    }
}

/**
 * Centres a grey message in the available space; it is used for both the error text and the empty
 * text.
 */
@Composable
private fun CenterText(text: String) {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Text(text = text, color = Color(0xFF999999), fontSize = 14.sp)
    }
}

/** Avatar (blurred for a non-VIP), nickname, age, the visit count or voice length, and a NEW mark while unread. */
@Composable
private fun VisitorCard(type: String, visitor: Visitor, isVip: Boolean, language: Int, onClick: () -> Unit) {
    // Visitor data is shown as given; only the avatar and the name change with isVip. The whole
    // row stays clickable either way, so a non-VIP's tap reaches the VIP check.
    val context = LocalContext.current
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 10.dp)
            .clip(RoundedCornerShape(10.dp))
            .background(Color.White)
            .clickable { onClick() }
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // blur(8.dp) is added only for a non-VIP. then(Modifier) leaves the modifier chain
        // unchanged for a VIP.
        AsyncImage(
            model = visitor.avatar,
            contentDescription = null,
            modifier = Modifier.size(56.dp).clip(CircleShape).then(if (isVip) Modifier else Modifier.blur(8.dp)),
            contentScale = ContentScale.Crop
        )
        Spacer(Modifier.width(12.dp))
        Column(modifier = Modifier.weight(1f)) {
            // A non-VIP doesn't see who they are: the name is blurred like the avatar, and not read out.
            Text(
                visitor.nickName, color = Color(0xFF333333), fontSize = 16.sp, fontWeight = FontWeight.Bold,
                modifier = if (isVip) Modifier else Modifier.blur(8.dp).clearAndSetSemantics {}
            )
            // viewed_me shows the visit count through a string resource. voice_message shows the
            // length followed by a double-quote mark, so 12 shows as 12 with that mark. liked_me
            // shows nothing.
            val detail = when (type) {
                "viewed_me" -> StringResources.getString(context, R.string.visitor_visit_count, language, visitor.visitCount)
                "voice_message" -> visitor.voiceDuration?.let { "$it\"" } ?: ""
                else -> ""
            }
            // A missing age or an empty detail is dropped before joining, so the separator appears
            // only between two parts. Age 25 with a voice length of 12 reads as 25, the dot, then
            // 12 with its mark; age alone reads "25".
            Text(listOfNotNull(visitor.age?.toString(), detail.ifEmpty { null }).joinToString(" · "), color = Color(0xFF999999), fontSize = 12.sp)
        }
        // NEW follows isRead exactly, so the mark goes away only after the list state brings the
        // record back marked read.
        if (visitor.isRead == 0) {
            Text("NEW", color = Color.White, fontSize = 10.sp, modifier = Modifier.clip(RoundedCornerShape(8.dp)).background(Color(0xFFFF5A5A)).padding(horizontal = 6.dp, vertical = 2.dp))
        }
    }
}

/** A voice message: play or stop it, like its sender back, or close. */
@Composable
private fun VoiceMessageDialog(visitor: Visitor, language: Int, onDismiss: () -> Unit, onLikeBack: () -> Unit) {
    val context = LocalContext.current
    // Both the flag and the player are remembered, so one player serves every play and stop while
    // the dialog is open.
    val isPlaying: MutableState<Boolean> = remember { mutableStateOf(false) }
    val player = remember { MediaPlayer() }
    // The effect hands the player to MediaPlayerHolder, which releases it when the dialog leaves
    // composition. The effect is keyed on the remembered player, so it is set up once.
    DisposableEffect(player) { MediaPlayerHolder(player) }
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(visitor.nickName) },
        text = {
            Text(
                text = StringResources.getString(context, if (isPlaying.value) R.string.visitor_stop else R.string.visitor_play, language),
                color = Color(0xFFFF9A4D),
                modifier = Modifier.clickable {
                    // Stopping leaves the player in its stopped state. The next play starts from
                    // reset, so the message plays again from the beginning.
                    if (isPlaying.value) {
                        player.stop()
                        isPlaying.value = false
                    } else {
                        // Without a voiceUrl the play tap does nothing, and isPlaying stays false.
                        val url = visitor.voiceUrl ?: return@clickable
                        // reset returns the player to its idle state, which setDataSource needs
                        // whether the player is new, stopped or finished.
                        player.reset()
                        player.setOnErrorListener(PlayerErrorListener(isPlaying))
                        player.setOnCompletionListener { isPlaying.value = false }
                        // Playback starts only when asynchronous preparation finishes, so the UI
                        // thread does not wait for the download.
                        player.setOnPreparedListener { it.start() }
                        player.setDataSource(url)
                        player.prepareAsync()
                        // isPlaying turns true as soon as preparation begins, so the label reads
                        // stop even before any sound starts. Completion sets it back to false.
                        isPlaying.value = true
                    }
                }
            )
        },
        confirmButton = { TextButton(onClick = onLikeBack) { Text(StringResources.getString(context, R.string.visitor_like_back, language)) } },
        dismissButton = { TextButton(onClick = onDismiss) { Text(StringResources.getString(context, R.string.visitor_close, language)) } }
    )
}
