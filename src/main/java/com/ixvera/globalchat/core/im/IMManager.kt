/*
 * Puts the process-wide IM SDK behind coroutine calls and state flows. initSdk must run before any
 * login; login2 calls it first so callers need not. initSdk also attaches the message listener and
 * the unread-count listener, so totalUnreadCount only moves once the SDK is up. login, logout2 and
 * syncUserProfile turn the SDK's callbacks into a Result and never throw, and they update
 * loggedInFlow and totalUnreadCount inside those callbacks. initSdk is the one call that throws.
 */
package com.ixvera.globalchat.core.im

import android.content.Context
import com.ixvera.globalchat.core.logger.Logger
import com.ixvera.globalchat.core.notification.MessageNotificationHelper
import com.ixvera.globalchat.data.local.PreferencesManager
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMConversationListener
import com.tencent.imsdk.v2.V2TIMConversationManager
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessageManager
import com.tencent.imsdk.v2.V2TIMSDKConfig
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import kotlin.coroutines.resume
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * 腾讯云 IM 管理器
 * Owns the IM SDK for the whole app: initialization, login and logout, the user's IM profile, and
 * the SDK's message and conversation managers. Its state flows follow what the SDK reports. New
 * messages go to [GlobalMessageListener], which shows them through [notificationHelper].
 * Built as a singleton by IMModule.
 */
class IMManager(
    val context: Context,
    val notificationHelper: MessageNotificationHelper,
    val preferencesManager: PreferencesManager
) {

    /**
     * Per-instance guard for initSdk; it turns true only after the SDK accepted init and both
     * listeners are attached.
     */
    private val _sdkInitialized = MutableStateFlow(false)

    /** True once the SDK has been initialized in this process. */
    val sdkInitializedFlow: StateFlow<Boolean> = _sdkInitialized.asStateFlow()

    /**
     * Written only from the login and logout callbacks and from login2's already-logged-in
     * shortcut.
     */
    private val _loggedIn = MutableStateFlow(false)

    /** True while the SDK has a logged-in user. */
    val loggedInFlow: StateFlow<Boolean> = _loggedIn.asStateFlow()

    /**
     * Fed by unreadCountListener and reset to 0 by logout2 on either outcome.
     */
    private val _totalUnreadCount = MutableStateFlow(0L)

    /** Unread messages over all conversations of the logged-in user, as the SDK reports it; 0 when logged out. */
    val totalUnreadCount: StateFlow<Long> = _totalUnreadCount.asStateFlow()

    /**
     * Built once per manager and attached to the message manager in initSdk.
     */
    private val globalMessageListener = GlobalMessageListener(this)

    /**
     * Pushed totals replace the value instead of adding to it; for example, 3 then 5 leaves 5.
     */
    private val unreadCountListener = object : V2TIMConversationListener() {
        // The SDK calls this only after initSdk has attached the listener.
        override fun onTotalUnreadMessageCountChanged(totalUnreadCount: Long) {
            _totalUnreadCount.value = totalUnreadCount
        }
    }

    /** The SDK's message manager, for creating and sending messages. */
    fun getMessageManager(): V2TIMMessageManager = V2TIMManager.getMessageManager()

    /**
     * The SDK's conversation manager, which also carries unreadCountListener once initSdk has run.
     */
    fun getConversationManager(): V2TIMConversationManager = V2TIMManager.getConversationManager()

    /**
     * Initializes the SDK with [IMConfig] and registers the app-wide listeners. Does nothing when
     * already initialized; throws IllegalStateException if the SDK refuses.
     */
    fun initSdk() {
        // Keeps repeated calls, such as one per login2, from initializing again or attaching the
        // listeners twice.
        if (_sdkInitialized.value) return
        val config = V2TIMSDKConfig()
        // The log level comes from IMConfig, and logging is fully off when ENABLE_LOG is false.
        config.setLogLevel(if (IMConfig.ENABLE_LOG) IMConfig.LOG_LEVEL else V2TIMSDKConfig.V2TIM_LOG_NONE)
        // Throwing here leaves the flag false and no listeners attached, so a later call tries
        // again from scratch.
        if (!V2TIMManager.getInstance().initSDK(context, IMConfig.SDK_APP_ID, config)) {
            throw IllegalStateException("IM SDK initialization failed")
        }
        V2TIMManager.getMessageManager().addAdvancedMsgListener(globalMessageListener)
        V2TIMManager.getConversationManager().addConversationListener(unreadCountListener)
        // Set last, after both listeners are in place.
        _sdkInitialized.value = true
        Logger.i(TAG, "IM SDK initialized, appId=${IMConfig.SDK_APP_ID}")
    }

    /**
     * Logs into IM. The SDK must be initialized first. Failures come back as a failed Result, never
     * thrown.
     */
    suspend fun login(userId: String, userSig: String): Result<Unit> = suspendCancellableCoroutine { continuation ->
        Logger.i(TAG, "IM login: userId=$userId")
        V2TIMManager.getInstance().login(userId, userSig, object : V2TIMCallback {
            override fun onSuccess() {
                // The flag follows the SDK's own current user rather than a plain true.
                _loggedIn.value = V2TIMManager.getInstance().loginUser != null
                continuation.resume(Result.success(Unit))
            }

            // Login failures are resumed as a failed Result, not thrown.
            override fun onError(code: Int, desc: String?) {
                Logger.e(TAG, "IM login failed: code=$code, desc=$desc")
                // A failed login may still leave an earlier session's user in the SDK, so the flag
                // reads the SDK instead of being cleared.
                _loggedIn.value = V2TIMManager.getInstance().loginUser != null
                continuation.resume(Result.failure(Exception("IM login failed: code=$code, desc=$desc")))
            }
        })
    }

    /**
     * Logs into IM from anywhere in the app: initializes the SDK first when needed, and succeeds at
     * once when [userId] is already the logged-in user.
     */
    suspend fun login2(userId: String, userSig: String): Result<Unit> {
        // login2 reports an init failure as a failed Result, the same way login reports its
        // errors.
        try {
            initSdk()
        } catch (e: Exception) {
            Logger.e(TAG, "IM SDK initialization failed", e)
            return Result.failure(e)
        }
        // A shortcut with no SDK call. If the SDK user is "u1" and userId is "u1", this succeeds
        // at once; for "u2" it goes on to log in. An empty userId never takes the shortcut.
        if (V2TIMManager.getInstance().loginUser == userId && userId.isNotEmpty()) {
            _loggedIn.value = true
            return Result.success(Unit)
        }
        // Different user or none yet: full login with userSig.
        return login(userId, userSig)
    }

    /** Logs out of IM; the logged-in state and the unread count drop whatever the SDK answers. */
    suspend fun logout2(): Result<Unit> = suspendCancellableCoroutine { continuation ->
        V2TIMManager.getInstance().logout(object : V2TIMCallback {
            // The SDK confirmed the logout, so the state is cleared.
            override fun onSuccess() {
                _loggedIn.value = false
                _totalUnreadCount.value = 0L
                continuation.resume(Result.success(Unit))
            }

            // The state is cleared even on failure, so the app treats the user as logged out
            // either way.
            override fun onError(code: Int, desc: String?) {
                Logger.e(TAG, "IM logout failed: code=$code, desc=$desc")
                _loggedIn.value = false
                _totalUnreadCount.value = 0L
                continuation.resume(Result.failure(Exception("IM logout failed: code=$code, desc=$desc")))
            }
        })
    }

    /**
     * Puts the user's nickname, avatar and country (custom key "isoCode", read back by
     * IMConversationRepository) into the IM profile. Null values leave that field as it is.
     */
    suspend fun syncUserProfile(nickname: String?, avatar: String?, country: String?): Result<Unit> =
        suspendCancellableCoroutine { continuation ->
            val info = V2TIMUserFullInfo()
            // Each null argument sets nothing on info.
            nickname?.let { info.setNickname(it) }
            avatar?.let { info.faceUrl = it }
            // The country is sent as UTF-8 bytes in a one-entry custom map under "isoCode"; for
            // example, "US" becomes two bytes.
            country?.let { info.customInfo = hashMapOf("isoCode" to it.toByteArray(Charsets.UTF_8)) }
            // Success and failure both resume, so the caller always gets a Result.
            V2TIMManager.getInstance().setSelfInfo(info, object : V2TIMCallback {
                override fun onSuccess() {
                    Logger.i(TAG, "IM profile synced")
                    continuation.resume(Result.success(Unit))
                }

                override fun onError(code: Int, desc: String?) {
                    Logger.e(TAG, "IM profile sync failed: code=$code, desc=$desc")
                    continuation.resume(Result.failure(Exception("IM profile sync failed: code=$code, desc=$desc")))
                }
            })
        }

    /**
     * TAG marks this class's log lines.
     */
    companion object {
        private const val TAG = "IMManager"
    }
}
