/*
 * Renders a form for setting or changing a numeric pay password, driven entirely by the view
 * model's uiState. On every recomposition the screen reads that state, and hasPayPassword picks
 * between change mode (old-password field and change title) and set mode. Field edits and the
 * submit button are passed on to view model methods. Results come back through isSuccess, error
 * and isLoading, which the screen turns into toasts, the onSuccess callback and a loading overlay.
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
import androidx.compose.foundation.text.KeyboardOptions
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
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.ixvera.globalchat.R
import com.ixvera.globalchat.feature.account.viewmodel.ChangePayPasswordViewModel
import localization.StringResources
import app.ui.components.LoadingView
import account.ui.components.PasswordInputField
import app.common.showToast
import app.ui.browse.CommonTopBar

/**
 * onBack and onSuccess default to empty lambdas, so a caller that omits them gets no navigation.
 * model defaults to a Hilt-provided instance from the nearest ViewModelStoreOwner.
 */
@Composable
fun ChangePayPasswordScreen(
    onBack: () -> Unit = {},
    onSuccess: () -> Unit = {},
    model: ChangePayPasswordViewModel = hiltViewModel()
) {
    // The delegate reads the latest emitted state, and each new emission recomposes the whole
    // screen.
    val state by model.uiState.collectAsState()
    val context = LocalContext.current

    // Keyed on isSuccess, so the effect restarts only when that flag changes value, not on every
    // recomposition. A later success reruns it only if the flag has left true in between.
    LaunchedEffect(state.isSuccess) {
        if (state.isSuccess) {
            // The message is chosen from hasPayPassword as it stands at success: a user who
            // already had a password sees the change text, and one who had none sees the set text.
            context.showToast(
                if (state.hasPayPassword) {
                    StringResources.getString(
                        context,
                        R.string.pay_password_change_success,
                        state.currentLanguage
                    )
                } else {
                    StringResources.getString(
                        context,
                        R.string.pay_password_set_success,
                        state.currentLanguage
                    )
                }
            )
            // Called before onSuccess so the view model is told about the success before
            // navigation can remove this screen.
            model.resetSuccessState()
            onSuccess()
        }
    }

    // Keyed on the error value itself, so a null error shows nothing. Reporting the same error
    // text twice in a row does not restart the effect and shows no second toast.
    LaunchedEffect(state.error) {
        state.error?.let { error ->
            context.showToast(error)
        }
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
    ) {
        Column(modifier = Modifier.fillMaxSize()) {
            // The title uses the same hasPayPassword switch as the success toast, so title and
            // message always agree on set versus change.
            CommonTopBar(
                title = StringResources.getString(
                    context,
                    if (state.hasPayPassword) R.string.change_pay_password_title else R.string.set_pay_password_title,
                    state.currentLanguage
                ),
                onBack = onBack
            )

            // weight(1f) gives this column only the height left below the top bar. That bounded
            // height is what lets verticalScroll scroll the form instead of growing past the
            // screen.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = 20.dp)
            ) {
                Spacer(modifier = Modifier.height(30.dp))

                // The old password is asked for only when one already exists, so in set mode
                // oldPayPassword and its error are never shown.
                if (state.hasPayPassword) {
                    PasswordInputField(
                        value = state.oldPayPassword,
                        onValueChange = { model.onOldPayPasswordChange(it) },
                        placeholder = StringResources.getString(
                            context,
                            R.string.pay_password_old_hint,
                            state.currentLanguage
                        ),
                        error = state.oldPayPasswordError,
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
                        currentLanguage = state.currentLanguage
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                }

                // Each field shows its own error from state, so validation messages come from the
                // view model rather than from this screen.
                PasswordInputField(
                    value = state.newPayPassword,
                    onValueChange = { model.onNewPayPasswordChange(it) },
                    placeholder = StringResources.getString(
                        context,
                        R.string.pay_password_new_hint,
                        state.currentLanguage
                    ),
                    error = state.newPayPasswordError,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
                    currentLanguage = state.currentLanguage
                )
                Spacer(modifier = Modifier.height(16.dp))

                PasswordInputField(
                    value = state.confirmPayPassword,
                    onValueChange = { model.onConfirmPayPasswordChange(it) },
                    placeholder = StringResources.getString(
                        context,
                        R.string.pay_password_confirm_hint,
                        state.currentLanguage
                    ),
                    error = state.confirmPayPasswordError,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
                    currentLanguage = state.currentLanguage
                )
                Spacer(modifier = Modifier.height(12.dp))

                // This rule text is display only; nothing here checks input against it.
                Text(
                    text = StringResources.getString(
                        context,
                        R.string.pay_password_rule,
                        state.currentLanguage
                    ),
                    color = Color(0xFF999999),
                    fontSize = 12.sp
                )

                Spacer(modifier = Modifier.height(40.dp))

                // The transparent container and zero content padding let the gradient Box below
                // fill the whole button and draw its visible background. onClick stays active
                // whatever the loading state.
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
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(
                                brush = Brush.horizontalGradient(
                                    listOf(Color(0xFFF58B2D), Color(0xFFFFC02E))
                                ),
                                shape = RoundedCornerShape(25.dp)
                            ),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = StringResources.getString(
                                context,
                                R.string.pay_password_submit,
                                state.currentLanguage
                            ),
                            color = Color.White,
                            fontSize = 17.sp
                        )
                    }
                }
            }
        }

        // Declared last inside the outer Box, so it draws above the form with a half-transparent
        // black backdrop while isLoading is true.
        if (state.isLoading) {
            LoadingView(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = 0.5f))
            )
        }
    }
}
