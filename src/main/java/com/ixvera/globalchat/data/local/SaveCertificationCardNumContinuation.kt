/*
 * Writes the certificate number string under its key, overwriting whatever the key held.
 */
package com.ixvera.globalchat.data.local

/**
 * 保存用户证件号
 */
fun androidx.datastore.preferences.core.MutablePreferences.saveCertificationCardNum(certificationCardNum: String) {
    this[PreferencesManager.PreferenceKeys.certCardNumKey] = certificationCardNum
}
