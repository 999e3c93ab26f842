/*
 * Stores the post-location switch as a Boolean, replacing the previous setting under its key.
 */
package com.ixvera.globalchat.data.local

/**
 * 保存发布位置开关
 */
fun androidx.datastore.preferences.core.MutablePreferences.setPostLocationEnabled(postLocationEnabled: Boolean) {
    this[PreferencesManager.PreferenceKeys.postLocationEnabledKey] = postLocationEnabled
}
