/*
 * The screen keeps only the chosen tab and the permission-denied flag itself. Everything else
 * comes from the view model's uiState, and changes go back through VoiceRecordHandler,
 * VoiceRecordAction, UiDispatchLambda and LocationSwitchAction. Two effects react to submitSuccess
 * and errorMessage. PostTabs, LocationSwitch, TabText and ActionText hold no state: they draw and
 * forward taps.
 */
package feature.square.ui

import android.Manifest
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.improve.basicinfo.RecordButton
import app.improve.basicinfo.VoicePlayer
import app.ui.actions.UiDispatchLambda
import app.ui.browse.CommonTopBar
import app.ui.components.LoadingView
import coil.compose.AsyncImage
import com.ixvera.globalchat.R
import com.ixvera.globalchat.feature.square.viewmodel.VoiceRecordViewModel
import localization.localizedString

/**
 * Publishing a post: the voice tab records, plays back and deletes a recording; the text tab takes
 * text with pictures or one video. Location can be added to either. Publish sends the current
 * tab's post through the view model; on success the square is refreshed ([onRecordSaved]) and the
 * screen closes ([onBack]).
 */
@Composable
fun VoiceRecordScreen(
    onBack: () -> Unit,
    onRecordSaved: () -> Unit,
    viewModel: VoiceRecordViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    // collectAsState recomposes the screen on every uiState change. ui is the value for this
    // composition, while the State object itself goes to the effects and lambdas so they can read
    // the value current when they run.
    val state = viewModel.uiState.collectAsState()
    val ui = state.value
    val lang = ui.currentLanguage
    // Starts on the text tab; remember keeps the choice across recompositions but not across a
    // configuration change.
    val tab = remember { mutableStateOf(VoiceSquareState.IMAGE_TEXT) }
    // Set when the microphone is refused; the same state is also handed to LocationSwitchAction.
    val permissionDenied = remember { mutableStateOf(false) }
    // GetMultipleContents hands the list of picked URIs, empty on cancel, to VoiceRecordHandler
    // with 0.
    val imagePicker = rememberLauncherForActivityResult(ActivityResultContracts.GetMultipleContents(), VoiceRecordHandler(viewModel, 0))
    // The picked video goes through the size check in UiDispatchLambda's branch 1.
    val videoPicker = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        UiDispatchLambda(state, context, viewModel, 1).invoke(uri)
    }
    // Recording starts only when the permission result comes back granted; each tap asks again,
    // and an already-granted permission answers at once.
    val micPermission = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) viewModel.startRecording() else permissionDenied.value = true
    }

    // Runs when the screen first composes and again each time submitSuccess changes.
    LaunchedEffect(ui.submitSuccess) { voiceRecordSuccessEffect(context, onRecordSaved, onBack, state) }
    // Restarts only when errorMessage changes; the same message set twice does not run it again.
    LaunchedEffect(ui.errorMessage) { voiceRecordErrorEffect(state, context, viewModel) }

    Box(Modifier.fillMaxSize().background(Color.White)) {
        Column(Modifier.fillMaxSize()) {
            // Publish submits whichever tab is showing; content left in the other tab stays in the
            // state but is not named in the call.
            CommonTopBar(
                title = localizedString(context, R.string.voice_record_title, lang),
                onBack = onBack,
                end = {
                    Text(
                        text = localizedString(context, R.string.voice_record_publish, lang),
                        color = Color(0xFFF58B2D),
                        fontSize = 16.sp,
                        modifier = Modifier.clickable { viewModel.submitPost(tab.value) }
                    )
                }
            )
            // The lambda writes the tapped tab into local state, which recomposes the body below.
            PostTabs(tab.value, { tab.value = it }, lang)
            Column(
                Modifier.fillMaxWidth().weight(1f).verticalScroll(rememberScrollState()).padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // The text goes with either kind of post.
                OutlinedTextField(
                    value = ui.textContent,
                    onValueChange = VoiceRecordHandler(viewModel, 1),
                    placeholder = { Text(localizedString(context, R.string.voice_record_text_hint, lang)) },
                    modifier = Modifier.fillMaxWidth().height(140.dp)
                )
                // Only the selected tab's controls are composed; switching tabs does not clear the
                // other tab's data in ui.
                if (tab.value == VoiceSquareState.VOICE) {
                    // onStart does not record by itself: it launches the permission request, and
                    // micPermission's callback starts the recording.
                    RecordButton(
                        isRecording = ui.isRecording,
                        recordingSeconds = ui.recordingSeconds,
                        currentLanguage = lang,
                        onStart = { micPermission.launch(Manifest.permission.RECORD_AUDIO) },
                        onStop = VoiceRecordAction(viewModel, 0),
                    )
                    if (permissionDenied.value) {
                        Text(localizedString(context, R.string.improve_voice_permission_denied, lang), color = Color(0xFFE25A4A), fontSize = 13.sp)
                    }
                    if (ui.hasRecording) {
                        VoicePlayer(
                            avatarUrl = ui.userAvatarUrl,
                            duration = ui.recordedDuration,
                            isPlaying = ui.isPlaying,
                            progress = ui.playProgress,
                            onTogglePlay = { viewModel.playRecording() },
                            onDelete = { viewModel.deleteRecording() },
                        )
                    }
                } else {
                    // Rows remove by index, so after a removal the later pictures take new indexes
                    // on the next recomposition.
                    ui.imageUris.forEachIndexed { index, uri ->
                        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                            AsyncImage(model = uri, contentDescription = null, contentScale = ContentScale.Crop, modifier = Modifier.size(72.dp))
                            ActionText(localizedString(context, R.string.voice_record_remove, lang)) { viewModel.removeImage(index) }
                        }
                    }
                    ui.videoUri?.let { uri ->
                        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                            // Shows the last path segment, or the whole URI when it has none.
                            Text(uri.lastPathSegment ?: uri.toString(), fontSize = 13.sp, color = Color(0xFF666666), modifier = Modifier.weight(1f))
                            ActionText(localizedString(context, R.string.voice_record_remove, lang), VoiceRecordAction(viewModel, 1))
                        }
                    }
                    // Pictures and a video are alternatives: a video, once chosen, is what gets published.
                    if (ui.videoUri == null) {
                        ActionText(localizedString(context, R.string.voice_record_add_images, lang)) { imagePicker.launch("image/*") }
                    }
                    // While pictures are chosen the video button is hidden; with neither chosen,
                    // both buttons show.
                    if (ui.imageUris.isEmpty()) {
                        ActionText(localizedString(context, R.string.voice_record_add_video, lang)) { videoPicker.launch("video/*") }
                    }
                }
                // onToggle ignores the switch's new value; LocationSwitchAction receives the state
                // and the context instead.
                LocationSwitch(
                    enabled = ui.locationEnabled,
                    country = ui.locationCountry,
                    isLocating = ui.isLocating,
                    currentLanguage = lang,
                    onToggle = LocationSwitchAction(context, viewModel, state, permissionDenied)
                )
            }
        }
        // Drawn last in the Box, so the dimmed overlay sits above the whole content.
        if (ui.isLoading || ui.isLocating) {
            LoadingView(modifier = Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.3f)))
        }
    }
}

/** The two post kinds, text with media first; [onTabSelected] gets the tapped one. */
@Composable
internal fun PostTabs(
    selectedTab: VoiceSquareState,
    onTabSelected: (VoiceSquareState) -> Unit,
    currentLanguage: Int,
    modifier: Modifier = Modifier
) {
    // The tab order is fixed, text first and voice second; a tab is shown as selected by equality
    // with selectedTab.
    val context = LocalContext.current
    Row(modifier.fillMaxWidth().padding(16.dp), horizontalArrangement = Arrangement.spacedBy(24.dp)) {
        TabText(localizedString(context, R.string.voice_record_tab_text, currentLanguage), selectedTab == VoiceSquareState.IMAGE_TEXT) {
            onTabSelected(VoiceSquareState.IMAGE_TEXT)
        }
        TabText(localizedString(context, R.string.voice_record_tab_voice, currentLanguage), selectedTab == VoiceSquareState.VOICE) {
            onTabSelected(VoiceSquareState.VOICE)
        }
    }
}

/**
 * The location row: the country once location is on and known, else the label, and a switch that
 * calls [onToggle]. [isLocating] is taken but not drawn here: the screen covers itself with its
 * loading view while locating.
 */
@Composable
internal fun LocationSwitch(
    enabled: Boolean,
    country: String,
    isLocating: Boolean,
    currentLanguage: Int,
    onToggle: () -> Unit,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    Row(modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        // The country shows only when location is on and the country is non-empty; when it is on
        // but still unknown, the label shows.
        Text(
            text = if (enabled && country.isNotEmpty()) country
            else localizedString(context, R.string.voice_record_location, currentLanguage),
            fontSize = 15.sp,
            color = Color(0xFF333333),
            modifier = Modifier.weight(1f)
        )
        Switch(
            checked = enabled,
            onCheckedChange = { onToggle() }
        )
    }
}

/**
 * The selected tab is larger and darker: 18sp dark grey against 15sp light grey.
 */
@Composable
private fun TabText(text: String, selected: Boolean, onClick: () -> Unit) {
    Text(
        text = text,
        fontSize = if (selected) 18.sp else 15.sp,
        color = if (selected) Color(0xFF333333) else Color(0xFF999999),
        modifier = Modifier.clickable(onClick = onClick)
    )
}

/**
 * background comes before clickable and padding, so the whole padded pill is both coloured and
 * tappable.
 */
@Composable
private fun ActionText(text: String, onClick: () -> Unit) {
    Text(
        text = text,
        fontSize = 15.sp,
        color = Color.White,
        modifier = Modifier
            .background(Color(0xFFFFC02E), RoundedCornerShape(16.dp))
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 8.dp)
    )
}
