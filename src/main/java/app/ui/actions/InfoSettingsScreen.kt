package app.ui.actions

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.common.showToast
import app.ui.browse.CommonTopBar
import com.ixvera.globalchat.R
import com.ixvera.globalchat.feature.settings.viewmodel.InfoSettingsViewModel
import localization.StringResources

/**
 * Privacy settings: hide the follow list, allow voice calls, allow video calls. Each switch is saved
 * to the server as soon as it is flipped; the view model's messages are shown once as toasts.
 */
@Composable
fun InfoSettingsScreen(
    onBack: () -> Unit = {},
    viewModel: InfoSettingsViewModel = hiltViewModel()
) {
    val uiState by viewModel.uiState.collectAsState()
    val context = LocalContext.current
    val language = uiState.currentLanguage

    LaunchedEffect(uiState.errorMessage) {
        uiState.errorMessage?.let {
            context.showToast(it)
            viewModel.clearErrorMessage()
        }
    }
    LaunchedEffect(uiState.successMessage) {
        uiState.successMessage?.let {
            context.showToast(it)
            viewModel.clearSuccessMessage()
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFFF5F5F5))
    ) {
        CommonTopBar(
            title = StringResources.getString(context, R.string.settings_info_permission, language),
            onBack = onBack
        )
        Spacer(modifier = Modifier.height(12.dp))
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 10.dp)
                .clip(RoundedCornerShape(10.dp))
                .background(Color.White)
        ) {
            PermissionSwitchItem(
                title = StringResources.getString(context, R.string.infosettings_hide_follow_list, language),
                subtitle = StringResources.getString(context, R.string.infosettings_hide_follow_list_desc, language),
                checked = uiState.hideFollowList,
                onCheckedChange = {
                    viewModel.toggleHideFollowList()
                    viewModel.saveUserPermissionInfo()
                }
            )
            HorizontalDivider(modifier = Modifier.padding(horizontal = 16.dp), thickness = 1.dp, color = Color(0xFFE4E4E4))
            PermissionSwitchItem(
                title = StringResources.getString(context, R.string.infosettings_voice_call, language),
                subtitle = StringResources.getString(context, R.string.infosettings_voice_call_desc, language),
                checked = uiState.voiceCallEnabled,
                onCheckedChange = {
                    viewModel.toggleVoiceCall()
                    viewModel.saveUserPermissionInfo()
                }
            )
            HorizontalDivider(modifier = Modifier.padding(horizontal = 16.dp), thickness = 1.dp, color = Color(0xFFE4E4E4))
            PermissionSwitchItem(
                title = StringResources.getString(context, R.string.infosettings_video_call, language),
                subtitle = StringResources.getString(context, R.string.infosettings_video_call_desc, language),
                checked = uiState.videoCallEnabled,
                onCheckedChange = {
                    viewModel.toggleVideoCall()
                    viewModel.saveUserPermissionInfo()
                }
            )
        }
    }
}

/** One row: title and explanation on the left, the switch on the right; a tap anywhere on the row flips it. */
@Composable
internal fun PermissionSwitchItem(
    title: String,
    subtitle: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onCheckedChange(!checked) }
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(modifier = Modifier.weight(1f)) {
            Text(text = title, color = Color(0xFF333333), fontSize = 17.sp)
            Spacer(modifier = Modifier.height(4.dp))
            Text(text = subtitle, color = Color(0xFF999999), fontSize = 12.sp)
        }
        Spacer(modifier = Modifier.width(16.dp))
        Switch(
            checked = checked,
            onCheckedChange = onCheckedChange,
            colors = SwitchDefaults.colors(
                checkedTrackColor = Color(0xFFFF9A4D),
                checkedThumbColor = Color.White,
                uncheckedTrackColor = Color(0xFFCCCCCC),
                uncheckedThumbColor = Color.White
            )
        )
    }
}
