/*
 * Draws the edit profile page in Compose from EditProfileViewModel's ui state and routes every
 * user action back to that view model. EditProfileScreen collects the state, runs effects for
 * refresh, errors and save success, and owns the image and permission launchers. It passes plain
 * values and lambdas down to the section composables. The sections hold no state of their own, so
 * a change must go through the view model and come back in the state. Texts are looked up through
 * StringResources in the state's app language, not the system locale.
 */
package editprofile.ui

import android.Manifest
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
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
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.improve.basicinfo.SystemAvatarDialog
import app.improve.basicinfo.VoicePlayer
import app.ui.browse.CommonTopBar
import coil.compose.AsyncImage
import com.ixvera.globalchat.R
import com.ixvera.globalchat.feature.editprofile.viewmodel.EditProfileViewModel
import localization.StringResources
import signin.ui.UiCallback

/**
 * Edit profile: avatar (picked or a system one), home photos, the nickname (edited on the basic
 * info page), the voice introduction and the introduction text. The save icon uploads the media
 * and saves everything; on success the page closes. [refreshKey] true reloads the details, as after
 * the basic info page saved.
 */
@Composable
fun EditProfileScreen(
    viewModel: EditProfileViewModel = hiltViewModel(),
    onBack: () -> Unit = {},
    onNavigateToEditBasicInfo: () -> Unit = {},
    refreshKey: Boolean = false
) {
    val context = LocalContext.current
    // collectAsState recomposes the page on each new ui state. The State object itself is kept so
    // that effects can read the latest value when they run.
    val uiState = viewModel.uiState.collectAsState()
    val state = uiState.value
    val language = state.currentLanguage
    // text() uses the state's language, so labels follow the app's choice and change when that
    // choice changes.
    fun text(id: Int) = StringResources.getString(context, id, language)

    // Because it is keyed on refreshKey, the effect runs again only when the value changes: a flip
    // from false to true reloads once, and false does nothing.
    LaunchedEffect(refreshKey) { if (refreshKey) EditProfileAction(viewModel, 0).invoke() }
    // Runs again each time errorMessage changes, including a change to null. It gets the State
    // rather than this snapshot, so it reads the value current when it runs.
    LaunchedEffect(state.errorMessage) { EditProfileErrorEffect(uiState, context, viewModel).invoke() }
    // The same pattern for saveSuccess, with onBack passed in so the effect can close the page.
    LaunchedEffect(state.saveSuccess) { EditProfileSaveSuccessEffect(context, viewModel, onBack, uiState).invoke() }

    // GetContent returns null when the user backs out, and then nothing changes.
    val avatarPicker = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
        uri?.let { viewModel.updateAvatarUri(it) }
    }
    // An empty list, as on cancel, is not passed on.
    val photoPicker = rememberLauncherForActivityResult(ActivityResultContracts.GetMultipleContents()) { uris: List<Uri> ->
        if (uris.isNotEmpty()) viewModel.addHomePhotos(uris)
    }
    // The record button only asks for the permission. The answer goes to UiCallback together with
    // the state holder and the context.
    val recordPermission = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted: Boolean ->
        UiCallback(2, uiState, context, viewModel).invoke(granted)
    }

    Box(modifier = Modifier.fillMaxSize().background(Color(0xFFF5F5F5))) {
        Column(modifier = Modifier.fillMaxSize()) {
            // The save icon calls saveProfile directly; the spinner overlay further down shows
            // that a save is in progress.
            CommonTopBar(
                title = text(R.string.edit_profile_title),
                onBack = onBack,
                end = {
                    Image(
                        painter = painterResource(R.mipmap.icon_baocun),
                        contentDescription = text(R.string.edit_profile_save),
                        modifier = Modifier.size(24.dp).clickable { viewModel.saveProfile() }
                    )
                }
            )
            // The whole page scrolls as one column, so every child must measure with a bounded
            // height.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(16.dp)
            ) {
                // Remembered per view model, so the same handler instance is passed on every
                // recomposition.
                val removePhoto = remember(viewModel) { EditProfileHandler(viewModel, 1) }
                // The arguments are positional and must follow the parameter order. Saved photos
                // fall back to an empty list until the details load.
                AvatarAndPhotosSection(
                    state.avatarUri,
                    state.selectedSystemAvatarUrl,
                    state.userDetails?.avatar,
                    state.userDetails?.photos.orEmpty(),
                    state.homePhotoUris,
                    { avatarPicker.launch("image/*") },
                    { EditProfileAction(viewModel, 1).invoke() },
                    { photoPicker.launch("image/*") },
                    removePhoto,
                    language
                )

                // Nickname, edited on the basic info page.
                SectionTitle(text(R.string.edit_profile_nickname))
                // clickable comes before padding, so the whole padded row is the tap target.
                Card(Modifier.fillMaxWidth()) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable(onClick = onNavigateToEditBasicInfo)
                            .padding(16.dp),
                        horizontalArrangement = Arrangement.SpaceBetween
                    ) {
                        // Empty until the details load.
                        Text(text = state.userDetails?.nickName ?: "", color = Color(0xFF333333), fontSize = 16.sp)
                        Text(text = text(R.string.edit_profile_basic_info), color = Color(0xFF999999), fontSize = 14.sp)
                    }
                }

                // Each tap on the record button asks for RECORD_AUDIO again; stop, playback and
                // delete go straight to the view model.
                VoiceSection(
                    state.isRecording,
                    state.recordingSeconds,
                    state.hasRecording,
                    state.recordedDuration,
                    state.isPlaying,
                    state.playProgress,
                    state.userDetails?.avatar,
                    text(R.string.edit_profile_voice),
                    { recordPermission.launch(Manifest.permission.RECORD_AUDIO) },
                    { viewModel.stopRecording() },
                    { viewModel.togglePlayback() },
                    { viewModel.deleteRecording() },
                    language
                )

                // A controlled field that shows state.introduction, so a keystroke appears only
                // after updateIntroduction puts it into the state.
                InputField(state.introduction, language) { viewModel.updateIntroduction(it) }
                Spacer(Modifier.height(32.dp))
            }
        }

        // The dialog sits in the outer Box, above the page, and shows only while the state asks
        // for it.
        if (state.showSystemAvatarDialog) {
            SystemAvatarDialog(
                state.systemAvatarList,
                state.isLoadingAvatars,
                onSelect = remember(viewModel) { EditProfileHandler(viewModel, 0) },
                onDismiss = { viewModel.hideSystemAvatarDialog() }
            )
        }

        // Drawn last in the Box, so the dark scrim and the spinner cover the whole page while
        // saving.
        if (state.isSaving) {
            Box(modifier = Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.5f)), contentAlignment = Alignment.Center) {
                CircularProgressIndicator(color = Color(0xFFF58B2D))
            }
        }
    }
}

/**
 * The avatar (a newly picked image first, then a chosen system avatar, then the saved one) and the
 * home photos: the saved ones, then the new ones (tapping one removes it), then a cell that adds
 * more.
 */
@Composable
internal fun AvatarAndPhotosSection(
    avatarUri: Uri?,
    systemAvatarUrl: String?,
    savedAvatarUrl: String?,
    photos: List<String>,
    newPhotoUris: List<Uri>,
    onPickAvatar: () -> Unit,
    onSystemAvatar: () -> Unit,
    onAddPhotos: () -> Unit,
    onRemovePhoto: (Int) -> Unit,
    language: Int
) {
    val context = LocalContext.current
    fun text(id: Int) = StringResources.getString(context, id, language)

    SectionTitle(text(R.string.edit_profile_avatar))
    Row(verticalAlignment = Alignment.CenterVertically) {
        // The elvis chain sets the precedence: with no picked uri but a chosen system avatar, that
        // avatar shows even when a saved one exists. A null model or a failed load both show
        // ava_default, because Coil's fallback defaults to the error painter.
        AsyncImage(
            model = avatarUri ?: systemAvatarUrl ?: savedAvatarUrl,
            contentDescription = text(R.string.edit_profile_avatar),
            placeholder = painterResource(R.mipmap.ava_default),
            error = painterResource(R.mipmap.ava_default),
            modifier = Modifier
                .size(72.dp)
                .clip(CircleShape)
                .clickable(onClick = onPickAvatar),
            contentScale = ContentScale.Crop
        )
        Spacer(Modifier.size(16.dp))
        Text(
            text = text(R.string.edit_profile_system_avatar),
            color = Color(0xFFF58B2D),
            fontSize = 14.sp,
            modifier = Modifier.clickable(onClick = onSystemAvatar)
        )
    }

    SectionTitle(text(R.string.edit_profile_photos))
    // Inside the scrolling column a lazy grid needs a bounded height, which heightIn(max = 400.dp)
    // gives it. Its own scrolling is off, so the page scrolls instead.
    LazyVerticalGrid(
        columns = GridCells.Fixed(4),
        modifier = Modifier.fillMaxWidth().heightIn(max = 400.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        userScrollEnabled = false
    ) {
        // Saved photos get a tap that does nothing, so only new photos can be removed here.
        items(photos.size) { index -> ImageGridItem(photos) {}.invoke(this, index) }
        val newPhotos = newPhotoUris.map { it.toString() }
        // index counts within the new photos, not within the grid: with 3 saved and 2 new photos,
        // tapping the fifth cell calls onRemovePhoto(1).
        items(newPhotos.size) { index ->
            ImageGridItem(newPhotos) { onRemovePhoto(index) }.invoke(this, index)
        }
        // The add cell always comes last.
        item {
            Box(
                modifier = Modifier
                    .size(72.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .background(Color.White)
                    .clickable(onClick = onAddPhotos),
                contentAlignment = Alignment.Center
            ) {
                Image(painter = painterResource(R.mipmap.icon_jia), contentDescription = text(R.string.edit_profile_add_photo), modifier = Modifier.size(24.dp))
            }
        }
    }
}

/**
 * The voice introduction under [title]: the record (or stop) button and, once a recording is made
 * and not being redone, its player.
 */
@Composable
internal fun VoiceSection(
    isRecording: Boolean,
    recordingSeconds: Int,
    hasRecording: Boolean,
    recordedDuration: Int,
    isPlaying: Boolean,
    playProgress: Float,
    avatarUrl: String?,
    title: String,
    onStartRecording: () -> Unit,
    onStopRecording: () -> Unit,
    onTogglePlay: () -> Unit,
    onDelete: () -> Unit,
    language: Int
) {
    SectionTitle(title)
    RecordButton(isRecording, recordingSeconds, language, onStartRecording, onStopRecording)
    // The player is hidden while a new recording runs, even when an earlier recording exists.
    if (hasRecording && !isRecording) {
        Spacer(Modifier.height(16.dp))
        VoicePlayer(avatarUrl, recordedDuration, isPlaying, playProgress, onTogglePlay, onDelete)
    }
}

/** Stops the recording, showing its seconds, while recording; starts one otherwise. */
@Composable
internal fun RecordButton(
    isRecording: Boolean,
    recordingSeconds: Int,
    language: Int,
    onStart: () -> Unit,
    onStop: () -> Unit,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    fun text(id: Int) = StringResources.getString(context, id, language)
    when {
        // The label is the stop text, a space and the seconds, so at 12 seconds it ends in " 12s".
        isRecording -> VoiceAction(text(R.string.edit_profile_voice_stop) + " ${recordingSeconds}s", modifier, onStop)
        else -> VoiceAction(text(R.string.edit_profile_voice_record), modifier, onStart)
    }
}

/** The introduction text under its title. */
@Composable
internal fun InputField(value: String, language: Int, onValueChange: (String) -> Unit) {
    SectionTitle(StringResources.getString(LocalContext.current, R.string.edit_profile_intro, language))
    Card(Modifier.fillMaxWidth()) {
        // heightIn(min = 80.dp) keeps the field a usable size when empty; the field grows with its
        // text, and the page scrolls around it.
        BasicTextField(
            value = value,
            onValueChange = onValueChange,
            textStyle = TextStyle(color = Color(0xFF333333), fontSize = 15.sp),
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
                .heightIn(min = 80.dp)
        )
    }
}

/** A [color] card with [cornerRadius] corners around [content]. */
@JvmName("Card")
@Composable
internal fun Card(
    modifier: Modifier = Modifier,
    color: Color = Color.White,
    cornerRadius: Dp = 8.dp,
    content: @Composable () -> Unit
) {
    // clip comes before background, so the colour is drawn inside the rounded corners.
    Box(modifier = modifier.clip(RoundedCornerShape(cornerRadius)).background(color)) {
        content()
    }
}

@Composable
private fun SectionTitle(title: String) {
    Text(
        text = title,
        color = Color(0xFF333333),
        fontSize = 16.sp,
        modifier = Modifier.padding(top = 20.dp, bottom = 10.dp)
    )
}

@Composable
private fun VoiceAction(label: String, modifier: Modifier, onClick: () -> Unit) {
    // The order is clip, background, clickable, then padding: the ripple stays inside the pill and
    // the padding counts as part of the tap area.
    Text(
        text = label,
        color = Color.White,
        fontSize = 14.sp,
        modifier = modifier
            .clip(RoundedCornerShape(18.dp))
            .background(Color(0xFFF58B2D))
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 8.dp)
    )
}
