/*
 * Renders the teen-mode PIN entry section: a prompt, a single-line field that keeps at most four
 * digits, an optional error line, and a forgot-password row whose appeal link calls
 * onManualAppeal. The caller owns all the state. The field writes pinText and clears errorText on
 * each edit, and the eye icon toggles passwordVisible. errorText drives both the red border and
 * the message below the field. Every visible string is resolved through StringResources with the
 * given language.
 */
package app.ui.actions

import localization.StringResources
import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ixvera.globalchat.R

@Composable
fun TeenModePasswordColumn(
    context: Context,
    language: Int,
    pinText: MutableState<String>,
    passwordVisible: MutableState<Boolean>,
    errorText: MutableState<String?>,
    onManualAppeal: () -> Unit
) {
    Column(modifier = Modifier.padding(20.dp)) {
        Text(
            text = StringResources.getString(context, R.string.settings_teen_mode_input_pwd, language),
            color = Color(0xFF333333),
            fontSize = 18.sp
        )

        Spacer(modifier = Modifier.height(20.dp))

        // Input is reduced to digits before it is stored, so pasting "12a345" keeps "1234". Each
        // edit also clears the error, so a shown error disappears as soon as the user types again.
        OutlinedTextField(
            value = pinText.value,
            onValueChange = { input ->
                val filtered = input.filter { it.isDigit() }.take(4)
                pinText.value = filtered
                errorText.value = null
            },
            placeholder = {
                Text(
                    StringResources.getString(context, R.string.settings_teen_mode_pwd_hint, language),
                    color = Color(0xFFC1C1C1),
                    fontSize = 14.sp
                )
            },
            trailingIcon = {
                IconButton(onClick = { passwordVisible.value = !passwordVisible.value }) {
                    // The same visibility flag picks the eye drawable here and the masking below:
                    // PasswordVisualTransformation or none. The description names what a tap will
                    // do, reading the hide string while the PIN is visible and the show string
                    // otherwise.
                    Icon(
                        painter = if (passwordVisible.value) painterResource(R.drawable.eye_open) else painterResource(R.drawable.eye_close),
                        contentDescription = if (passwordVisible.value) StringResources.getString(context, R.string.password_hide, language) else StringResources.getString(context, R.string.password_show, language),
                        tint = Color.Unspecified
                    )
                }
            },
            isError = errorText.value != null,
            visualTransformation = if (passwordVisible.value) VisualTransformation.None else PasswordVisualTransformation(),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
            singleLine = true,
            colors = OutlinedTextFieldDefaults.colors(
                focusedBorderColor = Color(0xFFFF9A4D),
                unfocusedBorderColor = Color(0xFFE4E4E4),
                errorBorderColor = Color(0xFFFF0000)
            ),
            modifier = Modifier.fillMaxWidth()
        )

        // The spacer and the message exist only while errorText is non-null, so clearing the error
        // also removes the gap under the field.
        errorText.value?.let { err ->
            Spacer(modifier = Modifier.height(8.dp))
            // The error string is shown exactly as the caller set it, in red at 12 sp.
            Text(text = err, color = Color(0xFFFF0000), fontSize = 12.sp)
        }

        Spacer(modifier = Modifier.height(12.dp))
        // The two texts sit centered side by side with a 4 dp gap between them. Only the second
        // one, drawn in the accent color, responds to taps.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            Text(text = StringResources.getString(context, R.string.settings_teen_mode_forgot_password, language), color = Color(0xFF666666), fontSize = 14.sp)
            Spacer(modifier = Modifier.width(4.dp))
            Text(
                text = StringResources.getString(context, R.string.settings_teen_mode_manual_appeal, language),
                color = Color(0xFFF58B2D),
                fontSize = 14.sp,
                modifier = Modifier.clickable(onClick = onManualAppeal)
            )
        }
    }
}
