/*
 * Renders a chat settings screen with a top bar and a rounded card holding two switch rows, one
 * for sound and one for vibration. ChatSettingsScreen reads a single uiState from
 * ChatSettingsViewModel and passes its values down to the reusable ChatSettingSwitchItem rows.
 * Each label is looked up with StringResources from a resource id plus uiState.currentLanguage. A
 * tap on a switch goes back up through a callback to a view model toggle method, and the new state
 * arrives through uiState to update the row.
 */
@file:JvmName("ChatSettingsScreenKt")

package app.ui.actions

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import localization.StringResources
import app.ui.browse.CommonTopBar
import com.ixvera.globalchat.R
import com.ixvera.globalchat.feature.settings.viewmodel.ChatSettingsViewModel

/**
 * Stateless row that shows whatever checked value it is given. A tap only reports through
 * onCheckedChange, so the switch moves only after the caller passes in a new checked value.
 */
@Composable
internal fun ChatSettingSwitchItem(
    title: String,
    subtitle: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = 16.dp,
                vertical = 16.dp
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the text column all width left after the spacer and switch, so long
        // text wraps instead of pushing the switch off the row.
        Column(
            modifier = Modifier.weight(1f)
        ) {
            androidx.compose.material3.Text(
                text = title,
                color = Color(0xFF333333),
                fontSize = 17.sp
            )
            Spacer(modifier = Modifier.height(4.dp))
            androidx.compose.material3.Text(
                text = subtitle,
                color = Color(0xFF999999),
                fontSize = 12.sp
            )
        }

        Spacer(modifier = Modifier.width(16.dp))

        Switch(
            checked = checked,
            onCheckedChange = onCheckedChange,
            colors = SwitchDefaults.colors(
                checkedTrackColor = Color(0xFFFF9A4D),
                checkedThumbColor = androidx.compose.ui.graphics.Color.White,
                checkedBorderColor = Color.Transparent,
                uncheckedTrackColor = Color(0xFFCCCCCC),
                uncheckedThumbColor = androidx.compose.ui.graphics.Color.White,
                uncheckedBorderColor = Color.Transparent
            )
        )
    }
}

/**
 * onBack defaults to a no-op. hiltViewModel() supplies the view model from the nearest
 * ViewModelStoreOwner, so the same instance survives recomposition.
 */
@Composable
fun ChatSettingsScreen(
    onBack: () -> Unit = {},
    viewModel: ChatSettingsViewModel = hiltViewModel()
) {
    // collectAsState triggers a recomposition on each new uiState, and every label and switch
    // value below is read from that snapshot.
    val uiState by viewModel.uiState.collectAsState()
    // The context is needed by each StringResources lookup. Labels are looked up again on every
    // recomposition, so a change to currentLanguage shows up in the text.
    val appContext = androidx.compose.ui.platform.LocalContext.current

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFFF5F5F5)),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier.fillMaxSize()
        ) {
            CommonTopBar(
                title = StringResources.localizedString(
                    appContext,
                    R.string.settings_chat,
                    uiState.currentLanguage
                ),
                onBack = onBack
            )

            // weight(1f) limits this column to the height left below the top bar, which gives
            // verticalScroll a bounded area to scroll within.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .verticalScroll(rememberScrollState())
            ) {
                Spacer(modifier = Modifier.height(12.dp))
                // clip comes before background so the white fill is cut to the rounded corners.
                // With the two swapped, the fill would draw square corners.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 10.dp)
                        .clip(RoundedCornerShape(10.dp))
                        .background(Color.White),
                ) {
                    // The lambda ignores the Boolean passed by Switch and calls toggleSound. The
                    // row's checked state comes only from uiState.soundEnabled.
                    ChatSettingSwitchItem(
                        title = StringResources.localizedString(appContext, R.string.settings_chat_sound, uiState.currentLanguage),
                        subtitle = StringResources.localizedString(appContext, R.string.settings_chat_sound_desc, uiState.currentLanguage),
                        checked = uiState.soundEnabled,
                        onCheckedChange = { viewModel.toggleSound() }
                    )
                    // The 16.dp inset matches the rows' horizontal padding, so the divider lines
                    // up with the text.
                    HorizontalDivider(
                        modifier = Modifier.padding(horizontal = 16.dp),
                        thickness = 1.dp,
                        color = Color(0xFFE4E4E4)
                    )
                    // Works like the sound row: it ignores the passed Boolean, calls
                    // toggleVibration, and reads its state from uiState.vibrationEnabled.
                    ChatSettingSwitchItem(
                        title = StringResources.localizedString(appContext, R.string.settings_chat_vibration, uiState.currentLanguage),
                        subtitle = StringResources.localizedString(appContext, R.string.settings_chat_vibration_desc, uiState.currentLanguage),
                        checked = uiState.vibrationEnabled,
                        onCheckedChange = { viewModel.toggleVibration() }
                    )
                }
                // Leaves space below the card at the end of the scrollable content.
                Spacer(modifier = Modifier.height(24.dp))
            }
        }
    }
}
