/*
 * Stores the document type Int as given, replacing the previous value.
 */
package com.ixvera.globalchat.data.local

/**
 * 保存用户证件类型
 */
fun androidx.datastore.preferences.core.MutablePreferences.saveCertificationType(certificationType: Int) {
    this[PreferencesManager.PreferenceKeys.certTypeKey] = certificationType
}
