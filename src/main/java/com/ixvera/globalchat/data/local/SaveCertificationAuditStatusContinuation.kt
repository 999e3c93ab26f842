/*
 * Records the certification audit status Int in a preferences edit, replacing the old value.
 */
package com.ixvera.globalchat.data.local

/**
 * 保存用户认证审核状态
 */
fun androidx.datastore.preferences.core.MutablePreferences.saveCertificationAuditStatus(certificationAuditStatus: Int) {
    this[PreferencesManager.PreferenceKeys.certAuditStatusKey] = certificationAuditStatus
}
