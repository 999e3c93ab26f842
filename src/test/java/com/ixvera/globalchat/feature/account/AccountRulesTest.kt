/*
 * Takes the account ViewModels through their validation rules without any UI: fields are set
 * through the on...Change methods, submit is called, and the errors in uiState are compared with
 * localized strings. Only a fully valid form is expected to reach the server. The password test
 * confirms this by reading the account under the server.state lock.
 */
package com.ixvera.globalchat.feature.account

import com.ixvera.globalchat.R
import com.ixvera.globalchat.feature.App
import com.ixvera.globalchat.feature.account.viewmodel.ChangeEmailViewModel
import com.ixvera.globalchat.feature.account.viewmodel.ChangePasswordViewModel
import com.ixvera.globalchat.feature.account.viewmodel.ChangePhoneViewModel
import com.ixvera.globalchat.feature.awaitUntil
import com.ixvera.globalchat.feature.idle
import localization.StringResources
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AccountRulesTest {

    private val app = App()
    /**
     * Expected texts come from the same StringResources lookup for every assertion, not from
     * literals.
     */
    private fun text(id: Int) = StringResources.getString(app.activity, id, 0)

    @After
    fun close() = app.close()

    @Test
    fun changePasswordShowsEveryFieldErrorAndNeedsAMatchingConfirmation() {
        val account = app.signIn("13600000000", "old123")
        val vm = app.viewModel(ChangePasswordViewModel::class.java)
        // Drains work started when the ViewModel was created, before the first submit.
        idle()
        // An empty submit is expected to set all three field errors at once, not stop at the
        // first.
        vm.submit()
        with(vm.uiState.value) {
            assertEquals(text(R.string.error_please_enter_old_password), oldPasswordError)
            assertEquals(text(R.string.error_please_enter_new_password), newPasswordError)
            assertEquals(text(R.string.error_please_enter_confirm_password), confirmPasswordError)
        }

        vm.onOldPasswordChange("old123")
        // "new12" has five characters and is rejected; "new123" below, with six, is accepted, so
        // six is the shortest length that passes.
        vm.onNewPasswordChange("new12")
        vm.onConfirmPasswordChange("new12")
        vm.submit()
        assertEquals(text(R.string.error_password_too_short), vm.uiState.value.newPasswordError)

        vm.onNewPasswordChange("new123")
        vm.submit()
        // Once the new password is valid its error clears, and the mismatch is reported on the
        // confirmation field.
        assertNull(vm.uiState.value.newPasswordError)
        assertEquals(text(R.string.error_password_not_match), vm.uiState.value.confirmPasswordError)

        vm.onConfirmPasswordChange("new123")
        vm.submit()
        // Success needs a server round trip, so the test polls instead of asserting at once.
        awaitUntil("the change") { vm.uiState.value.isSuccess }
        synchronized(app.server.state) { assertEquals("new123", account.password) }
    }

    @Test
    fun changeEmailAndChangePhoneCheckTheAddressNumberAndCodeTogether() {
        val email = app.viewModel(ChangeEmailViewModel::class.java)
        idle()
        // The address has no "@"; the code is still empty, so both errors appear together.
        email.onEmailChange("someone.example.com")
        email.submit()
        assertEquals(text(R.string.error_email_format_invalid), email.uiState.value.emailError)
        assertEquals(text(R.string.error_please_enter_code), email.uiState.value.codeError)
        email.onVerificationCodeChange("123456")
        email.submit()
        // Filling in the code does not clear the address error, because every submit checks both
        // fields again.
        assertEquals("a code alone does not pass a bad address", text(R.string.error_email_format_invalid), email.uiState.value.emailError)
        idle()
        // Even after draining the looper, isLoading is still false, so the failed check started
        // nothing.
        assertEquals("no request is started", false, email.uiState.value.isLoading)

        val phone = app.viewModel(ChangePhoneViewModel::class.java)
        idle()
        // A code of one space is expected to count as empty, the same as a missing phone number.
        phone.onVerificationCodeChange(" ")
        phone.submit()
        assertEquals(text(R.string.error_please_enter_phone), phone.uiState.value.phoneError)
        assertEquals(text(R.string.error_please_enter_code), phone.uiState.value.codeError)
    }
}
