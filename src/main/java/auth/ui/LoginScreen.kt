/*
 * Runs the sign-in screen from LoginViewModel's uiState. It reads the state on every recomposition
 * and sends each edit, mode switch, code request, login and privacy choice back to the view model.
 * Side effects run in LaunchedEffects keyed on state fields: the privacy check once on entry, a
 * toast per errorTrigger, navigation when loginSuccess or needBindPhone changes, and finishing the
 * Activity on shouldExitApp. Navigation goes only through the callback parameters. verifyMode
 * decides which credential field, which error and which toggle label show. The language and
 * privacy dialogs are drawn after the scrolling column, over it.
 */
@file:JvmName("LoginScreenKt")

package auth.ui

import android.app.Activity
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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.auth.components.AgreementCheckbox
import app.auth.components.AuthFooterLinks
import app.auth.components.CaptchaTextField
import app.auth.components.PasswordTextField
import app.auth.components.PhoneTextField
import app.ui.components.LanguageSelectionDialog
import com.ixvera.globalchat.R
import com.ixvera.globalchat.feature.auth.viewmodel.LoginViewModel
import com.ixvera.globalchat.feature.auth.viewmodel.VerifyMode
import localization.StringResources

/**
 * The sign-in screen: phone number with area code, then password or SMS code, the agreement check
 * and the login button; under them the register and forgot-password links and the WeChat and
 * Alipay buttons.
 *
 * [routeNavigator] gets needImproveProfile after a login, [authNavigator] the account type to
 * register, [certificationNav] the account type whose password is forgotten, [userNavigator] the
 * temporary token of a third-party login that still needs a phone; [legalPageNavigator] and
 * [privacyNavigator] open the user agreement and the privacy policy.
 */
@Composable
fun LoginScreen(
    routeNavigator: (Any?) -> Unit,
    authNavigator: (Any?) -> Unit,
    certificationNav: (Any?) -> Any,
    legalPageNavigator: () -> Unit,
    privacyNavigator: () -> Unit,
    userNavigator: (Any?) -> Unit,
    viewModel: LoginViewModel = hiltViewModel(),
) {
    val context = LocalContext.current
    // The State holder is kept as well as its value because LoginErrorToastCoroutine is handed the
    // holder itself, not only the snapshot taken for this composition.
    val state = viewModel.uiState.collectAsState()
    val uiState = state.value
    val language = uiState.currentLanguage

    // On entry: the privacy dialog when the policy is not agreed yet, otherwise one-click login.
    LaunchedEffect(Unit) {
        // Keyed on Unit, so this runs once each time the screen enters composition, not on
        // recomposition.
        PrivacyInitCoroutine(viewModel, context).invoke()
    }

    // Messages that are not about one field (agreement not checked, wrong password, network) show
    // as a toast, once per errorTrigger.
    LaunchedEffect(uiState.errorTrigger) {
        // The message is read when the effect starts for a new errorTrigger value. A change of
        // errorMessage alone does not restart it.
        LoginErrorToastCoroutine(context, uiState.errorMessage ?: "", viewModel, state).invoke()
    }

    // A finished login leaves this screen: to the phone binding when the account has none, else to
    // the profile completion or Home.
    LaunchedEffect(uiState.loginSuccess, uiState.needBindPhone) {
        // needBindPhone is checked first. When both flags are true, the flow goes to phone binding
        // with tempToken, not Home. Keyed on both flags, so a change to either re-runs this
        // choice.
        if (uiState.needBindPhone) {
            userNavigator(uiState.tempToken)
        } else if (uiState.loginSuccess) {
            routeNavigator(uiState.needImproveProfile)
        }
    }

    LaunchedEffect(uiState.shouldExitApp) {
        // The safe cast means nothing happens when the context is not an Activity.
        if (uiState.shouldExitApp) {
            (context as? Activity)?.finish()
        }
    }

    // The password handler is built once per view model instance and reused across recompositions
    // rather than made anew each time.
    val onPasswordChange = remember(viewModel) { LoginFieldSetter(viewModel, 0) }
    // Local state only: it decides whether the language dialog is drawn and is reset by its
    // dismissal.
    var showLanguageDialog by remember { mutableStateOf(false) }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 24.dp),
    ) {
        // The language choice, as on the register and forgot-password screens.
        Row(modifier = Modifier.fillMaxWidth().padding(top = 16.dp), horizontalArrangement = Arrangement.End) {
            Image(
                painter = painterResource(id = R.drawable.icon_yuyanshezhi),
                contentDescription = StringResources.getString(context, R.string.login_select_language, language),
                modifier = Modifier.size(24.dp).clickable { showLanguageDialog = true },
            )
        }
        Spacer(modifier = Modifier.height(40.dp))
        Text(
            text = StringResources.getString(context, R.string.login_welcome_hi, language),
            color = Color(0xFF333333),
            fontSize = 26.sp,
            fontWeight = FontWeight.Bold,
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = StringResources.getString(context, R.string.login_welcome_text, language),
            color = Color(0xFF999999),
            fontSize = 14.sp,
        )
        Spacer(modifier = Modifier.height(40.dp))

        PhoneTextField(
            value = uiState.account,
            onValueChange = { viewModel.updateAccount(it) },
            areaCode = uiState.areaCode,
            onAreaCodeClick = {},
            placeholder = StringResources.getString(context, R.string.login_input_phone, language),
        )
        FieldError(uiState.accountError)
        Spacer(modifier = Modifier.height(16.dp))

        // Only one credential field exists at a time. Text typed in the hidden mode stays in the
        // view model, since each field reads its own uiState value.
        when (uiState.verifyMode) {
            VerifyMode.PASSWORD -> PasswordTextField(
                value = uiState.password,
                onValueChange = onPasswordChange,
                placeholder = StringResources.getString(context, R.string.login_input_password, language),
                regionFlags = language,
            )
            VerifyMode.CODE -> CaptchaTextField(
                value = uiState.code,
                onValueChange = { viewModel.updateCode(it) },
                countdown = uiState.countdown,
                isLoading = uiState.isSendingCode,
                onSendCode = { viewModel.sendVerificationCode() },
                placeholder = StringResources.getString(context, R.string.login_input_code, language),
                language = language,
            )
        }
        // Only the error of the visible field shows; the other mode's error stays in state, hidden
        // until the mode switches back.
        FieldError(if (uiState.verifyMode == VerifyMode.PASSWORD) uiState.passwordError else uiState.codeError)

        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
            // The label names the other mode. In PASSWORD mode it reads the code-login string, and
            // a tap switches to CODE, and the reverse in CODE mode.
            Text(
                text = StringResources.getString(
                    context,
                    if (uiState.verifyMode == VerifyMode.PASSWORD) R.string.login_code_login else R.string.login_password_login,
                    language,
                ),
                color = Color(0xFF666666),
                fontSize = 13.sp,
                modifier = Modifier
                    .clickable {
                        viewModel.switchVerifyMode(
                            if (uiState.verifyMode == VerifyMode.PASSWORD) VerifyMode.CODE else VerifyMode.PASSWORD
                        )
                    }
                    .padding(vertical = 8.dp),
            )
        }
        Spacer(modifier = Modifier.height(24.dp))

        // Disabled only by isLoading. Code sending has its own isSendingCode flag, so a pending
        // code request leaves this button active.
        Button(
            onClick = { viewModel.login() },
            enabled = !uiState.isLoading,
            shape = RoundedCornerShape(22.dp),
            colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF333333)),
            modifier = Modifier
                .fillMaxWidth()
                .height(50.dp),
        ) {
            if (uiState.isLoading) {
                CircularProgressIndicator(color = Color.White, strokeWidth = 2.dp, modifier = Modifier.height(20.dp))
            } else {
                Text(
                    text = StringResources.getString(context, R.string.login_button, language),
                    color = Color.White,
                    fontSize = 16.sp,
                )
            }
        }
        Spacer(modifier = Modifier.height(8.dp))

        // Checking the box goes only to the view model. Both links open the same pages as the
        // buttons in the privacy dialog.
        AgreementCheckbox(
            checked = uiState.agreedProtocol,
            onCheckedChange = { viewModel.updateAgreeProtocol(it) },
            onUserAgreementClick = legalPageNavigator,
            onPrivacyPolicyClick = privacyNavigator,
            language = language,
        )
        Spacer(modifier = Modifier.height(16.dp))

        // The footer gets the whole uiState and passes back an argument, which each lambda
        // forwards unchanged to its navigator.
        AuthFooterLinks(
            uiState = uiState,
            context = context,
            onNavigateToRegister = { authNavigator(it) },
            onNavigateToForgotPassword = { certificationNav(it) },
        )
        Spacer(modifier = Modifier.height(24.dp))

        // WeChat and Alipay login.
        ActualSocialButtons(viewModel, context, language)
        Spacer(modifier = Modifier.height(24.dp))
    }

    // A chosen language goes to the view model. Every string on this screen reads language from
    // uiState, so all texts redraw in the new language.
    if (showLanguageDialog) {
        LanguageSelectionDialog(
            currentLanguageCode = language,
            onLanguageSelected = { viewModel.setLanguage(it) },
            onDismiss = { showLanguageDialog = false },
        )
    }

    // Visibility lives in the view model, not here. Dismissing outside the dialog calls
    // hidePrivacyDialog, a different call from the disagree button. Agreeing passes the Activity,
    // or null when the context is not one.
    if (uiState.showPrivacyDialog) {
        AlertDialog(
            onDismissRequest = { viewModel.hidePrivacyDialog() },
            title = { Text(StringResources.getString(context, R.string.login_privacy_policy, language)) },
            text = {
                Column {
                    Text(StringResources.getString(context, R.string.privacy_dialog_content, language))
                    Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                        // Opening the agreement from inside the dialog uses the same navigator as
                        // the checkbox link.
                        TextButton(onClick = legalPageNavigator) {
                            Text(StringResources.getString(context, R.string.login_user_registration_agreement, language))
                        }
                        TextButton(onClick = privacyNavigator) {
                            Text(StringResources.getString(context, R.string.login_privacy_policy, language))
                        }
                    }
                }
            },
            confirmButton = {
                Button(
                    onClick = { viewModel.agreePrivacyPolicy(context as? Activity) },
                    colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF333333)),
                ) {
                    PrivacyAgreeButtonText(context, language)
                }
            },
            dismissButton = {
                TextButton(onClick = { viewModel.disagreePrivacyPolicy() }) {
                    PrivacyDisagreeButtonText(context, language)
                }
            },
        )
    }
}

/** The error of one field, in red under it; nothing when there is none. */
@Composable
private fun FieldError(message: String?) {
    // No error means no Text and no space, so the content below shifts when an error appears or
    // clears.
    if (message != null) {
        Text(
            text = message,
            color = Color(0xFFE53935),
            fontSize = 12.sp,
            modifier = Modifier.padding(start = 16.dp, top = 4.dp),
        )
    }
}
