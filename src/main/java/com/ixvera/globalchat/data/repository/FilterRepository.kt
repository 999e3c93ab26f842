/*
 * Keeps one FilterOptions value in memory and backs it with the DataStore reached through
 * PreferencesManager. getFilterOptions serves the cached value when present; on a miss it calls
 * loadFromDataStore and caches the result. saveFilterOptions sets the cache first and then writes
 * to DataStore, storing each enum as its ordinal. loadFromDataStore turns those ordinals back into
 * enum constants by index. clearCache is the only place the cache is set back to null, which makes
 * the next read go to DataStore.
 */
package com.ixvera.globalchat.data.repository

import android.util.Log
import androidx.datastore.preferences.core.edit
import app.prefs.flow.CardFlowSwitch
import app.prefs.flow.MixedPreferenceFlow
import prefsflow.DistanceFlowSwitch
import app.prefs.flow.NationalFlowSwitch
import prefsflow.PointsDialogs
import app.prefs.flow.PrefSelectFlowC
import app.prefs.flow.UserFlowSwitch
import com.ixvera.globalchat.data.local.PreferencesManager
import com.ixvera.globalchat.data.local.saveFilterOptions
import com.ixvera.globalchat.data.model.DistanceFilter
import com.ixvera.globalchat.data.model.FilterOptions
import com.ixvera.globalchat.data.model.GenderFilter
import com.ixvera.globalchat.data.model.PurposeFilter
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.first

/**
 * 筛选选项仓库
 * 管理筛选选项的内存缓存和 DataStore 存储
 */
@Singleton
class FilterRepository @Inject constructor(
    private val preferencesManager: PreferencesManager
) {
    // 内存缓存
    private var cachedOptions: FilterOptions? = null

    /**
     * 获取筛选选项
     * 优先从内存缓存获取，如果不存在则从 DataStore 读取
     */
    suspend fun getFilterOptions(): FilterOptions {
        // 先尝试从内存缓存获取
        val cached = cachedOptions
        // The property is copied into a local val so the null check can smart-cast it.
        if (cached != null) {
            Log.d(
                TAG,
                "从缓存获取筛选选项: gender=${cached.gender}, ageMin=${cached.ageMin}, " +
                        "ageMax=${cached.ageMax}, onlineOnly=${cached.onlineOnly}, verifiedOnly=${cached.verifiedOnly}"
            )
            // A cache hit never touches DataStore, so values written to DataStore by other code
            // are not seen until clearCache runs.
            return cached
        }

        // 内存缓存不存在，从 DataStore 读取
        Log.d(TAG, "缓存不存在，从 DataStore 读取筛选选项")
        // This is reached only on a miss, and it suspends while each preference is read.
        val options = loadFromDataStore()
        Log.d(
            TAG,
            "从 DataStore 加载筛选选项: gender=${options.gender}, ageMin=${options.ageMin}, " +
                    "ageMax=${options.ageMax}, onlineOnly=${options.onlineOnly}, verifiedOnly=${options.verifiedOnly}"
        )

        // 更新内存缓存
        cachedOptions = options
        // The caller gets the same instance that was just cached.
        return options
    }

    /**
     * 保存筛选选项
     * 同时更新内存缓存和 DataStore
     */
    suspend fun saveFilterOptions(options: FilterOptions) {
        // The cache is set before the DataStore write, so if that write throws, memory already
        // holds the new options.
        Log.d(
            TAG,
            "保存筛选选项: gender=${options.gender}, ageMin=${options.ageMin}, " +
                    "ageMax=${options.ageMax}, onlineOnly=${options.onlineOnly}, verifiedOnly=${options.verifiedOnly}"
        )

        // 更新内存缓存
        cachedOptions = options

        // 保存到 DataStore
        saveToDataStore(options)
        Log.d(TAG, "筛选选项已保存到 DataStore")
    }

    /**
     * 清除缓存
     * 下次获取时从 DataStore 重新加载
     */
    fun clearCache() {
        // Only the memory copy is dropped, so values already saved to DataStore are what the next
        // read returns.
        cachedOptions = null
    }

    /**
     * 从 DataStore 加载筛选选项
     */
    private suspend fun loadFromDataStore(): FilterOptions {
        // Each read takes only the first value emitted by a wrapper around the DataStore data
        // flow, so it is a one-off snapshot, not a subscription. The cast throws
        // ClassCastException if a different type comes back.
        val gender = UserFlowSwitch(preferencesManager.run { context.dataStore }.data, 1).first() as Int
        val ageMin = PointsDialogs(preferencesManager.run { context.dataStore }.data, 1).first()
        val ageMax = PrefSelectFlowC<Int>(preferencesManager.run { context.dataStore }.data, 0).first()
        val distance = DistanceFlowSwitch(preferencesManager.run { context.dataStore }.data, 1).first()
        val onlineOnly = CardFlowSwitch(preferencesManager.run { context.dataStore }.data, 1).first() as Boolean
        val verifiedOnly = MixedPreferenceFlow(preferencesManager.run { context.dataStore }.data, 1).first() as Boolean
        val purpose = NationalFlowSwitch(preferencesManager.run { context.dataStore }.data, 1).first() as Int

        // Stored ordinals are used as indexes into values(). For example, a stored gender of 0
        // becomes the first declared GenderFilter. An index outside the enum's range throws, and
        // reordering the enum constants changes what saved numbers mean.
        return FilterOptions(
            gender = GenderFilter.values()[gender],
            ageMin = ageMin,
            ageMax = ageMax,
            distance = DistanceFilter.values()[distance],
            onlineOnly = onlineOnly,
            verifiedOnly = verifiedOnly,
            purpose = PurposeFilter.values()[purpose]
        )
    }

    /**
     * 保存到 DataStore
     */
    private suspend fun saveToDataStore(options: FilterOptions) {
        // edit applies the block as one transaction and suspends until it is written.
        preferencesManager.run { context.dataStore }.edit {
            // Ordinals are written here so that loadFromDataStore can index values() with them.
            it.saveFilterOptions(
                options.gender.ordinal,
                options.ageMin,
                options.ageMax,
                options.distance.ordinal,
                options.onlineOnly,
                options.verifiedOnly,
                options.purpose.ordinal
            )
        }
    }

    companion object {
        private const val TAG = "FilterRepository"
    }
}
