/*
 * Checks ImproveBasicInfoViewModel's rules: gender first, then a nickname of 2 to 16 characters,
 * then an age of at least 18 worked out from today's date. A valid form is sent, and the saved
 * sex, nickname and birthday are read back from the signed-in account under the server.state lock.
 */
package com.ixvera.globalchat.feature.improve

import com.ixvera.globalchat.R
import com.ixvera.globalchat.feature.App
import com.ixvera.globalchat.feature.awaitUntil
import com.ixvera.globalchat.feature.idle
import com.ixvera.globalchat.feature.improve.viewmodel.ImproveBasicInfoViewModel
import java.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ImproveRulesTest {

    private val app = App()

    @After
    fun close() = app.close()

    @Test
    fun basicInfoNeedsAGenderA2To16CharacterNicknameAndAnAgeOf18() {
        // Signs in without a password; only a token is needed to save the profile.
        val account = app.signIn("13500000000")
        val vm = app.viewModel(ImproveBasicInfoViewModel::class.java)
        idle()
        // With a valid nickname but no gender, the gender error is expected.
        vm.updateNickname("Li")
        vm.validateAndSubmit()
        assertEquals(app.activity.getString(R.string.login_error_sex_empty), vm.uiState.value.genderError)

        vm.selectGender(2)
        // One character and 17 characters are both rejected with the hint text, so 2 to 16 is the
        // accepted range.
        for (nickname in listOf("L", "A".repeat(17))) {
            vm.updateNickname(nickname)
            vm.validateAndSubmit()
            assertEquals(nickname, app.activity.getString(R.string.improve_nickname_hint), vm.uiState.value.nicknameError)
        }

        vm.updateNickname("Li")
        // Born one day after the date exactly 18 years ago, the user turns 18 tomorrow and is
        // still too young.
        val tomorrow18YearsAgo = LocalDate.now().minusYears(18).plusDays(1)
        vm.updateBirthYear(tomorrow18YearsAgo.year)
        vm.updateBirthMonth(tomorrow18YearsAgo.monthValue)
        vm.updateBirthDay(tomorrow18YearsAgo.dayOfMonth)
        vm.validateAndSubmit()
        assertEquals("18 tomorrow", app.activity.getString(R.string.improve_age_limit), vm.uiState.value.birthdayError)

        val today18YearsAgo = LocalDate.now().minusYears(18)
        // Month and day are set before the year here, and the same date is still expected to be
        // checked as a whole.
        vm.updateBirthMonth(today18YearsAgo.monthValue)
        vm.updateBirthDay(today18YearsAgo.dayOfMonth)
        vm.updateBirthYear(today18YearsAgo.year)
        vm.validateAndSubmit()
        assertNull(vm.uiState.value.birthdayError)
        awaitUntil("the profile") { vm.uiState.value.submitSuccess }
        synchronized(app.server.state) {
            assertEquals(2, account.sex)
            assertEquals("Li", account.nickName)
            // The birthday is stored as LocalDate.toString gives it, in yyyy-MM-dd form.
            assertEquals(today18YearsAgo.toString(), account.birthday)
        }
    }
}
