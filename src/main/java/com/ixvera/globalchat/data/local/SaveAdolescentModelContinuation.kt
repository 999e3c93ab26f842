/*
 * Stores the adolescent mode Int, replacing any earlier value under its key.
 */
package com.ixvera.globalchat.data.local

/**
 * 保存青少年模式
 */
fun androidx.datastore.preferences.core.MutablePreferences.saveAdolescentModel(adolescentModel: Int) {
    this[PreferencesManager.PreferenceKeys.adolescentModelKey] = adolescentModel
}
