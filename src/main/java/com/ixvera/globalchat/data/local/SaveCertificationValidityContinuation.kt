/*
 * Stores the certificate validity string unparsed, overwriting the value saved before.
 */
package com.ixvera.globalchat.data.local

/**
 * 保存用户有效期
 */
fun androidx.datastore.preferences.core.MutablePreferences.saveCertificationValidity(certificationValidity: String) {
    this[PreferencesManager.PreferenceKeys.certValidityKey] = certificationValidity
}
