/*
 * Renders a phone-verification form for setting a new login password, driven entirely by the
 * uiState of ChangePasswordByPhoneViewModel. Each input forwards its text to a matching model
 * handler, and the send-code and submit buttons call the model, so validation and requests stay
 * out of the composable. The screen reads back field values, per-field errors, countdown, loading
 * and success flags from that same state and redraws from them. Two effects turn state changes
 * into toasts, and the success effect also calls onSuccess so the caller can react.
 */
package account.ui

import account.ui.components.PasswordInputField
import account.ui.components.VerificationCodeField
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.common.showToast
import localization.StringResources
import app.ui.browse.CommonTopBar
import app.ui.components.LoadingView
import com.ixvera.globalchat.R
import com.ixvera.globalchat.feature.account.viewmodel.ChangePasswordByPhoneViewModel

/**
 * Change Login Password By Phone Screen
 */
@Composable
fun ChangePasswordByPhoneScreen(
    onBack: () -> Unit = {},
    onSuccess: () -> Unit = {},
    model: ChangePasswordByPhoneViewModel = hiltViewModel()
) {
    // Collecting the flow as state makes every new uiState value recompose the screen, which is
    // how edits sent to the model come back into the text fields.
    val state by model.uiState.collectAsState()
    // The context is used both for toasts and for resolving each localized label with the language
    // held in state.
    val context = LocalContext.current

    // Show success toast and navigate back
    LaunchedEffect(state.isSuccess) {
        // The effect restarts whenever the isSuccess key changes, in either direction, so this
        // check keeps a change back to false from toasting or calling onSuccess.
        if (state.isSuccess) {
            context.showToast(StringResources.localize(context, R.string.change_password_success, state.currentLanguage))
            // Called before onSuccess, so the model is told the success was handled before control
            // passes to the caller.
            model.resetSuccessState()
            onSuccess()
        }
    }

    // Show error toast
    LaunchedEffect(state.error) {
        state.error?.let {
            // Because the effect is keyed on the message text, the same error arriving twice in a
            // row does not restart it and shows no second toast, and a null error shows nothing.
            context.showToast(it)
        }
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
    ) {
        // The top bar keeps its natural height while the content column below takes the remaining
        // space through weight(1f), so only the form scrolls.
        Column(
            modifier = Modifier.fillMaxSize()
        ) {
            // Navigation Bar
            CommonTopBar(
                title = StringResources.localize(context, R.string.change_password_title, state.currentLanguage),
                onBack = onBack
            )

            // Content
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = 20.dp)
            ) {
                Spacer(modifier = Modifier.height(30.dp))

                // Display current phone number, keeping only its first 3 and last 4 digits
                if (state.currentPhone.isNotEmpty()) {
                    // For example "12345678901" becomes the prefix "123", four stars and "8901". A
                    // 7-character value still gets stars inserted even though every digit stays
                    // visible, and anything shorter than 7 is shown unchanged, which also keeps
                    // substring within range.
                    Text(
                        text = StringResources.localize(context, R.string.change_password_by_phone_current, state.currentLanguage) +
                            if (state.currentPhone.length >= 7) "${state.currentPhone.substring(0, 3)}****${state.currentPhone.substring(state.currentPhone.length - 4)}" else state.currentPhone,
                        fontSize = 14.sp,
                        color = Color(0xFF999999),
                        modifier = Modifier.padding(bottom = 16.dp)
                    )
                }

                // Verification Code Input
                VerificationCodeField(
                    value = state.verificationCode,
                    onValueChange = { value ->
                        model.onVerificationCodeChange(value)
                    },
                    placeholder = StringResources.localize(context, R.string.change_password_by_phone_code_hint, state.currentLanguage),
                    countdown = state.countdown,
                    isSendingCode = state.isSendingCode,
                    onSendCode = { model.sendVerificationCode() },
                    error = state.codeError,
                    currentLanguage = state.currentLanguage
                )

                Spacer(modifier = Modifier.height(16.dp))

                // New Password Input
                PasswordInputField(
                    value = state.newPassword,
                    onValueChange = { model.onNewPasswordChange(it) },
                    placeholder = StringResources.localize(context, R.string.change_password_new_hint, state.currentLanguage),
                    error = state.newPasswordError,
                    currentLanguage = state.currentLanguage
                )

                Spacer(modifier = Modifier.height(16.dp))

                // Confirm Password Input
                PasswordInputField(
                    value = state.confirmPassword,
                    onValueChange = { model.onConfirmPasswordChange(it) },
                    placeholder = StringResources.localize(context, R.string.change_password_confirm_hint, state.currentLanguage),
                    error = state.confirmPasswordError,
                    currentLanguage = state.currentLanguage
                )

                Spacer(modifier = Modifier.height(12.dp))

                // Password rules
                Text(
                    text = StringResources.localize(context, R.string.change_password_rule, state.currentLanguage),
                    fontSize = 12.sp,
                    color = Color(0xFF999999)
                )

                Spacer(modifier = Modifier.height(40.dp))

                // Submit Button
                Button(
                    onClick = { model.submit() },
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(50.dp),
                    shape = RoundedCornerShape(10.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = Color.Transparent
                    ),
                    contentPadding = PaddingValues(0.dp)
                ) {
                    // The button's own container is transparent with zero content padding, so this
                    // Box fills the whole button area and paints the two-colour horizontal
                    // gradient clipped to the same 10.dp rounded shape.
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(
                                brush = Brush.horizontalGradient(
                                    colors = listOf(
                                        Color(0xFFF58B2D),
                                        Color(0xFFFFC02E)
                                    )
                                ),
                                shape = RoundedCornerShape(10.dp)
                            ),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = StringResources.localize(context, R.string.change_password_submit, state.currentLanguage),
                            fontSize = 17.sp,
                            color = Color.White
                        )
                    }
                }
            }
        }
        
        // Loading overlay
        if (state.isLoading) {
            // Drawn last inside the outer Box, so it sits above the form with a half-transparent
            // black backdrop for as long as isLoading is true.
            LoadingView(modifier = Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.5f)))
        }
    }
}
