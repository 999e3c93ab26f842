/*
 * Renders a password-change form whose three fields, rule hint and submit button all read from and
 * write back to the view model's UI state, so the screen itself keeps no form state. Each
 * keystroke is forwarded to the matching model handler, and the button calls submit. The model's
 * flags then drive the feedback: isSuccess shows a localized toast, resets the flag and calls
 * onSuccess; error shows a toast; isLoading draws a dim overlay over everything. Every label is
 * looked up through StringResources using the state's currentLanguage.
 */
package account.ui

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
import app.ui.components.LoadingView
import app.ui.browse.CommonTopBar
import account.ui.components.PasswordInputField
import com.ixvera.globalchat.R
import com.ixvera.globalchat.feature.account.viewmodel.ChangePasswordViewModel

@Composable
fun ChangePasswordScreen(
    onBackClick: () -> Unit = {},
    onSuccess: () -> Unit = {},
    model: ChangePasswordViewModel = hiltViewModel()
) {
    // Each new emission of uiState recomposes the screen, and every later read goes through
    // state.value so it sees the latest snapshot.
    val state = model.uiState.collectAsState()
    val context = LocalContext.current
    
    // The effect is keyed on isSuccess, so it relaunches only when the flag changes, not on every
    // recomposition. The toast and onSuccess therefore fire once per change to true, and
    // resetSuccessState runs before onSuccess while this screen is still composed.
    LaunchedEffect(state.value.isSuccess) {
        if (state.value.isSuccess) {
            val lang = state.value.currentLanguage
            context.showToast(StringResources.localizedString(context, R.string.change_password_success, lang))
            model.resetSuccessState()
            onSuccess()
        }
    }

    // Keyed on the error value itself, so showing the same message twice in a row does not
    // relaunch the effect and gives no second toast. A null error shows nothing.
    LaunchedEffect(state.value.error) {
        state.value.error?.let { error ->
            context.showToast(error)
        }
    }

    // Read once per recomposition and passed to every string lookup and input field, so a language
    // change in the state relabels the whole screen.
    val lang = state.value.currentLanguage

    // The outer Box exists so the loading overlay at the bottom can stack on top of the form
    // column.
    Box(modifier = Modifier.fillMaxSize().background(Color.White)) {
        Column(modifier = Modifier.fillMaxSize()) {
            CommonTopBar(
                title = StringResources.localizedString(context, R.string.change_password_title, lang),
                onBack = onBackClick
            )
            
            // weight(1f) gives the form all the height left under the top bar. verticalScroll
            // comes before padding, so the side padding applies to the scrolled content.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = 20.dp)
            ) {
                Spacer(modifier = Modifier.height(30.dp))

                // The field shows only what the state holds, so input appears only after the model
                // writes it back. Error messages also come from the state.
                PasswordInputField(
                    value = state.value.oldPassword,
                    onValueChange = { model.onOldPasswordChange(it) },
                    placeholder = StringResources.localizedString(context, R.string.change_password_old_hint, lang),
                    error = state.value.oldPasswordError,
                    currentLanguage = lang
                )

                Spacer(modifier = Modifier.height(16.dp))
                
                PasswordInputField(
                    value = state.value.newPassword,
                    onValueChange = { model.onNewPasswordChange(it) },
                    placeholder = StringResources.localizedString(context, R.string.change_password_new_hint, lang),
                    error = state.value.newPasswordError,
                    currentLanguage = lang
                )

                Spacer(modifier = Modifier.height(16.dp))
                
                PasswordInputField(
                    value = state.value.confirmPassword,
                    onValueChange = { model.onConfirmPasswordChange(it) },
                    placeholder = StringResources.localizedString(context, R.string.change_password_confirm_hint, lang),
                    error = state.value.confirmPasswordError,
                    currentLanguage = lang
                )

                Spacer(modifier = Modifier.height(12.dp))

                // The rule text is shown for guidance only and does not check the input.
                Text(
                    text = StringResources.localizedString(context, R.string.change_password_rule, lang),
                    fontSize = 12.sp,
                    color = Color(0xFF999999)
                )

                Spacer(modifier = Modifier.height(40.dp))

                // The transparent container and zero content padding let the gradient Box below
                // fill the whole button.
                Button(
                    onClick = { model.submit() },
                    modifier = Modifier.fillMaxWidth().height(50.dp),
                    shape = RoundedCornerShape(10.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = Color.Transparent),
                    contentPadding = PaddingValues(0.dp)
                ) {
                    // The Box repeats the button's 10dp corner shape so the gradient's corners
                    // match the button's outline.
                    Box(
                        modifier = Modifier.fillMaxSize()
                            .background(
                                brush = Brush.horizontalGradient(
                                    colors = listOf(Color(0xFFF58B2D), Color(0xFFFFC02E))
                                ),
                                shape = RoundedCornerShape(10.dp)
                            ),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(text = StringResources.localizedString(context, R.string.change_password_submit, lang), color = Color.White, fontSize = 17.sp)
                    }
                }
            }
        }
        
        // Drawn last inside the Box, so the half-transparent black layer sits above the form for
        // as long as isLoading is true.
        if (state.value.isLoading) {
            LoadingView(modifier = Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.5f)))
        }
    }
}
