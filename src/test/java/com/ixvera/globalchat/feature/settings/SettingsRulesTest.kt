/*
 * Checks the feedback and report ViewModels' submit rules: each loads its types first, and a form
 * missing a required part shows an error and sends nothing. Feedback is also expected to keep at
 * most six images.
 */
package com.ixvera.globalchat.feature.settings

import android.net.Uri
import androidx.core.os.bundleOf
import com.ixvera.globalchat.R
import com.ixvera.globalchat.feature.App
import com.ixvera.globalchat.feature.awaitUntil
import com.ixvera.globalchat.feature.idle
import com.ixvera.globalchat.feature.report.viewmodel.ReportViewModel
import com.ixvera.globalchat.feature.settings.viewmodel.FeedbackViewModel
import localization.StringResources
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SettingsRulesTest {

    private val app = App()
    private fun text(id: Int) = StringResources.getString(app.activity, id, 0)

    @After
    fun close() = app.close()

    @Test
    fun feedbackNeedsContentAndTakesAtMostSixImages() {
        val vm = app.viewModel(FeedbackViewModel::class.java)
        awaitUntil("the feedback types") { !vm.uiState.value.isLoading }
        // A type is chosen but no content is entered, so the missing content is what fails.
        vm.selectFeedbackType("3")
        vm.submitFeedback()
        assertEquals(text(R.string.feedback_content_required), vm.uiState.value.errorMessage)
        // Draining the looper after the failed submit shows isSubmitting never became true.
        idle()
        assertFalse("nothing is sent", vm.uiState.value.isSubmitting)

        // Seven URIs are offered in one call, and only six are kept in both imageUris and
        // imageUrls.
        vm.addImages((1..7).map { Uri.parse("content://media/images/$it") })
        assertEquals(6, vm.uiState.value.imageUris.size)
        assertEquals(6, vm.uiState.value.imageUrls.size)
        vm.clearErrorMessage()
        // Adding an eighth once the list is full keeps the count at six and shows the max-images
        // message.
        vm.addImages(listOf(Uri.parse("content://media/images/8")))
        assertEquals(6, vm.uiState.value.imageUris.size)
        assertEquals(text(R.string.feedback_max_images), vm.uiState.value.errorMessage)
    }

    @Test
    fun reportNeedsAReasonBeforeItsContent() {
        // The bundle becomes the SavedStateHandle, giving the ViewModel the user to report.
        val vm = app.viewModel(ReportViewModel::class.java, bundleOf("userId" to "42", "userNickname" to "Bob"))
        awaitUntil("the report types") { !vm.uiState.value.isLoading }
        vm.updateContent("spam")
        // Content is entered without a reason, so the reason check fails first.
        vm.submitReport()
        assertEquals(text(R.string.report_type_required), vm.uiState.value.errorMessage)
        idle()
        assertFalse("nothing is sent", vm.uiState.value.isSubmitting)
    }
}
