/*
 * Saves the three post-location strings in one edit, each overwriting its own key.
 */
package com.ixvera.globalchat.data.local

/**
 * 保存发布位置信息
 */
fun androidx.datastore.preferences.core.MutablePreferences.setPostLocationInfo(
    province: String,
    city: String,
    district: String,
) {
    // Values are written without validation, so empty strings are stored as they are.
    this[PreferencesManager.PreferenceKeys.postLocationCountryKey] = province
    this[PreferencesManager.PreferenceKeys.postLocationLatitudeKey] = city
    this[PreferencesManager.PreferenceKeys.postLocationLongitudeKey] = district
}
