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
import androidx.compose.material3.AlertDialog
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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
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
    val uiState = viewModel.uiState.collectAsState()
    val state = uiState.value
    val language = state.currentLanguage
    fun text(id: Int) = StringResources.getString(context, id, language)

    LaunchedEffect(refreshKey) { if (refreshKey) EditProfileAction(viewModel, 0).invoke() }
    LaunchedEffect(state.errorMessage) { EditProfileErrorEffect(uiState, context, viewModel).invoke() }
    LaunchedEffect(state.saveSuccess) { EditProfileSaveSuccessEffect(context, viewModel, onBack, uiState).invoke() }

    val avatarPicker = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
        uri?.let { viewModel.updateAvatarUri(it) }
    }
    val photoPicker = rememberLauncherForActivityResult(ActivityResultContracts.GetMultipleContents()) { uris: List<Uri> ->
        if (uris.isNotEmpty()) viewModel.addHomePhotos(uris)
    }
    val recordPermission = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted: Boolean ->
        UiCallback(2, uiState, context, viewModel).invoke(granted)
    }

    Box(modifier = Modifier.fillMaxSize().background(Color(0xFFF5F5F5))) {
        Column(modifier = Modifier.fillMaxSize()) {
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
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(16.dp)
            ) {
                // Avatar: a newly picked image first, then a chosen system avatar, then the saved one.
                SectionTitle(text(R.string.edit_profile_avatar))
                Row(verticalAlignment = Alignment.CenterVertically) {
                    AsyncImage(
                        model = state.avatarUri ?: state.selectedSystemAvatarUrl ?: state.userDetails?.avatar,
                        contentDescription = text(R.string.edit_profile_avatar),
                        placeholder = painterResource(R.mipmap.ava_default),
                        error = painterResource(R.mipmap.ava_default),
                        modifier = Modifier
                            .size(72.dp)
                            .clip(CircleShape)
                            .clickable { avatarPicker.launch("image/*") },
                        contentScale = ContentScale.Crop
                    )
                    Spacer(Modifier.size(16.dp))
                    Text(
                        text = text(R.string.edit_profile_system_avatar),
                        color = Color(0xFFF58B2D),
                        fontSize = 14.sp,
                        modifier = Modifier.clickable { EditProfileAction(viewModel, 1).invoke() }
                    )
                }

                // Home photos: tapping a new photo removes it; the last cell adds more.
                SectionTitle(text(R.string.edit_profile_photos))
                val photos = state.userDetails?.photos.orEmpty()
                val removePhoto = remember(viewModel) { EditProfileHandler(viewModel, 1) }
                LazyVerticalGrid(
                    columns = GridCells.Fixed(4),
                    modifier = Modifier.fillMaxWidth().heightIn(max = 400.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    userScrollEnabled = false
                ) {
                    items(photos.size) { index -> ImageGridItem(photos) {}.invoke(this, index) }
                    val newPhotos = state.homePhotoUris.map { it.toString() }
                    items(newPhotos.size) { index ->
                        ImageGridItem(newPhotos) { removePhoto(index) }.invoke(this, index)
                    }
                    item {
                        Box(
                            modifier = Modifier
                                .size(72.dp)
                                .clip(RoundedCornerShape(8.dp))
                                .background(Color.White)
                                .clickable { photoPicker.launch("image/*") },
                            contentAlignment = Alignment.Center
                        ) {
                            Image(painter = painterResource(R.mipmap.icon_jia), contentDescription = text(R.string.edit_profile_add_photo), modifier = Modifier.size(24.dp))
                        }
                    }
                }

                // Nickname, edited on the basic info page.
                SectionTitle(text(R.string.edit_profile_nickname))
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(8.dp))
                        .background(Color.White)
                        .clickable(onClick = onNavigateToEditBasicInfo)
                        .padding(16.dp),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    Text(text = state.userDetails?.nickName ?: "", color = Color(0xFF333333), fontSize = 16.sp)
                    Text(text = text(R.string.edit_profile_basic_info), color = Color(0xFF999999), fontSize = 14.sp)
                }

                // Voice introduction.
                SectionTitle(text(R.string.edit_profile_voice))
                Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                    when {
                        state.isRecording -> VoiceAction(text(R.string.edit_profile_voice_stop) + " ${state.recordingSeconds}s") { viewModel.stopRecording() }
                        else -> VoiceAction(text(R.string.edit_profile_voice_record)) { recordPermission.launch(Manifest.permission.RECORD_AUDIO) }
                    }
                    if (state.hasRecording && !state.isRecording) {
                        VoiceAction(text(if (state.isPlaying) R.string.edit_profile_voice_stop else R.string.edit_profile_voice_play)) { viewModel.togglePlayback() }
                        VoiceAction(text(R.string.edit_profile_voice_delete)) { viewModel.deleteRecording() }
                    }
                }

                // Introduction text.
                SectionTitle(text(R.string.edit_profile_intro))
                BasicTextField(
                    value = state.introduction,
                    onValueChange = { viewModel.updateIntroduction(it) },
                    textStyle = TextStyle(color = Color(0xFF333333), fontSize = 15.sp),
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(8.dp))
                        .background(Color.White)
                        .padding(16.dp)
                        .heightIn(min = 80.dp)
                )
                Spacer(Modifier.height(32.dp))
            }
        }

        if (state.showSystemAvatarDialog) {
            AlertDialog(
                onDismissRequest = { viewModel.hideSystemAvatarDialog() },
                confirmButton = {},
                title = { Text(text(R.string.edit_profile_system_avatar)) },
                text = {
                    if (state.isLoadingAvatars) {
                        CircularProgressIndicator(color = Color(0xFFF58B2D))
                    } else {
                        val onSelect = remember(viewModel) { EditProfileHandler(viewModel, 0) }
                        LazyVerticalGrid(columns = GridCells.Fixed(3), horizontalArrangement = Arrangement.spacedBy(8.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                            items(state.systemAvatarList.size) { index ->
                                ImageGridItem(state.systemAvatarList) { onSelect(it) }.invoke(this, index)
                            }
                        }
                    }
                }
            )
        }

        if (state.isSaving) {
            Box(modifier = Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.5f)), contentAlignment = Alignment.Center) {
                CircularProgressIndicator(color = Color(0xFFF58B2D))
            }
        }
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
private fun VoiceAction(label: String, onClick: () -> Unit) {
    Text(
        text = label,
        color = Color.White,
        fontSize = 14.sp,
        modifier = Modifier
            .clip(RoundedCornerShape(18.dp))
            .background(Color(0xFFF58B2D))
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 8.dp)
    )
}
