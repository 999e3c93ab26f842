/*
 * Saves the whole match filter in one edit, mapping seven ordered arguments to gender, age range,
 * distance, online-only, verified-only and purpose keys.
 */
package com.ixvera.globalchat.data.local

/**
 * 保存筛选选项
 */
fun androidx.datastore.preferences.core.MutablePreferences.saveFilterOptions(
    filterFirst: Int,
    filterSecond: Int,
    filterThird: Int,
    filterFourth: Int,
    filterFifthEnabled: Boolean,
    filterSixthEnabled: Boolean,
    filterSeventh: Int,
) {
    // Arguments map by position only: the first goes to gender, and the second and third go to
    // minimum and maximum age, so swapped arguments are stored swapped.
    this[PreferencesManager.PreferenceKeys.filterGenderKey] = filterFirst
    this[PreferencesManager.PreferenceKeys.filterAgeMinKey] = filterSecond
    this[PreferencesManager.PreferenceKeys.filterAgeMaxKey] = filterThird
    this[PreferencesManager.PreferenceKeys.filterDistanceKey] = filterFourth
    this[PreferencesManager.PreferenceKeys.filterOnlineOnlyKey] = filterFifthEnabled
    this[PreferencesManager.PreferenceKeys.filterVerifiedOnlyKey] = filterSixthEnabled
    this[PreferencesManager.PreferenceKeys.filterPurposeKey] = filterSeventh
}
