/*
 * Marks the privacy policy agreed by writing true; clearUserData leaves this key untouched.
 */
package com.ixvera.globalchat.data.local

/**
 * 设置隐私政策已同意
 */
fun androidx.datastore.preferences.core.MutablePreferences.setPrivacyPolicyAgreed() {
    this[PreferencesManager.PreferenceKeys.privacyPolicyAgreedKey] = true
}
