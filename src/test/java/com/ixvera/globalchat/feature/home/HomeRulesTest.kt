/*
 * Checks HomeTabViewModel's voice-note rules. recordAndSend starts and finishes a recording, fills
 * the recorder's file, sends it and returns the error. The note is expected to fail with no
 * receiver, and again in teen mode when the receiver is not followed. Teen mode is switched on
 * through the preferences, and the ViewModel picks the change up by itself.
 */
package com.ixvera.globalchat.feature.home

import com.ixvera.globalchat.R
import com.ixvera.globalchat.feature.App
import com.ixvera.globalchat.feature.awaitUntil
import com.ixvera.globalchat.feature.home.viewmodel.HomeTabViewModel
import com.ixvera.globalchat.feature.idle
import kotlinx.coroutines.runBlocking
import localization.StringResources
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeRulesTest {

    private val app = App()

    @After
    fun close() = app.close()

    /** Records a voice note for [receiverId] (the recorder's file is written here) and sends it. */
    private fun HomeTabViewModel.recordAndSend(receiverId: String): String? {
        startRecording(true, receiverId)
        finishRecording()
        // Gives the recorded file 1000 bytes of content before it is sent.
        recordingFile!!.writeBytes(ByteArray(1000))
        // Clears errors from earlier steps, so the returned message comes from this send.
        clearError()
        sendRecording()
        idle()
        return uiState.value.errorMessage
    }

    @Test
    fun aVoiceNoteNeedsAReceiverAndInTeenModeAFollowedOne() {
        val vm = app.viewModel(HomeTabViewModel::class.java)
        // Waits for the user list loading started at creation to finish before recording.
        awaitUntil("the user list") { !vm.uiState.value.isLoading }
        assertEquals(StringResources.getString(app.activity, R.string.chat_error_voice_send_failed, 0, "No receiver selected"), vm.recordAndSend(""))

        // setIntSetting(1) is expected to turn on isTeenMode without any call on the ViewModel.
        runBlocking { app.activity.preferencesManager.setIntSetting(1) }
        awaitUntil("teen mode") { vm.uiState.value.isTeenMode }
        // Receiver "42" is not followed, so teen mode blocks the note before it is sent.
        assertEquals(StringResources.getString(app.activity, R.string.message_teen_mode_chat_restriction, 0), vm.recordAndSend("42"))
    }
}
