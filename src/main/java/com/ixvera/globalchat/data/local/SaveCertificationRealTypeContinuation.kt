/*
 * Stores the real-type Int for certification as given, with no range check here.
 */
package com.ixvera.globalchat.data.local

/**
 * 保存用户认证类型
 */
fun androidx.datastore.preferences.core.MutablePreferences.saveCertificationRealType(certificationRealType: Int) {
    this[PreferencesManager.PreferenceKeys.certRealTypeKey] = certificationRealType
}
