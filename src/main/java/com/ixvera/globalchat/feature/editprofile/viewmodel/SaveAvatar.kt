/*
 * Persists the avatar string through the view model's preferences manager.
 */
package com.ixvera.globalchat.feature.editprofile.viewmodel

suspend fun EditProfileViewModel.saveAvatar(avatar: String) {
    preferencesManager.setAvatarPreference(avatar)
}
