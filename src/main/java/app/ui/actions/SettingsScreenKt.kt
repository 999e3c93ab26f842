/*
 * Builds a Jetpack Compose settings screen with a fixed top bar, a scrollable white card of
 * tappable rows made by SettingItem, a logout button, and three dialogs. Local flags decide which
 * dialog is shown. The screen reads uiState from SettingsViewModel, and row titles are looked up
 * through StringResources with the current integer language code, so the text changes whenever the
 * state changes. Navigation rows only forward to the callback parameters, while language change,
 * cache clearing, update checks and logout call into the view model. Package info is read twice:
 * the version code stays local for CheckVersionUpdate, and the version name is pushed into the
 * view model once.
 */
@file:JvmName("SettingsScreenKt")

package app.ui.actions

import android.content.pm.PackageManager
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import localization.StringResources
import app.ui.browse.CommonTopBar
import app.ui.components.CheckVersionUpdate
import app.ui.components.LanguageSelectionDialog
import com.ixvera.globalchat.R
import com.ixvera.globalchat.feature.settings.viewmodel.SettingsViewModel
import kotlinx.coroutines.launch

/**
 * Every on* callback defaults to an empty lambda, so a row whose callback is not passed does
 * nothing when tapped. The model comes from hiltViewModel unless a caller supplies one, for
 * example in a preview or a test.
 */
@Composable
fun SettingsScreen(
    onBack: () -> Unit = {},
    onLogout: () -> Unit = {},
    onAccountSecurity: () -> Unit = {},
    onInfoPermission: () -> Unit = {},
    onChat: () -> Unit = {},
    onBlacklist: () -> Unit = {},
    onTeenMode: () -> Unit = {},
    onAboutUs: () -> Unit = {},
    onUserAgreement: () -> Unit = {},
    onPrivacyPolicy: () -> Unit = {},
    onHelpFeedback: () -> Unit = {},
    onCancelAccount: () -> Unit = {},
    model: SettingsViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    // collectAsState turns the view model's state flow into Compose state, so each new emission
    // recomposes the screen. The language code read below is the one passed to every string
    // lookup.
    val uiState by model.uiState.collectAsState()
    val language = uiState.currentLanguage
    val coroutineScope = rememberCoroutineScope()

    // Installed version code, 0 when the package info cannot be read
    val currentVersionCode = remember {
        // remember has no keys, so the package lookup runs once when the screen enters
        // composition, not on every recomposition. The resulting Int is later handed to
        // CheckVersionUpdate as its index argument.
        try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionCode
        } catch (error: PackageManager.NameNotFoundException) {
            error.printStackTrace()
            0
        }
    }

    // A Unit key makes this effect run once per entry into composition. If versionName is null,
    // the version name falls back to "1.0.0". If the package is not found, setVersionName is never
    // called, and the update row keeps whatever versionName the state already held.
    LaunchedEffect(Unit) {
        try {
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            model.setVersionName(packageInfo.versionName ?: "1.0.0")
        } catch (error: PackageManager.NameNotFoundException) {
            error.printStackTrace()
        }
    }

    // These flags live in remember, so they survive recomposition but reset to false when the
    // screen leaves composition. Each flag controls one of the dialogs drawn after the main
    // Column.
    var showLanguageDialog by remember { mutableStateOf(false) }
    var showLogoutDialog by remember { mutableStateOf(false) }
    var showClearCacheDialog by remember { mutableStateOf(false) }

    // The outer column fills the screen with a grey background, keeping the top bar pinned while
    // only the inner column scrolls.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFFF5F5F5)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        CommonTopBar(
            title = StringResources.getString(context, R.string.settings_system_settings, language),
            onBack = onBack
        )

        // weight(1f) gives this column exactly the height left below the top bar. That bounded
        // height lets verticalScroll scroll the rows instead of laying them out past the screen
        // edge.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.height(12.dp))

            // clip comes before background so the white fill is cut to the rounded corners.
            // Swapping the two would paint square white corners outside the rounded shape.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 10.dp)
                    .clip(RoundedCornerShape(10.dp))
                    .background(Color.White)
            ) {
                // showArrow is not passed here, so it takes its default of true and this row shows
                // the arrow image like the others.
                SettingItem(
                    title = StringResources.getString(context, R.string.settings_account_security, language),
                    onClick = onAccountSecurity
                )

                HorizontalDivider(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    thickness = 1.dp,
                    color = Color(0xFFE4E4E4)
                )

                // The value text switches between the on and off strings based on
                // uiState.teenModeEnabled. It re-renders after the view model updates that flag.
                SettingItem(
                    title = StringResources.getString(context, R.string.settings_teen_mode, language),
                    value = StringResources.getString(
                        context,
                        if (uiState.teenModeEnabled) {
                            R.string.settings_teen_mode_on
                        } else {
                            R.string.settings_teen_mode_off
                        },
                        language
                    ),
                    onClick = onTeenMode
                )

                HorizontalDivider(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    thickness = 1.dp,
                    color = Color(0xFFE4E4E4)
                )

                SettingItem(
                    title = StringResources.getString(context, R.string.settings_blacklist, language),
                    onClick = onBlacklist
                )

                HorizontalDivider(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    thickness = 1.dp,
                    color = Color(0xFFE4E4E4)
                )

                SettingItem(
                    title = StringResources.getString(context, R.string.settings_chat, language),
                    onClick = onChat
                )

                HorizontalDivider(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    thickness = 1.dp,
                    color = Color(0xFFE4E4E4)
                )

                // The integer code maps to a display name: 1 English, 2 Russian, 3 Kazakh, 4
                // Japanese, 5 Uzbek. Any other value, including 0 or an unknown number, falls to
                // simplified Chinese. For example, code 3 picks the Kazakh name, which is itself
                // looked up in language 3.
                val languageName = when (language) {
                    1 -> StringResources.getString(context, R.string.settings_language_english, language)
                    2 -> StringResources.getString(context, R.string.settings_language_russian, language)
                    3 -> StringResources.getString(context, R.string.settings_language_kazakh, language)
                    4 -> StringResources.getString(context, R.string.settings_language_japanese, language)
                    5 -> StringResources.getString(context, R.string.settings_language_uzbek, language)
                    else -> StringResources.getString(context, R.string.settings_language_simplified_chinese, language)
                }

                // Tapping this row only opens the dialog. The language actually changes in the
                // dialog's onLanguageSelected callback further down.
                SettingItem(
                    title = StringResources.getString(context, R.string.settings_language, language),
                    value = languageName,
                    onClick = { showLanguageDialog = true }
                )

                HorizontalDivider(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    thickness = 1.dp,
                    color = Color(0xFFE4E4E4)
                )

                SettingItem(
                    title = StringResources.getString(context, R.string.settings_info_permission, language),
                    onClick = onInfoPermission
                )

                HorizontalDivider(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    thickness = 1.dp,
                    color = Color(0xFFE4E4E4)
                )

                SettingItem(
                    title = StringResources.getString(context, R.string.settings_user_agreement, language),
                    onClick = onUserAgreement
                )

                HorizontalDivider(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    thickness = 1.dp,
                    color = Color(0xFFE4E4E4)
                )

                SettingItem(
                    title = StringResources.getString(context, R.string.settings_privacy_policy, language),
                    onClick = onPrivacyPolicy
                )

                HorizontalDivider(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    thickness = 1.dp,
                    color = Color(0xFFE4E4E4)
                )

                SettingItem(
                    title = StringResources.getString(context, R.string.settings_help_feedback, language),
                    onClick = onHelpFeedback
                )

                HorizontalDivider(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    thickness = 1.dp,
                    color = Color(0xFFE4E4E4)
                )

                SettingItem(
                    title = StringResources.getString(context, R.string.settings_about_us, language),
                    onClick = onAboutUs
                )

                HorizontalDivider(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    thickness = 1.dp,
                    color = Color(0xFFE4E4E4)
                )

                // While isCalculatingCache is true, the row shows the localized calculating label.
                // Otherwise it shows cacheSize exactly as the state provides it, with no
                // formatting applied here.
                val cacheValue = if (uiState.isCalculatingCache) {
                    StringResources.getString(context, R.string.settings_calculating_cache, language)
                } else {
                    uiState.cacheSize
                }

                // The tap only raises the confirmation flag. Clearing happens in the dialog's
                // confirm button, not here.
                SettingItem(
                    title = StringResources.getString(context, R.string.settings_clear_cache, language),
                    value = cacheValue,
                    showArrow = true,
                    onClick = {
                        showClearCacheDialog = true
                    }
                )

                HorizontalDivider(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    thickness = 1.dp,
                    color = Color(0xFFE4E4E4)
                )

                // Outside of a check, the value is "v" followed by the state's versionName. A
                // versionName of "2.3.1" displays as "v2.3.1", and the "1.0.0" fallback displays
                // as "v1.0.0".
                val updateValue = if (uiState.isCheckingUpdate) {
                    StringResources.getString(context, R.string.settings_update_checking, language)
                } else {
                    "v" + uiState.versionName
                }

                // checkUpdate is called with no confirmation step. Its outcome returns through
                // uiState: isCheckingUpdate drives this row's text, and updateInfo is passed to
                // CheckVersionUpdate at the bottom.
                SettingItem(
                    title = StringResources.getString(context, R.string.settings_check_update, language),
                    value = updateValue,
                    showArrow = true,
                    onClick = { model.checkUpdate() }
                )

                HorizontalDivider(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    thickness = 1.dp,
                    color = Color(0xFFE4E4E4)
                )

                SettingItem(
                    title = StringResources.getString(context, R.string.settings_cancel_account, language),
                    onClick = onCancelAccount
                )
            }

            Spacer(modifier = Modifier.height(12.dp))

            // The logout button only opens the confirmation dialog. Nothing is logged out until
            // the dialog is confirmed.
            Button(
                onClick = { showLogoutDialog = true },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .height(48.dp),
                shape = RoundedCornerShape(10.dp),
                colors = ButtonDefaults.buttonColors(containerColor = Color(0xFFFF9A4D))
            ) {
                Text(
                    text = StringResources.getString(context, R.string.settings_logout, language),
                    color = Color.White,
                    fontSize = 18.sp
                )
            }

            Spacer(modifier = Modifier.height(24.dp))
        }
    }

    if (showLanguageDialog) {
        // The current code marks the active choice. On selection, changeLanguage receives the new
        // code and the dialog closes. The new code then comes back through uiState and relabels
        // the whole screen.
        LanguageSelectionDialog(
            currentLanguageCode = language,
            onDismiss = { showLanguageDialog = false },
            onLanguageSelected = { selectedLanguage ->
                model.changeLanguage(selectedLanguage)
                showLanguageDialog = false
            }
        )
    }

    if (showLogoutDialog) {
        // Dismissing by tapping outside, or with the back action, clears the flag just like the
        // cancel button.
        AlertDialog(
            onDismissRequest = { showLogoutDialog = false },
            confirmButton = {
                TextButton(
                    onClick = {
                        showLogoutDialog = false
                        coroutineScope.launch {
                            // onLogout runs only after model.logout() returns inside this
                            // coroutine, so navigation away follows the logout step. The flag is
                            // cleared before launching, so the dialog closes immediately. The
                            // scope comes from rememberCoroutineScope and is cancelled if the
                            // screen leaves composition.
                            model.logout()
                            onLogout()
                        }
                    }
                ) {
                    Text(
                        text = StringResources.getString(context, R.string.settings_confirm, language),
                        color = Color(0xFFFF9A4D)
                    )
                }
            },
            dismissButton = {
                TextButton(
                    onClick = { showLogoutDialog = false }
                ) {
                    Text(
                        text = StringResources.getString(context, R.string.settings_cancel, language),
                        color = Color(0xFF999999)
                    )
                }
            },
            title = {
                Text(
                    text = StringResources.getString(context, R.string.settings_confirm, language)
                )
            },
            text = {
                Text(
                    text = StringResources.getString(context, R.string.settings_logout_confirm, language)
                )
            }
        )
    }

    if (showClearCacheDialog) {
        // Confirming calls clearCache and closes the dialog in the same click. The cache row's
        // value then follows whatever isCalculatingCache and cacheSize the view model emits next.
        AlertDialog(
            onDismissRequest = { showClearCacheDialog = false },
            confirmButton = {
                TextButton(
                    onClick = {
                        model.clearCache()
                        showClearCacheDialog = false
                    }
                ) {
                    Text(
                        text = StringResources.getString(context, R.string.settings_confirm, language),
                        color = Color(0xFFFF9A4D)
                    )
                }
            },
            dismissButton = {
                TextButton(
                    onClick = { showClearCacheDialog = false }
                ) {
                    Text(
                        text = StringResources.getString(context, R.string.settings_cancel, language),
                        color = Color(0xFF999999)
                    )
                }
            },
            title = {
                Text(
                    text = StringResources.getString(context, R.string.settings_confirm, language)
                )
            },
            text = {
                Text(
                    text = StringResources.getString(context, R.string.settings_clear_cache_confirm, language)
                )
            }
        )
    }

    // CheckVersionUpdate is composed on every pass, whatever the state. It receives the raw
    // updateInfo, the installed version code as index, and the language code as count. Its
    // onDismiss resets updateInfo through clearUpdateInfo.
    CheckVersionUpdate(
        info = uiState.updateInfo,
        index = currentVersionCode,
        count = language,
        onDismiss = { model.clearUpdateInfo() }
    )
}

/**
 * clickable is applied before padding, so the touch target covers the padded area and the whole
 * row width, not just the text. The weighted Spacer pushes the value and arrow to the right edge.
 * A null value drops both the value text and its 8dp gap. The arrow has a null contentDescription,
 * so accessibility services skip the image.
 */
@Composable
internal fun SettingItem(
    title: String,
    value: String? = null,
    showArrow: Boolean = true,
    onClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = title,
            color = Color(0xFF333333),
            fontSize = 17.sp
        )

        Spacer(modifier = Modifier.weight(1f))

        if (value != null) {
            Text(
                text = value,
                color = Color(0xFFC1C1C1),
                fontSize = 17.sp
            )
            Spacer(modifier = Modifier.width(8.dp))
        }

        if (showArrow) {
            Image(
                painter = painterResource(R.mipmap.ic_arrow_right),
                contentDescription = null,
                modifier = Modifier.size(24.dp)
            )
        }
    }
}
