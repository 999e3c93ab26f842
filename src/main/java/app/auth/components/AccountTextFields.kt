/*
 * Builds three single-line input rows for account forms: a phone field with an area-code label, a
 * password field with a show/hide toggle, and an email field. Each draws the same grey rounded
 * 50dp row and passes every edit straight to the caller through onValueChange, so the caller owns
 * the text and each field only shows the value it is given. A placeholder shows while that value
 * is empty. The only state held inside is the password field's visibility flag.
 */
package app.auth.components

import localization.StringResources
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ixvera.globalchat.R

/**
 * Taps on the area code go to onAreaCodeClick. The number text itself is reported through
 * onValueChange.
 */
@Composable
fun PhoneTextField(
    value: String,
    onValueChange: (String) -> Unit,
    areaCode: String,
    onAreaCodeClick: () -> Unit,
    modifier: Modifier = Modifier,
    placeholder: String
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(50.dp)
            .background(Color(0xfff6f7f9), RoundedCornerShape(22.dp))
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // clickable comes before padding in the chain, so the 8dp end padding is also part of the
        // tap target for onAreaCodeClick.
        Text(
            text = areaCode,
            color = Color(0xff333333),
            fontSize = 14.sp,
            modifier = Modifier
                .clickable(onClick = onAreaCodeClick)
                .padding(end = 8.dp)
        )
        // contentDescription null keeps this icon out of accessibility. Color.Unspecified keeps
        // the image's own colours. The -5dp offset only moves where the icon is drawn; the layout
        // still reserves the full 16dp.
        Icon(
            painter = painterResource(id = R.mipmap.ic_sjx),
            contentDescription = null,
            tint = Color.Unspecified,
            modifier = Modifier
                .size(16.dp)
                .offset(x = (-5).dp, y = 0.dp)
        )
        Spacer(modifier = Modifier.width(5.dp))
        // weight(1f) gives the input whatever width is left after the label, icon and spacer.
        // KeyboardType.Phone only picks the soft keyboard layout and does not filter characters,
        // so onValueChange can still receive any text.
        BasicTextField(
            value = value,
            onValueChange = onValueChange,
            textStyle = LocalTextStyle.current.copy(color = Color(0xff333333), fontSize = 14.sp),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
            singleLine = true,
            modifier = Modifier.weight(1f),
            decorationBox = { innerTextField ->
                Box(contentAlignment = Alignment.TopStart) {
                    // The check reads the caller's value rather than the field's internal text. If
                    // the caller does not feed edits back into value, the placeholder stays
                    // visible and the typed text does not show.
                    if (value.isEmpty()) {
                        Text(
                            text = placeholder,
                            color = Color(0xffc1c1c1),
                            fontSize = 14.sp,
                        )
                    }
                    // Compose requires innerTextField to be called exactly once inside
                    // decorationBox. It comes after the placeholder so the real text draws on top
                    // of it.
                    innerTextField()
                }
            }
        )
    }
}

/**
 * regionFlags is used only when resolving the toggle icon's content descriptions. keyboardOptions
 * defaults to a password keyboard, and a caller who replaces it loses that default.
 */
@Composable
fun PasswordTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    placeholder: String,
    regionFlags: Int = 0,
    keyboardOptions: KeyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password)
) {
    val context = LocalContext.current
    // remember keeps the flag at this composition position and starts it hidden. It is not saved
    // across configuration changes or process restarts, so the field reverts to hidden.
    val showPassword = remember { mutableStateOf(false) }
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(50.dp)
            .background(Color(0xfff6f7f9), RoundedCornerShape(22.dp))
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // The visual transformation only changes how the text is drawn. When hidden, the
        // characters appear as bullets, but onValueChange still receives the real characters.
        BasicTextField(
            value = value,
            onValueChange = onValueChange,
            textStyle = LocalTextStyle.current.copy(color = Color(0xff333333), fontSize = 14.sp),
            keyboardOptions = keyboardOptions,
            singleLine = true,
            modifier = Modifier.weight(1f),
            visualTransformation = if (showPassword.value) VisualTransformation.None else PasswordVisualTransformation(),
            decorationBox = { innerTextField ->
                Box(contentAlignment = Alignment.TopStart) {
                    if (value.isEmpty()) {
                        Text(
                            text = placeholder,
                            color = Color(0xffc1c1c1),
                            fontSize = 14.sp,
                        )
                    }
                    innerTextField()
                }
            }
        )
        // The remembered lambda keeps one click handler across recompositions. Flipping
        // showPassword recomposes this field, which swaps both the transformation and the icon.
        IconButton(
            onClick = remember { { showPassword.value = !showPassword.value } },
            modifier = Modifier.size(20.dp)
        ) {
            // The description names what a tap would do. It reads as hide while the text is
            // visible and as show while it is masked.
            Icon(
                painter = painterResource(id = if (showPassword.value) R.drawable.eye_open else R.drawable.eye_close),
                contentDescription = if (showPassword.value) StringResources.applyLocale(context, R.string.password_hide,regionFlags) else StringResources.applyLocale(context, R.string.password_show,regionFlags),
                tint = Color.Unspecified
            )
        }
    }
}

/**
 * Uses the same row and placeholder layout as the other fields, with an email keyboard and no
 * trailing icon. KeyboardType.Email does not validate the address.
 */
@Composable
fun EmailTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    placeholder: String
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(50.dp)
            .background(Color(0xfff6f7f9), RoundedCornerShape(22.dp))
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        BasicTextField(
            value = value,
            onValueChange = onValueChange,
            textStyle = LocalTextStyle.current.copy(color = Color(0xff333333), fontSize = 14.sp),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
            singleLine = true,
            modifier = Modifier.weight(1f),
            decorationBox = { innerTextField ->
                Box(contentAlignment = Alignment.TopStart) {
                    if (value.isEmpty()) {
                        Text(
                            text = placeholder,
                            color = Color(0xffc1c1c1),
                            fontSize = 14.sp,
                        )
                    }
                    innerTextField()
                }
            }
        )
    }
}
