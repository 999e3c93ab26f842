/*
 * Checks how CertificationViewModel checks ID and passport numbers in its manual and photo forms.
 * errorAfter clears the old error, runs one submit and drains the looper, so each assertion sees
 * only the message from that submit. Both tests end with isLoading false, so no rejected form
 * starts a request.
 */
package com.ixvera.globalchat.feature.certification

import android.net.Uri
import com.ixvera.globalchat.R
import com.ixvera.globalchat.feature.App
import com.ixvera.globalchat.feature.certification.viewmodel.CertificationViewModel
import com.ixvera.globalchat.feature.idle
import localization.StringResources
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CertificationRulesTest {

    private val app = App()
    private fun text(id: Int) = StringResources.getString(app.activity, id, 0)

    @After
    fun close() = app.close()

    /**
     * clearError comes first so a message left from the previous submit cannot pass for this one.
     */
    private fun CertificationViewModel.errorAfter(submit: CertificationViewModel.() -> Unit): String? {
        clearError()
        submit()
        idle()
        return uiState.value.errorMessage
    }

    @Test
    fun manualFormChecksTheNumberForItsDocumentType() {
        val vm = app.viewModel(CertificationViewModel::class.java)
        idle()
        vm.updateName("Zhang San")
        vm.updateCertificationType("idcard")
        vm.updateIdNumber("11010519491231002")
        // The idcard number here has 17 digits, one fewer than the 18 accepted in the photo test.
        assertEquals("17 digits", text(R.string.cert_error_id_invalid), vm.errorAfter { submitManualCertification {} })

        vm.updateCertificationType("passport")
        vm.updateIdNumber("1234567")
        // A passport number of digits only is rejected because it does not start with a letter.
        assertEquals("a passport starts with a letter", text(R.string.cert_error_passport_invalid), vm.errorAfter { submitManualCertification {} })

        vm.updateIdNumber("E1234567")
        // "E1234567" passes the number check, so the next rule, validity, is reported.
        assertEquals("a passport needs its validity", text(R.string.cert_error_validity_empty), vm.errorAfter { submitManualCertification {} })
        assertFalse(vm.uiState.value.isLoading)
    }

    @Test
    fun photoFormChecksTheIdCardNumberThenBothSides() {
        val vm = app.viewModel(CertificationViewModel::class.java)
        idle()
        vm.updateName("Zhang San")
        // Eighteen characters with a month of 13 are still rejected.
        vm.updateIdNumber("110105194913310021")
        assertEquals("month 13", text(R.string.cert_error_id_invalid), vm.errorAfter { submitCertification {} })

        // A trailing X is accepted. After that, the photos are checked one at a time: portrait
        // first, then emblem.
        vm.updateIdNumber("11010519491231002X")
        assertEquals(text(R.string.cert_error_portrait_empty), vm.errorAfter { submitCertification {} })
        vm.updateIdCardPortrait(Uri.parse("content://media/images/1"))
        assertEquals(text(R.string.cert_error_emblem_empty), vm.errorAfter { submitCertification {} })
        assertFalse(vm.uiState.value.isLoading)
    }
}
