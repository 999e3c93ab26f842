/*
 * Stores the certification birthday string unparsed, replacing any earlier value under its key.
 */
package com.ixvera.globalchat.data.local

/**
 * 保存用户出生日
 */
fun androidx.datastore.preferences.core.MutablePreferences.saveCertificationBirthday(certificationBirthday: String) {
    this[PreferencesManager.PreferenceKeys.certBirthdayKey] = certificationBirthday
}
