/*
 * Persists the nickname string through the view model's preferences manager.
 */
package com.ixvera.globalchat.feature.editprofile.viewmodel

suspend fun EditProfileViewModel.saveNickname(nickname: String) {
    preferencesManager.setNicknamePreference(nickname)
}
