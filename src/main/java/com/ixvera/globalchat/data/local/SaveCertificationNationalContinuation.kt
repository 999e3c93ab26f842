/*
 * Saves the national-emblem side image value of the certificate, replacing the earlier one.
 */
package com.ixvera.globalchat.data.local

/**
 * 保存用户国徽面
 */
fun androidx.datastore.preferences.core.MutablePreferences.saveCertificationNational(certificationNational: String) {
    this[PreferencesManager.PreferenceKeys.certNationalImgKey] = certificationNational
}
