/*
 * Builds the content of a PIN entry screen as a ColumnScope lambda that draws a title, one masked
 * numeric text field and an optional error line. All of its behaviour comes from the MutableState
 * holders passed in: isConfirmMode picks which title and which input the field shows, visible
 * toggles masking, and errorMessage drives the error styling and text. Edits go to
 * PinInputChangeHandler, which receives the same holders. Because the lambda reads these states,
 * Compose redraws it whenever any of them changes.
 */
package app.ui.actions

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import localization.StringResources
import com.ixvera.globalchat.R

/**
 * It is not itself composable: it returns a composable lambda with a ColumnScope receiver that
 * captures the given holders, so the caller must invoke it inside a Column or pass it as that kind
 * of content. The digits value is handed unchanged to every StringResources lookup.
 */
fun SetPasswordFieldsColumn(context: Context, digits: Int, isConfirmMode: MutableState<Boolean>, confirmInput: MutableState<String>, passwordInput: MutableState<String>, visible: MutableState<Boolean>, errorMessage: MutableState<String?>): @Composable ColumnScope.() -> Unit =
                    {
                            Column(
                                    modifier = Modifier.padding(20.dp),
                                    verticalArrangement = Arrangement.Top,
                                    horizontalAlignment = Alignment.Start
                            ) {
                                // The title follows isConfirmMode, using
                                // settings_teen_mode_confirm_pwd in the confirm step and
                                // settings_teen_mode_set_pwd otherwise, so flipping that flag
                                // retitles the screen on the next recomposition.
                                Text(
                                        text =
                                                if (isConfirmMode.value)
                                                        StringResources.getString(
                                                                context,
                                                                R.string.settings_teen_mode_confirm_pwd,
                                                                digits
                                                        )
                                                else
                                                        StringResources.getString(
                                                                context,
                                                                R.string.settings_teen_mode_set_pwd,
                                                                digits
                                                        ),
                                        fontSize = 18.sp,
                                        color = Color(0xFF333333)
                                )

                                // This is a fixed gap between the title and the field; the error
                                // line below adds its own spacer only when it is shown.
                                Spacer(modifier = Modifier.height(20.dp))

                                // One field serves both steps: it shows confirmInput in the
                                // confirm step and passwordInput otherwise, so once the mode flips
                                // it displays whatever confirmInput holds rather than the first
                                // PIN.
                                val currentInput =
                                        if (isConfirmMode.value) confirmInput.value
                                        else passwordInput.value

                                // The field is controlled: it shows only what currentInput holds,
                                // so a keystroke appears only if the handler updates the state
                                // that currentInput reads from. The NumberPassword keyboard type
                                // asks for a numeric keypad but does not by itself limit what text
                                // can reach the handler.
                                OutlinedTextField(
                                        value = currentInput,
                                        onValueChange =
                                                remember {
                                                    // Because remember has no keys, the handler is
                                                    // created once for this composition slot and reused
                                                    // on every recomposition. It therefore keeps the
                                                    // holders passed at first composition, and different
                                                    // MutableState objects passed later would not reach
                                                    // it.
                                                    PinInputChangeHandler(
                                                            isConfirmMode,
                                                            confirmInput,
                                                            passwordInput,
                                                            errorMessage
                                                    )
                                                },
                                        modifier = Modifier.fillMaxWidth(),
                                        placeholder = {
                                            Text(
                                                    StringResources.getString(
                                                            context,
                                                            R.string.settings_teen_mode_pwd_hint,
                                                            digits
                                                    ),
                                                    color = Color(0xFFC1C1C1),
                                                    fontSize = 14.sp
                                            )
                                        },
                                        visualTransformation =
                                                if (visible.value) VisualTransformation.None
                                                else PasswordVisualTransformation(),
                                        trailingIcon = {
                                            IconButton(
                                                    onClick = { visible.value = !visible.value }
                                            ) {
                                                // The icon and its description both read visible, as
                                                // does visualTransformation above, so one tap
                                                // changes masking, artwork and accessibility text
                                                // together. When visible is true, eye_open is shown
                                                // with the password_hide string; when it is false,
                                                // eye_close is shown with password_show.
                                                // Color.Unspecified leaves the drawable's own colors
                                                // untinted.
                                                Icon(
                                                        painter =
                                                                painterResource(
                                                                        if (visible.value)
                                                                                R.drawable
                                                                                        .eye_open
                                                                        else
                                                                                R.drawable
                                                                                        .eye_close
                                                                ),
                                                        contentDescription =
                                                                if (visible.value)
                                                                        StringResources.getString(
                                                                                context,
                                                                                R.string
                                                                                        .password_hide,
                                                                                digits
                                                                        )
                                                                else
                                                                        StringResources.getString(
                                                                                context,
                                                                                R.string
                                                                                        .password_show,
                                                                                digits
                                                                        ),
                                                        tint = Color.Unspecified
                                                )
                                            }
                                        },
                                        isError = errorMessage.value != null,
                                        keyboardOptions =
                                                KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
                                        singleLine = true,
                                        colors =
                                                OutlinedTextFieldDefaults.colors(
                                                        focusedBorderColor =
                                                                Color(0xFFFF9A4D),
                                                        unfocusedBorderColor =
                                                                Color(0xFFE4E4E4),
                                                        errorBorderColor = Color(0xFFFF0000)
                                                )
                                )

                                // The error line exists only while errorMessage is non-null, the
                                // same condition that sets isError on the field, so the error
                                // border and the message appear and vanish together.
                                errorMessage.value?.let {
                                    // The spacer sits inside the let, so no empty gap is left
                                    // under the field when there is no error.
                                    Spacer(modifier = Modifier.height(8.dp))
                                    // The error text uses the same color as errorBorderColor on
                                    // the field.
                                    Text(text = it, color = Color(0xFFFF0000), fontSize = 12.sp)
                                }
                            }
                        }
