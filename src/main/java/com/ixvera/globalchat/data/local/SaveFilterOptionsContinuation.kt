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
    // Each value is stored as passed; keeping the age minimum at or below the maximum is up to the
    // caller.
    this[PreferencesManager.filterGenderKey] = filterFirst
    this[PreferencesManager.filterAgeMinKey] = filterSecond
    this[PreferencesManager.filterAgeMaxKey] = filterThird
    this[PreferencesManager.filterDistanceKey] = filterFourth
    this[PreferencesManager.filterOnlineOnlyKey] = filterFifthEnabled
    this[PreferencesManager.filterVerifiedOnlyKey] = filterSixthEnabled
    this[PreferencesManager.filterPurposeKey] = filterSeventh
}
