/*
 * Starts the application and, at launch, decides from the stored login state whether to set up the
 * IM SDK straight away. Injection happens in the base class, so the injected fields can be used
 * from onCreate on. The setup runs in a coroutine on the main dispatcher, so onCreate returns
 * before it finishes.
 */
package com.ixvera.globalchat

import com.ixvera.globalchat.core.im.IMManager
import com.ixvera.globalchat.core.logger.Logger
import com.ixvera.globalchat.data.local.PreferencesManager
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * The application. Hilt_GlobalChatApp builds the singleton component and fills the two fields
 * before onCreate's body runs.
 */
@HiltAndroidApp
class GlobalChatApp : Hilt_GlobalChatApp() {

    @Inject
    lateinit var imManager: IMManager

    @Inject
    lateinit var preferencesManager: PreferencesManager

    /** Lives as long as the process. */
    private val appScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    override fun onCreate() {
        // Must run first. Moving any use of the injected fields above it would read an
        // uninitialized lateinit property and throw.
        super.onCreate()
        // A signed-in user has agreed to the privacy policy, so the IM SDK is set up at once for
        // MainActivity's IM login; otherwise LoginViewModel sets it up after the agreement.
        appScope.launch {
            // Runs on the main thread after onCreate has returned, because launch on
            // Dispatchers.Main dispatches rather than running inline. If the user is not logged
            // in, the coroutine just ends.
            if (preferencesManager.isLoggedIn()) {
                // A refusal is only logged; MainActivity's IM login then reports the failure.
                try {
                    imManager.initSdk()
                } catch (e: Exception) {
                    Logger.e("GlobalChatApp", "Failed to initialize IM SDK", e)
                }
            }
        }
    }
}
