package com.ixvera.globalchat.feature.home.viewmodel

/**
 * Revoke the last like/dislike action by calling the opposite API
 */
internal suspend fun HomeTabViewModel.revokeLastActionRequest(wasLike: Boolean, userId: String) {
    // A like is undone by a dislike request, and a dislike by a like request.
    val result = if (wasLike) {
        // Was liked, so call dislike API
        homeRepository.dislikeUser(userId)
    } else {
        // Was disliked, so call like API
        homeRepository.likeUser(userId)
    }

    result.collect(RevokeActionCollector(this))
}
