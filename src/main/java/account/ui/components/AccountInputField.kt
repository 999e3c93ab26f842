@file:JvmName("AccountInputFieldKt")

package account.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.auth.components.CaptchaTextField
import app.auth.components.EmailTextField
import app.auth.components.PasswordTextField

/**
 * The account pages' fields are the sign-in fields with the view model's error under them. The
 * caller owns every value; placeholders and errors arrive already translated.
 */
@Composable
fun EmailInputField(
    value: String,
    onValueChange: (String) -> Unit,
    placeholder: String,
    error: String?,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier.fillMaxWidth()) {
        EmailTextField(value = value, onValueChange = onValueChange, placeholder = placeholder)
        FieldError(error)
    }
}

/** A masked field with the show/hide eye, whose description follows [currentLanguage]. */
@Composable
fun PasswordInputField(
    value: String,
    onValueChange: (String) -> Unit,
    placeholder: String,
    error: String?,
    currentLanguage: Int,
    keyboardOptions: KeyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        PasswordTextField(
            value = value,
            onValueChange = onValueChange,
            placeholder = placeholder,
            regionFlags = currentLanguage,
            keyboardOptions = keyboardOptions,
        )
        FieldError(error)
    }
}

/** The code field with its send button, or the countdown while a sent code is still fresh. */
@Composable
fun VerificationCodeField(
    value: String,
    onValueChange: (String) -> Unit,
    placeholder: String,
    countdown: Int,
    isSendingCode: Boolean,
    onSendCode: () -> Unit,
    error: String?,
    currentLanguage: Int,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        CaptchaTextField(
            value = value,
            onValueChange = onValueChange,
            countdown = countdown,
            isLoading = isSendingCode,
            onSendCode = onSendCode,
            placeholder = placeholder,
            language = currentLanguage,
        )
        FieldError(error)
    }
}

/** The field's error in red under it; nothing while there is none. */
@Composable
internal fun FieldError(error: String?) {
    if (error != null) {
        Text(
            text = error,
            color = Color(0xFFFF3B30),
            fontSize = 12.sp,
            modifier = Modifier.padding(start = 16.dp, top = 4.dp),
        )
    }
}
