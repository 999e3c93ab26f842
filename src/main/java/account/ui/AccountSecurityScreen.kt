/*
 * Builds the account security settings page: a top bar and a white rounded card of four tappable
 * rows, each label localized through StringResources with the view model's current language. The
 * screen does no navigation itself; each row only calls the lambda its caller passed in. On first
 * composition the view model checks the pay password, and the last row's trailing text switches
 * from set to change once uiState carries payPasswordInfo with hasPayPassword true. SettingItem
 * draws every row as a title, an optional gray value and an arrow.
 */
package account.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.draw.clip
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.browse.CommonTopBar
import localization.StringResources
import com.ixvera.globalchat.R
import com.ixvera.globalchat.feature.account.viewmodel.AccountSecurityViewModel

/**
 * All click lambdas default to no-ops, so a caller that leaves one out gets a row that reacts to
 * taps but does nothing.
 */
@Composable
fun AccountSecurityScreen(
    onBackClick: () -> Unit = {},
    onChangePasswordClick: () -> Unit = {},
    onChangePhoneClick: () -> Unit = {},
    onExtraClick: () -> Unit = {},
    onPayPasswordClick: () -> Unit = {},
    model: AccountSecurityViewModel = hiltViewModel()
) {
    // Reading state.value during composition subscribes to uiState, so any new emission recomposes
    // every label. A change of currentLanguage therefore re-translates all five strings at once.
    val state = model.uiState.collectAsState()
    val context = LocalContext.current
    // Asked each time the page is shown, so the pay password row follows the server.
    LaunchedEffect(Unit) { model.checkPayPassword() }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFFF5F5F5))
    ) {
        CommonTopBar(
            title = StringResources.getLocalizedString(
                context,
                R.string.account_security_title,
                state.value.currentLanguage
            ),
            onBack = onBackClick
        )
        Spacer(Modifier.height(12.dp))
        // 设置列表
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 10.dp)
                .clip(RoundedCornerShape(10.dp))
                .background(Color.White)
        ) {
            SettingItem(
                title = StringResources.getLocalizedString(
                    context,
                    R.string.account_security_change_password,
                    state.value.currentLanguage
                ),
                onClick = onChangePasswordClick
            )
            // The 16dp inset matches the row padding in SettingItem, so each divider starts under
            // the row text.
            HorizontalDivider(
                modifier = Modifier.padding(horizontal = 16.dp),
                thickness = 1.dp,
                color = Color(0xFFE4E4E4)
            )
            SettingItem(
                title = StringResources.getLocalizedString(
                    context,
                    R.string.account_security_change_phone,
                    state.value.currentLanguage
                ),
                onClick = onChangePhoneClick
            )
            HorizontalDivider(
                modifier = Modifier.padding(horizontal = 16.dp),
                thickness = 1.dp,
                color = Color(0xFFE4E4E4)
            )
            // This row shows the email title but reports its taps through onExtraClick.
            SettingItem(
                title = StringResources.getLocalizedString(
                    context,
                    R.string.change_email_title,
                    state.value.currentLanguage
                ),
                onClick = onExtraClick
            )
            HorizontalDivider(
                modifier = Modifier.padding(horizontal = 16.dp),
                thickness = 1.dp,
                color = Color(0xFFE4E4E4)
            )
            // While payPasswordInfo is still null, for example before checkPayPassword has updated
            // the state, the `== true` test is false and the row offers "set". It switches to
            // "change" only when hasPayPassword is true.
            SettingItem(
                title = StringResources.getLocalizedString(
                    context,
                    R.string.account_security_pay_password,
                    state.value.currentLanguage
                ),
                value = StringResources.getLocalizedString(
                    context,
                    if(state.value.payPasswordInfo?.hasPayPassword == true)  R.string.account_security_change_pay_password else R.string.account_security_set_pay_password,
                    state.value.currentLanguage
                ),
                onClick = onPayPasswordClick
            )
        }
    }
}

/**
 * Every caller here keeps showArrow at its default of true. Only the pay password row passes a
 * value.
 */
@Composable
private fun SettingItem(
    title: String,
    value: String? = null,
    showArrow: Boolean = true,
    onClick: () -> Unit,
) {
    // clickable comes before padding in the modifier chain, so the whole padded area, including
    // the 16dp margin, takes taps.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = title,
            fontSize = 17.sp,
            color = Color(0xFF333333)
        )
        // The weighted spacer takes all leftover width, which pushes the value and the arrow to
        // the right edge whatever the title length.
        Spacer(Modifier.weight(1f))
        // With a null value, neither the gray text nor its 8dp gap is drawn, so the arrow sits
        // directly after the spacer.
        value?.let {
            Text(
                text = it,
                fontSize = 17.sp,
                color = Color(0xFFC1C1C1)
            )
            Spacer(Modifier.width(8.dp))
        }
        if (showArrow) {
            // A null contentDescription marks the arrow as decorative, so screen readers announce
            // only the row texts.
            Image(
                painter = painterResource(R.mipmap.ic_arrow_right),
                contentDescription = null,
                modifier = Modifier.size(24.dp)
            )
        }
    }
}
