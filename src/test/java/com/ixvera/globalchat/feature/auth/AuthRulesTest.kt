/*
 * Takes the login, registration and bind-phone ViewModels through their validation rules: inputs
 * are changed one at a time, the action is called again, and uiState is checked for the next
 * expected error. Registration ends with a real round trip, and the stored password is read back
 * under the server.state lock. The other two tests stop before any request.
 */
package com.ixvera.globalchat.feature.auth

import com.ixvera.globalchat.R
import com.ixvera.globalchat.feature.App
import com.ixvera.globalchat.feature.auth.viewmodel.BindPhoneViewModel
import com.ixvera.globalchat.feature.auth.viewmodel.LoginViewModel
import com.ixvera.globalchat.feature.auth.viewmodel.RegisterViewModel
import com.ixvera.globalchat.feature.auth.viewmodel.VerifyMode
import com.ixvera.globalchat.feature.awaitUntil
import com.ixvera.globalchat.feature.idle
import localization.StringResources
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AuthRulesTest {

    private val app = App()
    private fun text(id: Int) = StringResources.getString(app.activity, id, 0)

    @After
    fun close() = app.close()

    @Test
    fun loginNeedsAnAccountASecretOfTheRightFormAndTheAgreement() {
        val vm = app.viewModel(LoginViewModel::class.java)
        idle()
        // With nothing entered, the account error comes first.
        vm.login()
        assertEquals(text(R.string.login_error_account_empty), vm.uiState.value.accountError)

        vm.updateAccount("13800000000")
        // CODE mode requires the code field; PASSWORD mode below requires the password field
        // instead.
        vm.switchVerifyMode(VerifyMode.CODE)
        vm.login()
        assertEquals(text(R.string.login_error_code_empty), vm.uiState.value.codeError)

        vm.switchVerifyMode(VerifyMode.PASSWORD)
        // A password of letters only is rejected for its format; "secret12", with letters and
        // digits, passes.
        vm.updatePassword("onlyletters")
        vm.login()
        assertEquals(text(R.string.login_error_password_format), vm.uiState.value.passwordError)

        vm.updatePassword("secret12")
        vm.login()
        assertNull(vm.uiState.value.passwordError)
        // The agreement is checked only after the fields pass, and it is reported in errorMessage,
        // not on a field.
        assertEquals("an unticked agreement stops the login", text(R.string.login_agree_agreement), vm.uiState.value.errorMessage)
        vm.clearError()
        // clearError first, so the message below can only come from sendVerificationCode.
        vm.sendVerificationCode()
        assertEquals("and the code request", text(R.string.login_agree_agreement), vm.uiState.value.errorMessage)
    }

    @Test
    fun registerTakesOnly6To20CharactersWithLettersAndDigits() {
        val vm = app.viewModel(RegisterViewModel::class.java)
        vm.setAccountType("phone")
        vm.updateAccount("13900000000")
        // The agreement is ticked so the code request below is allowed.
        vm.updateAgreeProtocol(true)
        vm.sendVerificationCode()
        // A countdown above zero means the code request has been answered; its code is then read
        // from the server.
        awaitUntil("the code") { vm.uiState.value.countdown > 0 }
        vm.updateCode(app.server.lastCode("13900000000")!!)

        // The three failures: 4 characters is too short, 21 too long, and 8 digits only fails the
        // format.
        for ((password, error) in listOf(
            "ab12" to R.string.login_error_password_short,
            "abcdefghij0123456789x" to R.string.login_error_password_long,
            "12345678" to R.string.login_error_password_format,
        )) {
            vm.updatePassword(password)
            vm.register()
            assertEquals(password, text(error), vm.uiState.value.passwordError)
        }
        // None of the rejected passwords started a request.
        assertFalse(vm.uiState.value.isLoading)

        // Six characters with letters and digits is the shortest form accepted.
        vm.updatePassword("abc123")
        vm.register()
        assertNull(vm.uiState.value.passwordError)
        awaitUntil("the registration") { vm.uiState.value.registerSuccess }
        // byMobile finds the new account, and the password stored on the server is exactly what
        // was typed.
        synchronized(app.server.state) { assertEquals("abc123", app.server.state.byMobile("13900000000")!!.password) }
    }

    @Test
    fun bindPhoneNeedsAValidPhoneACodeAndTheLoginsTempToken() {
        val vm = app.viewModel(BindPhoneViewModel::class.java)
        idle()
        // A number with a dash, and too short, is rejected.
        vm.updatePhoneNumber("138-0000")
        vm.submitBindPhone(app.activity)
        assertEquals(text(R.string.login_error_phone_invalid), vm.uiState.value.phoneError)

        vm.updatePhoneNumber("13700000000")
        vm.submitBindPhone(app.activity)
        assertEquals(text(R.string.login_error_code_empty), vm.uiState.value.codeError)

        vm.updateVerificationCode("123456")
        vm.submitBindPhone(app.activity)
        // No code was requested in this test, so even a valid phone and code give the
        // operation-failed message.
        assertEquals("without the temp token of a code request", text(R.string.login_error_operation_failed), vm.uiState.value.errorMessage)
    }
}
