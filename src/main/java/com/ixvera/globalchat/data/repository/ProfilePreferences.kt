/*
 * Stores a user's nickname and avatar in AuthRepository preferences, skipping null fields so their
 * saved values remain.
 */
package com.ixvera.globalchat.data.repository

import com.ixvera.globalchat.data.model.UserInfo

suspend fun saveProfilePreferences(userInfo: UserInfo, repository: AuthRepository) {
    userInfo.nickName?.let { repository.preferencesManager.setNicknamePreference(it) }
    userInfo.avatar?.let { repository.preferencesManager.setAvatarPreference(it) }
}
