/*
 * Applies each like status change to the home user list in UI state. Matching users get
 * whetherFollow 1 when isLiked is true and 0 when it is false. Every other user is kept as is, and
 * a userId absent from the list changes nothing.
 */
package com.ixvera.globalchat.feature.home.viewmodel

import android.util.Log
import com.ixvera.globalchat.core.visitor.LikeStatusManager
import com.ixvera.globalchat.data.model.HomeUser
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * Flow collector for like status changes
 */
internal class LikeStatusChangeCollector(
    private val viewModel: HomeTabViewModel
) : FlowCollector<LikeStatusManager.LikeStatusChange> {
    override suspend fun emit(change: LikeStatusManager.LikeStatusChange) {
        Log.d("HomeTabViewModel", "Received like status change: userId=${change.userId}, isLiked=${change.isLiked}")
        viewModel._uiState.update { state ->
            val updatedUserList = state.userList.map { user: HomeUser ->
                if (user.id == change.userId) {
                    Log.d("HomeTabViewModel", "Updating user ${user.id} whetherFollow: ${user.whetherFollow} -> ${if (change.isLiked) 1 else 0}")
                    // Every entry with a matching id is rewritten, so duplicate ids all receive
                    // the new value.
                    user.copy(whetherFollow = if (change.isLiked) 1 else 0)
                } else {
                    user
                }
            }
            state.copy(userList = updatedUserList)
        }
    }
}
