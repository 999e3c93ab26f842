package com.ixvera.globalchat.data.local

/**
 * 清除用户数据
 */
fun androidx.datastore.preferences.core.MutablePreferences.clearUserData() {
    remove(PreferencesManager.tokenKey)
    remove(PreferencesManager.userIdKey)
    remove(PreferencesManager.mobileKey)
    remove(PreferencesManager.emailKey)
    remove(PreferencesManager.nicknameKey)
    remove(PreferencesManager.avatarKey)
    remove(PreferencesManager.sigKey)
    // Written as false rather than removed, so readers see an explicit logged-out state.
    this[PreferencesManager.loggedInKey] = false
}
