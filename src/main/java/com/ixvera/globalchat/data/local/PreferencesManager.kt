/*
 * Wraps one Preferences DataStore file, "globalchat_preferences", holding login identity, app
 * settings, filters, certification and post-location values. Reads are Flows that map each
 * DataStore snapshot to a single key, with a default where one is given. Writes are suspend
 * functions that each set one fixed key inside edit, whatever the method name suggests. isLoggedIn
 * combines two keys, and clearAll wipes every key at once.
 */
package com.ixvera.globalchat.data.local

import android.content.Context

import androidx.compose.runtime.internal.StabilityInferred
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.preferencesDataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * 用户偏好设置管理工具。
 * 负责 DataStore 的写入与读取。
 */
@Singleton
@StabilityInferred(parameters = 0)
class PreferencesManager @Inject constructor(
  @ApplicationContext val context: Context
) {

  /**
   * The delegate lives in this class, so each instance holds its own. The Singleton scope keeps
   * the app to one instance per Hilt component and so to one DataStore for this file.
   */
  val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "globalchat_preferences")

  /**
   * The string names are what is stored on disk. Renaming one makes previously saved values
   * unreadable under the new key.
   */
  object PreferenceKeys {
    val tokenKey = stringPreferencesKey("user_token")
    val userIdKey = stringPreferencesKey("user_id")
    val mobileKey = stringPreferencesKey("user_mobile")
    val emailKey = stringPreferencesKey("user_email")
    val nicknameKey = stringPreferencesKey("user_nickname")
    val avatarKey = stringPreferencesKey("user_avatar")
    val userInfoStepKey = intPreferencesKey("user_info_step")
    val sigKey = stringPreferencesKey("user_sig")
    val loggedInKey = booleanPreferencesKey("is_logged_in")

    val themeModeKey = stringPreferencesKey("theme_mode")
    val languageTypeKey = intPreferencesKey("language_type")
    val deviceIdKey = stringPreferencesKey("device_id")
    val adolescentModelKey = intPreferencesKey("adolescent_model")

    // Filter Keys
    val filterGenderKey = intPreferencesKey("filter_gender")
    val filterAgeMinKey = intPreferencesKey("filter_age_min")
    val filterAgeMaxKey = intPreferencesKey("filter_age_max")
    val filterDistanceKey = intPreferencesKey("filter_distance")
    val filterOnlineOnlyKey = booleanPreferencesKey("filter_online_only")
    val filterVerifiedOnlyKey = booleanPreferencesKey("filter_verified_only")
    val filterPurposeKey = intPreferencesKey("filter_purpose")
    // Certification Keys
    val certAuditStatusKey = intPreferencesKey("cert_audit_status")
    val certTypeKey = intPreferencesKey("cert_type")
    val certRealTypeKey = intPreferencesKey("cert_real_type")
    val certPortraitImgKey = stringPreferencesKey("cert_portrait_img")
    val certNationalImgKey = stringPreferencesKey("cert_national_img")
    val certRealNameKey = stringPreferencesKey("cert_real_name")
    val certCardNumKey = stringPreferencesKey("cert_card_num")
    val certValidityKey = stringPreferencesKey("cert_validity")
    val certBirthdayKey = stringPreferencesKey("cert_birthday")

    val privacyPolicyAgreedKey = booleanPreferencesKey("privacy_policy_agreed")
    val guideCompletedKey = booleanPreferencesKey("guide_completed")
    val guideShownKey = booleanPreferencesKey("guide_shown")

    // Chat Settings
    val chatSoundEnabledKey = booleanPreferencesKey("chat_sound_enabled")
    val chatVibrationEnabledKey = booleanPreferencesKey("chat_vibration_enabled")

    // Post Location
    val postLocationEnabledKey = booleanPreferencesKey("post_location_enabled")
    val postLocationCountryKey = stringPreferencesKey("post_location_country")
    val postLocationLatitudeKey = stringPreferencesKey("post_location_latitude")
    val postLocationLongitudeKey = stringPreferencesKey("post_location_longitude")
  }

  /**
   * Removes every key, including theme, language, filters, guide and privacy-agreement flags, not
   * only login data.
   */
  suspend fun clearAll() {
    context.dataStore.edit { it.clear() }
  }

  // Flow for reading preferences
  val preferencesFlow: kotlinx.coroutines.flow.Flow<String?>
    get() = context.dataStore.data.map { prefs -> prefs[PreferencesManager.PreferenceKeys.tokenKey] }

  /**
   * Emits the app language type on every DataStore change, 0 (simplified Chinese) when never chosen.
   */
  val flagsFlow: kotlinx.coroutines.flow.Flow<Int>
    get() = context.dataStore.data.map { prefs -> prefs[PreferencesManager.PreferenceKeys.languageTypeKey] ?: 0 }

  /**
   * Reflects only the stored login flag, false when absent. Unlike isLoggedIn, it does not check
   * the token.
   */
  val settingsFlow: kotlinx.coroutines.flow.Flow<Boolean>
    get() = context.dataStore.data.map { prefs ->
      prefs[PreferencesManager.PreferenceKeys.loggedInKey] ?: false
    }

  /**
   * Emits the stored nickname, or null when none has been set. Each access to the getter builds a
   * new mapped Flow.
   */
  val filtersFlow: kotlinx.coroutines.flow.Flow<String?>
    get() = context.dataStore.data.map { prefs -> prefs[PreferencesManager.PreferenceKeys.nicknameKey] }

  // 需要同时有 token 和登录标记才算已登录
  suspend fun isLoggedIn(): Boolean {
    // Each first() reads the current snapshot once. Both conditions must hold: for example, an
    // empty token with the flag true gives false, and a token "abc" with no flag also gives false.
    val hasToken = context.dataStore.data
      .map { prefs -> !prefs[PreferencesManager.PreferenceKeys.tokenKey].isNullOrEmpty() }
      .first()
    val hasLoginFlag = context.dataStore.data
      .map { prefs -> prefs[PreferencesManager.PreferenceKeys.loggedInKey] ?: false }
      .first()
    return hasToken && hasLoginFlag
  }

  /**
   * Writes the language type read back by flagsFlow.
   */
  suspend fun setIntPreference(key: Int) {
    context.dataStore.edit { it[PreferenceKeys.languageTypeKey] = key }
  }

  /**
   * Stores the post latitude as a string under postLocationLatitudeKey.
   */
  suspend fun setStringPreference(value: String) {
    context.dataStore.edit { it[PreferenceKeys.postLocationLatitudeKey] = value }
  }

  suspend fun setTokenPreference(value: String) {
    context.dataStore.edit { it[PreferenceKeys.tokenKey] = value }
  }

  suspend fun setUserIdPreference(value: String) {
    context.dataStore.edit { it[PreferenceKeys.userIdKey] = value }
  }

  suspend fun setMobilePreference(value: String) {
    context.dataStore.edit { it[PreferenceKeys.mobileKey] = value }
  }

  suspend fun setEmailPreference(value: String) {
    context.dataStore.edit { it[PreferenceKeys.emailKey] = value }
  }

  /**
   * Writes adolescentModelKey.
   */
  suspend fun setIntSetting(value: Int) {
    context.dataStore.edit { it[PreferenceKeys.adolescentModelKey] = value }
  }

  /**
   * Writes filterGenderKey.
   */
  suspend fun setIntOption(value: Int) {
    context.dataStore.edit { it[PreferenceKeys.filterGenderKey] = value }
  }

  suspend fun setNicknamePreference(value: String) {
    context.dataStore.edit { it[PreferenceKeys.nicknameKey] = value }
  }

  suspend fun setAvatarPreference(value: String) {
    context.dataStore.edit { it[PreferenceKeys.avatarKey] = value }
  }

  suspend fun setSigPreference(value: String) {
    context.dataStore.edit { it[PreferenceKeys.sigKey] = value }
  }

  /**
   * Writes certRealNameKey.
   */
  suspend fun setCertPreference(value: String) {
    context.dataStore.edit { it[PreferenceKeys.certRealNameKey] = value }
  }

  suspend fun setCertType(value: Int) {
    context.dataStore.edit { it[PreferenceKeys.certTypeKey] = value }
  }

  suspend fun setPostLocationCountry(country: String) {
    context.dataStore.edit { it[PreferenceKeys.postLocationCountryKey] = country }
  }

  /**
   * Writes userInfoStepKey.
   */
  suspend fun setGuideStep(step: Int) {
    context.dataStore.edit { it[PreferenceKeys.userInfoStepKey] = step }
  }

  /**
   * Only ever sets the flag to true. It disappears only through clearAll.
   */
  suspend fun setLoggedIn() {
    context.dataStore.edit { preferences ->
      preferences[PreferenceKeys.loggedInKey] = true
    }
  }

  // 清理发帖定位的国家与经纬度字段
  suspend fun clearPostLocationInfo() {
    // All three removals run in one edit, so collectors never see the country cleared while the
    // coordinates remain. Removing a key that is absent has no effect.
    context.dataStore.edit { preferences ->
      preferences.remove(PreferenceKeys.postLocationCountryKey)
      preferences.remove(PreferenceKeys.postLocationLatitudeKey)
      preferences.remove(PreferenceKeys.postLocationLongitudeKey)
    }
  }
}
