/*
 * Binds a phone number through BindPhoneViewModel, collecting its uiState with lifecycle
 * awareness. Every edit and button press goes to the view model; the screen itself holds only
 * whether the area-code picker is open. Three LaunchedEffects turn state changes into one-off
 * actions: an error toast and a success toast, each acknowledged by a clear call back to the view
 * model, and the exit through onEnterApp once bindSuccess is set. tempToken goes only with the
 * code request, while the submit call gets just the context.
 */
@file:JvmName("BindPhoneScreenKt")

package auth.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.auth.components.AreaCodeSelector
import app.auth.components.CaptchaTextField
import app.auth.components.PhoneTextField
import app.common.showToast
import com.ixvera.globalchat.R
import com.ixvera.globalchat.feature.auth.viewmodel.BindPhoneViewModel
import localization.StringResources

/**
 * Binds a phone number to an account created by a third-party login: phone with area code, SMS
 * code, submit. [tempToken] is the temporary token of that login. After the binding [onEnterApp]
 * gets whether the profile still has to be completed; [onBack] leaves without binding.
 */
@Composable
fun BindPhoneScreen(
    tempToken: String,
    viewModel: BindPhoneViewModel = hiltViewModel(),
    onEnterApp: (Boolean) -> Unit,
    onBack: () -> Unit
) {
    val context = LocalContext.current
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val language = uiState.currentLanguage
    // Kept in remember, so the flag survives recomposition but resets when the composable leaves
    // the composition.
    var showAreaCodeSelector by remember { mutableStateOf(false) }

    // Errors and the "code sent" note show as toasts, once per trigger.
    LaunchedEffect(uiState.errorTrigger) {
        val message = uiState.errorMessage
        // The trigger counter is the key, not the text, so a new counter value restarts the effect
        // even for a message equal to the last one. The > 0 check skips the first run, when no
        // trigger has fired yet.
        if (uiState.errorTrigger > 0 && message != null) {
            context.showToast(message)
            viewModel.clearError()
        }
    }
    LaunchedEffect(uiState.successTrigger) {
        val message = uiState.successMessage
        // Same scheme as the error effect, with its own counter and clear call, so an error and a
        // success note never suppress each other.
        if (uiState.successTrigger > 0 && message != null) {
            context.showToast(message)
            viewModel.clearSuccess()
        }
    }

    // The bound account is logged in: on to the profile completion or Home.
    LaunchedEffect(uiState.bindSuccess) {
        // The effect also runs on first composition with bindSuccess false, which this check
        // skips.
        if (uiState.bindSuccess) {
            // A missing loginResponse or userInfo makes the comparison false. For example, a null
            // userInfo gives onEnterApp(false), the same as a profile that needs nothing more.
            onEnterApp(uiState.loginResponse?.userInfo?.needChooseSex() == true)
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
            .statusBarsPadding()
    ) {
        Box(modifier = Modifier.fillMaxWidth().height(48.dp)) {
            IconButton(onClick = onBack, modifier = Modifier.align(Alignment.CenterStart)) {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = null,
                    tint = Color(0xFF333333)
                )
            }
            Text(
                text = StringResources.getString(context, R.string.bind_phone_title, language),
                color = Color(0xFF333333),
                fontSize = 17.sp,
                fontWeight = FontWeight.Medium,
                modifier = Modifier.align(Alignment.Center)
            )
        }

        Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp)) {
            Spacer(modifier = Modifier.height(32.dp))
            PhoneTextField(
                value = uiState.phoneNumber,
                onValueChange = { viewModel.updatePhoneNumber(it) },
                areaCode = uiState.selectedAreaCode,
                onAreaCodeClick = { showAreaCodeSelector = true },
                placeholder = StringResources.getString(context, R.string.login_input_phone, language)
            )
            // The field error under the phone input; it takes no space when null.
            FieldErrorText(uiState.phoneError)
            Spacer(modifier = Modifier.height(16.dp))

            CaptchaTextField(
                value = uiState.verificationCode,
                onValueChange = { viewModel.updateVerificationCode(it) },
                countdown = uiState.countdown,
                isLoading = uiState.isLoading,
                onSendCode = { viewModel.sendVerificationCode(context, tempToken) },
                placeholder = StringResources.getString(context, R.string.login_input_code, language),
                language = language
            )
            // The field error under the code input, with the same null rule as the phone error.
            FieldErrorText(uiState.codeError)
            Spacer(modifier = Modifier.height(32.dp))

            // The same isLoading flag disables this button and is passed to CaptchaTextField. A
            // pending code request and a pending submit therefore block each other.
            Button(
                onClick = { viewModel.submitBindPhone(context) },
                enabled = !uiState.isLoading,
                shape = RoundedCornerShape(22.dp),
                colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF333333)),
                modifier = Modifier.fillMaxWidth().height(50.dp)
            ) {
                if (uiState.isLoading) {
                    CircularProgressIndicator(color = Color.White, strokeWidth = 2.dp, modifier = Modifier.size(20.dp))
                } else {
                    Text(
                        text = StringResources.getString(context, R.string.login_submit, language),
                        color = Color.White,
                        fontSize = 16.sp
                    )
                }
            }
        }
    }

    // Drawn after the Column so it sits on top of the form. Picking a code only updates the view
    // model; the picker closes through onDismiss, which resets the local flag.
    if (showAreaCodeSelector) {
        AreaCodeSelector(
            currentAreaCode = uiState.selectedAreaCode,
            onAreaCodeSelect = { viewModel.updateAreaCode(it) },
            onDismiss = { showAreaCodeSelector = false },
            currentLanguage = language
        )
    }
}

/** The error of one field, in red under it; nothing when there is none. */
@Composable
private fun FieldErrorText(message: String?) {
    // No error means no Text at all, so the fields below move up. They move down by one line when
    // an error appears.
    if (message != null) {
        Text(
            text = message,
            color = Color(0xFFE53935),
            fontSize = 12.sp,
            modifier = Modifier.padding(start = 16.dp, top = 4.dp)
        )
    }
}
