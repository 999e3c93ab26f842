/*
 * Builds one MessageUiState from four sources: the flags flow, the live conversation listener, a
 * one-shot conversation list load and the two unread-count flows of the message API. Every writer
 * goes through _uiState.update, so coroutines running at the same time each apply their change to
 * the latest state instead of overwriting each other. The session-only hiddenIds set is applied to
 * every list before it reaches the state, from the listener and from loadMessages alike. Pin and
 * delete call the repository first and change the list only after its result.
 */
package com.ixvera.globalchat.feature.message.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.result.Resource
import com.ixvera.globalchat.core.im.IMManager
import com.ixvera.globalchat.data.local.PreferencesManager
import com.ixvera.globalchat.data.repository.IMConversationRepository
import com.ixvera.globalchat.data.repository.MessageRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Conversation list of the message tab: IM conversations (live through the conversation
 * listener), pin/hide/delete, and the unread counters from the message API.
 */
@HiltViewModel
class MessageViewModel @Inject constructor(
    private val preferencesManager: PreferencesManager,
    private val imConversationRepository: IMConversationRepository,
    private val imManager: IMManager,
    private val messageRepository: MessageRepository
) : ViewModel() {

    private val _uiState = MutableStateFlow(MessageUiState())
    val uiState: StateFlow<MessageUiState> = _uiState.asStateFlow()

    /** Conversations hidden in this session; they stay out of the list until the app restarts. */
    private val hiddenIds = mutableSetOf<String>()

    init {
        viewModelScope.launch {
            preferencesManager.flagsFlow.collect { language -> _uiState.update { it.copy(currentLanguage = language) } }
        }
        viewModelScope.launch {
            imConversationRepository.observeConversationChanges().collect { list ->
                _uiState.update { it.copy(messages = visible(list)) }
            }
        }
        loadMessages()
    }

    /**
     * Drops hidden conversations and keeps the order; with hiddenIds {"a"}, the list [a, b, c]
     * becomes [b, c], and an empty set returns every item.
     */
    private fun visible(list: List<MessageItem>) = list.filter { it.id !in hiddenIds }

    fun loadMessages() {
        viewModelScope.launch {
            // isLoading goes back to false on both the success and the failure of
            // getConversationList, so the spinner does not stay on after the request ends.
            _uiState.update { it.copy(isLoading = true) }
            imConversationRepository.getConversationList().fold(
                onSuccess = { list -> _uiState.update { it.copy(isLoading = false, messages = visible(list)) } },
                onFailure = { e -> _uiState.update { it.copy(isLoading = false, errorMessage = e.message) } }
            )
        }
        viewModelScope.launch {
            messageRepository.getUnreadMessageCount().collect { result ->
                if (result is Resource.Success) {
                    val info = result.data
                    _uiState.update {
                        it.copy(
                            zallaTiaCount = info.likeNew,
                            viewedMeCount = info.visitNew,
                            likedMeCount = info.likeMeNew,
                            voiceMessageCount = info.voiceNew
                        )
                    }
                }
            }
        }
        viewModelScope.launch {
            messageRepository.getChatNotifyCount().collect { result ->
                if (result is Resource.Success) {
                    _uiState.update { it.copy(interactiveMessageCount = result.data.postNum) }
                }
            }
        }
    }

    fun selectTab(tab: MessageTab) {
        _uiState.update { it.copy(selectedTab = tab) }
    }

    fun togglePinStatus(index: Int) {
        // An index outside the list returns with no change; the item is then looked up again by id
        // in pinMessage.
        val item = _uiState.value.messages.getOrNull(index) ?: return
        pinMessage(item.id)
    }

    fun pinMessage(id: String) {
        val item = _uiState.value.messages.firstOrNull { it.id == id } ?: return
        viewModelScope.launch {
            // The new pin state is the opposite of the one shown when the call was made, and the
            // list is reloaded afterwards whether the call succeeded or failed.
            imConversationRepository.pinConversation(id, !item.isPinned).onFailure { e ->
                _uiState.update { it.copy(errorMessage = e.message) }
            }
            loadMessages()
        }
    }

    fun hideMessage(id: String) {
        // Recording the id before filtering makes later listener emissions and reloads drop it as
        // well.
        hiddenIds.add(id)
        _uiState.update { state -> state.copy(messages = state.messages.filter { it.id != id }) }
    }

    fun deleteMessage(id: String) {
        viewModelScope.launch {
            imConversationRepository.deleteConversation(id).fold(
                onSuccess = { _uiState.update { state -> state.copy(messages = state.messages.filter { it.id != id }) } },
                onFailure = { e -> _uiState.update { it.copy(errorMessage = e.message) } }
            )
        }
    }

    fun clearError() {
        _uiState.update { it.copy(errorMessage = null) }
    }
}
