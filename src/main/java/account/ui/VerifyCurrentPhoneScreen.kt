/*
 * Shows a phone verification step with a top bar, an optional masked hint of the current phone, a
 * code field with a send action and countdown, a gradient confirm button and a dimmed loading
 * overlay. Every value shown is read from the view model's uiState, and each user action calls
 * back into the model to send a code, edit it or verify it. Three effects react to state: one
 * hands the SMS event type to the model, one reports success to the caller, and one toasts errors.
 */
package account.ui

import android.content.Context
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
import account.ui.components.VerificationCodeField
import com.ixvera.globalchat.R
import com.ixvera.globalchat.feature.account.viewmodel.VerifyCurrentPhoneViewModel

/**
 * title, when given, replaces both localized defaults; smsEventType picks the default title and is
 * forwarded to the model; the model comes from hiltViewModel() unless the caller passes one.
 */
@Composable
fun VerifyCurrentPhoneScreen(
    onBack: () -> Unit = {},
    onVerified: () -> Unit = {},
    title: String? = null,
    smsEventType: String = "verifyPhone",
    model: VerifyCurrentPhoneViewModel = hiltViewModel()
) {
    // Reading state.value during composition subscribes the screen, so every uiState emission
    // recomposes it.
    val state = model.uiState.collectAsState()
    val context = LocalContext.current

    // Keyed on smsEventType, so it runs on first composition and again only when the caller passes
    // a different value.
    LaunchedEffect(smsEventType) {
        model.setSmsEventType(smsEventType)
    }

    // When isVerified turns true, the flag is cleared before onVerified runs, so the key returns
    // to false and a later success can start the effect again.
    LaunchedEffect(state.value.isVerified) {
        if (state.value.isVerified) {
            model.resetVerifyState()
            onVerified()
        }
    }

    // Keyed on the error value, so a toast appears whenever the error changes to a new non-null
    // message; the same message emitted twice in a row does not restart the effect and is toasted
    // once.
    LaunchedEffect(state.value.error) {
        state.value.error?.let { error ->
            context.showToast(error)
        }
    }

    // The Box stacks the loading overlay over the content column.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
    ) {
        Column(
            modifier = Modifier.fillMaxSize()
        ) {
            CommonTopBar(
                title = title ?: if (smsEventType == "changePayPwd") {
                    StringResources.getString(
                        context,
                        R.string.verify_pay_password_phone_title,
                        state.value.currentLanguage
                    )
                } else {
                    StringResources.getString(
                        context,
                        R.string.verify_current_phone_title,
                        state.value.currentLanguage
                    )
                },
                onBack = onBack
            )

            // weight(1f) gives the scrolling body all height left below the top bar, and the
            // scroll is applied before the padding so the padding scrolls with the content.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = 20.dp)
            ) {
                Spacer(modifier = Modifier.height(30.dp))

                // With an empty phone the hint line is left out entirely.
                if (state.value.currentPhone.isNotEmpty()) {
                    // Label followed by the phone number, masked to its first 3 and last 4 digits
                    val phoneHintText = StringResources.getString(
                        context,
                        R.string.change_phone_current,
                        state.value.currentLanguage
                    ) + if (state.value.currentPhone.length >= 7) {
                        "${state.value.currentPhone.substring(0, 3)}****${
                            state.value.currentPhone.substring(
                                state.value.currentPhone.length - 4
                            )
                        }"
                    } else {
                        // Values shorter than 7 characters are shown unmasked because the 3-plus-4
                        // mask would overlap; for example "13812345678" becomes "138****5678",
                        // while "123456" is shown as is.
                        state.value.currentPhone
                    }

                    Text(
                        text = phoneHintText,
                        fontSize = 14.sp,
                        color = Color(0xFF999999),
                        modifier = Modifier.padding(bottom = 16.dp)
                    )
                }

                // The field is controlled: it shows the model's code, routes each edit through
                // onVerificationCodeChange, and gets countdown, isSendingCode and codeError to
                // reflect the send and validation state.
                VerificationCodeField(
                    value = state.value.verificationCode,
                    onValueChange = { model.onVerificationCodeChange(it) },
                    placeholder = StringResources.getString(
                        context,
                        R.string.change_phone_code_hint,
                        state.value.currentLanguage
                    ),
                    countdown = state.value.countdown,
                    isSendingCode = state.value.isSendingCode,
                    onSendCode = { model.sendVerificationCode() },
                    error = state.value.codeError,
                    currentLanguage = state.value.currentLanguage
                )

                Spacer(modifier = Modifier.height(40.dp))

                // A transparent container and zero content padding let the inner gradient Box fill
                // the whole button, and its 10dp shape matches the button's.
                Button(
                    onClick = { model.verifyCode() },
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(50.dp),
                    shape = RoundedCornerShape(10.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = Color.Transparent
                    ),
                    contentPadding = PaddingValues(0.dp)
                ) {
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(
                                brush = Brush.horizontalGradient(
                                    listOf(Color(0xFFF58B2D), Color(0xFFFFC02E))
                                ),
                                shape = RoundedCornerShape(10.dp)
                            ),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = StringResources.getString(
                                context,
                                R.string.verify_current_phone_next,
                                state.value.currentLanguage
                            ),
                            color = Color.White,
                            fontSize = 17.sp
                        )
                    }
                }
            }
        }

        // Drawn last in the Box, the half-transparent black overlay covers the content while
        // isLoading is true.
        if (state.value.isLoading) {
            LoadingView(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = 0.5f))
            )
        }
    }
}
