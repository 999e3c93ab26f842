package app.ui.actions

import android.text.Html
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.browse.CommonTopBar
import com.ixvera.globalchat.R
import com.ixvera.globalchat.feature.settings.viewmodel.TeenModeViewModel
import localization.StringResources

/**
 * Teen mode: what it limits (the server's "teenagersCount" text), the agreement, and one button.
 * Off, it asks for a new 4-digit password twice and turns the mode on; on, it asks for that
 * password and turns the mode off only when the server accepts it.
 */
@Composable
fun TeenModeScreen(
    onBack: () -> Unit = {},
    onAgreement: () -> Unit = {},
    onManualAppeal: () -> Unit = {},
    viewModel: TeenModeViewModel = hiltViewModel()
) {
    val uiState by viewModel.uiState.collectAsState()
    val context = LocalContext.current
    val language = uiState.currentLanguage
    var showSetDialog by remember { mutableStateOf(false) }
    var showVerifyDialog by remember { mutableStateOf(false) }
    // The dialog shows the view model's error (wrong password, bad format) under its field.
    val errorText = remember { mutableStateOf<String?>(null) }

    LaunchedEffect(uiState.error) {
        uiState.error?.let {
            errorText.value = it
            viewModel.clearError()
        }
    }
    // A dialog closes once the mode it asked for is reached.
    LaunchedEffect(uiState.isTeenModeEnabled) {
        if (uiState.isTeenModeEnabled) showSetDialog = false else showVerifyDialog = false
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFFF5F5F5))
    ) {
        CommonTopBar(
            title = StringResources.getString(context, R.string.settings_teen_mode, language),
            onBack = onBack
        )
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .verticalScroll(rememberScrollState())
                .padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = StringResources.getString(
                    context,
                    if (uiState.isTeenModeEnabled) R.string.teen_mode_status_on else R.string.teen_mode_status_off,
                    language
                ),
                color = Color(0xFF333333),
                fontSize = 18.sp
            )
            Spacer(modifier = Modifier.height(16.dp))
            // The server's description is HTML; its text is shown (0: Html.FROM_HTML_MODE_LEGACY).
            Text(text = Html.fromHtml(uiState.description, 0).toString().trim(), color = Color(0xFF666666), fontSize = 14.sp, lineHeight = 22.sp)
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text = StringResources.getString(context, R.string.settings_teen_mode_agreement, language),
                color = Color(0xFFF58B2D),
                fontSize = 14.sp,
                modifier = Modifier.clickable(onClick = onAgreement)
            )
        }
        Button(
            onClick = {
                errorText.value = null
                if (uiState.isTeenModeEnabled) showVerifyDialog = true else showSetDialog = true
            },
            enabled = !uiState.isLoading,
            shape = RoundedCornerShape(24.dp),
            colors = ButtonDefaults.buttonColors(containerColor = Color(0xFFFF9A4D)),
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
                .height(48.dp)
        ) {
            Text(
                text = StringResources.getString(
                    context,
                    if (uiState.isTeenModeEnabled) R.string.teen_mode_turn_off else R.string.teen_mode_turn_on,
                    language
                ),
                color = Color.White,
                fontSize = 16.sp
            )
        }
    }

    if (showSetDialog) {
        SetPasswordDialog(
            language = language,
            errorText = errorText,
            onDismiss = { showSetDialog = false },
            onConfirm = { viewModel.openTeenMode(it) }
        )
    }
    if (showVerifyDialog) {
        VerifyPasswordDialog(
            language = language,
            errorText = errorText,
            onDismiss = { showVerifyDialog = false },
            onConfirm = { viewModel.closeTeenMode(it) },
            onManualAppeal = {
                showVerifyDialog = false
                onManualAppeal()
            }
        )
    }
}

/** The new password, then the same again; a differing second entry starts over with a message. */
@Composable
private fun SetPasswordDialog(
    language: Int,
    errorText: MutableState<String?>,
    onDismiss: () -> Unit,
    onConfirm: (String) -> Unit
) {
    val context = LocalContext.current
    val isConfirmMode = remember { mutableStateOf(false) }
    val passwordInput = remember { mutableStateOf("") }
    val confirmInput = remember { mutableStateOf("") }
    val visible = remember { mutableStateOf(false) }
    AlertDialog(
        onDismissRequest = onDismiss,
        text = {
            Column(verticalArrangement = Arrangement.Top) {
                // Keyed on the step, so the second entry starts in a fresh field rather than the
                // one that held the first.
                key(isConfirmMode.value) {
                    SetPasswordFieldsColumn(context, language, isConfirmMode, confirmInput, passwordInput, visible, errorText)()
                }
            }
        },
        confirmButton = {
            TextButton(onClick = {
                when {
                    !isConfirmMode.value && passwordInput.value.length == 4 -> isConfirmMode.value = true
                    !isConfirmMode.value -> errorText.value = StringResources.getString(context, R.string.error_teen_mode_password_format, language)
                    confirmInput.value != passwordInput.value -> {
                        errorText.value = StringResources.getString(context, R.string.teen_mode_password_mismatch, language)
                        isConfirmMode.value = false
                        passwordInput.value = ""
                        confirmInput.value = ""
                    }
                    else -> onConfirm(passwordInput.value)
                }
            }) { Text(StringResources.getString(context, R.string.common_confirm, language)) }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) { Text(StringResources.getString(context, R.string.common_cancel, language)) }
        }
    )
}

/** The password that turned the mode on, with the appeal link for a forgotten one. */
@Composable
private fun VerifyPasswordDialog(
    language: Int,
    errorText: MutableState<String?>,
    onDismiss: () -> Unit,
    onConfirm: (String) -> Unit,
    onManualAppeal: () -> Unit
) {
    val context = LocalContext.current
    val pinText = remember { mutableStateOf("") }
    val passwordVisible = remember { mutableStateOf(false) }
    AlertDialog(
        onDismissRequest = onDismiss,
        text = { TeenModePasswordColumn(context, language, pinText, passwordVisible, errorText, onManualAppeal) },
        confirmButton = {
            TextButton(onClick = { onConfirm(pinText.value) }) {
                Text(StringResources.getString(context, R.string.common_confirm, language))
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) { Text(StringResources.getString(context, R.string.common_cancel, language)) }
        }
    )
}
