/*
 * Checks ChatViewModel's sending rules: a blank text is dropped, and a send that cannot reach a
 * receiver is kept as FAILED with a localized error. A second ViewModel for the same chatId loads
 * that failed message again, with the same id and status, so a failed send outlives the instance
 * that made it.
 */
package com.ixvera.globalchat.feature.chat

import androidx.core.os.bundleOf
import com.ixvera.globalchat.R
import com.ixvera.globalchat.feature.App
import com.ixvera.globalchat.feature.chat.viewmodel.ChatViewModel
import com.ixvera.globalchat.feature.chat.viewmodel.MessageStatus
import com.ixvera.globalchat.feature.idle
import localization.StringResources
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ChatRulesTest {

    private val app = App()

    @After
    fun close() = app.close()

    @Test
    fun blankTextIsNotSentAndASendWithoutAReceiverFailsAndIsKeptForRetry() {
        // An empty chatId gives no one-to-one receiver, which is the reason in the expected error.
        val vm = app.viewModel(ChatViewModel::class.java, bundleOf("chatId" to ""))
        idle()
        // Clears any error left from loading, so the one checked below comes from the send.
        vm.clearError()
        // Text made only of spaces adds no message at all.
        vm.sendTextMessage("  ")
        assertTrue(vm.uiState.value.messages.isEmpty())

        vm.sendTextMessage("hello")
        idle()
        val failed = vm.uiState.value.messages.single()
        assertEquals("hello", failed.content)
        assertEquals(MessageStatus.FAILED, failed.status)
        // The reason text is formatted into the localized send-failed string.
        assertEquals(StringResources.getLocalizedString(app.activity, R.string.chat_error_send_failed, 0, "one-to-one receiver required"),
            vm.uiState.value.errorMessage)

        // viewModel uses a new key, so this is a separate instance built from the same arguments.
        val reopened = app.viewModel(ChatViewModel::class.java, bundleOf("chatId" to "")).also { idle() }
        assertEquals(listOf(failed.id to MessageStatus.FAILED), reopened.uiState.value.messages.map { it.id to it.status })
    }
}
