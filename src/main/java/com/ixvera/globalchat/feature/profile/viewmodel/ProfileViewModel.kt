/*
 * Backs the profile screen with one ProfileUiState flow that every method changes through update
 * with copy. Init starts three preference collectors (language, current user id, teen mode) that
 * run until viewModelScope is cancelled. Loading a profile stores the user and then fills in its
 * voice duration, from the cache or a background fetch, while one MediaPlayer at a time plays the
 * voice and is released on stop, error or clearing. The gift panel loads the gift list and the
 * wallet gold, and a sent gift refreshes the gold. Like and dislike write to likeStatusManager
 * only when the server call succeeds.
 */
package com.ixvera.globalchat.feature.profile.viewmodel

import localization.StringResources
import android.content.Context
import android.media.MediaPlayer
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.result.Resource
import com.ixvera.globalchat.R
import com.ixvera.globalchat.core.audio.AudioDurationManager
import com.ixvera.globalchat.core.network.GiftApi
import com.ixvera.globalchat.core.network.WalletApi
import com.ixvera.globalchat.core.visitor.LikeStatusManager
import com.ixvera.globalchat.data.local.PreferencesManager
import com.ixvera.globalchat.data.model.Gift
import com.ixvera.globalchat.data.model.GiftListRequest
import com.ixvera.globalchat.data.model.SendGiftRequest
import com.ixvera.globalchat.data.repository.ProfileRepository
import com.ixvera.globalchat.data.repository.UserRepository
import com.ixvera.globalchat.data.repository.WeldeLiaRepository
import com.ixvera.globalchat.feature.home.viewmodel.HomeCompletionListener
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class ProfileViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val preferencesManager: PreferencesManager,
    private val profileRepository: ProfileRepository,
    private val userRepository: UserRepository,
    private val audioDurationManager: AudioDurationManager,
    private val weldeLiaRepository: WeldeLiaRepository,
    private val giftApi: GiftApi,
    private val walletApi: WalletApi,
    private val likeStatusManager: LikeStatusManager
) : ViewModel() {
    
    /**
     * Preference collectors and network coroutines can change state concurrently, and update
     * applies each copy atomically against the latest value, so one change does not overwrite
     * another.
     */
    private val _uiState = MutableStateFlow(ProfileUiState())
    val uiState: StateFlow<ProfileUiState> = _uiState.asStateFlow()
    
    /**
     * Holds at most one player. playVoiceFromUrl releases the previous one before assigning a new
     * one, and stop, error and completion set this back to null.
     */
    private var voiceMediaPlayer: MediaPlayer? = null
    
    /**
     * Each loader launches its own collector, so the order of these calls does not decide which
     * value reaches the state first.
     */
    init {
        loadLanguageType()
        loadCurrentUserId()
        loadAdolescentMode()
    }
    
    /**
     * Load adolescent mode from preferences
     */
    private fun loadAdolescentMode() {
        viewModelScope.launch {
            // DataStore data keeps emitting, so this collect never returns on its own. A stored 1
            // gives isTeenMode true, while 0 or a missing key (null) gives false.
            with(preferencesManager) { context.dataStore }.data.map { it[PreferencesManager.PreferenceKeys.adolescentModelKey] }.collect { preferences ->
                val isAdolescentMode = preferences == 1
                _uiState.update { it.copy(isTeenMode = isAdolescentMode) }
            }
        }
    }
    
    /**
     * Load current user ID from preferences
     */
    private fun loadCurrentUserId() {
        viewModelScope.launch {
            // A missing key is stored as an empty string, so currentUserId is never null.
            with(preferencesManager) { context.dataStore }.data.map { it[PreferencesManager.PreferenceKeys.userIdKey] }.collect { userId ->
                _uiState.update { it.copy(currentUserId = userId ?: "") }
            }
        }
    }
    
    /**
     * Load language type from preferences
     */
    private fun loadLanguageType() {
        viewModelScope.launch {
            // currentLanguage picks the localized fallback texts that loadUserProfile and sendGift
            // use.
            preferencesManager.flagsFlow.collect { languageType ->
                _uiState.update { it.copy(currentLanguage = languageType) }
            }
        }
    }
    
    /**
     * Load voice duration from URL
     */
    fun loadVoiceDuration(voiceUrl: String) {
        // Check cache first
        val cachedDuration = audioDurationManager.getCachedDuration(voiceUrl)
        // A cache hit is applied at once and the background fetch is skipped.
        if (cachedDuration != null) {
            updateVoiceDuration(cachedDuration)
            return
        }
        
        // Fetch duration in background
        audioDurationManager.getDuration(voiceUrl) { durationSeconds, error ->
            if (durationSeconds != null) {
                updateVoiceDuration(durationSeconds)
            }
        }
    }
    
    /**
     * Handles toggle voice playback
     */
    fun toggleVoicePlayback(voiceUrl: String?) {
        // A null or empty URL leaves playback and state unchanged.
        if (voiceUrl.isNullOrEmpty()) return
        
        val currentState = _uiState.value
        // isVoicePlaying turns true only when preparation finishes. A second tap while the player
        // is still preparing therefore goes to playVoiceFromUrl again, which releases the
        // preparing player first.
        if (currentState.isVoicePlaying) {
            pauseVoicePlaying()
        } else {
            playVoiceFromUrl(voiceUrl)
        }
    }
    
    /**
     * Pauses voice playback
     */
    private fun pauseVoicePlaying() {
        // The player is kept, but the next toggle goes through playVoiceFromUrl, which releases it
        // and starts a new player from the beginning.
        voiceMediaPlayer?.pause()
        _uiState.update { it.copy(isVoicePlaying = false) }
    }
    
    /**
     * Plays voice from URL
     */
    private fun playVoiceFromUrl(voiceUrl: String) {
        try {
            // Releasing first keeps a single player alive, so voiceMediaPlayer is never
            // overwritten while it still holds an unreleased one.
            stopVoicePlaying()
            
            voiceMediaPlayer = MediaPlayer().apply {
                setDataSource(voiceUrl)
                // This is the only place that sets isVoicePlaying to true, so the UI shows playing
                // only once audio has actually started.
                setOnPreparedListener {
                    start()
                    _uiState.update { it.copy(isVoicePlaying = true) }
                }
                // The listener gets this view model, the new player and kind 1. The companion's
                // onVoicePlaybackCompleted forwards to the private handler that resets state and
                // releases the player.
                setOnCompletionListener(HomeCompletionListener(this@ProfileViewModel, this, 1))
                // Returning true marks the error as handled, so MediaPlayer does not also call the
                // completion listener for this failure.
                setOnErrorListener { _, _, _ ->
                    _uiState.update { it.copy(isVoicePlaying = false) }
                    release()
                    voiceMediaPlayer = null
                    true
                }
                // Returns immediately, and the prepared listener runs once the URL has been
                // fetched and prepared.
                prepareAsync()
            }
        } catch (e: Exception) {
            // If setDataSource or prepareAsync throws, apply never finishes, so voiceMediaPlayer
            // stays null from the earlier stopVoicePlaying and only the flag is reset.
            _uiState.update { it.copy(isVoicePlaying = false) }
        }
    }
    
    /**
     * Reached through the companion wrapper. The player passed in is the one that finished.
     */
    private fun onVoicePlaybackCompleted(player: MediaPlayer) {
        _uiState.update { it.copy(isVoicePlaying = false) }
        player.release()
        voiceMediaPlayer = null
    }
    
    /**
     * Stops voice playback
     */
    private fun stopVoicePlaying() {
        voiceMediaPlayer?.let {
            // stop is called only while the player is playing, but release runs in every case, so
            // paused or still-preparing players are freed as well.
            if (it.isPlaying) {
                it.stop()
            }
            it.release()
        }
        voiceMediaPlayer = null
        _uiState.update { it.copy(isVoicePlaying = false) }
    }
    
    /**
     * Updates the voice duration of the loaded user
     */
    private fun updateVoiceDuration(duration: Int) {
        // With no user loaded, the copy keeps user null and the duration is lost. This is why
        // loadUserProfile stores the user before asking for the duration.
        _uiState.update { it.copy(
            user = it.user?.copy(voiceDuration = duration)
        ) }
    }
    
    
    /**
     * Stop currently playing user voice
     */
    fun stopUserVoice() {
        stopVoicePlaying()
    }
    
    /**
     * Load user profile
     */
    fun loadUserProfile(userId: String) {
        viewModelScope.launch {
            // Clears the previous errorMessage so a retry does not show an old failure.
            _uiState.update { it.copy(isLoading = true, errorMessage = null) }
            
            profileRepository.getUserProfile(userId).collect { resource ->
                when (resource) {
                    is Resource.Success -> {
                        val user = resource.data
                        _uiState.update {
                            it.copy(
                                isLoading = false,
                                user = user,
                                errorMessage = null
                            )
                        }
                        
                        // Load voice duration if available
                        if (!user.voice.isNullOrEmpty()) {
                            // Runs after the user is stored, so a cached duration applied at once
                            // finds a non-null user to copy.
                            loadVoiceDuration(user.voice!!)
                        }
                    }
                    is Resource.ErrorResult -> {
                        val state = _uiState.value
                        // Prefers the exception's own message and falls back to the localized
                        // profile_load_failed text in the current language.
                        val errorMessage = resource.exception.message
                            ?: StringResources.getString(context, R.string.profile_load_failed, state.currentLanguage)
                        _uiState.update {
                            it.copy(
                                isLoading = false,
                                errorMessage = errorMessage
                            )
                        }
                    }
                    is Resource.Loading -> {
                        _uiState.update { it.copy(isLoading = true) }
                    }
                }
            }
        }
    }
    
    /**
     * Show profile menu
     */
    fun showProfileMenu() {
        _uiState.update { it.copy(showProfileMenu = true) }
    }
    
    /**
     * Hide profile menu
     */
    fun hideProfileMenu() {
        _uiState.update { it.copy(showProfileMenu = false) }
    }
    
    /**
     * Block user
     */
    fun blockUser(userId: String) {
        viewModelScope.launch {
            // blockSuccess is only ever set to true here and is never reset by this view model.
            userRepository.addShielding(userId).collect { resource ->
                when (resource) {
                    is Resource.Success -> {
                        // blockSuccess is set only on Success. A failure fills error instead.
                        _uiState.update { it.copy(blockSuccess = true) }
                    }
                    is Resource.ErrorResult -> {
                        // Writes the shared error field, which block, translation and gift
                        // failures all use and clearError resets, not the errorMessage field that
                        // belongs to profile loading.
                        _uiState.update { it.copy(error = resource.exception.message) }
                    }
                    is Resource.Loading -> {}
                }
            }
        }
    }
    
    /**
     * Translate user signature
     */
    fun translateSignature(signature: String?) {
        if (signature.isNullOrEmpty()) return
        
        viewModelScope.launch {
            // Raised before collecting, and lowered only on Success or ErrorResult. Loading
            // emissions leave it true.
            _uiState.update { it.copy(isTranslatingSignature = true) }
            
            // Call translation API
            weldeLiaRepository.translateText(signature).collect { resource ->
                when (resource) {
                    is Resource.Success -> {
                        _uiState.update {
                            it.copy(
                                isTranslatingSignature = false,
                                signatureTranslation = resource.data
                            )
                        }
                    }
                    is Resource.ErrorResult -> {
                        // Show error
                        _uiState.update {
                            it.copy(
                                isTranslatingSignature = false,
                                error = resource.exception.message
                            )
                        }
                    }
                    is Resource.Loading -> {}
                }
            }
        }
    }
    
    /**
     * Like user
     */
    fun likeUser(userId: String) {
        // Runs on GlobalScope with Dispatchers.IO rather than viewModelScope, so the request is
        // not cancelled when the view model is cleared.
        GlobalScope.launch(Dispatchers.IO) {
            try {
                profileRepository.likeUser(userId).collect { response ->
                    when (response) {
                        is Resource.Success -> {
                            // The local like status changes only on Success. Error results and
                            // thrown exceptions leave it and the UI state untouched.
                            likeStatusManager.likeUser(userId)
                        }
                        is Resource.ErrorResult -> {

                        }
                        is Resource.Loading -> {}
                    }

                }
            } catch (e: Exception) {
                // Failures are ignored
            }
        }
    }
    
    /**
     * Dislike user
     */
    fun dislikeUser(userId: String) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                profileRepository.dislikeUser(userId).collect { response ->
                    when (response) {
                        is Resource.Success -> {
                            // Mirrors likeUser: the local status is updated only on Success.
                            likeStatusManager.dislikeUser(userId)
                        }
                        is Resource.ErrorResult -> {

                        }
                        is Resource.Loading -> {}
                    }

                }
            } catch (e: Exception) {
                // Failures are ignored
            }
        }
    }

    /**
     * Calls the same dislike endpoint as dislikeUser, ignores every emission and does not touch
     * likeStatusManager. It is cancelled with viewModelScope.
     */
    fun cancelLikeUser(userId: String) {
        viewModelScope.launch {
            profileRepository.dislikeUser(userId).collect { response ->

            }
        }
    }

    /**
     * Clear error
     */
    fun clearError() {
        _uiState.update { it.copy(error = null) }
    }
    
    /**
     * Show gift panel
     */
    fun showGiftPanel() {
        // The panel shows immediately and the list loads afterwards, so every show triggers a new
        // fetch of gifts and gold.
        _uiState.update { it.copy(showGiftPanel = true) }
        loadGiftList()
    }
    
    /**
     * Hide gift panel
     */
    fun hideGiftPanel() {
        _uiState.update { it.copy(showGiftPanel = false) }
    }
    
    /**
     * Load gift list and wallet gold
     */
    fun loadGiftList() {
        // The two requests run one after the other. An exception from either lands in the catch,
        // so gifts already fetched are not shown if the wallet call throws.
        viewModelScope.launch {
            try {
                _uiState.update { it.copy(isLoadingGifts = true) }
                
                // Load gift list using API
                val giftResponse = giftApi.getGiftList(GiftListRequest(pageNo = 1, pageSize = 100))
                
                // Load wallet data for the gold balance
                val userProfileResponse = walletApi.getWalletData()
                
                // Code 1 is treated as success. The gold falls back to 0 when the wallet code is
                // not 1 or gold is missing, for example wallet code 0 with gift code 1 shows the
                // gifts and userGold 0.
                if (giftResponse.code == 1) {
                    val gifts = giftResponse.data?.records ?: emptyList()
                    
                    // Get user gold from wallet
                    val userGold = if (userProfileResponse.code == 1) {
                        userProfileResponse.data?.gold?.toInt() ?: 0
                    } else {
                        0
                    }
                    
                    _uiState.update {
                        it.copy(
                            giftList = gifts,
                            isLoadingGifts = false,
                            userGold = userGold
                        )
                    }
                } else {
                    // On a non-1 gift code, only the loading flag is lowered and giftList keeps
                    // its previous contents.
                    _uiState.update { it.copy(isLoadingGifts = false) }
                }
            } catch (e: Exception) {
                Log.e(TAG, "Load gift list error", e)
                _uiState.update { it.copy(isLoadingGifts = false) }
            }
        }
    }
    
    /**
     * Send gift to user
     */
    fun sendGift(gift: Gift, count: Int) {
        // With no loaded user, or a user without id, nothing is sent and no error is set.
        val user = _uiState.value.user ?: return
        val userId = user.id ?: return
        
        viewModelScope.launch {
            try {
                Log.d(TAG, "Sending gift: ${gift.giftName} x$count to $userId")
                
                // Send gift using API
                val response = giftApi.sendGift(
                    SendGiftRequest(
                        giftId = gift.id,
                        giftNum = count,
                        source = 1,
                        receiveUserId = userId,
                        postId = null
                    )
                )
                
                // giftAnimationUrl is set only for a non-blank gifsUrl and stays set until
                // clearGiftAnimation resets it.
                if (response.code == 1) {
                    Log.i(TAG, "Gift sent successfully")
                    
                    // Play gift animation if available
                    if (!gift.gifsUrl.isNullOrBlank()) {
                        _uiState.update { it.copy(giftAnimationUrl = gift.gifsUrl) }
                        Log.i(TAG, "Playing gift animation: ${gift.gifsUrl}")
                    }
                    
                    // Update user gold
                    try {
                        val userProfileResponse = walletApi.getWalletData()
                        // On a non-1 wallet code userGold keeps its old value, unlike
                        // loadGiftList, which sets it to 0.
                        if (userProfileResponse.code == 1) {
                            val updatedGold = userProfileResponse.data?.gold?.toInt() ?: 0
                            _uiState.update { it.copy(userGold = updatedGold) }
                            Log.i(TAG, "Updated user gold: $updatedGold")
                        }
                    } catch (e: Exception) {
                        Log.e(TAG, "Failed to update user gold", e)
                    }
                } else {
                    val state = _uiState.value
                    // The server's msg is preferred, and a null msg falls back to the localized
                    // send-failed text.
                    val errorMessage = response.msg
                        ?: StringResources.getString(context, R.string.voice_post_send_gift_failed, state.currentLanguage)
                    _uiState.update { it.copy(error = errorMessage) }
                }
            } catch (e: Exception) {
                // Any exception shows only the generic localized text. The exception itself goes
                // only to the log.
                Log.e(TAG, "Send gift error", e)
                val state = _uiState.value
                _uiState.update { it.copy(error = StringResources.getString(context, R.string.voice_post_send_gift_failed, state.currentLanguage)) }
            }
        }
    }
    
    /**
     * Clear gift animation state
     */
    fun clearGiftAnimation() {
        _uiState.update { it.copy(giftAnimationUrl = null) }
    }
    
    /**
     * Releases the player when the view model is cleared. The preference collectors end with
     * viewModelScope, while the GlobalScope like and dislike jobs keep running.
     */
    override fun onCleared() {
        super.onCleared()
        stopVoicePlaying()
    }

    /**
     * The JvmStatic wrappers take the view model as an argument and forward to its private
     * members.
     */
    companion object {
        private const val TAG = "ProfileViewModel"

        /** End of the profile voice (HomeCompletionListener kind 1). */
        @JvmStatic
        fun onVoicePlaybackCompleted(viewModel: ProfileViewModel, player: MediaPlayer, completedPlayer: MediaPlayer) {
            viewModel.onVoicePlaybackCompleted(player)
        }

        /** Result of the voice-duration fetch (GoldNavigator's default branch): errors are ignored. */
        @JvmStatic
        fun onVoiceDurationLoaded(viewModel: ProfileViewModel, durationSeconds: Int?, error: Exception?) {
            // Applies the same non-null check as the callback in loadVoiceDuration.
            if (durationSeconds != null) viewModel.updateVoiceDuration(durationSeconds)
        }
    }
}
