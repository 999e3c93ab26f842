/*
 * Draws a single-line numeric code input with a trailing control that changes with the caller's
 * state. The caller owns all state: it passes the current text and the countdown, takes edits
 * through onValueChange and starts a send through onSendCode. A positive countdown shows a resend
 * label. Otherwise a spinner shows while isLoading is true, and a send button shows when it is
 * false. Both labels come from StringResources for the given language.
 */
@file:JvmName("CaptchaTextFieldKt")

package app.auth.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ixvera.globalchat.R
import localization.StringResources

@Composable
fun CaptchaTextField(
    value: String,
    onValueChange: (String) -> Unit,
    countdown: Int,
    isLoading: Boolean,
    onSendCode: () -> Unit,
    modifier: Modifier = Modifier,
    placeholder: String,
    language: Int
) {
    // The context is needed only for the two StringResources lookups further down.
    val context = LocalContext.current
    context.resources

    // The row has a fixed height of 50dp. The text field's weight(1f) gives it all the width that
    // the trailing control does not use.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(50.dp)
            .background(
                Color(0xFFF6F7F9),
                RoundedCornerShape(22.dp)
            )
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // 输入框
        BasicTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier.weight(1f),
            textStyle = LocalTextStyle.current.copy(
                color = Color(0xFF333333),
                fontSize = 14.sp
            ),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number
            ),
            singleLine = true,
            decorationBox = { innerTextField ->
                Box(
                    contentAlignment = Alignment.TopStart
                ) {
                    // The placeholder is drawn only while the text is empty. It sits in the same
                    // Box as the inner field, so the cursor appears over it at the top start.
                    if (value.isEmpty()) {
                        Text(
                            text = placeholder,
                            color = Color(0xFFC1C1C1),
                            fontSize = 14.sp
                        )
                    }
                    innerTextField()
                }
            }
        )

        // 获取验证码按钮/倒计时
        if (countdown > 0) {
            // The countdown is checked before isLoading, so a countdown of 30 shows the resend
            // label with 30 even when isLoading is true. The number is passed as a format argument
            // to the string.
            Text(
                text = StringResources.getString(context, R.string.login_resend_code, language, countdown),
                color = Color(0xFF999999),
                fontSize = 14.sp
            )
        } else {
            // This branch runs only when countdown is zero or negative. The spinner replaces the
            // button, so onSendCode cannot be tapped while isLoading is true.
            if (isLoading) {
                CircularProgressIndicator(
                    modifier = Modifier.size(20.dp),
                    color = Color(0xFFFF9A4D),
                    strokeWidth = 2.dp
                )
            } else {
                // Zero content padding keeps the button's text inside the row's horizontal
                // padding, with no extra inset.
                TextButton(
                    onClick = onSendCode,
                    contentPadding = PaddingValues(0.dp)
                ) {
                    Text(
                        text = StringResources.getString(context, R.string.login_get_code, language),
                        color = Color(0xFF333333),
                        fontSize = 14.sp
                    )
                }
            }
        }
    }
}
