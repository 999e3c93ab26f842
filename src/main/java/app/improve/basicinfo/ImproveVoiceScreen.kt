package app.improve.basicinfo

import android.Manifest
import android.annotation.SuppressLint
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.components.LoadingView
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.ixvera.globalchat.R
import com.ixvera.globalchat.feature.improve.viewmodel.ImproveVoiceViewModel
import app.common.showToast
import localization.localizedString

/** Voice step (3 of 4) of the profile improvement flow: record, play back and submit a voice sample. */
@Composable
fun ImproveVoiceScreen(
    viewModel: ImproveVoiceViewModel = hiltViewModel(),
    onNavigateBack: () -> Unit,
    onNavigateNext: () -> Unit,
) {
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val context = LocalContext.current

    // Recording starts once the microphone permission is granted; a denial is counted, and after
    // one the next button skips this step.
    val permissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) {
            viewModel.startRecording()
        } else {
            viewModel.incrementPermissionDenial()
        }
    }

    Brush.horizontalGradient(listOf(Color(0xFFF58B2D), Color(0xFFFFC02E)))

    // The effect restarts only when the message changes, so clearing it right after the toast lets
    // the same message show again if it comes back.
    LaunchedEffect(uiState.errorMessage) {
        val errorMessage = uiState.errorMessage
        if (errorMessage != null) {
            context.showToast(errorMessage)
            viewModel.clearError()
        }
    }

    // This also fires on first composition if submitSuccess is already true, not only when it
    // changes to true.
    LaunchedEffect(uiState.submitSuccess) {
        if (uiState.submitSuccess) {
            onNavigateNext()
        }
    }

    Box(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White),
        ) {
            // Status bar padding comes before the height, so the 56dp bar sits below the inset and
            // the total height is inset plus 56dp.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .statusBarsPadding()
                    .height(56.dp)
                    .padding(horizontal = 16.dp),
            ) {
                Row(
                    modifier = Modifier.align(Alignment.Center),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = localizedString(context, R.string.improve_title_voice, uiState.currentLanguage),
                        color = Color(0xFF333333),
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Medium,
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    Text(text = "3/4", color = Color(0xFF999999), fontSize = 14.sp)
                }
            }

            // Weight gives this column the height left over after the header, button and bottom
            // spacer; the weighted spacer at its end pushes its content to the top.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 30.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Spacer(modifier = Modifier.height(32.dp))
                Text(
                    text = localizedString(context, R.string.improve_voice_title, uiState.currentLanguage),
                    modifier = Modifier.fillMaxWidth(),
                    color = Color(0xFF333333),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                )
                Spacer(modifier = Modifier.height(40.dp))
                VoiceRecordingPlaceholder(uiState.isRecording, uiState.recordingSeconds)
                Spacer(modifier = Modifier.height(40.dp))
                Text(
                    text = localizedString(context, R.string.improve_voice_hint, uiState.currentLanguage),
                    color = Color(0xFFC1C1C1),
                    fontSize = 12.sp,
                )
                Spacer(modifier = Modifier.height(16.dp))
                // Only one of these is shown: the record button until a recording exists, then the
                // player.
                if (!uiState.hasRecording) {
                    // Every start asks for the microphone permission; if it is already granted,
                    // the launcher reports granted without a dialog and recording starts straight
                    // away.
                    RecordButton(
                        isRecording = uiState.isRecording,
                        recordingSeconds = uiState.recordingSeconds,
                        currentLanguage = uiState.currentLanguage,
                        onStart = { permissionLauncher.launch(Manifest.permission.RECORD_AUDIO) },
                        onStop = { viewModel.stopRecording() },
                    )
                } else {
                    VoicePlayer(
                        avatarUrl = uiState.userAvatarUrl,
                        duration = uiState.recordedDuration,
                        isPlaying = uiState.isPlaying,
                        progress = uiState.playProgress,
                        onTogglePlay = { viewModel.playRecording() },
                        onDelete = { viewModel.deleteRecording() },
                    )
                }
                Spacer(modifier = Modifier.weight(1f))
            }

            Button(
                onClick = { viewModel.validateAndSubmit() },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp)
                    .padding(horizontal = 15.dp),
                shape = RoundedCornerShape(10.dp),
                colors = ButtonDefaults.buttonColors(containerColor = Color(0xFFFF9A4D)),
            ) {
                Text(
                    text = localizedString(context, R.string.login_next, uiState.currentLanguage),
                    color = Color.White,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                )
            }
            Spacer(modifier = Modifier.height(40.dp))
        }

        // Drawn last in the Box, so the dimmed loading view covers the whole screen.
        if (uiState.isLoading) {
            LoadingView(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = 0.5f)),
            )
        }
    }
}

@Composable
private fun RecordButton(
    isRecording: Boolean,
    recordingSeconds: Int,
    currentLanguage: Int,
    onStart: () -> Unit,
    onStop: () -> Unit,
) {
    val context = LocalContext.current
    // Language 0 has a shorter label, so the button is narrower.
    val buttonWidth = if (currentLanguage == 0) 120.dp else 200.dp

    // One tap target switches role with the state: it stops while recording and asks to start
    // otherwise.
    Box(
        modifier = Modifier
            .width(buttonWidth)
            .height(44.dp)
            .clip(RoundedCornerShape(22.dp))
            .background(if (isRecording) Color(0xFFA9E161) else Color(0xFFFF9A4D))
            .clickable(onClick = if (isRecording) onStop else onStart),
        contentAlignment = Alignment.Center,
    ) {
        if (isRecording) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                // Seconds are shown with a trailing double quote as the unit, e.g. 7 seconds reads
                // 7".
                Text(
                    text = "$recordingSeconds\"",
                    color = Color(0xFF333333),
                    fontSize = 10.sp,
                    fontWeight = FontWeight.Bold,
                    lineHeight = 10.sp,
                )
                Text(
                    text = localizedString(context, R.string.improve_voice_stop_recording, currentLanguage),
                    color = Color(0xFF333333),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    lineHeight = 16.sp,
                )
            }
        } else {
            Text(
                text = localizedString(context, R.string.improve_voice_start_recording, currentLanguage),
                color = Color.White,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
            )
        }
    }
}

/**
 * A bar is lit when index / total < progress. With 32 bars and progress 0.5, indices 0 to 15 (the
 * left half) are lit; progress 0 lights none and progress 1 lights all 32.
 */
@Composable
private fun VoiceBar(
    height: Dp,
    index: Int,
    total: Int,
    progress: Float,
) {
    // Bars before the playback position are highlighted.
    val color by animateColorAsState(
        targetValue = if (index.toFloat() / total < progress) Color(0xFFFFFFFF) else Color(0xFF333333),
        animationSpec = tween(durationMillis = 300, easing = FastOutSlowInEasing),
        label = "bar_color_$index",
    )
    // The corner radius is half the 2.5dp width, so each bar has fully rounded ends.
    Box(
        modifier = Modifier
            .width(2.5.dp)
            .height(height)
            .clip(RoundedCornerShape(1.25.dp))
            .background(color),
    )
}

@Composable
internal fun VoicePlayer(
    avatarUrl: String?,
    duration: Int,
    isPlaying: Boolean,
    progress: Float,
    onTogglePlay: () -> Unit,
    onDelete: () -> Unit,
) {
    val brush = Brush.horizontalGradient(listOf(Color(0xFFF58B2D), Color(0xFFFFC02E)))

    // The whole capsule toggles playback; the delete icon's own clickable handles taps on it, so
    // deleting does not also toggle play.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(60.dp)
            .clip(RoundedCornerShape(30.dp))
            .background(brush)
            .clickable(onClick = onTogglePlay)
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            modifier = Modifier
                .size(40.dp)
                .clip(CircleShape)
                .background(Color.White),
            contentAlignment = Alignment.Center,
        ) {
            // Placeholder and error are both the default avatar, so a null or failed URL still
            // shows a face.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(avatarUrl)
                    .crossfade(300)
                    .build(),
                contentDescription = null,
                modifier = Modifier.size(40.dp),
                placeholder = painterResource(R.mipmap.ava_default),
                error = painterResource(R.mipmap.ava_default),
                contentScale = ContentScale.Crop,
            )
        }
        Spacer(modifier = Modifier.width(12.dp))
        // Weight gives the waveform the width left between the avatar and the duration and delete
        // icon.
        VoiceWaveform(isPlaying, progress, Modifier.weight(1f))
        Spacer(modifier = Modifier.width(12.dp))
        Text(
            text = "$duration\"",
            color = Color(0xFF333333),
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
        )
        Spacer(modifier = Modifier.width(12.dp))
        Image(
            painter = painterResource(R.mipmap.btn_shanchu),
            contentDescription = "Delete",
            modifier = Modifier
                .size(24.dp)
                .clickable(onClick = onDelete),
        )
    }
}

@Composable
private fun VoiceRecordingPlaceholder(isRecording: Boolean, recordingSeconds: Int) {
    Image(
        painter = painterResource(R.mipmap.icon_voice),
        contentDescription = "Voice",
        modifier = Modifier.size(120.dp),
        contentScale = ContentScale.Fit,
    )
}

@SuppressLint("UnusedBoxWithConstraintsScope")
@Composable
internal fun VoiceWaveform(
    isPlaying: Boolean,
    progress: Float = 0f,
    modifier: Modifier = Modifier,
) {
    // The amplitude swings between 0.6 and 1 over 550ms, then back, for as long as this is
    // composed, whether or not playback is on.
    val transition = rememberInfiniteTransition(label = "voice_wave")
    val amplitude by transition.animateFloat(
        initialValue = 0.6f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(
            animation = tween(550),
            repeatMode = RepeatMode.Reverse,
        ),
        label = "voice_amp",
    )

    // These are height multipliers. A bar is 4dp + 12dp × value × scale, so 0 always gives the 4dp
    // minimum and 3 gives 40dp at full amplitude (22dp when idle). That matches the 40dp avatar
    // within the 60dp row.
    val leftBars = listOf(0.1f, 0f, 1f, 3f, 1.5f, 0.5f, 0.4f, 0.8f, 1f, 0.2f, 0.3f, 0f, 0.1f, 0f, 0.1f, 0f)
    val rightBars = listOf(0.1f, 0f, 1f, 3f, 1.5f, 0.5f, 0.4f, 0.8f, 1f, 0.2f, 0.3f, 0f, 0.1f, 0f, 0.1f, 0f)
    // The total covers both halves (32 bars), so progress runs across the whole waveform, not per
    // half.
    val totalBars = leftBars.size + rightBars.size

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(2.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // When not playing, the scale is a fixed 0.5, so the bars stand still at half height.
            leftBars.forEachIndexed { index, barHeight ->
                val scale = if (isPlaying) amplitude else 0.5f
                VoiceBar(4.dp + (12 * barHeight * scale).dp, index, totalBars, progress)
            }
        }
        Spacer(modifier = Modifier.width(8.dp))
        Row(
            horizontalArrangement = Arrangement.spacedBy(2.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            rightBars.forEachIndexed { index, barHeight ->
                val scale = if (isPlaying) amplitude else 0.5f
                // Right-half indices are offset by the left size (16 to 31), so highlighting
                // continues from the left half instead of restarting.
                VoiceBar(4.dp + (12 * barHeight * scale).dp, leftBars.size + index, totalBars, progress)
            }
        }
    }
}
