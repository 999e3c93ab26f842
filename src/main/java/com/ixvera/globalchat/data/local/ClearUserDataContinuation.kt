/*
 * Removes the token, id, contact, profile and sig entries inside a preferences edit to sign the
 * user out.
 */
package com.ixvera.globalchat.data.local

/**
 * 清除用户数据
 */
fun androidx.datastore.preferences.core.MutablePreferences.clearUserData() {
    remove(PreferencesManager.PreferenceKeys.tokenKey)
    remove(PreferencesManager.PreferenceKeys.userIdKey)
    remove(PreferencesManager.PreferenceKeys.mobileKey)
    remove(PreferencesManager.PreferenceKeys.emailKey)
    remove(PreferencesManager.PreferenceKeys.nicknameKey)
    remove(PreferencesManager.PreferenceKeys.avatarKey)
    remove(PreferencesManager.PreferenceKeys.sigKey)
    // The logged-in flag is set to false rather than removed, so the key stays present after
    // sign-out.
    this[PreferencesManager.PreferenceKeys.loggedInKey] = false
}
