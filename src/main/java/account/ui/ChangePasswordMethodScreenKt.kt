/*
 * Shows a grey screen with a top bar over a white rounded card that holds two tappable rows, one
 * for each way to change the password: with the old password or by phone. Every label is looked up
 * through localizedString with the currentLanguage from the view model's UI state, so the text
 * follows that state. The screen does no navigation itself and only forwards taps to the callbacks
 * it is given, which do nothing by default. SettingItem draws each row.
 */
package account.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import localization.localizedString
import app.ui.browse.CommonTopBar
import com.ixvera.globalchat.R
import com.ixvera.globalchat.feature.account.viewmodel.AccountSecurityViewModel

@Composable
fun ChangePasswordMethodScreen(
    onBack: () -> Unit = {},
    onOldMethodClick: () -> Unit = {},
    onPhoneMethodClick: () -> Unit = {},
    model: AccountSecurityViewModel = hiltViewModel(),
) {
    // collectAsState subscribes to uiState, so a change of currentLanguage recomposes the screen
    // and relocalizes every label.
    val state by model.uiState.collectAsState()
    val context = LocalContext.current
    Column(
        modifier = Modifier.fillMaxSize().background(Color(0xFFF5F5F5)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        CommonTopBar(title = localizedString(context, R.string.change_password_title, state.currentLanguage), onBack = onBack)
        Spacer(modifier = Modifier.height(12.dp))
        // Padding comes before clip and background, so the card is inset 10dp from each side and
        // only that inset area is rounded and painted white.
        Column(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 10.dp, vertical = 0.dp).clip(RoundedCornerShape(10.dp)).background(Color.White),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            SettingItem(
                title = localizedString(context, R.string.change_password_method_old, state.currentLanguage),
                onClick = onOldMethodClick,
            )
            // The 16dp horizontal inset matches the rows' text padding, so the divider lines up
            // with the titles rather than running to the card edges.
            HorizontalDivider(
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 0.dp),
                thickness = 1.dp,
                color = Color(0xFFE4E4E4),
            )
            SettingItem(
                title = localizedString(context, R.string.change_password_method_phone, state.currentLanguage),
                onClick = onPhoneMethodClick,
            )
        }
    }
}

@Composable
private fun SettingItem(
    title: String,
    showArrow: Boolean = true,
    onClick: () -> Unit,
) {
    // clickable comes before padding, so the full-width row, its 16dp padding included, is the tap
    // target.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(title, color = Color(0xFF333333), fontSize = 17.sp)
        // The weighted spacer takes all leftover width, which pushes the arrow to the row's end
        // edge whatever the title length.
        Spacer(modifier = Modifier.weight(1f))
        // showArrow defaults to true and neither caller overrides it, so both rows on this screen
        // show the arrow.
        if (showArrow) {
            Image(
                painter = painterResource(id = R.mipmap.ic_arrow_right),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
            )
        }
    }
}
