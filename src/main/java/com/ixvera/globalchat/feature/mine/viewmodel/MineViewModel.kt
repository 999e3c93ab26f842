/*
 * Gathers everything the Mine tab shows into one MineUiState through _uiState.update, so the many
 * coroutines started here each merge their own fields into the latest state. loadUserInfo is the
 * single loader: it starts four independent coroutines, for certification plus user details, post
 * history, wallet balances and unread counts, and only Success results change their fields. It
 * runs on each refreshUserInfo call and again each time the post or visitor refresh flow emits,
 * and each run starts new collections. The invite dialog is a plain flag in the state.
 */
package com.ixvera.globalchat.feature.mine.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.result.Resource
import com.ixvera.globalchat.core.post.PostRefreshManager
import com.ixvera.globalchat.core.visitor.VisitorRefreshManager
import com.ixvera.globalchat.data.local.PreferencesManager
import com.ixvera.globalchat.data.repository.AuthRepository
import com.ixvera.globalchat.data.repository.MessageRepository
import com.ixvera.globalchat.data.repository.UserRepository
import com.ixvera.globalchat.data.repository.WalletRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * "Mine" tab: the user's details, wallet balances, unread counters and the invite dialog.
 * The component passes DomesticAuthRepository and DomesticWalletRepository for the two repositories.
 */
@HiltViewModel
class MineViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val preferencesManager: PreferencesManager,
    private val authRepository: AuthRepository,
    private val messageRepository: MessageRepository,
    private val walletRepository: WalletRepository,
    private val userRepository: UserRepository,
    private val postRefreshManager: PostRefreshManager,
    private val visitorRefreshManager: VisitorRefreshManager
) : ViewModel() {

    /**
     * Starts from MineUiState defaults; each field keeps its default until its first successful
     * load.
     */
    private val _uiState = MutableStateFlow(MineUiState())
    val uiState: StateFlow<MineUiState> = _uiState.asStateFlow()

    init {
        viewModelScope.launch {
            preferencesManager.flagsFlow.collect { language ->
                _uiState.update { it.copy(currentLanguage = language) }
            }
        }
        // A new post or a new visitor changes the counters and the post history shown here.
        viewModelScope.launch { postRefreshManager.refreshFlow.collect { loadUserInfo() } }
        viewModelScope.launch { visitorRefreshManager.refreshFlow.collect { loadUserInfo() } }
    }

    /** Loads the user details, the certificate type, the post history, the wallet balances and the unread counts. */
    fun loadUserInfo() {
        // Inside this coroutine, collect suspends until its flow completes, so the user details
        // are requested only after the certification flow has finished.
        viewModelScope.launch {
            // The certificate type first, so that the real-name row never opens with a status but no type.
            authRepository.getCertificationInfo().collect { result ->
                if (result is Resource.Success) _uiState.update { it.copy(certificationType = result.data.certificationType, realType = result.data.realType) }
            }
            userRepository.getUserDetails().collect { result ->
                when (result) {
                    is Resource.Success -> {
                        // Null strings in the details become empty strings, so these fields of the
                        // state never hold null.
                        val d = result.data
                        // isRealName is true only for status 2, while auditStatus keeps the raw
                        // status for the other cases.
                        _uiState.update {
                            it.copy(
                                isLoading = false,
                                isRefreshing = false,
                                errorMessage = null,
                                userId = d.id ?: "",
                                mobile = d.mobile ?: "",
                                email = d.email ?: "",
                                nickname = d.nickName ?: "",
                                avatar = d.avatar ?: "",
                                signature = d.signature ?: "",
                                // realNameStatus: 1 pending, 2 passed, 3 rejected
                                isRealName = d.realNameStatus == 2,
                                auditStatus = d.realNameStatus,
                                isVip = d.isVip(),
                                friendCount = d.friendNum,
                                attentionCount = d.concern,
                                fansCount = d.fans,
                                visitorCount = d.visitorNum,
                                shareCode = d.shareCode ?: "",
                                shareCodeUrl = d.shareCodeUrl ?: "",
                                endTime = d.endTime ?: ""
                            )
                        }
                    }
                    is Resource.ErrorResult -> _uiState.update {
                        // Success and ErrorResult both clear isLoading and isRefreshing; Loading
                        // leaves them as they are, so a refresh stays marked until the details
                        // request ends.
                        it.copy(isLoading = false, isRefreshing = false, errorMessage = result.exception.message)
                    }
                    is Resource.Loading -> {}
                }
            }
        }
        viewModelScope.launch {
            // Failures of the post history, wallet and unread count requests are ignored, which
            // leaves the previous values in place.
            userRepository.getPostHistory().collect { result ->
                if (result is Resource.Success) _uiState.update { it.copy(postHistory = result.data) }
            }
        }
        viewModelScope.launch {
            walletRepository.getWalletData().collect { result ->
                if (result is Resource.Success) _uiState.update {
                    // Both balances are converted with toInt before they are stored in the Int
                    // fields of the state.
                    it.copy(balance = result.data.gold.toInt(), goldBean = result.data.goldBean.toInt())
                }
            }
        }
        viewModelScope.launch {
            messageRepository.getUnreadMessageCount().collect { result ->
                if (result is Resource.Success) {
                    // Every counter is copied one to one from the API model; MessageViewModel
                    // reads a subset of the same call.
                    val m = result.data
                    _uiState.update {
                        it.copy(
                            allMsgNum = m.allMsgNum,
                            attentionMsgNum = m.attentionMsgNum,
                            commentsMsgNum = m.commentsMsgNum,
                            likeMeNew = m.likeMeNew,
                            likeMeNum = m.likeMeNum,
                            likeMsgNum = m.likeMsgNum,
                            likeNew = m.likeNew,
                            likeNum = m.likeNum,
                            systemCreateTime = m.systemCreateTime,
                            systemMsg = m.systemMsg,
                            systemMsgNum = m.systemMsgNum,
                            visitNew = m.visitNew,
                            visitNum = m.visitNum,
                            voiceNew = m.voiceNew
                        )
                    }
                }
            }
        }
    }

    /** Called on each resume of the home screen. */
    fun refreshUserInfo() {
        // isRefreshing is set before loading so that the pull indicator shows at once; only the
        // user details result in loadUserInfo clears it.
        _uiState.update { it.copy(isRefreshing = true) }
        loadUserInfo()
    }

    /** The invite entry of the Mine screen. */
    fun onInviteClick() {
        // Only opens the dialog; the share code and link it shows come from the last successful
        // user details load.
        showInviteDialog()
    }

    // No QR library is on the class path, so qrCodeBitmap stays null and the dialog shows the
    // share code and link.
    fun showInviteDialog() {
        _uiState.update { it.copy(showInviteDialog = true) }
    }

    /**
     * Only clears the flag; the share code and link stay in the state for the next opening.
     */
    fun dismissInviteDialog() {
        _uiState.update { it.copy(showInviteDialog = false) }
    }
}
