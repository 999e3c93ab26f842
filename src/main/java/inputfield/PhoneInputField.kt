/*
 * Lays out the phone number field with the error line under it, in a full-width column. Typed text
 * goes straight out through onPhoneChange, and the field shows only the phone and areaCode it is
 * given, so the caller holds both values and must feed changes back. A tap on the area code runs
 * onAreaCodeSelectorOpen.
 */
package inputfield

import account.ui.components.FieldError
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.auth.components.PhoneTextField

/**
 * The new phone number behind its area code. Tapping the code only opens the screen's selector
 * (onAreaCodeSelectorOpen); the code picked there reaches the view model through the selector, so
 * onAreaCodeClick is not called from the field.
 */
@Composable
fun PhoneInputField(
    phone: String,
    onPhoneChange: (String) -> Unit,
    areaCode: String,
    onAreaCodeClick: (String) -> Unit,
    onAreaCodeSelectorOpen: () -> Unit,
    hint: String,
    error: String?,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        PhoneTextField(
            value = phone,
            onValueChange = onPhoneChange,
            areaCode = areaCode,
            onAreaCodeClick = onAreaCodeSelectorOpen,
            placeholder = hint,
        )
        // The error sits inside the same column, directly under the field.
        FieldError(error)
    }
}
