/*
 * Saves the portrait side image value of the certificate, replacing the earlier one.
 */
package com.ixvera.globalchat.data.local

/**
 * 保存用户人像面
 */
fun androidx.datastore.preferences.core.MutablePreferences.saveCertificationPortrait(certificationPortrait: String) {
    this[PreferencesManager.PreferenceKeys.certPortraitImgKey] = certificationPortrait
}
