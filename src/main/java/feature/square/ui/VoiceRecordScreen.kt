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
    val state = viewModel.uiState.collectAsState()
    val ui = state.value
    val lang = ui.currentLanguage
    val tab = remember { mutableStateOf(VoiceSquareState.IMAGE_TEXT) }
    val permissionDenied = remember { mutableStateOf(false) }
    val imagePicker = rememberLauncherForActivityResult(ActivityResultContracts.GetMultipleContents(), VoiceRecordHandler(viewModel, 0))
    // The picked video goes through the size check in UiDispatchLambda's branch 1.
    val videoPicker = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        UiDispatchLambda(state, context, viewModel, 1).invoke(uri)
    }
    val micPermission = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) viewModel.startRecording() else permissionDenied.value = true
    }

    LaunchedEffect(ui.submitSuccess) { voiceRecordSuccessEffect(context, onRecordSaved, onBack, state) }
    LaunchedEffect(ui.errorMessage) { voiceRecordErrorEffect(state, context, viewModel) }

    Box(Modifier.fillMaxSize().background(Color.White)) {
        Column(Modifier.fillMaxSize()) {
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
            Row(Modifier.fillMaxWidth().padding(16.dp), horizontalArrangement = Arrangement.spacedBy(24.dp)) {
                TabText(localizedString(context, R.string.voice_record_tab_text, lang), tab.value == VoiceSquareState.IMAGE_TEXT) {
                    tab.value = VoiceSquareState.IMAGE_TEXT
                }
                TabText(localizedString(context, R.string.voice_record_tab_voice, lang), tab.value == VoiceSquareState.VOICE) {
                    tab.value = VoiceSquareState.VOICE
                }
            }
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
                if (tab.value == VoiceSquareState.VOICE) {
                    Text(text = "${if (ui.isRecording) ui.recordingSeconds else ui.recordedDuration}\"", fontSize = 28.sp, color = Color(0xFF333333))
                    if (ui.isRecording) {
                        ActionText(localizedString(context, R.string.voice_record_stop, lang), VoiceRecordAction(viewModel, 0))
                    } else {
                        ActionText(localizedString(context, R.string.voice_record_start, lang)) { micPermission.launch(Manifest.permission.RECORD_AUDIO) }
                    }
                    if (permissionDenied.value) {
                        Text(localizedString(context, R.string.improve_voice_permission_denied, lang), color = Color(0xFFE25A4A), fontSize = 13.sp)
                    }
                    if (ui.hasRecording) {
                        Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                            ActionText(localizedString(context, R.string.voice_record_play, lang)) { viewModel.playRecording() }
                            ActionText(localizedString(context, R.string.voice_record_delete, lang)) { viewModel.deleteRecording() }
                        }
                    }
                } else {
                    ui.imageUris.forEachIndexed { index, uri ->
                        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                            AsyncImage(model = uri, contentDescription = null, contentScale = ContentScale.Crop, modifier = Modifier.size(72.dp))
                            ActionText(localizedString(context, R.string.voice_record_remove, lang)) { viewModel.removeImage(index) }
                        }
                    }
                    ui.videoUri?.let { uri ->
                        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                            Text(uri.lastPathSegment ?: uri.toString(), fontSize = 13.sp, color = Color(0xFF666666), modifier = Modifier.weight(1f))
                            ActionText(localizedString(context, R.string.voice_record_remove, lang), VoiceRecordAction(viewModel, 1))
                        }
                    }
                    // Pictures and a video are alternatives: a video, once chosen, is what gets published.
                    if (ui.videoUri == null) {
                        ActionText(localizedString(context, R.string.voice_record_add_images, lang)) { imagePicker.launch("image/*") }
                    }
                    if (ui.imageUris.isEmpty()) {
                        ActionText(localizedString(context, R.string.voice_record_add_video, lang)) { videoPicker.launch("video/*") }
                    }
                }
                Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        text = if (ui.locationEnabled && ui.locationCountry.isNotEmpty()) ui.locationCountry
                        else localizedString(context, R.string.voice_record_location, lang),
                        fontSize = 15.sp,
                        color = Color(0xFF333333),
                        modifier = Modifier.weight(1f)
                    )
                    Switch(
                        checked = ui.locationEnabled,
                        onCheckedChange = { LocationSwitchAction(context, viewModel, state, permissionDenied).invoke() }
                    )
                }
            }
        }
        if (ui.isLoading || ui.isLocating) {
            LoadingView(modifier = Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.3f)))
        }
    }
}

@Composable
private fun TabText(text: String, selected: Boolean, onClick: () -> Unit) {
    Text(
        text = text,
        fontSize = if (selected) 18.sp else 15.sp,
        color = if (selected) Color(0xFF333333) else Color(0xFF999999),
        modifier = Modifier.clickable(onClick = onClick)
    )
}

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
