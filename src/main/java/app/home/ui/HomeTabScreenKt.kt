/*
 * Compose UI for the discover tab, its round action button, and the voice greeting overlay; the
 * file annotation fixes the JVM class name. HomeTabScreen reads the card list from the view
 * model's state flow. The top card's index, the undo target and the kind of the last swipe live in
 * mutable state held by the view model, and two Animatables hold the card's drag offset; the swipe
 * helpers animate and advance these. VoiceRecordOverlay and CompletedView keep no state of their
 * own: the caller passes the record state, the seconds and every callback. All text is looked up
 * through StringResources with the given language index, and each control carries a test tag.
 */
@file:JvmName("HomeTabScreenKt")

package app.home.ui

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import coil.compose.AsyncImage
import com.ixvera.globalchat.R
import com.ixvera.globalchat.feature.home.viewmodel.HomeTabViewModel
import com.ixvera.globalchat.feature.home.viewmodel.RecordState
import kotlin.math.roundToInt
import kotlinx.coroutines.launch
import localization.StringResources

/**
 * The discover tab: the recommended users as a stack of swipe cards. Dragging a card past a third
 * of the swipe distance (or the like / dislike buttons) likes or dislikes its user and shows the
 * next one; undo brings the last card back and revokes its like or dislike; a card's voice plays
 * through the view model; the microphone button records a voice greeting for the card's user
 * (the recording overlay is drawn by the home screen over the bottom bar).
 */
@Composable
fun HomeTabScreen(
    languageIndex: Int,
    onUserClick: (String) -> Unit,
    onImagePreview: (List<String>, Int) -> Unit,
    viewModel: HomeTabViewModel = hiltViewModel(),
) {
    val context = LocalContext.current
    // collectAsState recomposes on every new state, so users and the shown card are re-read from
    // the latest list on each recomposition.
    val uiState = viewModel.uiState.collectAsState()
    val users = uiState.value.userList
    val scope = rememberCoroutineScope()
    // The card on top; performSwipe advances it and remembers the one it left in targetPage.
    val currentIndex = viewModel.currentIndex
    val targetPage = viewModel.targetPage
    val lastWasLike = viewModel.lastWasLike
    // Drag offsets in pixels, kept across recompositions; both the drag handler and performSwipe
    // receive them and animate them.
    val offsetX = remember { Animatable(0f) }
    val offsetY = remember { Animatable(0f) }
    val scrollState = rememberScrollState()
    // 400 dp converted with the screen density: for example, 1200 px at density 3.0, which makes
    // the drag threshold passed to the card 400 px.
    val swipeDistance = with(LocalDensity.current) { 400.dp.toPx() }
    // getOrNull gives null when the list is empty or currentIndex has passed its end, and null
    // switches the card area to the reload text.
    val user = users.getOrNull(currentIndex.value)

    // One swipe path serves drags, buttons and the auto swipe. The two empty lambdas fill
    // performSwipe callback slots that this screen does not use, and the card's offsets, scroll
    // state and undo state go along so they can be reset and recorded.
    val onSwipe: suspend (Boolean, String) -> Unit = { isLike, userId ->
        performSwipe(
            viewModel, swipeDistance, offsetX, offsetY, {}, {}, scrollState,
            currentIndex, targetPage, lastWasLike, isLike, userId
        )
    }
    // After a grant the recording starts for the card that asked.
    val permissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        users.getOrNull(currentIndex.value)?.let { viewModel.startRecording(granted, it.id) }
    }

    // Keyed on the id, so the view model is told once per card change, and told null when no card
    // is shown.
    LaunchedEffect(user?.id) { viewModel.setCurrentUserId(user?.id) }
    // Re-launched whenever shouldSwipeRight changes, and the previous run is cancelled. It uses
    // the same onSwipe as the buttons, so an auto swipe also feeds undo.
    LaunchedEffect(uiState.value.shouldSwipeRight) {
        AutoSwipeRightCoroutine(users, onSwipe, viewModel, uiState, currentIndex)
    }

    Column(modifier = Modifier.fillMaxSize().background(Color(0xFFFFF4EC))) {
        // weight(1f) gives the card area all the height the button row leaves.
        Box(
            modifier = Modifier.weight(1f).fillMaxWidth().padding(16.dp),
            contentAlignment = Alignment.Center
        ) {
            if (user == null) {
                // While the list is loading and no card is shown, the area stays blank.
                if (!uiState.value.isLoadingUserList) {
                    // The list is used up (or empty): reload it from the start.
                    Text(
                        text = StringResources.getString(context, R.string.home_no_more_users, languageIndex),
                        color = Color(0xFF666666),
                        fontSize = 16.sp,
                        modifier = Modifier.testTag("home_no_more_users").clickable {
                            // The index and the undo target are reset before the forced reload, so
                            // the new list starts at its first card and undo cannot jump back into
                            // the old list.
                            currentIndex.value = 0
                            targetPage.value = null
                            viewModel.loadHomeUserList(forceRefresh = true)
                        }
                    )
                }
            } else {
                // The offset lambda reads the Animatables at placement time, so each drag frame
                // moves the card without recomposing its content.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .offset { IntOffset(offsetX.value.roundToInt(), offsetY.value.roundToInt()) }
                        .clip(RoundedCornerShape(16.dp))
                        .background(Color.White)
                        .testTag("home_card")
                        .pointerInput(user.id) {
                            // Keyed on user.id, so the gesture handler is cancelled and restarted
                            // with the new card whenever the top card changes.
                            SwipeDragCoroutine(scope, offsetX, swipeDistance / 3, onSwipe, user, offsetY)
                        }
                ) {
                    // This scroll state is also handed to performSwipe with every swipe.
                    Column(modifier = Modifier.fillMaxSize().verticalScroll(scrollState)) {
                        // Tapping the square avatar opens the profile; the photo strip below opens
                        // image previews instead.
                        AsyncImage(
                            model = user.avatar,
                            contentDescription = user.nickName,
                            contentScale = ContentScale.Crop,
                            modifier = Modifier
                                .fillMaxWidth()
                                .aspectRatio(1f)
                                .clickable { onUserClick(user.id) }
                        )
                        Column(modifier = Modifier.padding(16.dp)) {
                            Text(
                                text = user.nickName,
                                fontSize = 20.sp,
                                fontWeight = FontWeight.Bold,
                                color = Color(0xFF333333)
                            )
                            // Age and signature are optional: a null value hides its row, and the
                            // signature's spacer goes with it.
                            user.age?.let { Text(text = it.toString(), fontSize = 14.sp, color = Color(0xFF666666)) }
                            user.signature?.let {
                                Spacer(Modifier.height(8.dp))
                                Text(text = it, fontSize = 14.sp, color = Color(0xFF333333))
                            }
                            // The badge appears only when voice is neither null nor empty; the
                            // smart cast lets user.voice be passed to the toggle as is.
                            if (!user.voice.isNullOrEmpty()) {
                                Spacer(Modifier.height(12.dp))
                                // One voice plays at a time; the view model stops it on a swipe.
                                VoicePlayBadge(
                                    languageIndex,
                                    uiState.value.isVoicePlaying,
                                    { viewModel.toggleVoicePlayback(user.voice) },
                                    Modifier.testTag("home_voice_play")
                                )
                            }
                            // Blank entries are dropped first, so the index given to
                            // onImagePreview points into this filtered list, not into user.photos.
                            // For example, photos [a, "", b] show b second and open the preview at
                            // index 1.
                            val photos = user.photos.orEmpty().filterNot { it.isBlank() }
                            if (photos.isNotEmpty()) {
                                Spacer(Modifier.height(12.dp))
                                // The strip keeps its own scroll state, separate from the card's
                                // vertical scroll.
                                Row(
                                    modifier = Modifier.horizontalScroll(rememberScrollState()),
                                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                                ) {
                                    photos.forEachIndexed { index, url ->
                                        AsyncImage(
                                            model = url,
                                            contentDescription = null,
                                            contentScale = ContentScale.Crop,
                                            modifier = Modifier
                                                .size(80.dp)
                                                .clip(RoundedCornerShape(8.dp))
                                                .clickable { onImagePreview(photos, index) }
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Undo, dislike, voice greeting, like. Their top-left and width are reported for the discover
        // guide, which highlights them.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 16.dp)
                .onGloballyPositioned { coordinates ->
                    val position = coordinates.positionInRoot()
                    // Runs after every placement, so any move or resize of the row is reported
                    // again in root coordinates.
                    viewModel.updateActionButtonsOffset(position.x, position.y, coordinates.size.width.toFloat())
                },
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null targetPage means there is nothing to undo. It is set back to null after use,
            // so a second tap does nothing. revokeLastAction is told from lastWasLike whether the
            // undone swipe was a like.
            ActionCircle(StringResources.getString(context, R.string.home_action_undo, languageIndex), "home_undo") {
                // Only the last swipe can be taken back: the card returns and its like or
                // dislike is revoked.
                targetPage.value?.let { page ->
                    viewModel.revokeLastAction(lastWasLike.value)
                    currentIndex.value = page
                    targetPage.value = null
                }
            }
            // Does nothing when no card is shown. onSwipe suspends, so it is launched in the
            // composition's scope, which is cancelled when the screen leaves composition.
            ActionCircle(StringResources.getString(context, R.string.home_action_dislike, languageIndex), "home_dislike") {
                user?.let { u -> scope.launch { onSwipe(false, u.id) } }
            }
            // The launcher is handed over for the permission request. Its result starts recording
            // for whichever card is on top when the result arrives, not necessarily the card that
            // was tapped.
            ActionCircle(StringResources.getString(context, R.string.home_action_voice, languageIndex), "home_voice_greeting") {
                user?.let { u -> RecordAudioPermissionAction(context, viewModel, u, permissionLauncher).invoke() }
            }
            // Same path as dislike, with isLike set to true.
            ActionCircle(StringResources.getString(context, R.string.home_action_like, languageIndex), "home_like") {
                user?.let { u -> scope.launch { onSwipe(true, u.id) } }
            }
        }
    }
}

/** The card's voice button: play, or stop while [isPlaying]. */
@Composable
internal fun VoicePlayBadge(languageIndex: Int, isPlaying: Boolean, onClick: () -> Unit, modifier: Modifier = Modifier) {
    val context = LocalContext.current
    // The label follows isPlaying, but onClick is the same toggle in both states.
    Text(
        text = StringResources.getString(
            context,
            if (isPlaying) R.string.home_voice_stop else R.string.home_voice_play,
            languageIndex
        ),
        color = Color.White,
        fontSize = 14.sp,
        modifier = modifier
            .clip(RoundedCornerShape(20.dp))
            .background(Color(0xFFFF9A4D))
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 6.dp)
    )
}

/**
 * A 64 dp white circle with a small orange label; the tag lets UI tests find each button.
 */
@Composable
private fun ActionCircle(label: String, tag: String, onClick: () -> Unit) {
    Box(
        modifier = Modifier
            .size(64.dp)
            .clip(CircleShape)
            .background(Color.White)
            .testTag(tag)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        Text(text = label, fontSize = 12.sp, color = Color(0xFFFF9A4D))
    }
}

/**
 * Covers the whole home screen while a voice greeting is recorded or ready: while recording it
 * shows the seconds and a stop button; once recorded it offers play/pause, send and cancel.
 * [onRecordAction] stops a recording and sends a finished one.
 */
@Composable
fun VoiceRecordOverlay(
    recordState: RecordState,
    recordingSeconds: Int,
    isPlaying: Boolean,
    language: Int,
    onRecordAction: () -> Unit,
    onCancelRecord: () -> Unit,
    onStartPlay: () -> Unit,
) {
    val context = LocalContext.current
    // A 60% black scrim over the whole screen, with the controls centred on it.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.6f))
            .clickable(enabled = false) {}
            .testTag("home_record_overlay"),
        contentAlignment = Alignment.Center
    ) {
        // Every state other than Recording shows the completed view, so any other RecordState
        // value lands there.
        if (recordState == RecordState.Recording) {
            Column(horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.spacedBy(16.dp)) {
                Text(text = "${recordingSeconds}s", color = Color.White, fontSize = 24.sp)
                // Stop here and send in CompletedView both call onRecordAction.
                ActionCircle(StringResources.getString(context, R.string.home_record_stop, language), "home_record_stop", onRecordAction)
            }
        } else {
            CompletedView(recordingSeconds, isPlaying, language, onRecordAction, onCancelRecord, onStartPlay)
        }
    }
}

/** A recorded voice greeting: its seconds, then cancel, play/pause and send ([onRecordAction]). */
@Composable
internal fun BoxScope.CompletedView(
    recordingSeconds: Int,
    isPlaying: Boolean,
    language: Int,
    onRecordAction: () -> Unit,
    onCancelRecord: () -> Unit,
    onStartPlay: () -> Unit,
) {
    // Declared on BoxScope, so it can only be called inside a Box such as the overlay's; it uses
    // no BoxScope member itself.
    val context = LocalContext.current
    Column(horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.spacedBy(16.dp)) {
        Text(text = "${recordingSeconds}s", color = Color.White, fontSize = 24.sp)
        Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
            ActionCircle(StringResources.getString(context, R.string.home_record_cancel, language), "home_record_cancel", onCancelRecord)
            // The middle label follows isPlaying, but both states call onStartPlay.
            ActionCircle(
                StringResources.getString(context, if (isPlaying) R.string.home_voice_stop else R.string.home_voice_play, language),
                "home_record_play",
                onStartPlay
            )
            ActionCircle(StringResources.getString(context, R.string.home_record_send, language), "home_record_send", onRecordAction)
        }
    }
}
