/*
 * Stores the certified real name string, overwriting any name saved earlier under this key.
 */
package com.ixvera.globalchat.data.local

/**
 * 保存用户姓名
 */
fun androidx.datastore.preferences.core.MutablePreferences.saveCertificationRealName(certificationRealName: String) {
    this[PreferencesManager.PreferenceKeys.certRealNameKey] = certificationRealName
}
